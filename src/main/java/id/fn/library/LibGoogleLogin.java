/*
 * Wraps Google Sign-In: setGoogleLogin builds options that request an ID token for the web client
 * id read from a string resource plus the email, and creates the client; doLogin launches the
 * sign-in screen; onActivityResult passes matching results to handleSignInResult.
 * handleSignInResult reports the id token, user id, email and display name on success or a fixed
 * message on failure, then signs the client out. setGoogleLogin must run before doLogin and
 * handleSignInResult, since both use the client it creates.
 */
package id.fn.library;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import id.fn.R;
import id.fn.controller.Common;
import id.fn.model.InterfaceCallbackGoogleLogin;

public class LibGoogleLogin {
    public static final String cname = "LibGoogleLogin ";

    /**
     * Each call yields a new instance whose client fields stay null until setGoogleLogin runs on
     * it.
     */
    public static LibGoogleLogin init() {
        LibGoogleLogin LibFacebook_ = new LibGoogleLogin();
        return LibFacebook_;
    }

    public static Common c() {
        return Common.c();
    }

    GoogleSignInOptions GoogleSignInOptions_;
    GoogleSignInClient GoogleSignInClient_;
    GoogleSignInAccount GoogleSignInAccount_;
    public void setGoogleLogin(Activity Activity_) {
        GoogleSignInOptions_ = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(c().getStringXML(R.string.google_web_client_id, Activity_))
                .requestEmail().build();
        GoogleSignInClient_ = GoogleSignIn.getClient(Activity_, GoogleSignInOptions_);
    }

    public void doLogin(Activity Activity_) {
        Intent signInIntent = GoogleSignInClient_.getSignInIntent();

        c();
        // Request code 1002 must match the check in onActivityResult, or the result is never
        // handled.
        Activity_.startActivityForResult(signInIntent, 1002);

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, InterfaceCallbackGoogleLogin InterfaceCallbackGoogleLogin_) {
        try {
            c();
            // Results with any other request code are ignored, and any exception here is swallowed
            // without a callback.
            if (requestCode == 1002) {
                GoogleSignInResult GoogleSignInResult_ = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                this.handleSignInResult(GoogleSignInResult_, InterfaceCallbackGoogleLogin_);
                return;
            }
        } catch (Exception Exception_) {
        }
    }

    public void handleSignInResult(GoogleSignInResult GoogleSignInResult_, InterfaceCallbackGoogleLogin InterfaceCallbackGoogleLogin_) {
        boolean issuccess = false;
        try {
            issuccess = GoogleSignInResult_.isSuccess();
            if (issuccess) {
                GoogleSignInAccount_ = GoogleSignInResult_.getSignInAccount();
                if (InterfaceCallbackGoogleLogin_ != null) {
                    String accesstoken = GoogleSignInAccount_.getIdToken();
                    // Null or empty values become "", so onSuccess never receives null for any of
                    // the four fields.
                    if(TextUtils.isEmpty(accesstoken)){
                        accesstoken = "";
                    }

                    String userid = GoogleSignInAccount_.getId();
                    if(TextUtils.isEmpty(userid)){
                        userid = "";
                    }

                    String email = GoogleSignInAccount_.getEmail();
                    if(TextUtils.isEmpty(email)){
                        email = "";
                    }

                    String name = GoogleSignInAccount_.getDisplayName();
                    if(TextUtils.isEmpty(name)){
                        name = "";
                    }
                    InterfaceCallbackGoogleLogin_.onSuccess(accesstoken,
                            userid, email, name);
                }
            } else {
                c();
                String str = "Google login failed";
                c().log(cname + str + " ");
                if (InterfaceCallbackGoogleLogin_ != null) {
                    InterfaceCallbackGoogleLogin_.onFailure(str);
                }
            }
            // The client is signed out after every handled result, success or failure, so the
            // account is not kept signed in between attempts.
            GoogleSignInClient_.signOut();
        } catch (Exception Exception_) {
            c();
            String str = "Google login failed";
            c().log(cname + str + " " + Exception_);
            if (InterfaceCallbackGoogleLogin_ != null) {
                InterfaceCallbackGoogleLogin_.onFailure(str);
            }
        }

    }


}
