package com.dh.framework.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dh.framework.manager.CacheManager;
import com.dh.logsdk.log.Log;

import java.util.Arrays;

import org.json.JSONArray;

/**
 * Facts about the app and the device, by key. The keys listed by headers() go with every
 * DHHttpUtils request as headers.
 */
public final class DHAndroidUtils {

    private DHAndroidUtils() {
    }

    /**
     * "app_verCode" the app's version code, "model" the device model, "release" the Android
     * release, "googleId" the advertising id once DHDeviceUtils.createGoogleId has it; any other
     * key gives "".
     */
    public static String tool(Context context, String key) {
        switch (key) {
            case "app_verCode":
                try {
                    return String.valueOf(context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionCode);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e(e.toString());
                    return "";
                }
            case "model":
                return Build.MODEL;
            case "release":
                return Build.VERSION.RELEASE;
            case "googleId":
                return CacheManager.getString("googleId");
            default:
                return "";
        }
    }

    public static JSONArray headers() {
        return new JSONArray(Arrays.asList("app_verCode", "model", "release", "googleId"));
    }
}
