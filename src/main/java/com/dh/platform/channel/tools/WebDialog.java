package com.dh.platform.channel.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page in a full-screen dialog. The page reports its result through Bridge: for account
 * deletion, onSuccess with code 0 once the account is deleted. Leaving with the back key reports
 * onFail(-1, "cancel").
 */
public class WebDialog extends Dialog {
    private final Bridge bridge;

    public WebDialog(Activity activity, String url) {
        super(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        bridge = new Bridge(activity);
        WebView webView = new WebView(activity);
        setContentView(webView);
        bridge.attach(webView, url);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                bridge.onFail(-1, "cancel");
            }
        });
    }

    public void setMessageListener(MessageListener listener) {
        bridge.listener = listener;
    }

    /**
     * The object a page calls as window.dhsdk.onSuccess(code, msg) or window.dhsdk.onFail(code, msg).
     * The listener hears it on the main thread.
     */
    public static class Bridge {
        private final Activity activity;
        private MessageListener listener;

        public Bridge(Activity activity) {
            this.activity = activity;
        }

        public void setMessageListener(MessageListener listener) {
            this.listener = listener;
        }

        /**
         * Opens url in webView, with scripts on, links kept in the view and this bridge as "dhsdk".
         */
        @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
        public void attach(WebView webView, String url) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            webView.addJavascriptInterface(this, "dhsdk");
            webView.loadUrl(url);
        }

        @JavascriptInterface
        public void onSuccess(final int code, final String msg) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSuccess(code, msg);
                    }
                }
            });
        }

        @JavascriptInterface
        public void onFail(final int code, final String msg) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onFail(code, msg);
                    }
                }
            });
        }
    }
}
