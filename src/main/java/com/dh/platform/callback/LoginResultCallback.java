/*
 * Gets a verified login's parsed result, or its error code and message.
 */
package com.dh.platform.callback;

import com.dh.platform.entities.DHPlatformLoginResult;

public interface LoginResultCallback {
    void onResult(DHPlatformLoginResult result);

    void onFailed(int errorNo, String strMsg);
}
