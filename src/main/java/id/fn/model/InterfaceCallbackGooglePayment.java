/*
 * Three-method callback: one takes only a Play Billing BillingResult, one adds a
 * BoilerplateGooglePayment and purchase token, one takes message and code strings.
 */
package id.fn.model;

import com.android.billingclient.api.BillingResult;

public interface InterfaceCallbackGooglePayment {
    void onSuccessAcknowledge(BillingResult billingResult);

    void onSuccess(BoilerplateGooglePayment BoilerplateGooglePayment_, BillingResult billingResult, String purchaseToken);

    void onFailure(String response_message, String response_code);
}
