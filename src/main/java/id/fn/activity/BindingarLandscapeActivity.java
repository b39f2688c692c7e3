/*
 * Does what BindingarActivity does with the same controller class: creation, resume and results of
 * started screens go to a BindingarActivityController that gets this Activity through initVar
 * first.
 */
package id.fn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import id.fn.controller.BindingarActivityController;

public class BindingarLandscapeActivity extends Activity {

    BindingarActivityController BindingarActivityController_ = BindingarActivityController.init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before any controller call, as Android requires of every Activity.
        super.onCreate(savedInstanceState);

        BindingarActivityController_.initVar(this);
        BindingarActivityController_.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        BindingarActivityController_.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on unchanged after super; data can be null.
        BindingarActivityController_.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Not handed to the controller: its onBackPressed calls this Activity's onBackPressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
