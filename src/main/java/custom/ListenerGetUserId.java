/*
 * User id callback: id, username, login API response JSON and token, or a failure with no data.
 */
package custom;

public interface ListenerGetUserId {
    void onSuccess(String userId, String username, String json_login_api_response, String token);

    void onFailure();
}
