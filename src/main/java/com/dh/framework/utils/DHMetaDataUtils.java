package com.dh.framework.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dh.logsdk.log.Log;

/**
 * The application's meta-data from the manifest. It is read once per application and the same
 * Bundle is handed out after that, so values put into it (ConfigManager's channel ids) stay.
 */
public final class DHMetaDataUtils {
    private static Context owner;
    private static Bundle metaData;

    private DHMetaDataUtils() {
    }

    public static synchronized Bundle getMetaData(Context context) {
        Context app = context.getApplicationContext();
        if (metaData == null || owner != app) {
            Bundle data = null;
            try {
                data = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(e.toString());
            }
            metaData = data == null ? new Bundle() : data;
            owner = app;
        }
        return metaData;
    }

    public static String getString(Context context, String key) {
        Object value = getMetaData(context).get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
