/*
 * Two-outcome callback: success with no data, or failure with a reason.
 */
package com.garvitia.android.controller.listener;

public interface OnInitIndoCasualListener {
    void onSuccess();

    void onFailure(String reason);
}
