package com.dh.log;

import com.dh.logsdk.log.Log;

/**
 * Event log: each event is written with its result code and its JSON details.
 */
public final class DHLogger {
    private static final String TAG = "DHLogger";

    private DHLogger() {
    }

    public static void d(String event, String code, String json) {
        Log.d(TAG, event + " " + code + " " + json);
    }

    public static void e(String event, String code, String json) {
        Log.e(TAG, event + " " + code + " " + json);
    }
}
