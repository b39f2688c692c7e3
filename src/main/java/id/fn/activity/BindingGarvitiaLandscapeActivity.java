/*
 * Does what BindingGarvitiaActivity does with the same controller class: creation and resume go to
 * a BindingGarvitiaActivityController that gets this Activity through initVar first.
 */
package id.fn.activity;

import android.app.Activity;
import android.os.Bundle;

import id.fn.controller.BindingGarvitiaActivityController;

public class BindingGarvitiaLandscapeActivity extends Activity {

    BindingGarvitiaActivityController BindingGarvitiaActivityController_ = BindingGarvitiaActivityController.init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BindingGarvitiaActivityController_.initVar(this);
        BindingGarvitiaActivityController_.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // super.onResume comes first, as Android requires of an Activity that overrides onResume;
        // the controller then resumes.
        super.onResume();
        BindingGarvitiaActivityController_.onResume();
    }

    /**
     * Not handed to the controller: its onBackPressed calls this Activity's onBackPressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
