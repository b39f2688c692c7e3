/*
 * Shows a full-screen reward popup: onCreate centres a fixed-size background image and loads it
 * with LibGlide. It passes the centring gaps to testbutton, which places a button image at a fixed
 * offset from the background so the button moves with it. Tapping the background closes the popup
 * through onExitActivity and opens the purchase screen. Callers must run init(),
 * initVar(activity), then onCreate, because onCreate uses Activity_ at once.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import id.fn.R;
import id.fn.activity.Btpopup2Activity;
import id.fn.activity.Btpopup2landscapeActivity;
import id.fn.library.LibGlide;
import id.fn.model.BoilerplateActivity;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Boilerplatedatabtgamesapi;

    public class Btpopup2ActivityController {

        public Activity Activity_;
        public Runnable Runnable_onExitActivity;
        public static final String cname = "Btpopup2ActivityController ";

        public static Btpopup2ActivityController init() {
            Btpopup2ActivityController Init_ = new Btpopup2ActivityController();
            return Init_;
        }

        public static Common c() {
            return Common.c();
        }

        public void initVar(Activity Activity_) {
            this.Activity_ = Activity_;
        }

        public static void startActivity(Activity Activity_) {
            c().log(cname + " startActivity");

            Intent i = new Intent( Activity_, getClassMe(Activity_) );
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Activity_.startActivity(i);
        }


        /**
         * Copies the button layout fields of btgamesapi and the player's ign, server name, role id
         * and server id into extras. Both arguments are dereferenced directly, so neither may be
         * null.
         */
        public static void startActivity(Activity Activity_, BoilerplateWebapi BoilerplateWebapi_f, Boilerplatedatabtgamesapi btgamesapi) {
            c().log(cname + " startActivity");

            Intent i = new Intent( Activity_, getClassMe(Activity_) );
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("api_response", btgamesapi.json);

            i.putExtra("button_action_dest", btgamesapi.button_action_dest);
            i.putExtra("button_action", btgamesapi.button_action);
            i.putExtra("background_image_file", btgamesapi.background_image_file);
            i.putExtra("button_image_file", btgamesapi.button_image_file);
            i.putExtra("button_position_x", btgamesapi.button_position_x);
            i.putExtra("button_position_y", btgamesapi.button_position_y);
            i.putExtra("high_btn", btgamesapi.high_btn);
            i.putExtra("width_btn", btgamesapi.width_btn);

            i.putExtra("ign", BoilerplateWebapi_f.getIgn());
            i.putExtra("server_name", BoilerplateWebapi_f.getServer_name());

            i.putExtra("role_id", BoilerplateWebapi_f.role_id);
            i.putExtra("id_server", BoilerplateWebapi_f.id_server);


            Activity_.startActivity(i);
        }

        /**
         * A null argument is replaced by a fresh BoilerplateActivity, so an api_response extra is
         * still put, holding that object's default.
         */
        public static void startActivity(Activity Activity_, BoilerplateActivity BoilerplateActivity_) {
            c().log(cname + " startActivity");
            if (BoilerplateActivity_ == null) {
                BoilerplateActivity_ = new BoilerplateActivity();
            }

            Intent i = new Intent( Activity_, getClassMe(Activity_) );
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("api_response", BoilerplateActivity_.api_response );

            Activity_.startActivity(i);
        }


        /**
         * Returns the landscape popup class when the orientation check is true, otherwise the
         * portrait one; every startActivity overload launches through this.
         */
        public static Class getClassMe(Context Activity_) {
            Class Class_ = Btpopup2Activity.class;
            boolean isLandscape = c().isLandscape_screenorientation(Activity_);
            if (isLandscape) {
                Class_ = Btpopup2landscapeActivity.class;
            }
            return Class_;
        }

        /**
         * Null-guarded because Activity_ is set only by initVar, and onExitActivity routes through
         * here.
         */
        public void onBackPressed() {
            if(Activity_ != null) {
                Activity_.onBackPressed();
            }
        }

        public void onResume(){
        }

        /**
         * Closes the popup by going through onBackPressed; any exception thrown inside the
         * runnable is swallowed.
         */
        public void onExitActivity(){
            Runnable_onExitActivity = new Runnable() {
                @Override
                public void run() {
                    try {
                        onBackPressed();
                    } catch (NullPointerException ingnore) {

                    } catch (Exception e){

                    }
                }
            };
            Handler mHandler = new Handler();
            mHandler.post( Runnable_onExitActivity );
            Runnable_onExitActivity.run();
        }


        /**
         * One LibGlide instance loads both the background and the button image for this popup.
         */
        LibGlide LibGlide_ = new LibGlide();

        public void onCreate(Bundle savedInstanceState) {
            // Window features must be requested before setContentView below, or Android rejects
            // the request.
            Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            c().setLocale(Activity_);



            int xml_layout = R.layout.acbtpopup2p;

            if (!c().isF_landscape_only()) {
                xml_layout = R.layout.acbtpopup2p;
            }
            Activity_.setContentView( xml_layout );


            // The shared app background bitmap is applied only when one is set. setBackground
            // exists from API 16; older versions fall back to setBackgroundDrawable.
            if (c().bitmapappbg != null){
                View base = Activity_.findViewById(R.id.base);
                if (Build.VERSION.SDK_INT >= 16) {
                    base.setBackground(new BitmapDrawable(c().bitmapappbg));
                } else {
                    base.setBackgroundDrawable(new BitmapDrawable(c().bitmapappbg));
                }
            }

            int defaultbgwidth;
            int defaultbgheight;
            int gapx;
            int gapy;
            // The box is 670x340 dp in landscape and 350x674 dp in portrait, passed through
            // dptopixel. gapx and gapy are half the space left on the screen. For a 1920 px wide
            // screen and a converted width of 1340 px, gapx = (1920 - 1340) / 2 = 290. A box wider
            // than the screen gives a negative margin.
            boolean isLandscape = c().isLandscape_screenorientation(Activity_);
            if (isLandscape) {
                defaultbgwidth = c().dptopixel(670,Activity_);
                defaultbgheight = c().dptopixel(340,Activity_);

                Float screenWidth_ = c().getScreenWidth(Activity_);
                int screenwidthlargeforwidth = Math.round(screenWidth_);
                gapx = (screenwidthlargeforwidth - defaultbgwidth)/2;

                Float screenHeight_ = c().getScreenHeight(Activity_);
                int screenheightlargeforwidth = Math.round(screenHeight_);
                gapy = (screenheightlargeforwidth - defaultbgheight)/2;
            } else {
                defaultbgwidth = c().dptopixel(350,Activity_);
                defaultbgheight = c().dptopixel(674,Activity_);

                Float screenWidth_ = c().getScreenWidth(Activity_);
                int screenwidthlargeforwidth = Math.round(screenWidth_);
                gapx = (screenwidthlargeforwidth - defaultbgwidth)/2;

                Float screenHeight_ = c().getScreenHeight(Activity_);
                int screenheightlargeforwidth = Math.round(screenHeight_);
                gapy = (screenheightlargeforwidth - defaultbgheight)/2;
            }


            final String url = "https://i.ibb.co/Xjn0Fj4/Receive-award-2-1.png";
            ImageView ImageView_ = Activity_.findViewById(R.id.bgimg);

            // Margins count from the parent's top-left corner, so these gaps put the box in the
            // middle of the screen.
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(defaultbgwidth, defaultbgheight);
            buttonParams.leftMargin = gapx;
            buttonParams.topMargin = gapy;
            ImageView_.setLayoutParams(buttonParams);

            LibGlide_.setImage(url,Activity_,ImageView_);

            // Has to run after the gaps are computed, because the button's margins are added to
            // them.
            testbutton(gapx, gapy);


       ImageView ImageView_1 = Activity_.findViewById(R.id.bgimg);
       // Tapping anywhere on the background closes this popup and then opens the purchase screen.
       ImageView_1.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onExitActivity();
                BtpurchaseActivityController.startActivity(Activity_);
           }
       });

    }


    /**
     * Places the button image from the box's top-left corner at gapx, gapy. In landscape it is
     * 120x40 dp at an offset of 348, 220 dp; in portrait it is 80x20 dp at 170, 370 dp, each
     * passed through dptopixel. The orientation check repeats the one in onCreate, so the offsets
     * match the box size chosen there.
     */
    public void testbutton(int gapx, int gapy){
            boolean isLandscape = c().isLandscape_screenorientation(Activity_);
            if (isLandscape) {
                final String url = "https://i.ibb.co/gVB0fFY/Group-704.png";
                 ImageView ImageView_ = Activity_.findViewById(R.id.buttonimg);

                 RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(c().dptopixel(120,Activity_), c().dptopixel(40,Activity_));
                 buttonParams.leftMargin = gapx + c().dptopixel(348,Activity_);
                 buttonParams.topMargin = gapy + c().dptopixel(220,Activity_);
                 ImageView_.setLayoutParams(buttonParams);

                 LibGlide_.setImage(url,Activity_,ImageView_);
            } else {
                final String url = "https://i.ibb.co/gVB0fFY/Group-704.png";
                 ImageView ImageView_ = Activity_.findViewById(R.id.buttonimg);

                 RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(c().dptopixel(80,Activity_), c().dptopixel(20,Activity_));
                 buttonParams.leftMargin = gapx + c().dptopixel(170,Activity_);
                 buttonParams.topMargin = gapy + c().dptopixel(370,Activity_);
                 ImageView_.setLayoutParams(buttonParams);

                 LibGlide_.setImage(url,Activity_,ImageView_);
            }

    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
