/*
 * Runs an account-binding registration screen for the Activity that owns this controller. A static
 * launcher picks the portrait or landscape screen class. Each instance is given its Activity
 * through initVar and builds the form in onCreate, wiring the agreement checkbox, two password
 * visibility toggles, the close and privacy-policy links, and the register button. A register tap
 * runs doCreateGarvitia, which copies the field texts into instance fields and checks them in a
 * fixed order, showing a localized toast and returning false at the first failure. On success the
 * captured values are sent through BoilerplateWebapi and WebApi, while isButtonRegisterReady
 * blocks repeat taps; a successful reply flags two other binding controllers and closes the
 * screen.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.garvitia.android.Garvitia;

import id.fn.R;
import id.fn.activity.BindingOfficialnewActivity;
import id.fn.activity.BindingOfficialnewLandscapeActivity;
import id.fn.model.BoilerplateGeneratorForm;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Enumm;
import id.fn.model.InterfaceCallbackOkhttp;

/**
 * Holds one screen's state: view references set in onCreate and the last form values read by
 * doCreateGarvitia. Any listener or validation run assumes initVar and then onCreate have already
 * run on this same instance.
 */
public class BindingOfficialnewActivityController {
    /**
     * Prefix used for this class's log lines; the trailing space separates it from the message
     * appended after it.
     */
    public static final String cname = "BindingOfficialnewActivityController ";
    public static boolean IsClose = false;
    /**
     * Must be set by initVar before onCreate. Of the methods that use it, only onBackPressed
     * checks it for null.
     */
    public Activity Activity_;
    public Runnable Runnable_onExitActivity;
    String json = "";
    /**
     * Live state of the agreement checkbox. It starts true, so the first tap unchecks it. It only
     * affects validation on the black theme, where doCreateGarvitia copies it into isAgree.
     */
    boolean isCheckagree = true;
    EditText usernameText = null;
    EditText passwordText = null;
    EditText confirmPasswordText = null;
    EditText emailText = null;
    String name = "";
    String confirmPassword = "";
    String username = "";
    String password = "";
    String email = "";
    String edittext_referral_code_str = "";
    /**
     * Read by doCreateGarvitia as the agreement gate. Outside the black theme nothing here updates
     * it, so it keeps its current value, which starts as true.
     */
    public boolean isAgree = true;
    public boolean isAgree_default = true;
    /**
     * False while a binding request is in flight. Taps are refused with a processing toast until
     * onFailure sets it back to true. On success the screen closes instead of unlocking.
     */
    public boolean isButtonRegisterReady = true;

    /**
     * Returns a new, unconfigured controller on every call; nothing is cached or shared between
     * instances.
     */
    public static BindingOfficialnewActivityController init() {
        BindingOfficialnewActivityController Init_ = new BindingOfficialnewActivityController();
        return Init_;
    }
    public static Common c() { return Common.c(); }

    /**
     * The Enumm_ argument is not read. The target class comes from getClassMe, so the screen
     * launched matches the device's current orientation.
     */
    public static void startActivity(Activity Activity_, Enumm Enumm_) {
        c();
        Common.log(cname + " startActivity");

        Class ClassMe = getClassMe(Activity_);
        Intent i = new Intent(Activity_, ClassMe);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity_.startActivity(i);
    }

    /**
     * Defaults to the portrait activity class and switches to the landscape one only when Common
     * reports landscape orientation for the given context.
     */
    public static Class getClassMe(Context Activity_) {
        Class Class_ = BindingOfficialnewActivity.class;

        c();
        boolean isLandscape_screenorientation = Common.isLandscape_screenorientation(Activity_);
        if (isLandscape_screenorientation) {
            Class_ = BindingOfficialnewLandscapeActivity.class;
        }

        return Class_;
    }

    public void initVar(Activity Activity_){
        this.Activity_ = Activity_;
    }

    /**
     * Falls back to the empty string only when the intent lookup throws. A key that is simply
     * absent yields whatever getStringExtra returns for it.
     */
    public String getStringExtra(String key, Activity Activity_) {
        String s = "";

        try {
            s = Activity_.getIntent().getStringExtra(key);
        } catch (Exception e) {
        };

        return s;
    }

    /**
     * Safe to call before initVar; it then does nothing instead of failing.
     */
    public void onBackPressed() {
        if(Activity_ == null){
            return;
        }

        Activity_.onBackPressed();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    public void onResume() {
    }

    /**
     * Requires initVar to have set Activity_, since every step here dereferences it. The listeners
     * registered below capture this instance, so they share its fields.
     */
    public void onCreate(Bundle savedInstanceState) {
        // Remove title bar
        Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen is requested on the window before any content is set, together with the
        // no-title feature just above.
        Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        c();
        Common.setLocale(Activity_);

        int activity_bindingnewp = R.layout.activity_bindingnewp;
        c();
        // The layout follows the landscape-only flag, not the current orientation that getClassMe
        // checks. The same view IDs are then looked up whichever layout is chosen.
        int xml_layout = (Common.isF_landscape_only())
                ? R.layout.activity_bindingnewl
                : R.layout.activity_bindingnewp;
        // setContentView must come after requestWindowFeature, which Android only accepts before
        // content is added.
        Activity_.setContentView(xml_layout);

        usernameText = Activity_.findViewById(R.id.ET_Username);
        passwordText = Activity_.findViewById(R.id.ET_Password);
        confirmPasswordText = Activity_.findViewById(R.id.ET_ConfirmPassword);
        emailText = Activity_.findViewById(R.id.ET_Email);

        c();
        // The autofill writes the same generated password into both password fields, so the later
        // match check passes for generated forms.
        if(Common.isF_autoFillForm()) {
            BoilerplateGeneratorForm BoilerplateGeneratorForm_ = BoilerplateGeneratorForm.init();
            BoilerplateGeneratorForm_.doFormGenerator(Activity_);
            usernameText.setText(BoilerplateGeneratorForm_.username);
            passwordText.setText(BoilerplateGeneratorForm_.password);
            confirmPasswordText.setText(BoilerplateGeneratorForm_.password);
            emailText.setText(BoilerplateGeneratorForm_.email);

        }

        // -------------------------------
        // agreement checkbox
        final ImageView eyeiconimg = Activity_.findViewById(R.id.btncheck);
        // Each tap flips isCheckagree and swaps the icon to match. isAgree is not touched here; it
        // is synced only when validation runs.
        eyeiconimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCheckagree = !isCheckagree;
                if (isCheckagree) {
                    eyeiconimg.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iccheckon));
                } else {
                    eyeiconimg.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iccheckoff));

                }
            }
        });

        //***close~~
        View btnclose = Activity_.findViewById(R.id.BTN_ClosePopup);
        // Closing goes through the Activity's own back handling, so it behaves like the system
        // back key.
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_.onBackPressed();
            }
        });
        // -------------------------------


        // password visibility toggle
        final ImageView eyeiconimg1 = Activity_.findViewById(R.id.eyeiconimg);
        View eyeicon = Activity_.findViewById(R.id.eyeicon);
        eyeicon.setOnClickListener(new View.OnClickListener() {
            // Each toggle listener keeps its own isShow flag. It starts false, so the first tap
            // reveals the text.
            private boolean isShow = false;

            @Override
            public void onClick(View view) {
                isShow = !isShow;
                if (isShow) {
                    passwordText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    eyeiconimg1.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyem));
                } else {
                    passwordText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    eyeiconimg1.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyeslashm));
                }
                // Changing the input type can change the field's font. Resetting it keeps both the
                // hidden and the visible states in sans-serif.
                passwordText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        });

        //***privacy-policy~~
        View TV_PrivacyPolicy = Activity_.findViewById(R.id.TV_PrivacyPolicy);
        TV_PrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Garvitia.openPrivacyPolicy(Activity_);
            }
        });
        // -------------------------------

        // confirm password visibility toggle
        final ImageView eyeiconimg2 = Activity_.findViewById(R.id.eyeiconimg3);
        View eyeicon1 = Activity_.findViewById(R.id.eyeicon3);
        eyeicon1.setOnClickListener(new View.OnClickListener() {
            // Independent of the password field's toggle; this one only changes the confirm field
            // and its own icon.
            private boolean isShow = false;

            @Override
            public void onClick(View view) {
                isShow = !isShow;
                if (isShow) {
                    confirmPasswordText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    eyeiconimg2.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyem));
                } else {
                    confirmPasswordText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    eyeiconimg2.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyeslashm));
                }
                confirmPasswordText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        });

        //***register-account~~
        View v = Activity_.findViewById(R.id.BTN_NewAccount);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // processing
                if (!isButtonRegisterReady) {
                    // A tap while a request is pending only shows the processing message; nothing
                    // is validated or sent.
                    c();
                    c();
                    Common.showToastShort(
                            Activity_,
                            Common.getStringXML(R.string.translation_processing, Activity_)
                    );
                    return;
                }

                // Validation shows its own toast on failure, so the handler just stops here when
                // it returns false.
                boolean isdoCreateGarvitia = doCreateGarvitia();
                if (!isdoCreateGarvitia) {
                    return;
                }

                BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                // These values were captured by doCreateGarvitia just above. The request uses them
                // even if the fields change afterwards.
                String username_ = username;
                String nickname_ = name;
                String password_ = password;
                String email_ = email;
                // The callback only touches UI through runOnUiThread. onSuccess does not assume it
                // is running on the main thread.
                BoilerplateWebapi_.setInterfaceOkhttp(new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {
                    }

                    @Override
                    public void onSuccess(int response_code, final String response) {
                        // These static flags tell the two other binding screens that binding
                        // succeeded. They are set before this screen is closed.
                        BindingOfficialchooseActivityController.isSuccessBind = true;
                        BindingAccountbkActivityController.isSuccessBind = true;
                        Activity_.runOnUiThread(new Runnable() {
                            public void run() {
                                // Closes through this controller's onBackPressed, which ignores a
                                // null Activity_.
                                BindingOfficialnewActivityController.this.onBackPressed();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String error_msg) {
                        // Only a failure unlocks the button so the user can retry; no error
                        // message is shown here.
                        isButtonRegisterReady = true;
                    }
                });
                // On each valid tap, doBindingAccount first receives the Activity and the captured
                // values. The same configured object is then passed to WebApi.
                BoilerplateWebapi_.doBindingAccount(
                        Activity_,
                        username_,
                        nickname_,
                        password_,
                        email_
                );
                // override
                BoilerplateWebapi_.isTypeBindAccount = true;
                // The lock is set before the WebApi call, so a second tap during the request hits
                // the processing branch above.
                isButtonRegisterReady = false;
                WebApi.init().doBindingAccount(BoilerplateWebapi_);
            }
        });
    }

    /**
     * Reads all fields into the instance fields, then checks them in a fixed order: username, name
     * (non-black theme only), password, confirm password, match, email present, email format,
     * agreement. It returns false at the first failure after showing a toast. Any exception while
     * reading or checking also returns false, but with no message.
     */
    private boolean doCreateGarvitia() {
        try {
            // The referral code is cleared on every run; nothing in this file ever sets it to
            // another value.
            edittext_referral_code_str = "";

            // On the black theme the checkbox state becomes the agreement gate. On other themes
            // isAgree is left as it is.
            if (Common.isblacktheme(Activity_)) {
                isAgree = isCheckagree;
            }

            username = usernameText.getText().toString();

            password = passwordText.getText().toString();
            //*** password
            confirmPassword = confirmPasswordText.getText().toString();

            email = emailText.getText().toString();
            //*** nickname
            name = username;

            boolean pass = true;
            if (pass) {
                // Each message starts as the default string and is overridden by the Chinese,
                // Russian, then Thailand flags in that order, so the last enabled flag wins. For
                // example, with both the Chinese and Thailand flags set, the Thailand string is
                // shown.
                if (username.isEmpty()) {
                    int str = R.string.username_must_be_filled;
                    c();
                    if (Common.f_cn_translation) {
                        str = R.string.username_must_be_filled_cn;
                    }
                    c();
                    if (Common.f_russian_translation_ifun) {
                        str = R.string.username_must_be_filled_trus;
                    }
                    c();
                    if (Common.f_garvitia_thailand) {
                        str = R.string.username_must_be_filled_thailand;
                    }

                    c();
                    Common.showToastLong(Activity_, String.valueOf(Activity_.getString(str)));
                    return false;
                }

                // On non-black themes the name is checked too. It is copied from username just
                // above, so it holds the same text the username check already saw.
                if (!Common.isblacktheme(Activity_)) {
                    if (name.isEmpty()) {
                        int str = R.string.name_must_be_filled;
                        c();
                        Common.showToastLong(Activity_, String.valueOf(Activity_.getString(str)));
                        return false;
                    }
                }

                if (password.isEmpty()) {
                    int str = R.string.password_must_be_filled;
                    c();
                    if (Common.f_cn_translation) {
                        str = R.string.password_must_be_filled_cn;
                    }
                    c();
                    if (Common.f_russian_translation_ifun) {
                        str = R.string.password_must_be_filled_trus;
                    }
                    c();
                    if (Common.f_garvitia_thailand) {
                        str = R.string.password_must_be_filled_thailand;
                    }
                    c();
                    Common.showToastLong(Activity_, String.valueOf(Activity_.getString(str)));
                    return false;
                }

                if (confirmPassword.isEmpty()) {
                    int str = R.string.confirm_password_must_be_filled;
                    c();
                    if (Common.f_cn_translation) {
                        str = R.string.confirm_password_must_be_filled_cn;
                    }
                    c();
                    if (Common.f_russian_translation_ifun) {
                        str = R.string.confirm_password_must_be_filled_trus;
                    }
                    c();
                    if (Common.f_garvitia_thailand) {
                        str = R.string.confirm_password_must_be_filled_thailand;
                    }
                    c();
                    Common.showToastLong(Activity_, String.valueOf(Activity_.getString(str)));
                    return false;
                }

                // Runs only once both password fields are non-empty. Here the overrides go
                // Chinese, Thailand, Russian, so with both the Thailand and Russian flags set, the
                // Russian string wins.
                if (!password.equals(confirmPassword)) {
                    int str = R.string.confirm_password_is_incorrect;
                    c();
                    if (Common.f_cn_translation) {
                        str = R.string.confirm_password_is_incorrect_cn;
                    }
                    c();
                    if (Common.f_garvitia_thailand) {
                        str = R.string.confirm_password_is_incorrect_thailand;
                    }
                    c();
                    if (Common.f_russian_translation_ifun) {
                        str = R.string.confirm_password_is_incorrect_trus;
                    }
                    c();
                    Common.showToastLong(Activity_, String.valueOf(Activity_.getString(str)));
                    return false;
                }

                if (email.isEmpty()) {
                    int str = R.string.email_must_be_filled;
                    c();
                    if (Common.f_cn_translation) {
                        str = R.string.email_must_be_filled_cn;
                    }
                    c();
                    if (Common.f_russian_translation_ifun) {
                        str = R.string.email_must_be_filled_trus;
                    }
                    c();
                    if (Common.f_garvitia_thailand) {
                        str = R.string.email_must_be_filled_thailand;
                    }
                    c();
                    Common.showToastLong(Activity_, String.valueOf(Activity_.getString(str)));
                    return false;
                }

                //*** is email valid
                boolean isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
                if (!isEmailValid) {
                    int str = R.string.email_is_invalid;
                    c();
                    if (Common.f_cn_translation) {
                        str = R.string.email_is_invalid_cn;
                    }
                    c();
                    if (Common.f_russian_translation_ifun) {
                        str = R.string.email_is_invalid_trus;
                    }
                    c();
                    if (Common.f_garvitia_thailand) {
                        str = R.string.email_is_invalid_thailand;
                    }
                    c();
                    if (Common.f_russian_translation_ifun) {
                        str = R.string.email_is_invalid_trus;
                    }
                    c();
                    Common.showToastLong(Activity_, String.valueOf(Activity_.getString(str)));
                    return false;
                }

                // Checked last, so an unchecked agreement is reported only when every field is
                // already valid.
                if (!isAgree) {
                    int str = R.string.eula_is_unchecked;
                    c();
                    if (Common.f_cn_translation) {
                        str = R.string.eula_is_unchecked_cn;
                    }
                    c();
                    if (Common.f_russian_translation_ifun) {
                        str = R.string.eula_is_unchecked_trus;
                    }
                    c();
                    if (Common.f_garvitia_thailand) {
                        str = R.string.eula_is_unchecked_thailand;
                    }
                    c();
                    Common.showToastLong(Activity_, String.valueOf(Activity_.getString(str)));
                    return false;
                }

                return true;
            }
        } catch (Exception expt) {
            // Exceptions are swallowed here, which makes the register tap do nothing visible.
            return false;
        }

        return true;
    }
    // ------------------
    public void onExitActivity() {
        // The stored runnable calls onBackPressed and swallows any exception it throws, including
        // NullPointerException.
        Runnable_onExitActivity = new Runnable() {
            public void run() {
                try {
                    onBackPressed();
                } catch (NullPointerException expt) {

                } catch (Exception expt) {

                }
            }
        };
        // new Handler() binds to the calling thread's Looper, so this method must be called from a
        // thread that has one, such as the main thread.
        Handler mHandler = new Handler();
        mHandler.post(Runnable_onExitActivity);
        Runnable_onExitActivity.run();
    }
}
