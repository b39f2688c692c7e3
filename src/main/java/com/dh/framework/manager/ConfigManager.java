/*
 * Loads startup configuration and runs listed initializer classes through InitManager in two
 * phases: initApp at application start and initActivity when an Activity starts. The application
 * phase reads an initClass object from the cache when the cached isLoadLocal is "false", and
 * otherwise from the dh_config.json asset, whose top-level keys it also copies into CacheManager.
 * It runs the "application" class list and keeps the "activity" list as JSON text in
 * activityConfig, which initActivity later runs and clears. initCpsConfig separately writes the
 * main and secondary channel numbers into the framework's metadata Bundle from a second asset.
 */
package com.dh.framework.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dh.framework.DHFramework;
import com.dh.framework.utils.DHAndroidUtils;
import com.dh.framework.utils.DHDeviceUtils;
import com.dh.framework.utils.DHSPUtils;
import com.dh.logsdk.log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigManager {
    public static final String CONFIG_NAME = "dh_config.json";
    public static final String FILENAME = "dh_assets_config";
    /**
     * JSON array text of activity-phase class names, filled by initAppConfig and emptied by
     * initActivity after it has run them.
     */
    private static String activityConfig = "";
    /**
     * Once true, later initAppConfig calls do nothing, because neither branch runs.
     */
    private static volatile boolean configLoaded = false;
    public static volatile boolean requestGoogleIdRuning = false;
    private static int mainChannel = 0;
    private static int secondaryChannel = 0;

    private ConfigManager() {
    }

    public static void initApp(final Context activity) {
        initAppConfig(activity);
        initCpsConfig(activity);
    }

    /**
     * The device ID is created on a background thread, while the class lists run on the caller's
     * thread. If activityConfig is empty, initAppConfig is tried again. When configLoaded is
     * already true, that call does nothing, parsing "" throws JSONException, and the exception is
     * only printed, so no class runs twice.
     */
    public static void initActivity(final Activity activity) {
        ExecutorManager.post(new Runnable() {
            @Override
            public void run() {
                DHDeviceUtils.createGoogleId(activity);
            }
        } );

        if (TextUtils.isEmpty(activityConfig)) {
            initAppConfig(activity);
        }
        try {
            List<String> clss = parseClassNames(new JSONArray(activityConfig));
            InitManager.init(activity, clss);
            // Cleared only after a successful run, so a later Activity finds it empty and runs
            // nothing.
            activityConfig = "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void initAppConfig(final Context context) {
        Log.d("initAppConfig");
        // If the cache says not to load locally, the cached initClass is used and the assets are
        // skipped. configLoaded is set on this path once the application classes have run, so
        // later calls skip them.
        if (!configLoaded && "false".equals(CacheManager.getString("isLoadLocal"))) {
            String initClass = CacheManager.getString("initClass");
            if (!TextUtils.isEmpty(initClass)) {
                try {
                    JSONObject init = new JSONObject(initClass);
                    if (null != init) {
                        try {
                            JSONArray app = init.getJSONArray("application");
                            List<String> clss = parseClassNames(app);
                            InitManager.init(context, clss);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Set even when the application array was missing. A missing activity key
                        // throws on the next line and leaves activityConfig unchanged.
                        configLoaded = true;
                        activityConfig = init.getJSONArray("activity").toString();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        if (!configLoaded) {
            try {
                // readAssetFile returns "" when the asset cannot be read. The constructor then
                // throws, configLoaded stays false, and a later call tries again.
                String content = readAssetFile(context, CONFIG_NAME);
                JSONObject obj = new JSONObject(content);
                String remark_app_verCode = CacheManager.getString("app_verCode");
                String app_verCode = DHAndroidUtils.tool(context, "app_verCode");
                Log.d("remark_app_verCode:" + remark_app_verCode);
                Log.d("app_verCode:" + app_verCode);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = obj.get(key);
                    // urlConfig takes the asset value when the app version differs from the last
                    // recorded one; for example, recorded "3" and current "4" resets it. Every
                    // other key, and urlConfig when the version is unchanged, keeps any value
                    // already in shared preferences under that key.
                    if (key.equals("urlConfig") && !remark_app_verCode.equals(app_verCode)) {
                        Log.d("app版本提升,清除urlConfig缓存");
                        CacheManager.put(key, String.valueOf(value));
                    } else {
                        CacheManager.put(key, DHSPUtils.getInstance(context)
                                .getString(key, String.valueOf(value)));
                    }
                }
                // Recorded after the loop so the next start compares against this version.
                CacheManager.put("app_verCode", app_verCode);
                // A missing initClass key throws here and skips both class lists and the
                // configLoaded flag.
                JSONObject init = obj.getJSONObject("initClass");
                if (null != init) {
                    try {
                        JSONArray app = init.getJSONArray("application");
                        List<String> clss = parseClassNames(app);
                        InitManager.init(context, clss);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    activityConfig = init.getJSONArray("activity").toString();
                }
                configLoaded = true;
            } catch (JSONException e2) {
                Log.e(e2.toString());
            }
        }
    }

    /**
     * Converts each element to its string form in order; a null or empty array gives an empty
     * list.
     */
    private static List<String> parseClassNames(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (!(array == null || array.length() == 0)) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    String s = String.valueOf(array.get(i));
                    list.add(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Asset values win. A key missing from the asset keeps the value already in the metadata
     * Bundle, or 0 if it is absent there too, since Bundle.getInt defaults to 0. For example, an
     * asset of {"dh_mainchannel":5} with metadata secondary 2 gives main 5 and secondary 2.
     * Malformed asset JSON leaves both fields unchanged.
     */
    public static void initCpsConfig(Context context) {
        try {
            String content = readAssetFile(context, "dh_assets_config");
            JSONObject obj = new JSONObject( content );
            Bundle bundle = DHFramework.getInstance().getConf( context ).DATA;
            Log.d( "dh_mainchannel:" + bundle.getInt( "dh_mainchannel" ) );
            Log.d( "dh_secochannel:" + bundle.getInt( "dh_secochannel" ) );
            mainChannel = obj.optInt( "dh_mainchannel", bundle.getInt( "dh_mainchannel" ) );
            secondaryChannel = obj.optInt( "dh_secochannel", bundle.getInt( "dh_secochannel" ) );
            Log.d( "初始化" );
            Log.d( "dh_mainchannel:" + mainChannel );
            Log.d( "dh_secochannel:" + secondaryChannel );
            DHFramework.getInstance().getConf( context ).DATA.putInt( "dh_mainchannel", mainChannel );
            DHFramework.getInstance().getConf( context ).DATA.putInt( "dh_secochannel", secondaryChannel );
            Log.d( "更改后" );
            bundle = DHFramework.getInstance().getConf(context).DATA;
            Log.d("dh_mainchannel:" + bundle.getInt("dh_mainchannel"));
            Log.d("dh_secochannel:" + bundle.getInt("dh_secochannel"));
        } catch (JSONException e) {
            Log.i("主次渠道配置文件格式错误");
        }
    }

    /**
     * Lines are joined with no separator, which drops line breaks but keeps JSON parseable. On a
     * read error, whatever text was read so far is returned, possibly "".
     */
    private static String readAssetFile(Context context, String fileName) {
        StringBuilder Result = new StringBuilder();
        try {
            InputStreamReader isr = new InputStreamReader(context.getAssets().open(fileName), "UTF-8");
            BufferedReader bufReader = new BufferedReader(isr);
            while (true) {
                String line = bufReader.readLine();
                if (line == null) {
                    break;
                }
                Result.append(line);
            }
            bufReader.close();
            isr.close();
        } catch (UnsupportedEncodingException e) {
            Log.e(e.toString());
        } catch (IOException e2) {
            Log.e(e2.toString());
        }
        String text = Result.toString();
        Log.d(fileName + " " + text);
        return text;
    }
}
