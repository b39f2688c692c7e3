package com.dh.platform.channel.tools;

/**
 * The result of a tools dialog or of the page in it. Each dialog says what its codes mean.
 */
public interface MessageListener {
    void onSuccess(int code, String msg);

    void onFail(int code, String msg);
}
