/*
 * Callback for a shared URL with its channel, or an Instagram share with its response and
 * Activity.
 */
package custom;

import android.app.Activity;

public interface ListenerSharingUrl {
    void onSuccess(String channel, String url);

    void onSharingInstagram(String response, Activity Activity_, String channel, String url);
}
