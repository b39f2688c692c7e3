package id.fn.activity;

import android.app.Activity;
import android.os.Bundle;

import id.fn.controller.RatingnowActivityController;

public class RatingnowActivity extends Activity {

    RatingnowActivityController RatingnowActivityController_ = RatingnowActivityController.init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVar must come first so the controller holds this Activity before its onCreate runs.
        RatingnowActivityController_.initVar(this);
        RatingnowActivityController_.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        RatingnowActivityController_.onResume();
    }

    /**
     * Not handed to the controller: its onBackPressed calls this Activity's onBackPressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
