package id.fn.activity;

import android.app.Activity;
import android.os.Bundle;

import id.fn.controller.LoginMainAccountActivityController;

public class LoginMainAccountLandscapeActivity extends Activity {

    LoginMainAccountActivityController LoginMainAccountActivityController_ = LoginMainAccountActivityController.init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVar must come first so the controller holds this Activity before its onCreate runs.
        LoginMainAccountActivityController_.initVar(this);
        LoginMainAccountActivityController_.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LoginMainAccountActivityController_.onResume();
    }

    /**
     * Not handed to the controller: its onBackPressed calls this Activity's onBackPressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
