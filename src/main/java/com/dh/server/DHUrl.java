/*
 * queryUrl loads the app config into the cache on first use, then reads one host from the cached
 * urlConfig JSON.
 */
package com.dh.server;

import android.content.Context;
import android.text.TextUtils;

import com.dh.framework.manager.CacheManager;
import com.dh.framework.manager.ConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The platform server's hosts: the "urlConfig" object of dh_config.json, by key ("loginHost",
 * "payHost").
 */
public final class DHUrl {

    private DHUrl() {
    }

    public static String queryUrl(Context context, String key, String defValue) {
        if (TextUtils.isEmpty(CacheManager.getString("urlConfig"))) {
            ConfigManager.initAppConfig(context);
        }
        try {
            // Returns defValue when the key is absent or the cached text is not a JSON object,
            // including when it is still empty after loading.
            return new JSONObject(CacheManager.getString("urlConfig")).optString(key, defValue);
        } catch (JSONException e) {
            return defValue;
        }
    }
}
