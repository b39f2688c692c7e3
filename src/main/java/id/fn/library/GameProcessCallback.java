/*
 * An HTTP callback that sets one slot of the owning Btgameprocess's so array to "1" and then calls
 * isshowPopuppbtrewardsgenerateimageprocess. Success and failure take the same path, so the slot
 * is marked whatever the response.
 */
package id.fn.library;

import android.app.Activity;

import id.fn.model.InterfaceCallbackOkhttp;

class GameProcessCallback implements InterfaceCallbackOkhttp {

    final Btgameprocess btgameprocess;
    final int ifinal;
    final int iinternal;

    GameProcessCallback(Btgameprocess vbtgameprocess, int vi) {
        btgameprocess = vbtgameprocess;
        ifinal = vi;
        iinternal = ifinal;
    }

    @Override
    public void setOriginActivity(Activity Activity_) {

    }

    @Override
    public void onSuccess(int response_code, final String response) {
        process();
    }

    void process() {
            btgameprocess.so[iinternal] = "1";
            btgameprocess.isshowPopuppbtrewardsgenerateimageprocess();
    }

    @Override
    public void onFailure(String vs) {
        process();
    }

}
