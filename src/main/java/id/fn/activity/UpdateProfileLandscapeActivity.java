package id.fn.activity;

import android.app.Activity;
import android.os.Bundle;

import id.fn.controller.UpdateProfileActivityController;

public class UpdateProfileLandscapeActivity extends Activity {

    UpdateProfileActivityController UpdateProfileActivityController_ = UpdateProfileActivityController.init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVar must come first so the controller holds this Activity before its onCreate runs.
        UpdateProfileActivityController_.initVar(this);
        UpdateProfileActivityController_.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        UpdateProfileActivityController_.onResume();
    }

    /**
     * Not handed to the controller: its onBackPressed calls this Activity's onBackPressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
