package id.fn.activity;

import android.app.Activity;
import android.os.Bundle;

import id.fn.controller.ChangePasswordActivityController;

public class ChangePasswordLandscapeActivity extends Activity {

    ChangePasswordActivityController ChangePasswordActivityController_ = ChangePasswordActivityController.init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVar must come first so the controller holds this Activity before its onCreate runs.
        ChangePasswordActivityController_.initVar(this);
        ChangePasswordActivityController_.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ChangePasswordActivityController_.onResume();
    }

    /**
     * Not handed to the controller: its onBackPressed calls this Activity's onBackPressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
