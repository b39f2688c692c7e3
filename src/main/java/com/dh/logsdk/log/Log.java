package com.dh.logsdk.log;

import android.text.TextUtils;

/**
 * The framework's logger. Messages go to logcat under the custom tag prefix, and only while
 * printing is on (DHFramework turns it on from the "dh_log" setting).
 */
public final class Log {
    private static boolean print = false;
    private static String tagPrefix = "";

    private Log() {
    }

    public static void setPrint(boolean isPrint) {
        print = isPrint;
    }

    public static void setCustomTagPrefix(String prefix) {
        tagPrefix = prefix == null ? "" : prefix;
    }

    /**
     * Messages go to logcat only, so there is no log file to place under this path.
     */
    public static void setPath(String path) {
    }

    public static void d(String msg) {
        d(null, msg);
    }

    public static void d(String tag, String msg) {
        if (print) {
            android.util.Log.d(tag(tag), String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(null, msg);
    }

    public static void e(String tag, String msg) {
        if (print) {
            android.util.Log.e(tag(tag), String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (print) {
            android.util.Log.i(tag(null), String.valueOf(msg));
        }
    }

    public static void v(String tag, String msg) {
        if (print) {
            android.util.Log.v(tag(tag), String.valueOf(msg));
        }
    }

    private static String tag(String tag) {
        return TextUtils.isEmpty(tag) ? tagPrefix : tagPrefix + ":" + tag;
    }
}
