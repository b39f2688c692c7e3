/*
 * Landscape account switch screen with the same controller wiring as the portrait one. Create,
 * resume, result and back events are all forwarded to a SwitchAccountActivityController.
 */
package id.fn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import id.fn.controller.SwitchAccountActivityController;

public class SwitchAccountLandscapeActivity extends Activity {
    final static public String cname = "SwitchAccountLandscapeActivity ";

    SwitchAccountActivityController SwitchAccountActivityController_ = SwitchAccountActivityController.init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SwitchAccountActivityController_.initVar(this);
        SwitchAccountActivityController_.onCreate(savedInstanceState);

    }

    /**
     * super runs first, so the screen is already finishing when onBackPressedProcess runs.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

        SwitchAccountActivityController_.onBackPressedProcess();

    }


    /**
     * Results are handled by the framework and then passed unchanged to the controller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SwitchAccountActivityController_.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();
        SwitchAccountActivityController_.onResume();
    }


}
