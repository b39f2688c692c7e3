package com.dh.callback;

/**
 * Results to the game. what: 0 init, 1 login, 2 pay, 3 exit, 4 logout, 22 real-name, 23 link,
 * 99 extended event; code 0 is success, 1 failure.
 */
public interface IDHSDKCallback {
    void onDHSDKResult(int what, int code, String result);
}
