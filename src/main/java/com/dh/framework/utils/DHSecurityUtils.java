/*
 * Groups security helpers; Base64Utils turns bytes into single-line Base64 through the log
 * package's encoder.
 */
package com.dh.framework.utils;

public final class DHSecurityUtils {

    private DHSecurityUtils() {
    }

    public static final class Base64Utils {

        private Base64Utils() {
        }

        public static String encode(byte[] data) {
            return com.dh.log.server.util.Base64.encode(data);
        }
    }
}
