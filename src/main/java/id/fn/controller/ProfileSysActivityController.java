/*
 * Drives the profile screen on behalf of a hosting activity, which must hand itself over through
 * initVar before calling onCreate. The static startActivity refuses banned users, redirects
 * play-now users to binding, and otherwise launches the portrait or landscape activity class.
 * onCreate picks one of four layouts; initLayout then reads the stored user JSON and hands it to
 * parseJson. In the black theme, parseJson fills the views directly; otherwise it builds a
 * two-page pager holding profile and change-password fragments. The static flags IsClose,
 * isOpenUpdateProfile and IsEmailCLose are cleared at launch and read in onResume to refresh the
 * data, leave the screen or hide the email panel.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.fn.R;
import id.fn.activity.ProfileSysActivity;
import id.fn.activity.ProfileSysLandscapeActivity;
import id.fn.fragment.ChangePasswordFragment;
import id.fn.fragment.ProfileFragment;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Enumm;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.SectionPageAdapter;

import org.json.JSONObject;

public class ProfileSysActivityController
{
    public static final String cname = "ProfileSysActivity";
    public static ProfileSysActivityController init()
    {
        ProfileSysActivityController Init_ = new ProfileSysActivityController();
        return Init_;
    }
    /**
     * The returned object is discarded at every call site here; the Common members used in this
     * class are called statically through the class name.
     */
    public static Common c()
    {
        return Common.c();
    }
    TabLayout mTabLayout;
    ViewPager mViewPager;
    ProfileFragment ProfileFragment_;
    ChangePasswordFragment ChangePasswordFragment_;
    /**
     * Set by initVar, and every view lookup goes through it, so onCreate, initLayout and the parse
     * methods throw if initVar was not called first.
     */
    public Activity Activity_;
    /**
     * Used only for its support fragment manager when parseJson builds the pager.
     */
    public AppCompatActivity AppCompatActivity_;
    Runnable Runnable_;
    public void initVar(Activity Activity_,AppCompatActivity AppCompatActivity_)
    {
        this.AppCompatActivity_ = AppCompatActivity_;
        this.Activity_ = Activity_;
    }
    /**
     * Chooses the activity class from the current screen orientation, for example a landscape
     * device gets ProfileSysLandscapeActivity; startActivityBasic uses it to build the launch
     * intent.
     */
    public static Class getClassMe(Context Activity_)
    {
        Class Class_ = ProfileSysActivity.class;
        c();
        if(Common.isLandscape_screenorientation(Activity_))
        {
            Class_ = ProfileSysLandscapeActivity.class;
        }
        return Class_;
    }
    /**
     * The null check covers a controller whose initVar was never called, so the close button and
     * onExitActivity do nothing instead of throwing.
     */
    public void onBackPressed()
    {
        if(Activity_ != null)
        {
            Activity_.onBackPressed();
        }
    }
    public void onCreate(Bundle savedInstanceState)
    {
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        c();
        Common.setLocale(Activity_);
        int activity_profilesys = R.layout.activity_profilesys;
        c();
        int xml_layout ;

        // The landscape-only setting picks the layout family, and the black theme then swaps in
        // its own variant; for example, landscape-only with the black theme gives
        // activity_profileblackl.
        if(Common.isF_landscape_only())
        {
            xml_layout = R.layout.activity_profilesysland;
            if(Common.isblacktheme(Activity_))
                xml_layout = R.layout.activity_profileblackl;
        }
        else
        {
            xml_layout = R.layout.activity_profilesys;
            if(Common.isblacktheme(Activity_))
                xml_layout = R.layout.activity_profileblackp;
        }

        Activity_.setContentView(xml_layout);
        Common.setbgloginidfn(Activity_);
        initLayout();
    }
    /**
     * Assigned only in parseJsonprocessblacktheme; it is read by the close button's listener there
     * and by the IsEmailCLose branch of onResume.
     */
    View emailid;
    /**
     * Static, so its value is shared across instances: startActivityBasic clears it, and onResume
     * clears it before calling onExitActivity.
     */
    public static boolean IsClose = false;

    /**
     * Wires the close button before any parsing, so the screen can still be dismissed if the user
     * data cannot be shown.
     */
    public void initLayout()
    {
        View v = Activity_.findViewById(R.id.BTN_ClosePopup);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });
        c();
        String json_ = Common.getStrk_JSONReadUserData(Activity_);
        parseJson(json_);
    }
    /**
     * Copies one JSON string field into a text view. A missing or empty field leaves the layout's
     * own text in place. Each call has its own try, so a failure such as a view id absent from the
     * current layout skips only that field.
     */
    public void settexttools(JSONObject JSONObject_,String sid,int id)
    {
        try{
            TextView tv = Activity_.findViewById(id);
            String s = JSONObject_.optString(sid,"");
            if(!TextUtils.isEmpty(s))
            {
                tv.setText(s);
            }
        }catch (Exception e)
        {

        }
    }
    /**
     * Shows whether an account is bound. A missing or empty field hides the icon. "0" greys it out
     * and "1" clears any filter; any other value leaves the icon as it is. This method never makes
     * a hidden icon visible again.
     */
    public void seticongrayscaletools(JSONObject JSONObject_,String sid,int id)
    {
        try{
            ImageView img = Activity_.findViewById(id);
            String s = JSONObject_.optString(sid,"");
            if(TextUtils.isEmpty(s))
            {
                img.setVisibility(View.GONE);
            }
            else
            {
                if(s.equals("0"))
                {

                    ColorMatrix matrix = new ColorMatrix();
                    // A saturation of zero maps every colour to its gray level, so the icon keeps
                    // its shape but loses its colour.
                    matrix.setSaturation(0);

                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    img.setColorFilter(filter);
                }
                else if(s.equals("1"))
                {
                    img.setColorFilter(null);
                }

            }

        }catch (Exception e)
        {

        }
    }
    /**
     * Builds a request with a response callback, loads the account token onto it, then sends it. A
     * response that ParseJson.isS accepts opens the email-sent alert screen. Any other response
     * shows the server's error message, or the generic failure text when none is found. onFailure
     * does nothing, so a transport error is silent.
     */
    public void sentemailverification()
    {
        WebApi WebApi_ = WebApi.init();
        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
        BoilerplateWebapi_.setInterfaceOkhttp(new InterfaceCallbackOkhttp() {
            @Override
            public void setOriginActivity(Activity Activity_) {

            }

            @Override
            public void onSuccess(int response_code, String response) {
                boolean b = ParseJson.isS(response);
                if(b)
                {
                    Activity_.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlertSentActivityController.startActivity(Activity_,Enumm.emailsent);
                        }
                    });

                }
                else
                {
                    // The translated failure text is only a default; a non-empty server message
                    // replaces it.
                    String s = Common.getStringXML(R.string.translation_fail,Activity_);

                    String s2 = ParseJson.doGetErrorMessage(response);
                    if(!TextUtils.isEmpty(s2))
                    {
                        s = s2;
                    }
                    Common.showToastShort(Activity_, s);


                }
            }
            @Override
            public void onFailure(String error) {

            }

        });
        // The request names the signed-in account: its id and session token.
        BoilerplateWebapi_.doReadToken(Activity_);
        // Sent with the same boilerplate object that doReadToken just filled.
        WebApi_.dosentemailverification(BoilerplateWebapi_);
    }
    /**
     * Black-theme path: fills every view directly from the JSON instead of using fragments. The
     * single outer catch swallows errors, so a failure part way through leaves the later views
     * untouched and does not reach parseJson's exit handling.
     */
    public  void parseJsonprocessblacktheme(String json_)
    {
        boolean isbt = Common.isblacktheme(Activity_);
        try
        {
            final JSONObject JSONObject_ = new JSONObject(json_);
            settexttools(JSONObject_, "id_user", R.id.idtv);

            // When the JSON has no username, the last stored username is written into the object
            // itself, so both the text view and the copy passed to the update-profile screen carry
            // it.
            if(TextUtils.isEmpty(JSONObject_.optString("username")))
            {
                String lasun = Common.getLastUsername(Activity_);
                JSONObject_.put("username",lasun);
            }

            settexttools(JSONObject_,"username",R.id.usernametv);
            settexttools(JSONObject_,"name",R.id.nametv);
            settexttools(JSONObject_,"email",R.id.emailtv);
            settexttools(JSONObject_,"region",R.id.regiontv);
            settexttools(JSONObject_,"phone",R.id.phonetv);
            settexttools(JSONObject_,"lastlogin",R.id.lastlogintv);
            settexttools(JSONObject_,"lastupdate",R.id.lastupdatetv);

            seticongrayscaletools(JSONObject_, "is_bind_garvitia", R.id.officialcon);
            seticongrayscaletools(JSONObject_, "is_bind_facebook", R.id.facebookcon);
            seticongrayscaletools(JSONObject_, "is_bind_google", R.id.googlecon);
            seticongrayscaletools(JSONObject_, "is_bind_oppo", R.id.oppocon);
            seticongrayscaletools(JSONObject_, "is_bind_huawei", R.id.huaweicon);
            seticongrayscaletools(JSONObject_, "is_bind_apple", R.id.applecon);
            View v1 = Activity_.findViewById(R.id.BTN_ChangePassword);
            v1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChangePasswordActivityController.startActivity(Activity_,Enumm.defaulttype);
                }
            });
            View v2 =  Activity_.findViewById(R.id.updateprofile);
            v2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The JSON is serialized at click time, so it includes the username filled in
                    // above.
                    UpdateProfileActivityController.startActivity(Activity_,Enumm.defaulttype,JSONObject_.toString());
                }
            });


            // Its own try keeps a layout without the second button pair from aborting the rest:
            // the null view's NullPointerException is caught here and parsing continues.
            try
            {
                View v11 = Activity_.findViewById(R.id.BTN_ChangePassword2);
                v11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChangePasswordActivityController.startActivity(Activity_,Enumm.defaulttype);
                    }
                });
                View v22 =  Activity_.findViewById(R.id.updateprofile2);
                v22.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UpdateProfileActivityController.startActivity(Activity_,Enumm.defaulttype,JSONObject_.toString());
                    }
                });
            }
            catch (Exception e)
            {

            }

            // Kept in a field so the close button below and onResume can both hide this email
            // panel.
            emailid = Activity_.findViewById(R.id.emailid);
            View closeemailid = Activity_.findViewById(R.id.closeemailid);
            closeemailid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emailid.setVisibility(View.GONE);
                }
            });



            LinearLayout btnsendemaila = Activity_.findViewById(R.id.btnsendemaila);
            btnsendemaila.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sentemailverification();
                }
            });

            ImageView img = Activity_.findViewById(R.id.emailbadge);
            //is_verified

            String s = JSONObject_.optString("is_verified","");
            // An empty is_verified hides the badge; "0" shows the info icon and "1" the green
            // circle. Any other value leaves the badge visible with the layout's own image.
            if(TextUtils.isEmpty(s))
            {
                img.setVisibility(View.GONE);
            }
            else
            {
                img.setVisibility(View.VISIBLE);
                boolean isclick = false;
                if(s.equals("0"))
                {
                    Drawable m = Activity_.getResources().getDrawable(R.drawable.infocircle);
                    img.setImageDrawable(m);

                    if(isclick)
                    {
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                emailid.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
                else if(s.equals("1"))
                {
                    Drawable m = Activity_.getResources().getDrawable(R.drawable.icgreencircle);
                    img.setImageDrawable(m);
                }
            }

            // The clipboard text is read from the id view when clicked, so it matches whatever
            // settexttools last wrote there.
            View v = Activity_.findViewById(R.id.bcopy);
            final TextView ET_ID = Activity_.findViewById(R.id.idtv);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c();
                    Activity activity = Activity_;
                    c();
                    Common.showToastShort(activity,Common.getStringXML(R.string.translation_copyid,Activity_));
                    ClipboardManager clipboard = (ClipboardManager) Activity_.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip gets an empty label and carries the displayed id as plain text.
                    ClipData clip = ClipData.newPlainText("", ET_ID.getText());
                    clipboard.setPrimaryClip(clip);
                }
            });



            String xe = JSONObject_.optString("gender","");
            if(!TextUtils.isEmpty(xe))
            {
                // Upper-casing lets lower-case values match, for example "f" becomes "F" and
                // selects the female icon.
                xe = xe.toUpperCase();
                int id = R.drawable.icgendermalem;
                boolean un = false;
                if(xe.equals("M"))
                {
                    id = R.drawable.icgendermalem;
                    un = true;
                }
                else if(xe.equals("F"))
                {
                    id = R.drawable.icgenderfemalem;
                    un = true;
                }
                //genderimg
                if(un)
                {
                    View t = Activity_.findViewById(R.id.gendertv);
                    t.setVisibility(View.GONE);
                    ImageView ImageView_ = Activity_.findViewById(R.id.genderimg);
                    ImageView_.setVisibility(View.VISIBLE);
                    Drawable m = Activity_.getResources().getDrawable(id);
                    ImageView_.setImageDrawable(m);
                }

            }

        }
        catch (Exception e)
        {

        }
    }
    /**
     * Fetches the two translated tab titles, then either hands off to the black-theme parser and
     * returns, or builds the pager. Any exception while building the pager ends the screen through
     * onExitActivity.
     */
    public  void parseJson(String json_)
    {
        try
        {

            c();
            String password = Common.getStringXMLTranslation(R.string.translation_password,Activity_);
            c();
            String profile = Common.getStringXMLTranslation(R.string.translation_profile,Activity_);

            boolean isbt = Common.isblacktheme(Activity_);
            if(isbt)
            {
                parseJsonprocessblacktheme(json_);
                return;
            }

            this.mViewPager = Activity_.findViewById(R.id.VP_ViewPager);

            // With only two pages, a limit of five keeps both fragments alive while the user
            // swipes between tabs.
            this.mViewPager.setOffscreenPageLimit(5);
            SectionPageAdapter sectionPageAdapter = new SectionPageAdapter(AppCompatActivity_.getSupportFragmentManager());


            View please_wait = Activity_.findViewById(R.id.please_wait);
            please_wait.setVisibility(View.GONE);

            ProfileFragment_ = new ProfileFragment();
            // The fragment receives the raw JSON through its field before it is added, so the data
            // is in place when the pager creates its view.
            ProfileFragment_.json_api = json_;
            sectionPageAdapter.addFragment(ProfileFragment_, profile);

            ChangePasswordFragment_ = new ChangePasswordFragment();
            sectionPageAdapter.addFragment(ChangePasswordFragment_ , password);

            this.mViewPager.setAdapter(sectionPageAdapter);
            this.mTabLayout = Activity_.findViewById(R.id.TL_TabLayout); // TabLayout
            this.mTabLayout.setupWithViewPager(this.mViewPager);
            // More than three tabs switch to scrollable mode; with fewer, the tabs share the width
            // in fixed mode.
            if(this.mTabLayout.getTabCount() > 3)
            {
                this.mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            else
            {
                this.mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            }

            this.mViewPager.setCurrentItem(0);


        }
        catch (Exception e)
        {
            onExitActivity();
        }

    }
    /**
     * Runs the back action at once and also posts it to the looper of the calling thread. Each run
     * swallows its own exceptions.
     */
    public void onExitActivity()
    {
        Runnable Runnable_ = new Runnable() {
            @Override
            public void run() {
                try
                {
                    onBackPressed();
                }
                catch (java.lang.NullPointerException e) {}
                catch (Exception e) {}
            }
        };
        Handler mHandler = new Handler();
        mHandler.post(Runnable_);
        Runnable_.run();
    }
    public static boolean isOpenUpdateProfile = false;
    public static boolean IsEmailCLose = false;
    /**
     * A banned user gets no screen at all. A play-now user sees a long toast asking them to bind
     * an account and is sent to binding instead. Only other users reach startActivityBasic.
     */
    public static void startActivity(Activity Activity_)
    {
        c();
        boolean isblack =   Common.isUserBanned(Activity_);
        if(isblack)
        {
            return;
        }
        c();
        if(Common.isPlaynow)
        {
            c();
            c();
            Common.showToastLong(Activity_,Common.getStringXML(R.string.translation_pleasebinding,Activity_));
            c();
            Common.toBindingActivity(Activity_);
            return;
        }

        startActivityBasic(Activity_);
    }
    public static void startActivityBasic(Activity Activity_)
    {
        // Clearing the shared flags keeps values left over from an earlier visit from firing in
        // the new screen's onResume.
        IsClose = false;
        isOpenUpdateProfile = false;
        IsEmailCLose = false;
        Intent i = new Intent(Activity_, getClassMe(Activity_));
        // FLAG_ACTIVITY_NEW_TASK is set on every launch from here.
        i.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        Activity_.startActivity(i);
    }
    /**
     * Only the first set flag is handled, in this order: refresh, close, hide email. Each flag is
     * cleared before it is handled, so it fires once. If both isOpenUpdateProfile and IsClose are
     * set, this resume only refreshes and IsClose stays set for the next one.
     */
    public void onResume()
    {
        if(isOpenUpdateProfile)
        {
            isOpenUpdateProfile = false;
            Activity_.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    c();
                    // The user data is read again from storage rather than reused, so changes
                    // saved since the last read appear.
                    String json_ = Common.getStrk_JSONReadUserData(Activity_);
                    parseJson(json_);
                }
            });
            return;
        }
        if(IsClose)
        {
            IsClose = false;
            onExitActivity();
            return;
        }
        if(IsEmailCLose)
        {
            IsEmailCLose = false;
            Activity_.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    emailid.setVisibility(View.GONE);
                }
            });
            return;
        }
    }
}
