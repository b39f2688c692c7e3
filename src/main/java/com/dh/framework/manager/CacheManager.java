package com.dh.framework.manager;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The framework's in-memory settings: ConfigManager fills it from dh_config.json, and the
 * platform code reads it by key. A key that was never put reads as "".
 */
public final class CacheManager {
    private static final ConcurrentHashMap<String, String> CACHE = new ConcurrentHashMap<>();

    /**
     * Initialisation step that a class loaded through initClass registers with InitManager. It runs
     * once, at the next InitManager.init, in the order of initType.
     */
    public interface Observer {
        int initType();

        void init(Context context);
    }

    private CacheManager() {
    }

    public static String getString(String key) {
        String value = CACHE.get(key);
        return value == null ? "" : value;
    }

    public static void put(String key, String value) {
        if (value == null) {
            CACHE.remove(key);
        } else {
            CACHE.put(key, value);
        }
    }
}
