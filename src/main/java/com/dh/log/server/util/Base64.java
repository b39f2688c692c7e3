package com.dh.log.server.util;

/**
 * Base64 of a byte array on one line (no line breaks), so it can go into a URL or a header.
 */
public final class Base64 {
    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
