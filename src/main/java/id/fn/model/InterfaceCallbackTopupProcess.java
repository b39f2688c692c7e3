/*
 * Callback pair: success carries a response string, failure carries nothing at all.
 */
package id.fn.model;

public interface InterfaceCallbackTopupProcess {
    void onSuccess(String response);

    void onFailure();
}
