package com.dh.framework.utils;

import android.content.Context;

import java.util.Locale;

/**
 * Facts about the running app.
 */
public final class DHAPPUtils {

    private DHAPPUtils() {
    }

    /**
     * True when the app runs with a mainland China locale (the domestic build's rules apply).
     */
    public static boolean isChina(Context context) {
        return Locale.CHINA.getCountry().equals(context.getResources().getConfiguration().locale.getCountry());
    }
}
