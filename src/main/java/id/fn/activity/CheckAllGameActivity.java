/*
 * Activity shell that passes itself to a CheckAllGameActivityController and lets the controller
 * build the screen in onCreate.
 */
package id.fn.activity;

import android.app.Activity;
import android.os.Bundle;

import id.fn.controller.CheckAllGameActivityController;

public class CheckAllGameActivity extends Activity {
    final static public String cname ="CheckAllGameActivity";

    CheckAllGameActivityController CheckAllGameActivityController_ = CheckAllGameActivityController.init();

    /**
     * Explicit constructor that only calls the framework constructor.
     */
    public CheckAllGameActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CheckAllGameActivityController_.initVar(CheckAllGameActivity.this);
        CheckAllGameActivityController_.onCreate(savedInstanceState);
    }

    /**
     * Plain default back, with no controller notification.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
