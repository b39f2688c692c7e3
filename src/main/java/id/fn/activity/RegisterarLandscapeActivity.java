package id.fn.activity;

import android.app.Activity;
import android.os.Bundle;

import id.fn.controller.RegisterarActivityController;

public class RegisterarLandscapeActivity extends Activity {

    RegisterarActivityController RegisterarActivityController_ = RegisterarActivityController.init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVar must come first so the controller holds this Activity before its onCreate runs.
        RegisterarActivityController_.initVar(this);
        RegisterarActivityController_.onCreate(savedInstanceState);
    }

    /**
     * Not handed to the controller: its onBackPressed calls this Activity's onBackPressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
