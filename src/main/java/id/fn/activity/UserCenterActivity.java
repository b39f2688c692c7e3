/*
 * Activity shell that passes itself to a UserCenterActivityController and forwards creation and
 * resume to it.
 */
package id.fn.activity;

import android.app.Activity;
import android.os.Bundle;

import id.fn.controller.UserCenterActivityController;

public class UserCenterActivity extends Activity {

    UserCenterActivityController UserCenterActivityController_ = UserCenterActivityController.init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserCenterActivityController_.initVar(UserCenterActivity.this);
        UserCenterActivityController_.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        UserCenterActivityController_.onResume();

    }

    /**
     * Back uses the framework default and does not notify the controller.
     */
    @Override
    public void onBackPressed() {

            super.onBackPressed();

    }
}
