/*
 * AppCompat activity that passes itself to a ProfileSysActivityController and forwards creation
 * and resume to it.
 */
package id.fn.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.fn.controller.ProfileSysActivityController;

public class ProfileSysActivity extends AppCompatActivity {

    ProfileSysActivityController ProfileSysActivityController_ = ProfileSysActivityController.init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same activity instance is passed for both initVar arguments.
        ProfileSysActivityController_.initVar(ProfileSysActivity.this,ProfileSysActivity.this);
        ProfileSysActivityController_.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        ProfileSysActivityController_.onResume();

    }

    /**
     * Default back only; the controller is not told.
     */
    @Override
    public void onBackPressed() {

            super.onBackPressed();

    }
}
