/*
 * Fetches a Firebase Cloud Messaging token and a Firebase Analytics app-instance id
 * asynchronously, stores each non-empty value through Common.setget_preference_str_crypt, and
 * passes both to an SDK callback. getToken either fetches only the messaging token when an
 * Application is given, or runs a web API check first when a device registration id exists and
 * falls back to getTokenprc when that check does not parse as success. getTokenprc starts two
 * independent requests; each completion sets its own flag and calls sendingprocess, which acts
 * only once both flags are set. Static helpers also log analytics events and initialize
 * FirebaseApp.
 */
package id.fn.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import id.fn.controller.Common;
import id.fn.controller.ParseJson;
import id.fn.controller.WebApi;
import id.fn.model.BoilerplateMain;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.InterfaceCallbackSdk;

public class LibGoogleFirebase {

    /**
     * Both values start empty and keep whatever the last completed request wrote, so a failed
     * fetch leaves the previous value in place.
     */
    String token_FirebaseMessaging = "";
    String id_FirebaseAnalytics = "";
    /**
     * Set by the completion listeners in getTokenprc and cleared by sendingprocess, so each fetch
     * round needs both results again before it reports.
     */
    boolean isid = false;
    boolean istoken = false;

    public static Common c() {
        return Common.c();
    }

    /**
     * Each call yields a fresh instance with its own values and flags, so both halves of one fetch
     * round must run on the same instance.
     */
    public static LibGoogleFirebase init() {
        LibGoogleFirebase L_ = new LibGoogleFirebase();
        return L_;
    }

    /**
     * Logs the event with an empty Bundle, meaning no parameters.
     */
    public static void FirebaseEvent(Context Context_, String firebaseEvent) {
        Bundle Bundle_ = new Bundle();
        FirebaseEventP(Context_, firebaseEvent, Bundle_);
    }

    public static void FirebaseEventP(Context Context_, String firebaseEvent, Bundle Bundle_) {
        c().log("[FirebaseEventP Bundle_ ] " + Bundle_);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Context_);
        mFirebaseAnalytics.logEvent(firebaseEvent, Bundle_);
        c().log("[FirebaseEventP ok ] " + firebaseEvent);
    }

    public static void initializeApp(Application Application_) {
        FirebaseApp.initializeApp(Application_);
    }

    // Proceeds only once both the messaging token and the analytics id have arrived
    public void sendingprocess(Application Application_, InterfaceCallbackSdk InterfaceCallbackSdk_) {
        boolean R_ = istoken && isid;
        if (!R_) {
            return;
        }
        // Flags are cleared before anything else, so a later completion in this round cannot
        // trigger a second report until both results arrive again.
        isid = false;
        istoken = false;
        // Empty values are not written, so a failed fetch does not overwrite an id stored by an
        // earlier round.
        if (!TextUtils.isEmpty(token_FirebaseMessaging)) {
            Common.setget_preference_str_crypt(token_FirebaseMessaging, Application_.getApplicationContext(),
                    Common.set_id, "pus2323hnotifi242342cationtoken");
        }
        if (!TextUtils.isEmpty(id_FirebaseAnalytics)) {
            Common.setget_preference_str_crypt(id_FirebaseAnalytics, Application_.getApplicationContext(),
                    Common.set_id, "id882rebas42nlytics");
        }
        // The callback still fires when either value is empty, so receivers must handle "".
        if (InterfaceCallbackSdk_ != null) {
            BoilerplateMain b = BoilerplateMain.init();
            b.firebasetoken = token_FirebaseMessaging;
            b.id_FirebaseAnalytics = id_FirebaseAnalytics;
            InterfaceCallbackSdk_.onCallbackSdk(b);
        }
    }

    public void getTokenprc(Activity Activity_, InterfaceCallbackSdk InterfaceCallbackSdk_) {
        Application Application_ = Activity_.getApplication();
        // Set only when registering the messaging-token listener throws; only then is the
        // FirebaseInstanceId path tried instead.
        boolean c = false;
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    try {
                        c().log("xcv FirebaseMessaging getToken " + task.getResult());
                        // If getResult throws on a failed task, the token keeps its earlier value,
                        // but istoken is still set below so the round can finish.
                        token_FirebaseMessaging = task.getResult();
                    } catch (Exception Exception_) {
                    }
                    istoken = true;
                    sendingprocess(Application_, InterfaceCallbackSdk_);
                }
            });
        } catch (Exception Exception_) {
            c = true;
        }
        if (c) {
            try {
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        try {
                            // A failed task reports an empty token at once rather than reading a
                            // result that is not there.
                            if (!task.isSuccessful()) {
                                token_FirebaseMessaging = "";
                                istoken = true;
                                sendingprocess(Application_, InterfaceCallbackSdk_);
                                return;
                            } else {
                                String token = task.getResult().getToken();
                                c().log("xcv FirebaseInstanceId getToken " + token);
                                token_FirebaseMessaging = token;
                            }
                        } catch (Exception Exception_) {
                        }
                        istoken = true;
                        sendingprocess(Application_, InterfaceCallbackSdk_);
                    }
                });
            } catch (Exception Exception_) {
                // If even the fallback cannot be registered, an empty token is reported so
                // sendingprocess is not left waiting forever.
                token_FirebaseMessaging = "";
                istoken = true;
                sendingprocess(Application_, InterfaceCallbackSdk_);
            }
        }
        try {
            // The analytics id is requested whichever token path was taken; the two requests may
            // finish in either order.
            FirebaseAnalytics.getInstance(Application_).getAppInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            try {
                                c().log("xcv FirebaseAnalytics getAppInstanceId " + task.getResult());
                                id_FirebaseAnalytics = task.getResult();
                            } catch (Exception Exception_) {
                            }
                            isid = true;
                            sendingprocess(Application_, InterfaceCallbackSdk_);
                        }
                    });
        } catch (Exception Exception_) {
            // Marking the id as arrived on failure keeps the round from stalling on the token
            // side.
            id_FirebaseAnalytics = "";
            isid = true;
            sendingprocess(Application_, InterfaceCallbackSdk_);
        }
    }

    public void getToken(Activity Activity_, Application Application_, InterfaceCallbackSdk InterfaceCallbackSdk_) {
        // With an Application the flow is simpler: only the messaging token is fetched, nothing is
        // stored, the flags are untouched, and the callback gets only firebasetoken.
        if (Application_ != null) {
            try {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        try {
                            c().log("xcv FirebaseMessaging getToken " + task.getResult());
                            token_FirebaseMessaging = task.getResult();
                            if (InterfaceCallbackSdk_ != null) {
                                BoilerplateMain b = BoilerplateMain.init();
                                b.firebasetoken = token_FirebaseMessaging;
                                InterfaceCallbackSdk_.onCallbackSdk(b);
                            }
                        } catch (Exception Exception_) {
                        }
                    }
                });
            } catch (Exception Exception_) {
            }
            return;
        }
        // Without a stored registration id the web check is skipped and the local fetch runs
        // directly.
        String id_device_register = c().getId_device_register(Activity_);
        InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
            @Override
            public void setOriginActivity(Activity Activity_) {

            }

            @Override
            public void onSuccess(int response_code, String response_string) {
                boolean issucc = true;
                // Only a response that ParseJson.isS rejects leads to getTokenprc; a successful
                // check ends the flow with no SDK callback.
                if (!ParseJson.isS(response_string)) {
                    issucc = false;
                }

                boolean d = !issucc;
                if (d) {
                    getTokenprc(Activity_, InterfaceCallbackSdk_);
                }
            }

            @Override
            public void onFailure(String response_string) {

            }
        };
        if (!TextUtils.isEmpty(id_device_register)) {
            BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
            BoilerplateWebapi_.Activity_ = Activity_;
            BoilerplateWebapi_.setInterfaceOkhttp(InterfaceCallbackOkhttp_);
            BoilerplateWebapi_.doFirebasecheck(Activity_);
            WebApi.init().doFirebasecheck(BoilerplateWebapi_);
        } else {
            getTokenprc(Activity_, InterfaceCallbackSdk_);
        }
    }
}
