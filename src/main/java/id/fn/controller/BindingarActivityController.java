/*
 * Drives the account-binding popup. It picks a portrait or landscape activity class and builds a
 * full-screen layout. It greys out each Google, Facebook or main-account button whose bind flag in
 * the api_response extra is not "0", and starts the matching login when an unbound button is
 * tapped. Callers must run init(), initVar(activity), then onCreate, because onCreate uses
 * Activity_ at once. A third-party login leaves through the Garvitia libraries and returns through
 * onActivityResult into the two login callbacks. It ends in doRegister3rdParty, which sends a
 * binding request carrying a close callback that can shut this screen through onExitActivity.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garvitia.android.Garvitia;
import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.model.Account;

import id.fn.R;
import id.fn.activity.BindingarActivity;
import id.fn.activity.BindingarLandscapeActivity;
import id.fn.model.BoilerplateActivity;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.InterfaceCallbackFacebookLogin;
import id.fn.model.InterfaceCallbackGoogleLogin;
import id.fn.model.InterfaceCloseActivity;
import id.fn.model.LoginListener;

import org.json.JSONObject;

public class BindingarActivityController implements LoginListener, AuthenticationListener {
    public Activity Activity_;
    /**
     * Static, so one flag is shared by every instance of this controller; onResume reads it and
     * clears it.
     */
    public static boolean IsClose = false;
    public Runnable Runnable_onExitActivity;
    public static final String cname = "BindingarActivityController ";

    public static BindingarActivityController init() {
        BindingarActivityController Init_ = new BindingarActivityController();
        return Init_;
    }

    public static Common c() {
        return Common.c();
    }

    public void initVar(Activity Activity_) {
        this.Activity_ = Activity_;
    }

    /**
     * Starts the orientation-matched binding activity without an api_response extra, so onCreate
     * finds no JSON to parse and all three bind flags stay false.
     */
    public static void startActivity(Activity Activity_) {
        c().log(cname + " startActivity");

        Intent i = new Intent( Activity_, getClassMe(Activity_) );
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Activity_.startActivity(i);
    }


    /**
     * Returns "" only when reading the intent throws; a key that is absent makes
     * Intent.getStringExtra return null, so callers can receive null.
     */
    public String getStringExtra(String key, Activity Activity_) {
        String r = "";
        try {
            r = Activity_.getIntent().getStringExtra(key);
        } catch (Exception e) {
        }

        return r;
    }

    /**
     * A null argument is replaced by a fresh BoilerplateActivity, so an api_response extra is
     * still put, holding whatever that object carries by default.
     */
    public static void startActivity(Activity Activity_, BoilerplateActivity BoilerplateActivity_) {
        c().log(cname + " startActivity");
        if (BoilerplateActivity_ == null) {
            BoilerplateActivity_ = new BoilerplateActivity();
        }
        c().log(cname + " BoilerplateActivity_.api_response " + BoilerplateActivity_.api_response);

        Intent i = new Intent( Activity_, getClassMe(Activity_) );
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("api_response", BoilerplateActivity_.api_response );

        Activity_.startActivity(i);
    }


    /**
     * Returns the landscape activity class when the orientation check is true, otherwise the
     * portrait one; both startActivity overloads launch through this.
     */
    public static Class getClassMe(Context Activity_) {
        Class Class_ = BindingarActivity.class;
        boolean isLandscape = c().isLandscape_screenorientation(Activity_);
        if (isLandscape) {
            Class_ = BindingarLandscapeActivity.class;
        }
        return Class_;
    }

    /**
     * Null-guarded because the close button and onExitActivity both route here, and Activity_ is
     * set only by initVar.
     */
    public void onBackPressed() {
        if(Activity_ != null) {
            Activity_.onBackPressed();
        }
    }

    public void onResume(){
        // Clearing the flag before exiting means one request closes the screen once, even if
        // onResume fires again later.
        if (IsClose){
            IsClose = false;
            onExitActivity();
        }
    }

    /**
     * Closes the screen by going through onBackPressed; any exception thrown inside the runnable
     * is swallowed.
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



    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView below, or Android rejects the
        // request, so this order has to stay.
        Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        c().setLocale(Activity_);



        // Both orientation branches reach the same choice: activity_bindarpn when isnotcardview is
        // true, activity_bindarp otherwise.
        int xml_layout = R.layout.activity_bindarp;

        if (c().isF_landscape_only()) {
            if (c().isnotcardview(Activity_)) {
                xml_layout = R.layout.activity_bindarpn;
            }
        } else {
            xml_layout = R.layout.activity_bindarp;
            if (c().isnotcardview(Activity_)) {
                xml_layout = R.layout.activity_bindarpn;
            }
        }
        Activity_.setContentView( xml_layout );




        c().setbgloginidfn(Activity_);


        // Can be null when the extra was not passed; the JSON block below then fails and the bind
        // flags keep their false defaults.
        api_response = getStringExtra("api_response", Activity_);


        CV_LoginWithFacebook = Activity_.findViewById(R.id.CV_LoginWithFacebook);
        BTN_LoginWithMainAccount = Activity_.findViewById(R.id.BTN_LoginWithMainAccount);
        CV_LoginWithGoogle = Activity_.findViewById(R.id.CV_LoginWithGoogle);

        try {
            // A stored "0" hides the Facebook card and "1" shows it; any other value keeps the
            // visibility the layout gives it.
            String setget_ = c().setget_preference_str_crypt("", Activity_, c().get_id, "idfn20i4logi9fb3sw");
            boolean isok = true;
            c().isblacktheme(Activity_);
            if (isok){
                if (setget_.equals("0")){
                    Activity_.findViewById(R.id.CV_LoginWithFacebook).setVisibility(View.GONE);
                } else if (setget_.equals("1")){
                    Activity_.findViewById(R.id.CV_LoginWithFacebook).setVisibility(View.VISIBLE);
                }
            }

            // Same rule for the Google card under its own preference key. An exception anywhere in
            // this block skips the remaining visibility updates but not the rest of onCreate.
            String setget_google = c().setget_preference_str_crypt("", Activity_, c().get_id, "idfn20isl811googleshw");
            boolean isok1 = true;
            c().isblacktheme(Activity_);
            if (isok1){
                if (setget_google.equals("0")){
                    Activity_.findViewById(R.id.CV_LoginWithGoogle).setVisibility(View.GONE);
                } else if (setget_google.equals("1")){
                    Activity_.findViewById(R.id.CV_LoginWithGoogle).setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e){

        }

        try{
            // A missing privacy-policy view only skips this listener, because the exception is
            // caught here.
            View TV_PrivacyPolicy = Activity_.findViewById(R.id.TV_PrivacyPolicy);
            TV_PrivacyPolicy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Garvitia.openPrivacyPolicy(Activity_);
                }
            });
        } catch (Exception e){e.toString();}


        try{
            // Each flag is true unless its key holds exactly "0", and optString returns "" for a
            // missing key. So {"is_bind_google":"0"} leaves Google enabled, while {} counts Google
            // as bound, greys it and makes a tap show the already-bound toast.
            JSONObject JSONObject_ = new JSONObject(api_response);
            String bind_google = JSONObject_.optString("is_bind_google", "");
            if (bind_google.equals("0")) {
                is_bind_google = false;
            } else {
                is_bind_google = true;

                // Context.getDrawable and setBackgroundTintList need API 21. Below Lollipop a
                // bound button is blocked only by its flag and is not greyed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // In the non-card layout the Google control is the CV container itself, so its
                    // background drawable is swapped instead of tinting the ImageButton.
                    if (c().isnotcardview(Activity_)){
                        try {
                            View BTN_LoginWithGoogle = Activity_.findViewById(R.id.CV_LoginWithGoogle);
                            BTN_LoginWithGoogle.setBackground(Activity_.getDrawable(R.drawable.bg_blackbuttongooglesdkgray));
                        } catch (Exception e) {
                        }
                    } else {
                        ImageButton BTN_LoginWithGoogle = Activity_.findViewById(R.id.BTN_LoginWithGoogle);
                        ColorStateList sa = Activity_.getResources().getColorStateList(R.color.colorGrayButton);
                        BTN_LoginWithGoogle.setBackgroundTintList(sa);
                    }

                    TextView TextView_ = Activity_.findViewById(R.id.TV_LoginWithGoogle);
                    TextView_.setTextColor(Activity_.getResources().getColor(R.color.colorGrayButtonText));
                }
            }

            String bind_facebook = JSONObject_.optString("is_bind_facebook", "");
            if (bind_facebook.equals("0")) {
                is_bind_facebook = false;
            } else {
                is_bind_facebook = true;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageButton BTN_LoginWithFacebook = Activity_.findViewById(R.id.BTN_LoginWithFacebook);
                    ColorStateList sa = Activity_.getResources().getColorStateList(R.color.colorGrayButton);
                    BTN_LoginWithFacebook.setBackgroundTintList(sa);

                    TextView TextView_ = Activity_.findViewById(R.id.TV_ImageButtonFacebook);
                    TextView_.setTextColor(Activity_.getResources().getColor(R.color.colorGrayButtonText));
                }

            }
            String bind_garvitia = JSONObject_.optString("is_bind_garvitia", "");
            // The main-account button is made visible only when unbound; when bound it keeps the
            // layout's visibility and is only greyed.
            if (bind_garvitia.equals("0")) {
                is_bind_garvitia = false;
                BTN_LoginWithMainAccount.setVisibility(View.VISIBLE);
            } else {
                is_bind_garvitia = true;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Button BTN_LoginWithMainAccount = Activity_.findViewById(R.id.BTN_LoginWithMainAccount);
                    ColorStateList sa = Activity_.getResources().getColorStateList(R.color.colorGrayButton);
                    BTN_LoginWithMainAccount.setBackgroundTintList(sa);
                    BTN_LoginWithMainAccount.setTextColor(Activity_.getResources().getColor(R.color.colorGrayButtonText));
                }
            }
        } catch (Exception e){

        }



            // These listeners sit outside any try block, so a missing close, main-account or
            // Facebook view throws out of onCreate.
            View BTN_ClosePopup = Activity_.findViewById(R.id.BTN_ClosePopup);
            BTN_ClosePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });


            View BTN_LoginWithMainAccount = Activity_.findViewById(R.id.BTN_LoginWithMainAccount);
            BTN_LoginWithMainAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An already-bound account gets a toast instead of a new login; the same check
                    // guards the Facebook and Google buttons.
                    if (is_bind_garvitia){
                        Common.showToastShort(Activity_, c().getStringXML(R.string.translation_alreadybinded, Activity_));
                        return;
                    }

                    BindingGarvitiaActivityController.startActivity(Activity_);
                }
            });

            View BTN_LoginWithFacebook = Activity_.findViewById(R.id.BTN_LoginWithFacebook);
            BTN_LoginWithFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (is_bind_facebook){
                        Common.showToastShort(Activity_, c().getStringXML(R.string.translation_alreadybinded, Activity_));
                        return;
                    }

                    try {
                        // The login result comes back through onActivityResult into
                        // InterfaceCallbackFacebookLogin_; any error while starting it is
                        // swallowed.
                        Garvitia.getGarvitia_().LibFacebook_.doLogin(Activity_,InterfaceCallbackFacebookLogin_);
                    } catch (Exception ignore){

                    }
                }
            });

        View BTN_LoginWithGoogle = Activity_.findViewById(R.id.BTN_LoginWithGoogle);
        // Matches the styling branch above: in the non-card layout, taps are taken on the CV
        // container rather than the ImageButton.
        if (c().isnotcardview(Activity_)){
            BTN_LoginWithGoogle = Activity_.findViewById(R.id.CV_LoginWithGoogle);
        }
        BTN_LoginWithGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_bind_google){
                    Common.showToastShort(Activity_, c().getStringXML(R.string.translation_alreadybinded, Activity_));
                    return;
                }

                try {
                    // When isGoogleOpenid is true, the OpenID library runs the login; otherwise
                    // the Google login library does, and onActivityResult uses the same check to
                    // pick where the result goes.
                    if (c().isGoogleOpenid(Activity_)){
                        Garvitia.getGarvitia_().LibOpenid_.Activity_ = Activity_;
                        Garvitia.getGarvitia_().LibOpenid_.login(Garvitia.getGarvitia_().LibOpenid_.loginrequest());
                        return;
                    }

                    Garvitia.getGarvitia_().LibGoogleLogin_.doLogin(Activity_);
                } catch (Exception ignore){

                }
            }
        });
    }


    String api_response = "";
    private boolean is_bind_facebook = false;
    private boolean is_bind_garvitia = false;
    private boolean is_bind_google = false;
    View BTN_LoginWithMainAccount;
    View CV_LoginWithFacebook;
    View CV_LoginWithGoogle;
    /**
     * Field initializers run at construction, so these callbacks exist before onCreate wires the
     * buttons that use them. Type "2" marks Facebook and "3" marks Google when passed on to
     * setTypeLogin.
     */
    InterfaceCallbackFacebookLogin InterfaceCallbackFacebookLogin_ = new InterfaceCallbackFacebookLogin() {
        @Override
        public void onSuccess(String facebook_token, String facebook_member_id, String email, String name) {
            String  type = "2";
            doRegister3rdParty(type,facebook_token,facebook_member_id,email,name);
        }
        @Override
        public void onFailure(String message) {

        }
    };

    InterfaceCallbackGoogleLogin InterfaceCallbackGoogleLogin_ = new InterfaceCallbackGoogleLogin() {
        @Override
        public void onSuccess(String token, String member_id ,String email, String name ) {
            String  type = "3";
            doRegister3rdParty(type,token,member_id,email,name);
        }

        @Override
        public void onFailure(String message) {

        }
    };
    /**
     * Given to each binding request; its onCloseForcedActivity closes this screen through
     * onExitActivity.
     */
    InterfaceCloseActivity InterfaceCloseActivity_ = new InterfaceCloseActivity() {
        @Override
        public void onCloseForcedActivity() {
            onExitActivity();
        }
    };

    /**
     * Fills a fresh request with the third-party token and identity, tags it with the login type
     * and isFromBindingActivity, and attaches the close callback before WebApi.doBindingAccount
     * sends it.
     */
    public void doRegister3rdParty(String type, String token, String member_id, String email, String name){
        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
        BoilerplateWebapi_.doBinding3rdParty( Activity_ , token , member_id , email, name);
        BoilerplateWebapi_.setTypeLogin(type);
        BoilerplateWebapi_.isFromBindingActivity = true;
        BoilerplateWebapi_.InterfaceCloseActivity_ = InterfaceCloseActivity_;
        WebApi.init().doBindingAccount( BoilerplateWebapi_ );
    }

    @Override
    public void onLoginComplete(int aErrorCode, String aMessage, Account aAccount) {

    }

    @Override
    public void onAuthenticated(int ErrorCode, Account Account_) {

    }

    /**
     * Passes every result to the Facebook library when it exists, and to one Google path chosen by
     * isGoogleOpenid, the same check the Google button uses. That way the library that started a
     * Google login receives its result; any exception is swallowed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if ( Garvitia.getGarvitia_() != null ) {
                if(Garvitia.getGarvitia_().LibFacebook_ != null){
                    Garvitia.getGarvitia_().LibFacebook_.onActivityResult(requestCode, resultCode, data, InterfaceCallbackFacebookLogin_);
                }
                if (c().isGoogleOpenid(Activity_)) {
                    Garvitia.getGarvitia_().LibOpenid_.onActivityResult(Activity_,requestCode, resultCode, data, InterfaceCallbackGoogleLogin_);
                }

                if (Garvitia.getGarvitia_().LibGoogleLogin_ != null) {
                    boolean proceed = true;
                    if (c().isGoogleOpenid(Activity_)) {
                        proceed = false;
                    }
                    if (proceed) {
                        Garvitia.getGarvitia_().LibGoogleLogin_.onActivityResult(requestCode, resultCode, data, InterfaceCallbackGoogleLogin_);
                    }
                }
            }
        } catch (Exception ignore){

        }
    }
}
