/*
 * Activity shell for the recharge pack screen, with all logic in a
 * BtrechargepackActivityController. onCreate initialises and creates the controller, then gives it
 * a close callback. Back presses, resume and activity results go to the controller. The screen
 * itself closes only when onBackPressedSuper runs the default back action on the UI thread.
 */
package id.fn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import id.fn.controller.BtrechargepackActivityController;
import id.fn.model.InterfaceCloseActivity;

public class BtrechargepackActivity extends Activity {
    private BtrechargepackActivityController BtrechargepackActivityController_ = BtrechargepackActivityController.init();
    final static public String cname ="BtrechargepackActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup happens before the callback assignment below, so during the controller's onCreate
        // this class has not yet provided InterfaceCloseActivity_.
        BtrechargepackActivityController_.initVar(this);
        BtrechargepackActivityController_.onCreate(savedInstanceState);
        InterfaceCloseActivity InterfaceCloseActivity_ = new InterfaceCloseActivity(){

            @Override
            public void onCloseForcedActivity() {
                BtrechargepackActivity.this.onBackPressedSuper();
            }
        };
        BtrechargepackActivityController_.InterfaceCloseActivity_ = InterfaceCloseActivity_;
    }

    /**
     * The default back behaviour is bypassed; the controller must trigger onBackPressedSuper for
     * the screen to close.
     */
    @Override
    public void onBackPressed() {

        BtrechargepackActivityController_.onBackPressedprocess();
    }

    /**
     * Posting to the UI thread allows the callback to be fired from whatever thread the controller
     * is on.
     */
    public void onBackPressedSuper() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BtrechargepackActivity.this.onBackPressedSuperProcess();
            }
        });

    }

    public void onBackPressedSuperProcess() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        BtrechargepackActivityController_.onResume();
    }

    /**
     * The result reaches the framework first and is then forwarded unchanged to the controller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BtrechargepackActivityController_.onActivityResult( requestCode,  resultCode, data);
    }
}
