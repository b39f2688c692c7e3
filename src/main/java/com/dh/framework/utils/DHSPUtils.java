package com.dh.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The framework's preferences. A value stored here wins over the same key in dh_config.json.
 */
public final class DHSPUtils {
    private static final String NAME = "dh_framework";

    private final SharedPreferences preferences;

    private DHSPUtils(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper each time: the system keeps one SharedPreferences per name.
     */
    public static DHSPUtils getInstance(Context context) {
        return new DHSPUtils(context);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
