/*
 * Callback with a message on success or a reason on failure.
 */
package custom;

public interface ListenerBTgames {
    void onSuccess(String Msg);

    void onFailure(String Reason);
}
