// Stand-in for the Adjust SDK v4 (com.adjust.sdk:adjust-android), which no registry here serves.
// Written from the project's callers (id/fn/library/LibAdjust.java, com/garvitia/android/Garvitia.java);
// only the members they use. It sends nothing anywhere: see Adjust.java.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {

    final String eventToken;
    final Map<String, String> partnerParameters = new LinkedHashMap<>();

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addPartnerParameter(String key, String value) {
        partnerParameters.put(key, value);
    }

    @Override
    public String toString() {
        return eventToken + " " + partnerParameters;
    }
}
