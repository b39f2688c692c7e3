/*
 * Callback that is given an Activity, then receives either an int code with body or a failure
 * string.
 */
package id.fn.model;

import android.app.Activity;

public interface InterfaceCallbackOkhttp {
    void setOriginActivity(Activity Activity_);

    void onSuccess(int response_code, String response);

    void onFailure(String response);
}
