package com.dh.framework.exception;

import com.dh.logsdk.log.Log;

/**
 * Wraps an error that the framework reports but does not throw.
 */
public class DHException extends Exception {

    public DHException(Throwable cause) {
        super(cause);
    }

    public void log() {
        Log.e(android.util.Log.getStackTraceString(this));
    }
}
