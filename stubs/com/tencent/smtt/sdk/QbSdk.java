/*
 * Stand-in for QbSdk of Tencent's X5 web core SDK (com.tencent.smtt.sdk), which no registry serves.
 * It has no X5 core to load: initialisation ends at once, on the main thread, and reports that
 * pages show in the system's WebView (onViewInitFinished(false)).
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /** There is no core to download. */
    public static void setDownloadWithoutWifi(boolean allowed) {
    }

    /** There is no core to load, so its loader settings have nothing to apply to. */
    public static void initTbsSettings(Map<String, Object> map) {
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
