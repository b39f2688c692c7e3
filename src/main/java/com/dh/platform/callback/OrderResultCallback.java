/*
 * Gets a created order's parsed data, or its error code and message.
 */
package com.dh.platform.callback;

import com.dh.platform.entities.DHTransData;

public interface OrderResultCallback {
    void onResult(DHTransData transData);

    void onFailed(int errorNo, String strMsg);
}
