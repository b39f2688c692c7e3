/*
 * Top-up callback: completion with an error code and Payment, or failure with no detail.
 */
package com.garvitia.android.controller.listener;

import com.garvitia.android.model.Payment;

public interface TopupListener {
    void onTopupComplete(int aErrorCode, Payment payment);

    void onTopupFailed();
}
