/*
 * Callback pair: success gets a state code and message, failure only an int code.
 */
package id.fn.model;

public interface InterfaceInitSDK {
    void onSuccessInitSDK(int state_code, String message);

    void onFailedInitSDK(int error_code);
}
