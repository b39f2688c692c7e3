package com.dh.framework.utils;

public final class DHTextUtils {

    private DHTextUtils() {
    }

    /**
     * A price in hundredths (fen) in whole units (yuan).
     */
    public static double priceFenToYuan(int fen) {
        return fen / 100.0;
    }
}
