// Stand-in for the Adjust SDK v4 (com.adjust.sdk:adjust-android), which no registry here serves.
// Written from the project's callers (id/fn/library/LibAdjust.java, com/garvitia/android/Garvitia.java);
// only the members they use. It sends nothing anywhere: see Adjust.java.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    String defaultTracker;
    LogLevel logLevel;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setDefaultTracker(String defaultTracker) {
        this.defaultTracker = defaultTracker;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public String toString() {
        return appToken + " " + environment + " tracker=" + defaultTracker + " log=" + logLevel;
    }
}
