package com.dh.framework.callback;

import com.dh.logsdk.log.Log;

/**
 * Result of a DHHttpUtils request: the body on a 2xx answer, otherwise the failure with its code
 * (0 bad URL, -1 no network, 1 network or HTTP failure).
 */
public class DHHttpCallBack<T> {

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
        Log.e("http failure " + errorNo + ": " + strMsg);
    }
}
