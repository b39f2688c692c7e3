/*
 * Full-screen share screen with close, Facebook and WhatsApp buttons. The share listeners come
 * from static fields that other code must set before launch, and onCreate copies them into
 * instance fields. Each share button hands its listener to Garvitia, and activity results are
 * passed back to Garvitia on the UI thread.
 */
package id.fn.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garvitia.android.Garvitia;

import custom.ListenerFacebookShare;
import custom.ListenerSharingUrl;

import id.fn.R;

public class SharingForIdleDynastyActivity extends Activity {

    public ListenerSharingUrl ListenerSharingUrl_;
    public ListenerFacebookShare ListenerFacebookShare_;
    public Activity Activity_;
    final static public String cname = "SharingForIdleDynastyActivity";
    /**
     * Static hand-off slots that are read once in onCreate; setting them after the screen is
     * created does not affect that instance.
     */
    static public ListenerSharingUrl ListenerSharingUrlg;
    static public ListenerFacebookShare ListenerFacebookShareg;
    static public Bitmap Bitmap_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity_ = this;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int xml_layout = R.layout.activity_sharingforidledynasty;
        this.setContentView(xml_layout);

        // These copies are taken at creation, so later changes to the static fields do not reach
        // button clicks.
        ListenerSharingUrl_ = ListenerSharingUrlg;
        ListenerFacebookShare_ = ListenerFacebookShareg;

        // The layout must contain close, sfb and swa views, since each findViewById result is used
        // without a null check.
        View View_ = Activity_.findViewById(R.id.close);
        View_.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharingForIdleDynastyActivity.this.onBackPressed();
            }
        });


        View_ = Activity_.findViewById(R.id.sfb);
        View_.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no Facebook listener supplied, the button does nothing.
                if (ListenerFacebookShare_ != null) {
                    Garvitia.shareFacebookLink(Activity_, ListenerFacebookShare_);
                }
            }
        });

        View_ = Activity_.findViewById(R.id.swa);
        View_.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The WhatsApp button is likewise inert when no URL listener was set.
                if (ListenerSharingUrl_ != null) {
                    Garvitia.shareWhatsappLink(Activity_, ListenerSharingUrl_);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    final Intent data) {
        // Final copies captured by the Runnable below.
        final int requestCode_ = requestCode;
        final int resultCode_ = resultCode;
        super.onActivityResult(requestCode, resultCode, data);
        // Result is forwarded to Garvitia on the UI thread, after the framework has seen it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Garvitia.getInstance(Activity_).onActivityResult(Activity_, requestCode_, resultCode_, data);
            }
        });

    }

    /**
     * Default back with no extra cleanup; the static fields keep their values.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
