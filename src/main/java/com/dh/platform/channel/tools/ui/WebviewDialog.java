/*
 * withArguments stores the URL and the bar flag in the fragment's arguments. onCreateDialog reads
 * them back to build the view, open a full-screen Dialog and attach a new Bridge that loads the
 * URL into the web view. createWebView() is the one place a subclass changes which web view is
 * used. The listener may be set before or after creation: it is kept here and handed to whichever
 * bridge exists.
 */
package com.dh.platform.channel.tools.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dh.platform.channel.tools.MessageListener;
import com.dh.platform.channel.tools.WebDialog;

/**
 * A web page in a full-screen dialog, with a bottom bar holding Close when asked for. The page
 * reports through WebDialog.Bridge (code 101: the account was deleted).
 */
public class WebviewDialog extends DialogFragment {
    private MessageListener listener;
    private WebDialog.Bridge bridge;
    private WebView webView;

    public static WebviewDialog newInstance(String url, boolean needBottomBar) {
        return withArguments(new WebviewDialog(), url, needBottomBar);
    }

    /**
     * Shared with subclasses, so an X5WebviewDialog gets the same two arguments.
     */
    static <T extends WebviewDialog> T withArguments(T dialog, String url, boolean needBottomBar) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("needBottomBar", needBottomBar);
        dialog.setArguments(args);
        return dialog;
    }

    public void setMessageListener(MessageListener listener) {
        this.listener = listener;
        if (bridge != null) {
            bridge.setMessageListener(listener);
        }
    }

    public void showDialog(Activity activity, String tag) {
        show(activity.getFragmentManager(), tag);
    }

    /**
     * Also the Close button's action; webView is null only if the dialog was never created.
     */
    public void webClose() {
        if (webView != null) {
            webView.stopLoading();
        }
        dismissAllowingStateLoss();
    }

    protected WebView createWebView(Context context) {
        return new WebView(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        webView = createWebView(activity);
        // Height 0 with weight 1: the web view fills whatever height the Close bar leaves.
        layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Needs the arguments that withArguments sets; getArguments() is null otherwise.
        if (getArguments().getBoolean("needBottomBar")) {
            Button close = new Button(activity);
            close.setText("Close");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webClose();
                }
            });
            layout.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.setContentView(layout);
        // Each creation makes a new bridge and gives it the listener known at that moment. Later
        // listeners reach it through setMessageListener.
        bridge = new WebDialog.Bridge(activity);
        bridge.setMessageListener(listener);
        bridge.attach(webView, getArguments().getString("url"));
        return dialog;
    }
}
