// Stand-in for the Adjust SDK v4 (com.adjust.sdk:adjust-android), which no registry here serves.
// Written from the project's callers (id/fn/library/LibAdjust.java, com/garvitia/android/Garvitia.java);
// only the members they use.
//
// It sends nothing anywhere. Each call that would reach Adjust's servers is logged (tag "Adjust") and
// kept in memory, in order, as a line such as "trackEvent <token> {key=value}"; tests read them with
// recordedCallsForTest() (resetForTest() starts over). Until onCreate has run, trackEvent drops the event (the SDK is not started).
// onCreate gives this device a new random adid, which getAdid returns (null before).
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Adjust {

    private static final List<String> recorded = new ArrayList<>();
    private static AdjustConfig config;
    private static String adid;

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        adid = UUID.randomUUID().toString().replace("-", "");
        record("onCreate " + adjustConfig);
    }

    public static void onResume() {
        record("onResume");
    }

    public static void onPause() {
        record("onPause");
    }

    public static void setPushToken(String token, Context context) {
        record("setPushToken " + token);
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.w("Adjust", "not started, event dropped: " + event);
            return;
        }
        record("trackEvent " + event);
    }

    public static synchronized String getAdid() {
        return adid;
    }

    public static void appWillOpenUrl(Uri url, Context context) {
        record("appWillOpenUrl " + url);
    }

    /** For tests only: the calls recorded so far, oldest first. */
    public static synchronized List<String> recordedCallsForTest() {
        return new ArrayList<>(recorded);
    }

    /** For tests only: forgets the calls, the config and the adid, as on a new install. */
    public static synchronized void resetForTest() {
        recorded.clear();
        config = null;
        adid = null;
    }

    private static synchronized void record(String call) {
        Log.d("Adjust", call);
        recorded.add(call);
    }
}
