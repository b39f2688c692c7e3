/*
 * Builds labels by joining a vendor string with a running number. All four vendor methods share
 * one static counter, so the numbers rise across vendors rather than separately for each vendor.
 */
package com.garvitia.android;

public class EventVendor {

    public static final String adjust = "adjust";
    public static final String firebase = "firebase";
    public static final String adjust_withcustomparameter = "adjust_withcustomparameter";
    public static final String firebase_withcustomparameter = "firebase_withcustomparameter";
    public static final String eventname = "eventname";


    public static int counter = 0;

    /**
     * The counter is incremented before joining, so the first call, adjust(), gives "adjust_1",
     * and a following firebase() call gives "firebase_2".
     */
    public static  String counternumber (String vendor) {
        counter++;
        return vendor + "_" + counter;
    }


    public static String adjust() {

        return counternumber(adjust);

    }

    public static String firebase() {
        return counternumber(firebase);
    }

    public static String adjust_withcustomparameter() {

        return counternumber(adjust_withcustomparameter);

    }

    public static String firebase_withcustomparameter() {
        return counternumber(firebase_withcustomparameter);
    }
}
