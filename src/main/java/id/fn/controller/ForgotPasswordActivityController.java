/*
 * Runs the forgot-password screen for a host activity. startActivity launches a portrait or
 * landscape activity class. That activity must hand itself to initVar before onCreate, because
 * onCreate uses Activity_ without a null check. onCreate inflates a themed layout and wires the
 * close and submit buttons; submit validates the email through isDoForgotPassword, then passes it
 * to BoilerplateWebapi and WebApi. The EditText and the email string are instance state shared by
 * the click handler and the validator, while the close flags are static and so shared by every
 * instance.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.garvitia.android.controller.listener.OnInitIndoCasualListener;

import id.fn.R;
import id.fn.activity.ForgotPasswordActivity;
import id.fn.activity.ForgotPasswordLandscapeActivity;
import id.fn.model.BoilerplateGeneratorForm;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Enumm;

public class ForgotPasswordActivityController {


    public static final String cname = "ForgotPasswordActivityController ";

    public static boolean IsClose = false;
    /**
     * Static, so a value set while no instance exists is still seen later; onResume resets it to
     * false before closing, so one true value closes the screen only once.
     */
    public static boolean IsEmailCLose = false;

    public Activity Activity_;

    public static ForgotPasswordActivityController init(){
       return new ForgotPasswordActivityController();
    }
    public static Common c() {
        return Common.c();
    }
    public void initVar(Activity Activity_) {
        this.Activity_ = Activity_;
    }
    public static void startActivity(Activity Activity_) {
        c().log(cname + " startActivity");
        // The target class comes from getClassMe, so the orientation at launch time decides which
        // activity opens.
        Intent i = new Intent(Activity_,getClassMe((Context)Activity_));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity_.startActivity(i);
    }
    public static Class getClassMe(Context Activity_) {
        Class Class_ = ForgotPasswordActivity.class;

        // Landscape orientation swaps in the landscape activity; any other orientation keeps the
        // portrait default.
        boolean isLandscape_screenorientation = c().isLandscape_screenorientation(Activity_);
        if(isLandscape_screenorientation){
            Class_ = ForgotPasswordLandscapeActivity.class;
        }

        return Class_;

    }
    public void onBackPressed() {

        if(Activity_!=null){
            Activity_.onBackPressed();
        }
    }
    public void onResume() {
      if(IsEmailCLose){
          IsEmailCLose = false;
          // The close is posted to the UI thread through runOnUiThread rather than called inline.
          Activity_.runOnUiThread(new Runnable(){
              @Override
              public void run() {
                  onBackPressed();
              }

          });
      }
    }

    EditText ET_Email = null;

    String email = "";
        /**
         * Picks the layout from two flags: landscape-only with the black theme gives
         * activity_forgotpassblackl, and landscape-only without it keeps
         * activity_forgotpassaroldp; otherwise the black theme gives activity_forgotpassblackp,
         * and the default stays activity_forgotpassaroldp.
         */
        int getXML() {
            int xml = R.layout.activity_forgotpassaroldp;

            if (c().isF_landscape_only()) {

                if (c().isblacktheme(Activity_)) {
                    xml = R.layout.activity_forgotpassblackl;
                }

            } else {
                xml = R.layout.activity_forgotpassaroldp;
                if (c().isblacktheme(Activity_)) {
                    xml = R.layout.activity_forgotpassblackp;
                }
            }
            return xml;
        }

    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, since Android throws once
        // content has been added, so this step has to stay ahead of the inflation below.
        Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Activity_.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        c().setLocale(Activity_);

        int xml = getXML();

        Activity_.setContentView(xml);


        // The base view first gets the background from setbgloginidfnp; a non-null bitmapappbg
        // then replaces it. Any exception leaves whatever background was already applied.
        try{
            c().setbgloginidfnp(Activity_, R.id.base);
            if(c().bitmapappbg!=null){
                View View_ = Activity_.findViewById(R.id.base);

                // setBackground exists only from API 16, so older devices use
                // setBackgroundDrawable.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    View_.setBackground(new BitmapDrawable(c().bitmapappbg));
                } else {
                    View_.setBackgroundDrawable(new BitmapDrawable(c().bitmapappbg));
                }

            }
        }catch (Exception e){

        }





        View v = null;

        // findViewById results are not null-checked, so every layout getXML can return must
        // contain both buttons.
        v = Activity_.findViewById(R.id.BTN_ClosePopup);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               onBackPressed();
            }
        });

        v = Activity_.findViewById(R.id.BTN_ForgotPassword);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

              c().hideKeyboard(Activity_);
                // Validation also stores the field text in email, which the request below reads;
                // on failure a toast has already been shown and nothing is sent.
                boolean isPass = isDoForgotPassword();
                if(isPass){

                }else{
                    return;
                }
                BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                BoilerplateWebapi_.Activity_ = Activity_;

                // On success, the black theme opens a confirmation screen and other themes show a
                // toast; onFailure does nothing, so a failed request gives no feedback from this
                // class.
                BoilerplateWebapi_.OnInitIndoCasualListener_ = new OnInitIndoCasualListener(){
                    @Override
                    public void  onSuccess() {

                        if(c().isblacktheme(Activity_)){
                            // Starting the activity is posted to the UI thread, so it runs there
                            // whichever thread invokes onSuccess.
                            Activity_.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AlertSentActivityController.startActivity(Activity_, Enumm.passwordsent);
                                }
                            });
                        }
                        else{
                            c().showToastShort(Activity_,  c().getStringXML(R.string.translation_forgot_password_has_been_sent, Activity_));
                        }
                    }

                            @Override
                    public void  onFailure(String errorMessage) {

                    }};

                BoilerplateWebapi_.doForgotPassword(Activity_, email);
                WebApi.init().doForgotPassword(BoilerplateWebapi_);
                // The field and email are cleared right after dispatch; the request already
                // received the email string at the call above, so clearing does not change what
                // was sent.
                ET_Email.setText("");
                email = "";

            }
        });

        // ET_Email is looked up after the submit listener is attached; this works because the
        // listener reads it only when clicked.
        ET_Email = Activity_.findViewById(R.id.ET_Email);

        if(c().isF_autoFillForm()){
            BoilerplateGeneratorForm BoilerplateGeneratorForm_ = BoilerplateGeneratorForm.init();
            BoilerplateGeneratorForm_.doFormGenerator(Activity_);
            ET_Email.setText(BoilerplateGeneratorForm_.email);
        }

    }

    private boolean isDoForgotPassword() {

        // The empty check comes first, so an empty field gets the "must be filled" message rather
        // than "invalid". Patterns.EMAIL_ADDRESS needs a local part, an "@" and a domain with at
        // least one dot, so text without "@" fails with the invalid message.
        email = ET_Email.getText().toString();
        if (email.isEmpty()) {
            int msg = R.string.email_must_be_filled;
            c().showToastShort(Activity_, String.valueOf(Activity_.getString(msg)));
            return false;
        }
        else{

            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                    int msg = R.string.email_is_invalid;
                    c().showToastShort(Activity_, String.valueOf(Activity_.getString(msg)));
                    return false;
            }

        }
        return true;
    }
}
