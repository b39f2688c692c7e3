package id.fn.activity;

import android.app.Activity;
import android.os.Bundle;

import id.fn.controller.ForgotPasswordActivityController;

public class ForgotPasswordLandscapeActivity extends Activity {

    ForgotPasswordActivityController ForgotPasswordActivityController_ = ForgotPasswordActivityController.init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVar must come first so the controller holds this Activity before its onCreate runs.
        ForgotPasswordActivityController_.initVar(this);
        ForgotPasswordActivityController_.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ForgotPasswordActivityController_.onResume();
    }

    /**
     * Not handed to the controller: its onBackPressed calls this Activity's onBackPressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
