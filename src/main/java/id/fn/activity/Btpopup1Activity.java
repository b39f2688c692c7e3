/*
 * Thin Activity shell that hands its lifecycle and result callbacks to a
 * Btpopup1ActivityController. onCreate gives the controller a close callback, then runs its setup.
 * Pressing back only asks the controller to handle it. The screen really closes when the
 * controller fires that callback, which reaches the framework's back action on the UI thread.
 */
package id.fn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import id.fn.controller.Btpopup1ActivityController;
import id.fn.model.InterfaceCloseActivity;

public class Btpopup1Activity extends Activity {
    /**
     * Each activity instance builds its own controller through init().
     */
    private Btpopup1ActivityController Btpopup1ActivityController_ = Btpopup1ActivityController.init();
    final static public String cname ="Btpopup1Activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InterfaceCloseActivity InterfaceCloseActivity_ = new InterfaceCloseActivity(){

            @Override
            public void onCloseForcedActivity() {
                Btpopup1Activity.this.onBackPressedSuper();
            }
        };
        // The callback is assigned before initVar and onCreate, so it is already in place while
        // the controller sets itself up.
        Btpopup1ActivityController_.InterfaceCloseActivity_ = InterfaceCloseActivity_;
        Btpopup1ActivityController_.initVar(this);
        Btpopup1ActivityController_.onCreate(savedInstanceState);
    }

    /**
     * Posts the real back action to the UI thread, so the close callback may be fired from any
     * thread.
     */
    public void onBackPressedSuper() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Btpopup1Activity.this.onBackPressedSuperProcess();
            }
        });

    }

    public void onBackPressedSuperProcess() {
        super.onBackPressed();
    }

    /**
     * Does not call super, so back alone leaves the screen open until the controller goes through
     * onBackPressedSuper.
     */
    @Override
    public void onBackPressed() {

        Btpopup1ActivityController_.onBackPressedprocess();

    }

    @Override
    public void onResume() {
        super.onResume();
        Btpopup1ActivityController_.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Btpopup1ActivityController_.onActivityResult( requestCode,  resultCode, data);
    }

}
