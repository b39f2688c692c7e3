/*
 * Success-or-failure callback with no data on either side.
 */
package custom;

public interface ListenerInappreview {
    void onSuccess();

    void onFailure();
}
