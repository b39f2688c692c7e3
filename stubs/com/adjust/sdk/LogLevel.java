// Stand-in for the Adjust SDK v4 (com.adjust.sdk:adjust-android), which no registry here serves.
// Written from the project's callers (id/fn/library/LibAdjust.java, com/garvitia/android/Garvitia.java);
// only the members they use. It sends nothing anywhere: see Adjust.java.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
