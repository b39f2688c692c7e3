/*
 * Full-screen portrait payment screen. It chooses a dark or normal layout from the theme and hands
 * the api_response extra to a PaymuActivityController, which receives create, resume, back and
 * destroy events. Any exception thrown during setup makes the screen leave through onBackPressed.
 * The static startActivity builds the launching intent from a BoilerplateActivity.
 */
package id.fn.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import id.fn.R;
import id.fn.controller.Common;
import id.fn.controller.PaymuActivityController;
import id.fn.model.BoilerplateActivity;

public class PaymuPortraitActivity extends Activity {
    public final String cname = "PaymentmultiActivity ";
    PaymuActivityController PaymuActivityController_ = PaymuActivityController.init();
    public Activity Activity_;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The no-title request must precede setContentView; if it fails, the catch below ends
            // the screen.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


            int xml_layout = R.layout.paymupor;
            // A black theme switches to the dark portrait layout; otherwise the default portrait
            // layout is used.
            boolean isblack = Common.isblacktheme(this);

            if (isblack) {
                xml_layout = R.layout.paymubkpor;
            }

            setContentView(xml_layout);

            Activity_ = this;
            // If the launching intent lacks the api_response extra, the controller gets null here.
            PaymuActivityController_.api_response = getIntent().getStringExtra("api_response");
            PaymuActivityController_.Activity_ = Activity_;
            PaymuActivityController_.onCreate(savedInstanceState);
        } catch (Exception e) {
            // Any exception above leads here; onBackPressed also notifies the controller, even
            // though its onCreate may not have finished.
            onBackPressed();
        }


    }


    /**
     * Passing null is allowed; a default BoilerplateActivity then supplies the api_response extra.
     */
    public static void startActivity(Context Activity_, BoilerplateActivity BoilerplateActivity_) {
        if (BoilerplateActivity_ == null) {
            BoilerplateActivity_ = new BoilerplateActivity();
        }

        Intent i = new Intent(Activity_, PaymuPortraitActivity.class);
        i.putExtra("api_response", BoilerplateActivity_.api_response);
        // NEW_TASK is required when the Context is not an Activity, so callers may pass an
        // application context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity_.startActivity(i);

    }


    /**
     * The default back action runs first, then the controller is notified.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PaymuActivityController_.onBackPressed();
    }

    public static Common c() {
        return Common.c();
    }

    @Override
    public void onResume() {
        super.onResume();
        PaymuActivityController_.onResume();
    }

    /**
     * Controller cleanup follows the framework's onDestroy.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        PaymuActivityController_.onDestroy();

    }
}
