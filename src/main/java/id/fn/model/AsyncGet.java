/*
 * Runs on a background thread and asks BoilerplateMain_ for advertising-id info, passing itself as
 * the callback. On success it forwards a new BoilerplateMain, tagged with a flag string, to the
 * callback held on BoilerplateMain_.
 */
package id.fn.model;

import android.os.AsyncTask;

public class AsyncGet extends AsyncTask<String, String, String> implements InterfaceCallbackSdk {
    public BoilerplateMain BoilerplateMain_;

    @Override
    protected String doInBackground(String... params) {
        // Without a BoilerplateMain_ the task does nothing and returns null.
        if (BoilerplateMain_ != null) {
            BoilerplateMain_.getAdvertisingIdInfo(this);
        }
        return null;
    }

    @Override
    public void onCallbackSdk(BoilerplateMain BoilerplateMain_) {
        if (this.BoilerplateMain_.InterfaceCallbackSdk_ != null) {
            BoilerplateMain mainCallback = new BoilerplateMain();
            mainCallback.flag = "doGarvitiaConfigApi";
            this.BoilerplateMain_.InterfaceCallbackSdk_.onCallbackSdk(mainCallback);
        }
    }

    @Override
    public void onFailureSdk(BoilerplateMain BoilerplateMain_) {

    }

}
