/*
 * Callback that reports a deep link's TypeDeeplink with its scheme and path.
 */
package com.garvitia.android.controller.listener;

import com.garvitia.android.model.TypeDeeplink;

public interface DeeplinkListener {
    void onSuccess(TypeDeeplink TypeDeeplink_, String deeplink_scheme, String deeplink_path);
}
