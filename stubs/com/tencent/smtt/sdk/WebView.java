/*
 * Stand-in for the WebView of Tencent's X5 web core SDK (com.tencent.smtt.sdk), which no registry
 * serves. With no X5 core, it is the system's WebView.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }
}
