/*
 * Runs the main-account login screen in two modes, read from the "mode" intent extra: normal
 * login, and "binding", where the same credentials bind an existing account. startActivity
 * launches the orientation-specific activity carrying that mode. The activity must call initVar
 * before onCreate. onCreate prefills saved credentials and wires the buttons; the login button
 * validates through doLoginGarvitia, then hands the username and password to BoilerplateWebapi and
 * WebApi. Closing goes through onExitActivity, reached from onResume when the static IsClose flag
 * is set, or from the InterfaceCloseActivity callback attached to each request.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import custom.SwitchAccountListener;

import id.fn.R;
import id.fn.activity.LoginMainAccountActivity;
import id.fn.activity.LoginMainAccountLandscapeActivity;
import id.fn.model.BoilerplateMain;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.InterfaceCloseActivity;

public class LoginMainAccountActivityController {

    public static final String cname = "LoginMainAccountActivityController ";

    /**
     * Static and shared across instances. startActivity resets it, so a value left from an earlier
     * launch cannot close the new screen; onResume clears it before acting.
     */
    public static boolean IsClose = false;


    public Activity Activity_;


    public static LoginMainAccountActivityController init(){
        return new LoginMainAccountActivityController();
    }
       public static
    Common c() {
        return Common.c();
       }

    public void onResume() {

        if (IsClose) {
            IsClose = false;
            onExitActivity();
        }

    }
    public Runnable Runnable_onExitActivity;
    /**
     * The runnable is stored in a field, run directly on the calling thread, and also posted to a
     * Handler on that thread's Looper. Any exception from onBackPressed is swallowed inside it.
     */
    public void onExitActivity() {



        Runnable_onExitActivity = new Runnable() {

            @Override
            public void run() {

                try{
                onBackPressed();
                }catch (NullPointerException NULLPTR_){

                }catch (Exception e){

                }
            }
        };
        Handler mHandler = new Handler();
        mHandler.post(Runnable_onExitActivity);
        Runnable_onExitActivity.run();
    }

    public void initVar(Activity Activity_) {
        this.Activity_ = Activity_;
    }
    public static void startActivity(Activity Activity_,BoilerplateMain BoilerplateMain_,SwitchAccountListener SwitchAccountListener_) {
       IsClose = false;
        c().log(cname + " startActivity");
        Intent i = new Intent(Activity_,getClassMe((Context)Activity_));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // If reading the mode throws, for example because BoilerplateMain_ is null, the activity
        // still starts without the extra; onCreate then maps the missing value to "".
        try {
            i.putExtra("mode", BoilerplateMain_.mode);
        } catch (Exception e) {

        }

        Activity_.startActivity(i);

    }


    public static Class getClassMe(Context Activity_) {
        Class Class_ = LoginMainAccountActivity.class;

        boolean isLandscape_screenorientation = c().isLandscape_screenorientation(Activity_);
        if(isLandscape_screenorientation){
            Class_ = LoginMainAccountLandscapeActivity.class;
        }

        return Class_;

    }

    public void onBackPressed() {

        if(Activity_!=null){
            Activity_.onBackPressed();
        }
    }

        String mode = "";

        public String getStringExtra(String key,Activity Activity_) {

            // Intent.getStringExtra gives null for an absent key, which is why onCreate maps null
            // to ""; only an exception here yields "".
            String get = "";
            try {
                get = Activity_.getIntent().getStringExtra(key);
            } catch (Exception e) {
                get = "";
            }
            return get;
        }

    public void onCreate(Bundle savedInstanceState) {
        Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Activity_.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        c().setLocale(Activity_);

        // Both branches pick the same layout; orientation is handled by the activity class chosen
        // in getClassMe.
        int xml = R.layout.activity_loginmainaccountoldp;

        if(c().isF_landscape_only()){

        }

        else{
            xml = R.layout.activity_loginmainaccountoldp;
        }
        mode = getStringExtra("mode",Activity_);
        if (mode == null) {
            mode = "";
        }

        Activity_.setContentView(xml);

        c().setbgloginidfn(Activity_);
        View v = null;


        // Lookup or prefill failures are ignored. Null fields are later caught by doLoginGarvitia,
        // which then returns false.
        try{
            usernameText = Activity_.findViewById(R.id.ET_Username);
            passwordText = Activity_.findViewById(R.id.ET_Password);

            String lastpassword = c().getLastPassword(Activity_);
            String lastusername = c().getLastUsername(Activity_);

            // Prefill happens only when both saved values are non-empty and the mode is not
            // binding. For example, a saved username with an empty saved password fills neither
            // field.
            boolean isfill = true;
            if(TextUtils.isEmpty(lastusername) || TextUtils.isEmpty(lastpassword)){
                isfill = false;
            }

            if(mode.equals("binding")){
                isfill = false;
            }

            if(isfill) {
                usernameText.setText(lastusername);
                passwordText.setText(lastpassword);
            }
        }catch (Exception e){

        }
        // BTN_ClosePopup is not null-checked, unlike the lookups in the try block above.
        v = Activity_.findViewById(R.id.BTN_ClosePopup);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TV_HeaderTitle = Activity_.findViewById(R.id.TV_HeaderTitle);
        BTN_LoginWithMainAccount = Activity_.findViewById(R.id.BTN_LoginWithMainAccount);
        BTN_LoginWithMainAccount.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Validation copies the field text into username and password; on failure a toast
                // has already been shown.
                boolean isLogin = doLoginGarvitia();
                if(isLogin){

                }else{
                      return;
                }

                boolean isdoLoginGarvitia = true;

                // Binding mode sends a bind request with the binding flags and sets
                // isdoLoginGarvitia to false, so the login request below is skipped. Both paths
                // attach InterfaceCloseActivity_ so the request can close this screen.
                if(mode.equals("binding")){

                    isdoLoginGarvitia = false;

                    BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();

                    String U = username;
                    String P = password;
                    BoilerplateWebapi_.InterfaceCloseActivity_ = InterfaceCloseActivity_;

                    BoilerplateWebapi_.isFromLoginMainAccountActivity_Binding = true;
                    BoilerplateWebapi_.isTypeBindExistingAccount = true;
                    BoilerplateWebapi_.doBindingAccountExisting(Activity_, U, P);
                    WebApi.init().doBindingAccount(BoilerplateWebapi_);


                }

                if(isdoLoginGarvitia) {

                    BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();

                    String U = username;
                    String P = password;
                    BoilerplateWebapi_.InterfaceCloseActivity_ = InterfaceCloseActivity_;

                    BoilerplateWebapi_.isFromLoginMainAccountActivity = true;
                    BoilerplateWebapi_.isSwitchAccountListener = true;
                    BoilerplateWebapi_.doLoginGarvitia(Activity_, U, P);
                    WebApi.init().doLoginGarvitia(BoilerplateWebapi_);
                    // Clearing happens after dispatch; U and P already hold the values that were
                    // sent.
                    password = "";
                    username = "";
                }

            }
        });


        TV_Register = Activity_.findViewById(R.id.TV_Register);
        TV_Register.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                RegisterarActivityController.startActivity(Activity_,  BoilerplateMain.init());
            }
        });

        TV_ForgotPassword =  Activity_.findViewById(R.id.TV_ForgotPassword);
        TV_ForgotPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                ForgotPasswordActivityController.startActivity(Activity_);
            }
        });

        // Binding mode hides the register and forgot-password links and relabels the button and
        // header with translated binding strings.
        if(mode.equals("binding")){

            TV_ForgotPassword.setVisibility(View.GONE);
            TV_Register.setVisibility(View.GONE);
            BTN_LoginWithMainAccount.setText(c().getStringXML(R.string.translation_binding,Activity_));
            TV_HeaderTitle.setText(c().getStringXML(R.string.translation_binding_account,Activity_));

        }
    }

    Button  BTN_LoginWithMainAccount;
    View TV_ForgotPassword, TV_Register;
    TextView TV_HeaderTitle;
    /**
     * Given to every request built in onCreate; when the request calls onCloseForcedActivity, this
     * screen runs onExitActivity.
     */
    InterfaceCloseActivity InterfaceCloseActivity_ = new InterfaceCloseActivity() {
        @Override
        public void onCloseForcedActivity() {
            onExitActivity();
        }
    };
    EditText usernameText = null;
    EditText passwordText = null;

    String username = "";
    String password = "";

    /**
     * The username is checked before the password, so when both are empty only the username
     * message shows. Each message is picked by flag checks in order, with later ones overriding:
     * if f_cn_translation and f_garvitia_thailand are both set, the thailand string is shown. Any
     * exception, such as a null EditText, returns false without a toast.
     */
    private boolean doLoginGarvitia() {

        try {
            username = usernameText.getText().toString();
            password = passwordText.getText().toString();

            boolean pass = true;
            if (pass) {

                if (username.isEmpty()) {
                    int msg = R.string.username_must_be_filled;
                    if (c().f_cn_translation) {
                        msg = R.string.username_must_be_filled_cn;
                    }
                    if (c().f_russian_translation_ifun) {
                        msg = R.string.username_must_be_filled_trus;
                    }
                    if (c().f_garvitia_thailand) {
                        msg = R.string.username_must_be_filled_thailand;
                    }
                    c().showToastLong(Activity_, String.valueOf(Activity_.getString(msg)));
                    return false;
                } else if (password.isEmpty()) {
                    int msg = R.string.password_must_be_filled;
                    if (c().f_cn_translation) {
                        msg = R.string.password_must_be_filled_cn;
                    }
                    if (c().f_russian_translation_ifun) {
                        msg = R.string.password_must_be_filled_trus;
                    }
                    if (c().f_garvitia_thailand) {
                        msg = R.string.password_must_be_filled_thailand;
                    }

                    c().showToastLong(Activity_, String.valueOf(Activity_.getString(msg)));
                    return false;
                }

            }
            return true;
        } catch (Exception NPE_) {
            return false;
        }

    }

}
