/*
 * Only the web view differs: createWebView returns the X5 view, and showDialog starts the X5 core
 * before the fragment is shown and creates that view.
 */
package com.dh.platform.channel.tools.ui;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.dh.platform.channel.tools.DHPlatform2tools;

/**
 * WebviewDialog on the X5 web core (com.tencent.smtt.sdk), which the first X5 page starts.
 */
public class X5WebviewDialog extends WebviewDialog {

    public static X5WebviewDialog newInstance(String url, boolean needBottomBar) {
        return withArguments(new X5WebviewDialog(), url, needBottomBar);
    }

    @Override
    public void showDialog(Activity activity, String tag) {
        // Called before show(), so the core is started by the time onCreateDialog builds the view.
        DHPlatform2tools.initX5(activity);
        super.showDialog(activity, tag);
    }

    @Override
    protected WebView createWebView(Context context) {
        return new com.tencent.smtt.sdk.WebView(context);
    }
}
