/*
 * Shows short toasts from any thread.
 */
package com.dh.framework.utils;

import android.app.Activity;
import android.widget.Toast;

public final class DHUIHelper {

    private DHUIHelper() {
    }

    public static void ShowToast(final Activity activity, final String msg) {
        // Toasts must be made on the main thread; runOnUiThread runs at once when already there
        // and otherwise posts the task.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
