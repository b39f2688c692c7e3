package com.dh;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dh.callback.IDHSDKCallback;
import com.dh.framework.DHFramework;
import com.dh.framework.manager.CacheManager;
import com.dh.framework.manager.ConfigManager;
import com.dh.logsdk.log.Log;
import com.dh.platform.IDHPlatformUnion;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's entry to the platform layer. The channels are named in dh_config.json: "channels"
 * maps a plugin_type to a channel class, "mainchannel" is the plugin_type of the channel that logs
 * in and pays.
 */
public final class DHSDKHelper {
    private static final DHSDKHelper instance = new DHSDKHelper();

    private static Context context;

    private DHSDKHelper() {
    }

    public static DHSDKHelper getInstance() {
        return instance;
    }

    /**
     * Loads the config, then hands the callback to the main channel (init) before its onCreate, in
     * which the channel reports the init result (what 0).
     */
    public void init(Activity activity, IDHSDKCallback callback) {
        context = activity.getApplicationContext();
        ConfigManager.initApp(context);
        ConfigManager.initActivity(activity);
        IDHPlatformUnion platform = getPlatform();
        if (platform == null) {
            callback.onDHSDKResult(0, 1, "no channel: " + CacheManager.getString("mainchannel"));
            return;
        }
        platform.init(activity, callback);
        platform.onCreate(activity, null);
    }

    /**
     * The main channel, or null when it can't be loaded.
     */
    public IDHPlatformUnion getPlatform() {
        return channel(CacheManager.getString("mainchannel"));
    }

    public void exit(Activity activity, IDHSDKCallback callback) {
        IDHPlatformUnion platform = getPlatform();
        if (platform == null) {
            callback.onDHSDKResult(3, 1, "no channel: " + CacheManager.getString("mainchannel"));
            return;
        }
        platform.exit(activity, callback);
    }

    /**
     * Sends the JSON parameters (DHPluginParam) to execExtended of the channel named by plugin_type.
     */
    public void exec(Activity activity, String pluginParam, IDHSDKCallback callback) {
        String type = "";
        try {
            type = new JSONObject(pluginParam).optString("plugin_type");
        } catch (JSONException e) {
            Log.e("exec: " + e);
        }
        IDHPlatformUnion platform = channel(type);
        if (platform == null) {
            callback.onDHSDKResult(99, 1, "no channel: " + type);
        } else {
            platform.execExtended(activity, pluginParam, callback);
        }
    }

    /**
     * A setting: from dh_config.json (the cache) first, else from the manifest's meta-data (with
     * dh_assets_config's channel ids); "" when neither has it.
     */
    public static String query(String key) {
        String value = CacheManager.getString(key);
        if (TextUtils.isEmpty(value) && context != null) {
            Bundle data = DHFramework.getInstance().getConf(context).DATA;
            Object meta = data == null ? null : data.get(key);
            value = meta == null ? "" : String.valueOf(meta);
        }
        return value;
    }

    private static IDHPlatformUnion channel(String type) {
        try {
            String className = new JSONObject(CacheManager.getString("channels")).optString(type);
            return (IDHPlatformUnion) Class.forName(className).getMethod("getInstance").invoke(null);
        } catch (Exception | LinkageError e) {
            Log.e("channel " + type + ": " + e);
            return null;
        }
    }
}
