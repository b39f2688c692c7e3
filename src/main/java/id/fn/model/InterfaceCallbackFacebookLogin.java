/*
 * Callback pair: onSuccess gets token, user id, email and name strings; onFailure gets one
 * message.
 */
package id.fn.model;

public interface InterfaceCallbackFacebookLogin {
    void onSuccess(String accesstoken, String userid, String email, String name);

    void onFailure(String response_message);
}
