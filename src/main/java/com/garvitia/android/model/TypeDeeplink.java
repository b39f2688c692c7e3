/*
 * Kinds of deep link that DeeplinkListener.onSuccess receives.
 */
package com.garvitia.android.model;

public enum TypeDeeplink {
    none,
    payment
}
