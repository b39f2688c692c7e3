/*
 * Passes creation and resume on to an AlertSentActivityController, handing it this Activity
 * through initVar before its onCreate runs.
 */
package id.fn.activity;

import android.app.Activity;
import android.os.Bundle;

import id.fn.controller.AlertSentActivityController;

public class AlertSentActivity extends Activity {

    /**
     * Comes from the static init() while the Activity object is built, so it is set before any
     * callback below.
     */
    AlertSentActivityController AlertSentActivityController_ = AlertSentActivityController.init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AlertSentActivityController_.initVar(this);
        AlertSentActivityController_.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        AlertSentActivityController_.onResume();
    }

    /**
     * Not handed to the controller: its onBackPressed calls this Activity's onBackPressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
