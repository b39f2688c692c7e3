/*
 * Turns any object into JSON with one shared Gson, which is thread-safe and can be reused.
 */
package com.dh.framework.utils;

import com.google.gson.Gson;

public final class DHJsonUtils {
    private static final Gson GSON = new Gson();

    private DHJsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
