/*
 * Keeps a process-wide singleton that stores the first non-null Context it is given and owns one
 * DHConfig. Each getConf call re-reads the app's metadata Bundle into DATA and sets up logging
 * only on the first call. The logging setup reads the dh_log flag from shared preferences, falling
 * back to the metadata value, through the stored Context, so a Context must already be stored
 * before initLog runs.
 */
package com.dh.framework;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dh.framework.utils.DHMetaDataUtils;
import com.dh.framework.utils.DHSPUtils;
import com.dh.logsdk.log.Log;

public final class DHFramework {
    private final DHConfig config = new DHConfig();

    private Context mContext = null;

    private static final DHFramework instance = new DHFramework();
    /**
     * 主线程回调 <br>
     * Message Handler, Run On Main Thread, Handle All Message
     */
    public static final Handler MAINLOOP_HANDLER = new Handler(Looper.getMainLooper(),
            new MainCallback());

    public static final float VERSION = 1.762F;

    public static final String SDK_VERSION = "1.7.6.23";
    public static final String SDK_NAME = "framework";

    /**
     * Returns true for every message, so no message reaches the Handler's own handleMessage.
     */
    private static class MainCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    }

    private DHFramework() {
    }

    public static DHFramework getInstance() {
        return instance;
    }

    /**
     * Stores ctx only while no Context is held, so a null argument leaves the slot open for a
     * later call. Every call still reloads metadata from the ctx passed in and replaces DATA.
     */
    public DHConfig getConf(Context ctx) {
        if (mContext == null) {
            mContext = ctx;
        }
        config.initConf(ctx);
        return config;
    }

    public Context getContext() {
        return mContext;
    }

    public class DHConfig {
        public Bundle DATA = null;
        boolean logInitialized = false;

        private DHConfig() {
        }

        public void initConf(Context ctx) {
            initMetaData(ctx);
            if (!logInitialized) {
                initLog(ctx);
                logInitialized = true;
            }
        }

        public boolean initMetaData(Context ctx) {
            DATA = DHMetaDataUtils.getMetaData(ctx);
            return isInit();
        }

        public void initLog(Context ctx){
            if(ctx!=null){
                String isLog = DHSPUtils.getInstance(DHFramework.getInstance().getContext()).getSharedPreferences()
                        .getString("dh_log", DHMetaDataUtils.getString( ctx,"dh_log" ) );
                // Printing is on only when the value is exactly "true"; an empty or missing value
                // turns it off.
                Log.setPrint( TextUtils.isEmpty( isLog ) ? false : "true".equals( isLog ) );
                Log.setCustomTagPrefix( "DHUnion" );
                Log.setPath( ctx.getPackageName() );
                android.util.Log.i( "DHUnion", "initLog: " + isLog );
            }

        }


        /**
         * An empty Bundle counts as not initialised, the same as a null one.
         */
        public boolean isInit() {
            return DATA != null && !DATA.isEmpty();
        }

        @Override
        public String toString() {
            // DATA must already have been set by initMetaData, because a null DATA throws here.
            String str = DATA.toString();
            Log.d(str);
            return str;
        }
    }
}
