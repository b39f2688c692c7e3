/*
 * Drives the rate-now screen for a hosting activity, which passes itself through initVar before
 * onCreate. The static startActivity logs the call and launches the portrait or landscape activity
 * class, chosen by the current orientation. onCreate sets up a fullscreen window without a title,
 * applies the locale, layout and background, and wires the close and rate buttons. The rate button
 * opens the app's store listing.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import id.fn.R;
import id.fn.activity.RatingnowActivity;
import id.fn.activity.RatingnowLandscapeActivity;

public class RatingnowActivityController {
    public static final String cname = "RatingnowActivityController ";
    public static boolean IsClose = false;
    public static RatingnowActivityController init()
    {
        RatingnowActivityController Init_ = new RatingnowActivityController();
        return Init_;
    }
    public static Common c()
    {
        return Common.c();
    }
    public Activity Activity_;
    public void initVar(Activity Activity_)
    {
        this.Activity_ = Activity_;
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK is set on every launch from here.
     */
    public static void startActivity(Activity Activity_)
    {
        c();
        Common.log(cname+" startActivity");
        Intent i = new Intent(Activity_, getClassMe(Activity_));
        i.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        Activity_.startActivity(i);
    }
    /**
     * For example, a landscape device gets RatingnowLandscapeActivity.
     */
    public static Class getClassMe(Context Activity_)
    {
        Class Class_ = RatingnowActivity.class;
        c();
        if(Common.isLandscape_screenorientation(Activity_))
        {
            Class_ = RatingnowLandscapeActivity.class;
        }
        return Class_;
    }
    /**
     * The null check makes the close button do nothing when initVar was never called.
     */
    public void onBackPressed()
    {
        if(Activity_ != null)
        {
            Activity_.onBackPressed();
        }
    }
    public void onResume()
    {

    }
    public void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before setContentView, so this call comes first.
        Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        c();

        int xml_layout  ;
        xml_layout = R.layout.activity_ratingnow;
        Common.setLocale(Activity_);
        Activity_.setContentView(xml_layout);
        Common.setbgloginidfn(Activity_);

        View v = Activity_.findViewById(R.id.BTN_ClosePopup);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        View v1 = Activity_.findViewById(R.id.BTN_RatingNow);
        v1.setOnClickListener(new View.OnClickListener() {

            // Opens the store page in the market app, falling back to the web page
            void openPlayStore()
            {
                try {
                    // The market: URI is built from this app's own package name, so the listing
                    // shown is always for the running app.
                    String s = "market://details?id=" + Activity_.getPackageName();
                    Activity_.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse(s) ) );

                } catch (ActivityNotFoundException anfe) {
                    // ActivityNotFoundException means no installed app handles market: links, so
                    // the same listing opens as an https page instead.
                    String s = "https://play.google.com/store/apps/details?id=" + Activity_.getPackageName();
                    Activity_.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse(s) ) );
                }
            }
            @Override
            public void onClick(View view) {
                openPlayStore();
            }
        });


    }
}
