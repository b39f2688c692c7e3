/*
 * Does what Btpopup2Activity does with the same controller class: creation, resume and results of
 * started screens go to a Btpopup2ActivityController that gets this Activity through initVar
 * first.
 */
package id.fn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import id.fn.controller.Btpopup2ActivityController;

public class Btpopup2landscapeActivity extends Activity {

    /**
     * Built by init() while the Activity object is constructed, so it is set before onCreate.
     */
    Btpopup2ActivityController Btpopup2ActivityController_ = Btpopup2ActivityController.init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Btpopup2ActivityController_.initVar(this);
        Btpopup2ActivityController_.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Comes first, as Android requires an overriding onResume to call super.
        super.onResume();
        Btpopup2ActivityController_.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Btpopup2ActivityController_.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Not handed to the controller: its onBackPressed calls this Activity's onBackPressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
