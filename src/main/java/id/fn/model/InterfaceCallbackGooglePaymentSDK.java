/*
 * Callback pair: success receives a BoilerplateGooglePayment, failure receives message and code
 * strings.
 */
package id.fn.model;

public interface InterfaceCallbackGooglePaymentSDK {
    void onSuccess(BoilerplateGooglePayment BoilerplateGooglePayment_);

    void onFailure(String response_message, String response_code);
}
