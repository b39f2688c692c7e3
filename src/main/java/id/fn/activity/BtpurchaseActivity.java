/*
 * Activity shell for the purchase screen that lets a BtpurchaseActivityController do the work. The
 * controller is initialised and created first, and only then handed a close callback. Back
 * presses, resume and activity results are all forwarded to the controller. Real closing goes
 * through onBackPressedSuper, which runs the default back action on the UI thread.
 */
package id.fn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import id.fn.controller.BtpurchaseActivityController;
import id.fn.model.InterfaceCloseActivity;

public class BtpurchaseActivity extends Activity {
    private BtpurchaseActivityController BtpurchaseActivityController_ = BtpurchaseActivityController.init();
    final static public String cname ="BtpurchaseActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVar and onCreate run before InterfaceCloseActivity_ is set below, so during the
        // controller's onCreate this class has not yet supplied the close callback.
        BtpurchaseActivityController_.initVar(this);
        BtpurchaseActivityController_.onCreate(savedInstanceState);

        InterfaceCloseActivity InterfaceCloseActivity_ = new InterfaceCloseActivity(){

            @Override
            public void onCloseForcedActivity() {
                BtpurchaseActivity.this.onBackPressedSuper();
            }
        };
        BtpurchaseActivityController_.InterfaceCloseActivity_ = InterfaceCloseActivity_;
    }

    @Override
    public void onBackPressed() {
        // Skips super.onBackPressed; the controller decides, and closing needs onBackPressedSuper.
        BtpurchaseActivityController_.onBackPressedprocess();
    }


    /**
     * Wraps the default back action in runOnUiThread so the controller's callback can come from
     * any thread.
     */
    public void onBackPressedSuper() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BtpurchaseActivity.this.onBackPressedSuperProcess();
            }
        });

    }

    public void onBackPressedSuperProcess() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        BtpurchaseActivityController_.onResume();
    }

    /**
     * The framework sees the result first, then the controller gets the same request code, result
     * code and data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BtpurchaseActivityController_.onActivityResult( requestCode,  resultCode, data);
    }
}
