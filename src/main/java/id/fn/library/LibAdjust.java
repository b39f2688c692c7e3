/*
 * Static helpers around the Adjust attribution SDK. InitAdjustSdk configures and starts the SDK
 * for an Application, and the other methods pass lifecycle, push-token and event calls on to it.
 * During start-up it picks the sandbox environment when a test-payment value is present and
 * applies an optional default tracker. It then hands over a push token, either from an encrypted
 * preference or, when that is empty, from a Firebase token request. The shared isInitAdjust flag
 * on Common is set only once a token has been handed over.
 */
package id.fn.library;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import id.fn.R;
import id.fn.controller.AdjustLifecycleCallback;
import id.fn.controller.Common;
import id.fn.model.BoilerplateMain;
import id.fn.model.InterfaceCallbackSdk;

import java.util.Iterator;
import java.util.Set;

public class LibAdjust {

    public static Common c() {
        return id.fn.controller.Common.c();
    }

    public static LibAdjust init() {
        LibAdjust LibAdjust_ = new LibAdjust();

        return LibAdjust_;
    }

    public static void onResume() {
        Adjust.onResume();
    }

    public static void onPause() {
        Adjust.onPause();
    }

    public static void setPushToken(String vs, Context Context_) {
        Adjust.setPushToken(vs, Context_);
    }

    /**
     * Builds one event named vt and copies every bundle key into it as a partner parameter. The
     * log line reads each value with get, but the parameter uses getString, which yields null for
     * a non-string value. A null bundle makes keySet throw, and the catch below then skips
     * tracking without any signal.
     */
    public static void AdjustEventWithBundle(String vt, Bundle vb) {

        try {
            AdjustEvent adjustEvent = new AdjustEvent(vt);
            Set<String> keySet = vb.keySet();
            Iterator<String> iterator = keySet.iterator();
            String v;
            while (iterator.hasNext()) {
                v = iterator.next();
                c().log("[AdjustEventWithBundle " + v + "=" + vb.get(v) + "]");
                adjustEvent.addPartnerParameter(v, vb.getString(v));
            }
            Adjust.trackEvent(adjustEvent);
            c().log("[AdjustEventWithBundle ok ] " + vt);

        } catch (Exception e) {
            ;
        }
    }

    /**
     * Tracks an event with no parameters; unlike AdjustEventWithBundle, any exception from the SDK
     * reaches the caller.
     */
    public static void AdjustEvent(String vs) {
        AdjustEvent adjustEvent = new AdjustEvent(vs);
        Adjust.trackEvent(adjustEvent);
    }


    /**
     * Callers never receive null: a missing id (null or empty) and any thrown exception both come
     * back as an empty string.
     */
    public static String getAdjustid(Context Context_) {
        try {
            String adid = Adjust.getAdid();
            if (TextUtils.isEmpty(adid)) adid = "";
            Common.log("Adjust.getAdid " + adid);
            if (Context_ != null) {
                TextUtils.isEmpty(adid);
            }
            return adid;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Always returns an empty string; the Application argument is not read.
     */
    public static String getOaid(Application Application_) {
        try {
            String oaid = "";
            return oaid;
        } catch (Exception e) {
            return "";
        }
    }

    public static void InitAdjustSdk(final Application Application_) {
        String yourAppToken = Application_.getString(R.string.apptoken_adjust);

        // A non-empty test-payment value turns Common.f_adjust_sandbox on; nothing here turns it
        // off, so a true value set earlier stays in force.
        String paymentSandbox = c().getTestDoPaymentGoogle();
        if (!TextUtils.isEmpty(paymentSandbox)) Common.f_adjust_sandbox = true;

        // Without an app token in the string resources nothing else happens: no SDK start, no push
        // token and no lifecycle callback.
        if (!TextUtils.isEmpty(yourAppToken)) {
            Common.log("InitAdjustSdk appToken " + yourAppToken);

            String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
            if (Common.isF_adjust_sandbox())
                environment = AdjustConfig.ENVIRONMENT_SANDBOX;
            Log.v("/b/", "Adj/environment  " + environment);

            AdjustConfig config = new AdjustConfig(Application_, yourAppToken, environment);
            String adjustdefaulttracker = Common.getStringXML(R.string.adjustdefaulttracker, Application_);
            if (!TextUtils.isEmpty(adjustdefaulttracker)) {
                Log.v("/b/", "Adj/setDefaultttr  ");
                config.setDefaultTracker(adjustdefaulttracker);
            }
            config.setLogLevel(LogLevel.VERBOSE);
            Adjust.onCreate(config);

            String fcmtoken = Common.get_id;
            // The push token is looked up through Common.setget_preference_str_crypt, using
            // Common.get_id and a fixed key; a non-empty result goes to Adjust at once.
            fcmtoken = id.fn.controller.Common.setget_preference_str_crypt("", Application_.getApplicationContext(), fcmtoken, "pus2323hnotifi242342cationtoken");
            Common.log("fcm token " + fcmtoken);
            if (!TextUtils.isEmpty(fcmtoken)) {
                Common.log("UninsAds 1");
                Adjust.setPushToken(fcmtoken, Application_.getApplicationContext());
                c().isInitAdjust = true;
            } else {
                // With no stored token, the Firebase request supplies one asynchronously.
                // isInitAdjust stays false until onCallbackSdk runs, and onFailureSdk leaves it
                // false.
                InterfaceCallbackSdk InterfaceCallbackSdk_ = new InterfaceCallbackSdk() {
                    @Override
                    public void onCallbackSdk(BoilerplateMain BoilerplateMain) {
                        Common.log("UninsAds 2");
                        LibAdjust.setPushToken(BoilerplateMain.firebasetoken, Application_.getApplicationContext());
                        c().isInitAdjust = true;
                    }

                    @Override
                    public void onFailureSdk(BoilerplateMain BoilerplateMain) {
                    }
                };
                LibGoogleFirebase.init().getToken(null, Application_, InterfaceCallbackSdk_);
            }

            // Sits inside the app-token check, so it is registered only when a token exists; each
            // InitAdjustSdk call adds another instance.
            Application_.registerActivityLifecycleCallbacks(new AdjustLifecycleCallback());
        }
    }


}
