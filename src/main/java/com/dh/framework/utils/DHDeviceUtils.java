/*
 * Puts the advertising id into the settings cache and reads the active network's state through
 * ConnectivityManager. createGoogleId shares ConfigManager's requestGoogleIdRuning flag and
 * CacheManager's "googleId" key with the rest of the framework.
 */
package com.dh.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.dh.framework.manager.CacheManager;
import com.dh.framework.manager.ConfigManager;
import com.dh.logsdk.log.Log;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Device state: the advertising id and the network.
 */
public final class DHDeviceUtils {

    private DHDeviceUtils() {
    }

    /**
     * Blocks while Google Play services answers, so ConfigManager runs it on a background thread.
     * The id is cached as "googleId"; a failure is only logged.
     */
    public static void createGoogleId(Activity activity) {
        // Skips when a lookup is already marked as running or an id is already cached.
        if (ConfigManager.requestGoogleIdRuning || !TextUtils.isEmpty(CacheManager.getString("googleId"))) {
            return;
        }
        ConfigManager.requestGoogleIdRuning = true;
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(activity);
            // A null id removes the key through CacheManager.put, so "googleId" still reads as ""
            // and a later call tries again.
            CacheManager.put("googleId", info.getId());
        } catch (Exception e) {
            Log.e("googleId: " + e);
        } finally {
            // Cleared in finally, so a failed lookup does not block later attempts.
            ConfigManager.requestGoogleIdRuning = false;
        }
    }

    public static boolean isNetConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static String GetNetTypeName(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Gives "" with no active network, else its type name such as "WIFI" or "MOBILE".
        return info == null ? "" : info.getTypeName();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active; both public methods treat that
        // as not connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
