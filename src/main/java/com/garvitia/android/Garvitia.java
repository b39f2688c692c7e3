/*
 * Gives a game static entry points for SDK setup, login, role reporting, topup, sharing, web
 * pages, deep links, analytics events and in-app review. Most calls build a BoilerplateWebapi
 * request and hand it to WebApi with an InterfaceCallbackOkhttp; that callback parses a URL or
 * payment payload and opens a webview, a share intent or a payment flow. Shared state lives in
 * static fields: the singleton Garvitia_ and the first activity Garvitia.Activity_, the listeners
 * the share and login callbacks read later, and throttle flags that a delayed Handler post resets.
 * InitApplication is meant for the Application, then initializeMainActivity or getInstance for the
 * first activity. Login, account and topup paths check Common.isDoInitIndosdk and run
 * initializeMainActivityProcessCore before continuing.
 */
package com.garvitia.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.adjust.sdk.Adjust;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.controller.listener.DeeplinkListener;
import com.garvitia.android.controller.listener.OnInitIndoCasualListener;
import com.garvitia.android.controller.listener.TopupListener;
import com.garvitia.android.model.TypeDeeplink;

import custom.InterfaceActivityRemote;
import custom.ListenerBTgames;
import custom.ListenerBTrewards;
import custom.ListenerFacebookShare;
import custom.ListenerGetUserId;
import custom.ListenerInappreview;
import custom.ListenerSharingUrl;
import custom.SwitchAccountListener;

import id.fn.R;
import id.fn.activity.SharingForIdleDynastyActivity;
import id.fn.controller.Common;
import id.fn.controller.Help;
import id.fn.controller.ParseJson;
import id.fn.controller.PaymuActivityController;
import id.fn.controller.ProfileSysActivityController;
import id.fn.controller.RatingnowActivityController;
import id.fn.controller.SwitchAccountActivityController;
import id.fn.controller.UserCenterActivityController;
import id.fn.controller.WebApi;
import id.fn.controller.WebviewActivityController;
import id.fn.library.LibAdjust;
import id.fn.library.LibFacebook;
import id.fn.library.LibGoogleFirebase;
import id.fn.library.LibGoogleLogin;
import id.fn.library.LibGooglePayment;
import id.fn.library.LibOpenid;
import id.fn.model.AsyncGet;
import id.fn.model.BoilerplateActivity;
import id.fn.model.BoilerplateGooglePayment;
import id.fn.model.BoilerplateMain;
import id.fn.model.BoilerplatePay;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.InterfaceCallbackGooglePaymentSDK;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.InterfaceCallbackSdk;
import id.fn.model.InterfaceCallbackTopupProcess;
import id.fn.model.InterfaceInitSDK;
import id.fn.model.UrlApi;

import org.json.JSONObject;

/**
 * The InterfaceCallbackSdk methods here only log. Most behaviour is in static methods and fields,
 * so the single instance mostly carries the library wrappers used for Facebook sharing, Google
 * login and forwarding activity results. Instance methods such as topup, getSkuDetails and
 * onActivityResult need an object, which getInstance or getGarvitia_ supplies.
 */
public class Garvitia implements InterfaceCallbackSdk {

    public final static String cname = "Garvitia ";

    /**
     * Hook the host app may set. When Common.f_initialize_sdk_check is on,
     * initializeMainActivityProcess reports readiness through it with code 1 or 2, or failure code
     * 1. initializeMainActivityProcessCore reports 181 through it when the advertising id fetch
     * fails. If it is left null, all of these reports are skipped.
     */
    public static InterfaceInitSDK InterfaceInitSDK_;
    public static InterfaceActivityRemote InterfaceActivityRemote_;

    /**
     * Request object of the last topup whose server answer offered several payment methods.
     * topup_p2 stores it just before starting the payment choice screen, and
     * getBoilerplateWebapi_LoadVendor hands it out, so the vendor the user picks can reuse the
     * order details. Each multipayment topup overwrites it.
     */
    private static BoilerplateWebapi BoilerplateWebapi_LoadVendor;

    /**
     * Singleton that only initializeMainActivityProcess assigns, once per process. getInstance and
     * getGarvitia_ return it. The Facebook share paths dereference it directly, so they depend on
     * setup having run first.
     */
    private static Garvitia Garvitia_;
    /**
     * LibFacebook_share gets shareFacebookLinkInit during first setup and again in
     * shareFacebookLink. onActivityResult forwards results to its callback manager.
     * LibGoogleLogin_ receives setGoogleLogin with the first activity during that same setup.
     */
    public LibOpenid LibOpenid_ = LibOpenid.init();
    public LibFacebook LibFacebook_ = LibFacebook.init();
    /**
     * Kept apart from LibFacebook_share and used only by facebookShared for image files, so image
     * shares and link shares each have their own wrapper.
     */
    LibFacebook LibFacebook_sharedImage = LibFacebook.init();
    public LibFacebook LibFacebook_share = LibFacebook.init();
    public LibGoogleLogin LibGoogleLogin_ = LibGoogleLogin.init();
    /**
     * This class assigns it only once, during the first initializeMainActivityProcess, and nothing
     * here replaces it when that activity finishes. The static share callbacks, the billing client
     * setup and the advertising id fetch all read it, not the caller's activity.
     */
    public static Activity Activity_;

    /**
     * shareInstagramLink and shareWhatsappLink store these, and the response callbacks read them.
     * A second share call made before the first response arrives replaces the listener, so the
     * earlier caller is never told.
     */
    static ListenerSharingUrl ListenerSharingUrlinstagram;
    static ListenerSharingUrl ListenerSharingUrlwhatsapp;

    InterfaceCallbackOkhttp InterfaceCallbackOkhttp_topup = new InterfaceCallbackOkhttp() {
        public void setOriginActivity(Activity Activity_) {
        }

        public void onSuccess(int response_code, String response) {
        }

        public void onFailure(String error) {
        }
    };

    /**
     * Starts as a no-op so it is never null before the first login. login_getUserId replaces it,
     * together with Activity_login_getUserId, only after confirming that both the listener and the
     * activity passed in are non-null.
     */
    public static ListenerGetUserId ListenerGetUserId_static = new ListenerGetUserId() {
        public void onSuccess(String userId, String username, String json_login_api_response, String token) {
        }

        public void onFailure() {
        }
    };
    public static Activity Activity_login_getUserId = null;


    /**
     * Many static Common accesses below are preceded by this call with its result thrown away. So
     * at those sites it only triggers whatever Common.getInstance does, and the static access that
     * follows does the work.
     */
    private static Common getCommonInstance(){
        return Common.getInstance();
    }

    /**
     * Ignores the key and returns an empty string for every call.
     */
    public String getStringExtra(String key){
        String data = "";
        return data;
    }

    /**
     * Garvitia_ must exist already. Before initialization the null dereference is caught and the
     * call does nothing.
     */
    public static void shareFacebookLinkwithyourownurl(final String url, final Activity Activity_, final ListenerFacebookShare ListenerFacebookShare_) {
        Common.loggetprop(" \nMethod name " + "shareFacebookLinkwithyourownurl(final String url, final Activity Activity_, final ListenerFacebookShare ListenerFacebookShare_)" + "\n" + "Value" + "\n" + "1.url: " + url + "\n" + "2.Activity_: " + Activity_ + "\n" + "3.ListenerFacebookShare_: " + ListenerFacebookShare_);
        try {
            // Shares the caller's url directly with the caller's activity and listener. There is
            // no server round trip, unlike shareFacebookLink, which asks the server which URL to
            // share.
            Garvitia_.LibFacebook_share.shareFacebookLink(url, Activity_, ListenerFacebookShare_);
        } catch (Exception e) {
        }
    }

    /**
     * Passes the url to the same shareFacebookLink call as shareFacebookLinkwithyourownurl, so it
     * is shared as a link. Before the singleton exists, the null dereference is caught and nothing
     * happens, the same as in that method.
     */
    public static void shareFacebookImage(final String url, final Activity Activity_, final ListenerFacebookShare ListenerFacebookShare_) {
        Common.loggetprop(" \nMethod name shareFacebookImage(final String url, final Activity Activity_, final ListenerFacebookShare ListenerFacebookShare_)" + "\n" + "Value" + "\n" + "1.url: " + url + "\n" + "2.Activity_: " + Activity_ + "\n" + "3.ListenerFacebookShare_: " + ListenerFacebookShare_);
        try {
            Garvitia_.LibFacebook_share.shareFacebookLink(url, Activity_, ListenerFacebookShare_);
        } catch (Exception e) {
        }
    }

    public static void shareFacebookLink(final Activity Activity_, final ListenerFacebookShare ListenerFacebookShare_g) {
        Common.loggetprop(" \nMethod name shareFacebookLink(final Activity Activity_, final ListenerFacebookShare ListenerFacebookShare_g)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_ + "\n" + "2.ListenerFacebookShare_g: " + ListenerFacebookShare_g);
        // getInstance runs the full first-time setup if Garvitia_ is still null, so this call can
        // initialize the SDK as a side effect. The link-share wrapper is then set up again with
        // the caller's activity before the request goes out.
        getInstance(Activity_).LibFacebook_share.shareFacebookLinkInit(Activity_);
        try {
            // InterfaceCallbackOkhttp_shareFacebookLink reads this static listener when the server
            // answers.
            ListenerFacebookShare_ = ListenerFacebookShare_g;
            BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
            BoilerplateWebapi_.setInterfaceOkhttp(InterfaceCallbackOkhttp_shareFacebookLink);
            // Requests the custom webview entry of kind "facebook". The URL in the response
            // decides what gets shared, not anything the caller passes.
            BoilerplateWebapi_.doWebviewCustom(Activity_, "facebook");
            WebApi.init().doWebviewCustom(BoilerplateWebapi_);
        } catch (Exception e) {
        }
    }

    /**
     * The listener is stored statically for the response callback. The share intent is started
     * from Garvitia.Activity_, the activity saved at initialization, not from the one passed here.
     */
    public static void shareWhatsappLink(final Activity Activity_, final ListenerSharingUrl ListenerSharingUrl_) {
        Common.loggetprop(" \nMethod name shareWhatsappLink(final Activity Activity_, final ListenerSharingUrl ListenerSharingUrl_)" + " \n" + "Value" + "\n" + "1.Activity_: " + Activity_ + "\n" + "2.ListenerSharingUrl_: " + ListenerSharingUrl_);
        try {
            // Same pattern as the Facebook link share: the listener is stored, a "whatsapp" custom
            // webview entry is requested, and InterfaceCallbackOkhttp_shareWhatsappLink acts on
            // the URL in the response. Any exception while sending is swallowed and the listener
            // hears nothing.
            ListenerSharingUrlwhatsapp = ListenerSharingUrl_;
            BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
            BoilerplateWebapi_.setInterfaceOkhttp(InterfaceCallbackOkhttp_shareWhatsappLink);
            BoilerplateWebapi_.doWebviewCustom(Activity_, "whatsapp");
            WebApi.init().doWebviewCustom(BoilerplateWebapi_);
        } catch (Exception e) {
        }
    }

    public static void shareInstagramLink(final Activity Activity_, final ListenerSharingUrl ListenerSharingUrl_) {
        Common.loggetprop(" \nMethod name shareInstagramLink(final Activity Activity_, final ListenerSharingUrl ListenerSharingUrl_)" + " \n" + "Value" + "\n" + "1.Activity_: " + Activity_ + "\n" + "2.ListenerSharingUrl_: " + ListenerSharingUrl_);
        // Returns silently while an earlier instagram share is still inside its 1000 ms guard
        // window. A double tap therefore sends one request, and the second tap gets no callback at
        // all.
        if (!isshareInstagramLink) return;
        // allow the next share only after a short delay
        Activity_.runOnUiThread(new Runnable() {
            public void run() {
                // The Handler is created inside runOnUiThread so that it binds to the main looper
                // whatever thread the caller is on. The flag is set to false right after this
                // posting. When the caller is on the UI thread, the post happens first, and the
                // 1000 ms delay means the reset still comes after the flag is cleared.
                Handler myHandler = new Handler();
                myHandler.postDelayed(new Runnable() {
                    public void run() {
                        isshareInstagramLink = true;
                    }
                }, 1000);
            }
        });
        isshareInstagramLink = false;
        try {
            ListenerSharingUrlinstagram = ListenerSharingUrl_;
            BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
            BoilerplateWebapi_.setInterfaceOkhttp(InterfaceCallbackOkhttp_shareInstagramLink);
            BoilerplateWebapi_.doWebviewCustom(Activity_, "instagram");
            WebApi.init().doWebviewCustom(BoilerplateWebapi_);
        } catch (Exception e) {
        }
    }

    /**
     * Passes the new intent's data URI to Adjust.appWillOpenUrl, so a deep link that reopens a
     * running activity reaches Adjust the same way the launch intent does during setup. A null
     * intent throws on getData.
     */
    public static void onNewIntent(Intent Intent_, Context Context_) {
        Common.loggetprop(" \nMethod name  onNewIntent(Intent Intent_, Context Context_)" + "\n" + "Value" + "\n" + "1.Intent_: " + Intent_ + "\n" + "2.Context_: " + Context_);
        Uri data = Intent_.getData();
        Adjust.appWillOpenUrl(data, Context_);
    }

    public static boolean isPermissionGranted(Activity aContext, String aPermission) {
        Common.loggetprop(" \nMethod name : isPermissionGranted(Activity aContext, String aPermission)" + "\n" + "Value" + "\n" + "1.Activity_: " + aContext + "\n" + "2.aPermission " + aPermission);
        // PermissionChecker returns PERMISSION_GRANTED or one of two denied codes, so both denial
        // kinds give false.
        return PermissionChecker.checkSelfPermission(aContext, aPermission) == PermissionChecker.PERMISSION_GRANTED;
    }


    /**
     * Listener for the account screens. switch_account and usercenterP set it just before starting
     * their activity, and each call replaces the previous one.
     */
    public static SwitchAccountListener SwitchAccountListener_ = null;


    public static final LibGooglePayment LibGooglePayment_ = new LibGooglePayment();

    /**
     * Passes the token straight to LibAdjust with no emptiness check. Callers such as logEvent,
     * deeplink_sending_report and the whatsapp callback skip empty tokens themselves before
     * calling.
     */
    public static void AdjustEvent(final String eventToken){
        Common.loggetprop(" \nMethod name " + "AdjustEvent(String eventToken)" + " \n" + "Value" + "\n" + "1.eventToken: " + eventToken);
        getCommonInstance();
        Common.log("AdjustEvent " +  eventToken);
        LibAdjust.AdjustEvent(eventToken);
    }

    public static void inappreview(final Activity Activity_, final ListenerInappreview ListenerInappreview_) {
        Common.loggetprop(" \nMethod name : inappreview ( final Activity Activity_, final ListenerInappreview ListenerInappreview_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_ + "\n" + "2.ListenerInappreview_ " + ListenerInappreview_);
        // The flag is set to "1" before the review is requested. After the flow completes, a
        // delayed check opens the store fallback if the flag is still "1" two seconds later, so
        // any code that clears it in between prevents the fallback.
        Common.isshow_inappreview = "1";
        try {
            Common.log("inappreview called");
            // A null activity returns after the flag has already been set, so the flag stays "1"
            // and no listener method runs.
            if (Activity_ == null) return;

            final ReviewManager manager = ReviewManagerFactory.create(Activity_);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {

                // Copy of the listener held by the anonymous class. onComplete does anything only
                // when it is non-null, so a null listener means no review flow and no store
                // fallback, only the log lines.
                ListenerInappreview ListenerInappreview_l = ListenerInappreview_;

                // fall back to opening the store page
                public void  iffailed() {
                    Common.log("inappreview alternative");
                    Common.showToastShort(Activity_, Common.getStringXML(R.string.translation_rateappword, Activity_));
                    try {
                        // Tries the store app URI first. If no activity handles it, the https
                        // store web page is tried, and a failure there is ignored. The listener's
                        // onFailure runs after either attempt, and also when both fail.
                        Activity_.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Activity_.getApplicationContext().getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        try {
                            Activity_.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Activity_.getApplicationContext().getPackageName())));
                        } catch (Exception g) {

                        }
                    }
                    ListenerInappreview_l.onFailure();
                }

                @Override
                public void onComplete(Task<ReviewInfo> task) {
                    Common.log("inappreview complete");
                    try {
                        Common.log("inappreview sc " + task.isSuccessful());
                        Common.log("inappreview ListenerInappreview_l " + ListenerInappreview_l);
                    } catch (Exception e) {
                    }


                    if (ListenerInappreview_l != null) {

                        // Work moves to the UI thread because the branches below can show a toast
                        // and start activities through iffailed.
                        Activity_.runOnUiThread(new Runnable() {
                            public void run() {

                                try {
                                    // A failed request, or an exception while launching, goes to
                                    // iffailed. A successful request launches the flow, and its
                                    // completion calls onSuccess even when the flow task failed.
                                    // Example: the flow completes and nothing clears the flag; the
                                    // listener gets onSuccess, then 2000 ms later onFailure
                                    // through iffailed.
                                    if (task.isSuccessful()) {
                                        Common.log("inappreview success x");
                                        ReviewInfo reviewInfo = task.getResult();

                                        Task<Void> flow = manager.launchReviewFlow(Activity_, reviewInfo);
                                        flow.addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(Exception e) {
                                                Common.log("inappreview failure ");
                                            }
                                        });

                                        flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(Task<Void> task) {

                                                Common.log("inappreview success y");

                                                Common.log("inappreview success y " + "isSuccessful " + task.isSuccessful());
                                                Common.log("inappreview success y " + "isComplete " + task.isComplete());
                                                Common.log("inappreview success y " + "isComplete " + task.isComplete());
                                                ListenerInappreview_l.onSuccess();
                                                // Checks again 2000 ms later on the main thread
                                                // without blocking it. If isshow_inappreview has not
                                                // been cleared elsewhere by then, the store fallback
                                                // runs; the flag is reset to "" afterwards either way.
                                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                    public void run() {
                                                        try {
                                                            if (Common.isshow_inappreview.equals("1")) {
                                                                Common.log("inappreview failled omega");
                                                                iffailed();
                                                            }
                                                        } catch (Exception e) {

                                                        }
                                                        Common.isshow_inappreview = "";
                                                    }
                                                }, 2000);

                                            }
                                        });
                                    } else {
                                        iffailed();

                                    }
                                } catch (Exception e) {
                                    iffailed();
                                }


                            }
                        });

                    }


                }
            });
        } catch (Exception e) {
            Common.log("inappreview error " + e);
        }
    }

    @Override
    public void onCallbackSdk(BoilerplateMain BoilerplateMain_) {
        // Both methods of the interface only log. The advertising id fetch in
        // initializeMainActivityProcessCore supplies its own anonymous InterfaceCallbackSdk
        // instead of this instance.
        Common.loggetprop(" \nMethod name " + " onCallbackSdk(BoilerplateMain BoilerplateMain_)" + "\n" + "Value" + "\n" + "1.BoilerplateMain_: " + BoilerplateMain_);
    }

    @Override
    public void onFailureSdk(BoilerplateMain BoilerplateMain_) {
        Common.loggetprop(" \nMethod name " + " onFailureSdk(BoilerplateMain BoilerplateMain_)" + "\n" + "Value" + "\n" + "1.BoilerplateMain_: " + BoilerplateMain_);
    }


    /**
     * One static callback serves every Facebook link share. It shares the response URL from
     * Garvitia.Activity_ with the listener last stored by shareFacebookLink. An empty URL ends the
     * share without notifying anyone.
     */
    static InterfaceCallbackOkhttp InterfaceCallbackOkhttp_shareFacebookLink = new InterfaceCallbackOkhttp() {

        public void setOriginActivity(Activity Activity_){

        }


        public void onSuccess(int response_code, String response) {
            String url_pre = "";

            ParseJson ParseJson_ = ParseJson.init();
            url_pre = ParseJson_.doGetUrl(response);

            if (TextUtils.isEmpty(url_pre)) return;
            String url = url_pre;
            // shareFacebookLink calls getInstance before sending the request, and that is what
            // makes Garvitia_ available when this response callback runs.
            Garvitia_.LibFacebook_share.shareFacebookLink(url, Activity_, ListenerFacebookShare_);
        }


        public void onFailure(String error) {
        }
    };
    static ListenerFacebookShare ListenerFacebookShare_;

    static InterfaceCallbackOkhttp InterfaceCallbackOkhttp_shareWhatsappLink = new InterfaceCallbackOkhttp() {

        public void setOriginActivity(Activity Activity_){

        }

        public void onSuccess(int response_code, String response) {
            // Same parsing as the other share callbacks: when doGetUrl finds no URL, the callback
            // returns, no share starts and the listener is not called.
            String url = ParseJson.init().doGetUrl(response);
            if (TextUtils.isEmpty(url)) return;
            try {
                // ACTION_SEND with text/plain and setPackage limits delivery to the whatsapp
                // package. EXTRA_TEXT carries the URL exactly as the server returned it.
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, url);
                try {
                    getCommonInstance();
                    // The Adjust token comes from the adjust_event_sharingwhatsapplink string
                    // resource. An empty resource skips the event but not the share.
                    String token = Common.getStringXML(R.string.adjust_event_sharingwhatsapplink, Activity_);
                    if (!TextUtils.isEmpty(token)) {
                        AdjustEvent(token);
                    }
                    // The listener hears of success, and the event is sent, before the intent
                    // starts. If no app handles the intent, ActivityNotFoundException is caught
                    // after that and nothing more happens.
                    if (ListenerSharingUrlwhatsapp != null) {
                        ListenerSharingUrlwhatsapp.onSuccess("whatsapp", url);
                    }
                    Activity_.startActivity(whatsappIntent);
                } catch (ActivityNotFoundException e) {
                }
            } catch (Exception e) {
            }
        }

        public void onFailure(String error) {
        }
    };

    public static boolean isshareInstagramLink = true;

    static InterfaceCallbackOkhttp InterfaceCallbackOkhttp_shareInstagramLink = new InterfaceCallbackOkhttp() {

        public void setOriginActivity(Activity Activity_){

        }

        public void onSuccess(int response_code, String response) {
            String url = ParseJson.init().doGetUrl(response);
            if (TextUtils.isEmpty(url)) return;
            // Write-storage permission decides the path. With it, WebApi downloads the image at
            // the URL for instagram sharing and passes it the stored listener. Without it, a toast
            // explains and a runtime permission request follows after Common.buttonAllDelay, and
            // this response is not acted on again.
            boolean has_perms = isPermissionGranted(Activity_, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (has_perms) {
                WebApi.init().downloadImageInstagramSharing(url, Activity_, ListenerSharingUrlinstagram);
            } else {
                Activity activity = Activity_;
                getCommonInstance();
                Common.showToastShort(activity, Common.getStringXML(R.string.translation_permissionallowty, Activity_));
                Activity_.runOnUiThread(new Runnable() {
                    public void run() {
                        Handler myHandler = new Handler();
                        myHandler.postDelayed(new Runnable() {
                            public void run() {
                                // Runtime permission requests exist only from API 23, so on older
                                // versions nothing is requested. 1002 is the request code the
                                // activity's permission result will carry.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                                    ActivityCompat.requestPermissions(Activity_, permissions, 1002);
                                }
                            }
                        }, Common.buttonAllDelay);
                    }
                });
            }
        }

        public void onFailure(String error) {
        }
    };

    public static boolean isBannerOpen = true;
    /**
     * One shared instance serves terms, EULA, terms of service, privacy policy, banner, customer
     * service, event, custom webviews and third-party payment. Its Activity_ field shadows the
     * static Garvitia.Activity_ and stays null until setOriginActivity is called; while it is null,
     * openWebview returns without opening anything.
     */
    public static InterfaceCallbackOkhttp InterfaceCallbackOkhttp_openwebview = new InterfaceCallbackOkhttp() {

                        Activity Activity_;
                        ParseJson ParseJson_ = ParseJson.init();
                        public void setOriginActivity(Activity Activity_){
                            this.Activity_ = Activity_;
                        }

                        @Override
                        public void onSuccess(int response_code, String response) {
                            try {
                                String url_pre = "";
                                // Any exception from parsing the response or opening the webview
                                // is swallowed, so a malformed response ends with nothing shown.
                                url_pre = ParseJson_.doGetUrl(response);
                                if (TextUtils.isEmpty(url_pre)) return;
                                String url = url_pre;
                                openWebview(url, Activity_);

                            } catch (Exception e) {

                            }


                        }

                        @Override
                        public void onFailure(String error) {
                        }
                    };


    /**
     * deeplink_sending_report sets this to false when it sends its Adjust event.
     * initializeMainActivityProcess only logs the value.
     */
    public static boolean isDeeplink = true;
    /**
     * In these throttle flags, 1 means a call may proceed. isCallLoadbtgamesconfig is shared by
     * BTlevelup, BTrewards, createRole and selectRoleForBTGames, so a call to any of them blocks
     * the others' config load for Common.buttonAllDelay. BTrechargepack has its own flag, and
     * isTopupButton guards topup the same way.
     */
    public static int isCallLoadbtgamesconfig = 1;
    public static int isCallLoadbtrechargepack = 1;
    public static int isTopupButton = 1;

    /**
     * topup_p2 returns at once while this is false. Both Google payment callbacks set it back to
     * true.
     */
    public static boolean iscanpayment = true;

    /**
     * No-op default, so deeplink_sending_report always has a listener to call. setDeepLinkListener
     * replaces it, and passing null there turns the notification off.
     */
    private static DeeplinkListener DeeplinkListener_ = new DeeplinkListener() {
        @Override
        public void onSuccess(TypeDeeplink TypeDeeplink_, String deeplink_scheme, String deeplink_path) {
        }
    };

    private static long back_pressed = 0;

    public static void BTlevelup(final Activity Activity_, String id_server, String role_id, String server_name, String in_game_name, String role_level, String country_code, ListenerBTgames ListenerBTgames_) {
        Common.loggetprop(" \nMethod name : BTlevelup(final Activity Activity_, String id_server, String role_id, String server_name, String in_game_name, String role_level, String country_code,  ListenerBTgames ListenerBTgames_ ) " + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_ + "\n" + "2.id_server " + id_server + "\n" + "3.role_id " + role_id + "\n" + "4.server_name " + server_name + "\n" + "5.in_game_name " + in_game_name + "\n" + "6.role_level " + role_level + "\n" + "7.country_code " + country_code + "\n" + "8.ListenerBTgames_ " + ListenerBTgames_);
        final String additional_item = "";
        // Runs only when the is_btgames bool resource is true and no BT config load has started
        // within the current throttle window. Otherwise it returns with no callback. Example: with
        // Common.buttonAllDelay at 1000, BTrewards called 300 ms after BTlevelup is dropped.
        boolean is_btgames = Common.getXMLBool(R.bool.is_btgames, Activity_);
        if (is_btgames && isCallLoadbtgamesconfig == 1) {
            isCallLoadbtgamesconfig = 0;
            // The flag reset and the request both run on the UI thread. The reset is posted first,
            // so the window is measured from the moment the request is built.
            Activity_.runOnUiThread(new Runnable() {
                public void run() {
                    Handler myHandler = new Handler();
                    myHandler.postDelayed(new Runnable() {
                        public void run() {
                            isCallLoadbtgamesconfig = 1;
                        }
                    }, Common.buttonAllDelay);
                    // No okhttp callback is given to doLoadbtgamesconfig. The caller's
                    // ListenerBTgames_ travels on the request object instead, together with a
                    // placeholder ListenerBTrewards that returns an empty order id and ignores
                    // purchase clicks.
                    InterfaceCallbackOkhttp InterfaceCallbackOkhttpme = null;
                    BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                    BoilerplateWebapi_.Activity_ = Activity_;
                    BoilerplateWebapi_.doLoadbtgamesconfig(Activity_);
                    BoilerplateWebapi_.id_server = id_server;
                    BoilerplateWebapi_.role_id = role_id;
                    BoilerplateWebapi_.role_level = role_level;
                    BoilerplateWebapi_.setServer_name(server_name);
                    BoilerplateWebapi_.setIgn(in_game_name);
                    // isforbtlevelup marks which BT flow this shared config request serves.
                    // iscreatebgimage is set by every BT flow in this class except createRole.
                    BoilerplateWebapi_.isforbtlevelup = true;
                    BoilerplateWebapi_.iscreatebgimage = true;
                    BoilerplateWebapi_.setOrder_id("");
                    BoilerplateWebapi_.ListenerBTrewards_ = new ListenerBTrewards() {
                        public String onGenerateOrderId(String goods_id) {
                            return "";
                        }

                        public void onPurchaseButtonClicked(String info) {
                        }
                    };
                    BoilerplateWebapi_.setCountry_code(country_code);
                    BoilerplateWebapi_.additional_item = additional_item;
                    BoilerplateWebapi_.ListenerBTgames_ = ListenerBTgames_;
                    WebApi.init().doLoadbtgamesconfig(BoilerplateWebapi_, InterfaceCallbackOkhttpme, null);
                }
            });
        }
    }

    public static void BTrewards(final Activity Activity_, String id_server, String role_id, String server_name, String in_game_name, String role_level, String country_code, ListenerBTrewards ListenerBTrewards_) {
        Common.loggetprop(" \nMethod name : BTrewards(final Activity Activity_, String id_server, String role_id, String server_name, String in_game_name, String role_level, String country_code, ListenerBTrewards ListenerBTrewards_) " + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_ + "\n" + "2.id_server " + id_server + "\n" + "3.role_id " + role_id + "\n" + "4.server_name " + server_name + "\n" + "5.in_game_name " + in_game_name + "\n" + "6.role_level " + role_level + "\n" + "7.country_code " + country_code + "\n" + "8.ListenerBTrewards_ " + ListenerBTrewards_);
        final String additional_item = "";
        boolean is_btgames = Common.getXMLBool(R.bool.is_btgames, Activity_);
        if (is_btgames && isCallLoadbtgamesconfig == 1) {
            isCallLoadbtgamesconfig = 0;
            Activity_.runOnUiThread(new Runnable() {
                public void run() {
                    Handler myHandler = new Handler();
                    myHandler.postDelayed(new Runnable() {
                        public void run() {
                            isCallLoadbtgamesconfig = 1;
                        }
                    }, Common.buttonAllDelay);
                    InterfaceCallbackOkhttp InterfaceCallbackOkhttpme = null;
                    BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                    BoilerplateWebapi_.Activity_ = Activity_;
                    BoilerplateWebapi_.doLoadbtgamesconfig(Activity_);
                    BoilerplateWebapi_.id_server = id_server;
                    BoilerplateWebapi_.role_id = role_id;
                    BoilerplateWebapi_.role_level = role_level;
                    BoilerplateWebapi_.setServer_name(server_name);
                    BoilerplateWebapi_.setIgn(in_game_name);
                    BoilerplateWebapi_.isforbtrewards = true;
                    BoilerplateWebapi_.iscreatebgimage = true;
                    BoilerplateWebapi_.setCountry_code(country_code);
                    BoilerplateWebapi_.additional_item = additional_item;
                    // Here the caller's listener goes into the lowercase listenerBTrewards_ field,
                    // while BTlevelup and selectRoleForBTGames put a placeholder into the
                    // capitalized ListenerBTrewards_ field.
                    BoilerplateWebapi_.listenerBTrewards_ = ListenerBTrewards_;
                    WebApi.init().doLoadbtgamesconfig(BoilerplateWebapi_, InterfaceCallbackOkhttpme, null);
                }
            });
        }
    }

    public static void BTrechargepack(final Activity Activity_, String id_server, String role_id, String server_name, String in_game_name, String role_level, String country_code) {
        Common.loggetprop(" \nMethod name :  BTrechargepack(final Activity Activity_, String id_server, String role_id, String server_name, String in_game_name, String role_level, String country_code) " + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_ + "\n" + "2.id_server " + id_server + "\n" + "3.role_id " + role_id + "\n" + "4.server_name " + server_name + "\n" + "5.in_game_name " + in_game_name + "\n" + "6.role_level " + role_level + "\n" + "7.country_code " + country_code);
        final String additional_item = "";
        boolean is_btgames = Common.getXMLBool(R.bool.is_btgames, Activity_);
        // Uses isCallLoadbtrechargepack instead of the shared flag, so a recharge pack load can
        // run right after a level-up or role call. The caller passes no listener, and the
        // placeholder in listenerBTrewards_ returns an empty order id.
        if (is_btgames && isCallLoadbtrechargepack == 1) {
            isCallLoadbtrechargepack = 0;
            Activity_.runOnUiThread(new Runnable() {
                public void run() {
                    Handler myHandler = new Handler();
                    myHandler.postDelayed(new Runnable() {
                        public void run() {
                            isCallLoadbtrechargepack = 1;
                        }
                    }, Common.buttonAllDelay);
                    InterfaceCallbackOkhttp InterfaceCallbackOkhttpme = null;
                    BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                    BoilerplateWebapi_.Activity_ = Activity_;
                    BoilerplateWebapi_.doLoadbtgamesconfig(Activity_);
                    BoilerplateWebapi_.id_server = id_server;
                    BoilerplateWebapi_.role_id = role_id;
                    BoilerplateWebapi_.role_level = role_level;
                    BoilerplateWebapi_.setServer_name(server_name);
                    BoilerplateWebapi_.setIgn(in_game_name);
                    BoilerplateWebapi_.isforbtrechargepack = true;
                    BoilerplateWebapi_.iscreatebgimage = true;
                    BoilerplateWebapi_.setCountry_code(country_code);
                    BoilerplateWebapi_.additional_item = additional_item;
                    BoilerplateWebapi_.listenerBTrewards_ = new ListenerBTrewards() {
                        public String onGenerateOrderId(String goods_id) {
                            return "";
                        }

                        public void onPurchaseButtonClicked(String info) {
                        }
                    };
                    WebApi.init().doLoadbtgamesconfig(BoilerplateWebapi_, InterfaceCallbackOkhttpme, null);
                }
            });
        }
    }

    public static void createRole(Activity Activity_, String id_server, String role_id, String server_name, String ign) {
        Common.loggetprop(" \nMethod name : createRole" + "(" +"Activity Activity_, String id_server, String role_id, String server_name, String ign" +")"  + " \n" + "Value" + "\n" + "1.Activity_: " + Activity_  + "\n" + "2.id_server " + id_server + "\n" + "3.role_id " + role_id + "\n" + "4.server_name " + server_name + "\n" + "5.ign " + ign);
        // Role creation is reported only for a user who is logged in and initialized. In every
        // other case isNotLogin shows its toast and nothing is sent, not even the BT config load.
        if (isNotLogin(Activity_)) return;

        BoilerplateWebapi BoilerplateWebapi_l = BoilerplateWebapi.init();
        BoilerplateWebapi_l.Activity_ = Activity_;
        BoilerplateWebapi_l.doCreateRole(Activity_, id_server, role_id, server_name, ign);
        // The role report goes out before the throttle check and does not depend on it, so it is
        // still sent when the BT config load below is skipped.
        WebApi.init().doCreateRole(BoilerplateWebapi_l);

        boolean is_btgames =  Common.getXMLBool(R.bool.is_btgames, Activity_);
        if (is_btgames) {
            if (isCallLoadbtgamesconfig == 1) {
                isCallLoadbtgamesconfig = 0;
                Activity_.runOnUiThread(new Runnable() {
                    public void run() {
                        Handler myHandler = new Handler();
                        myHandler.postDelayed(new Runnable() {
                            public void run() {
                                isCallLoadbtgamesconfig = 1;
                            }
                        }, Common.buttonAllDelay);
                        InterfaceCallbackOkhttp InterfaceCallbackOkhttpme = null;
                        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                        BoilerplateWebapi_.Activity_ = Activity_;
                        BoilerplateWebapi_.doLoadbtgamesconfig(Activity_);
                        BoilerplateWebapi_.id_server = id_server;
                        BoilerplateWebapi_.role_id = role_id;
                        BoilerplateWebapi_.setServer_name(server_name);
                        BoilerplateWebapi_.setIgn(ign);
                        BoilerplateWebapi_.isforbtcreaterole = true;

                        WebApi.init().doLoadbtgamesconfig(BoilerplateWebapi_, InterfaceCallbackOkhttpme, null);
                    }
                });
            }
        }
    }

    public static void selectRole(Activity Activity_, String id_server, String role_id, String role_level, String server_name, String in_game_name, String role_vip, String role_power) {
        Common.loggetprop(" \nMethod name : selectRole" + "(" +"Activity Activity_, String id_server, String role_id, String role_level, String server_name, String in_game_name, String role_vip, String role_power " +")"  + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_  + "\n" + "2.id_server " + id_server + "\n" + "3.role_id " + role_id + "\n" + "4.role_level " + role_level + "\n" + "5.server_name " + server_name + "\n" + "6.in_game_name " + in_game_name + "\n" + "7.role_vip " + role_vip + "\n" + "8.role_power " + role_power);
        // Delegates with an empty country code and a null ListenerBTgames, so the BT config
        // request carries no game listener.
        selectRoleForBTGames(Activity_, id_server, role_id, role_level, server_name, in_game_name, role_vip, role_power, "",null);
    }

    public static void selectRoleForBTGames(final Activity Activity_, String id_server, String role_id, String role_level, String server_name, String in_game_name, String role_vip, String role_power, String country_code, ListenerBTgames ListenerBTgames_) {
        Common.loggetprop(" \nMethod name : selectRoleForBTGames(Activity Activity_, String id_server, String role_id, String role_level, String server_name, String in_game_name, String role_vip, String role_power, String country_code,  ListenerBTgames  ListenerBTgames_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_ + "\n" + "2.id_server " + id_server + "\n" + "3.role_id " + role_id + "\n" + "4.role_level " + role_level + "\n" + "5.server_name " + server_name + "\n" + "6.in_game_name " + in_game_name + "\n" + "7.role_vip " + role_vip + "\n" + "8.role_power " + role_power + "\n" + "9.country_code " + country_code + "\n" + "10.ListenerBTgames_ " + ListenerBTgames_);
        if (isNotLogin(Activity_)) return;

        BoilerplateWebapi BoilerplateWebapi_l = BoilerplateWebapi.init();
        BoilerplateWebapi_l.Activity_ = Activity_;
        BoilerplateWebapi_l.doSelectRole(Activity_, id_server, role_id, role_level, server_name, in_game_name, role_vip, role_power);
        WebApi.init().doSelectRole(BoilerplateWebapi_l);

        boolean is_btgames = Common.getXMLBool(R.bool.is_btgames, Activity_);
        // Example: a call made within Common.buttonAllDelay after createRole still reports the
        // selected role, because that request was sent above, but it skips its own BT config load.
        if (is_btgames && isCallLoadbtgamesconfig == 1) {
            isCallLoadbtgamesconfig = 0;
            Activity_.runOnUiThread(new Runnable() {
                public void run() {
                    Handler myHandler = new Handler();
                    myHandler.postDelayed(new Runnable() {
                        public void run() {
                            isCallLoadbtgamesconfig = 1;
                        }
                    }, Common.buttonAllDelay);
                    InterfaceCallbackOkhttp InterfaceCallbackOkhttpme = null;
                    BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                    BoilerplateWebapi_.Activity_ = Activity_;
                    BoilerplateWebapi_.doLoadbtgamesconfig(Activity_);
                    BoilerplateWebapi_.id_server = id_server;
                    BoilerplateWebapi_.ListenerBTrewards_ = new ListenerBTrewards() {
                        public String onGenerateOrderId(String goods_id) {
                            return "";
                        }

                        public void onPurchaseButtonClicked(String info) {
                        }
                    };
                    BoilerplateWebapi_.ListenerBTgames_ = ListenerBTgames_;
                    BoilerplateWebapi_.setCountry_code(country_code);
                    BoilerplateWebapi_.role_level = role_level;
                    BoilerplateWebapi_.role_id = role_id;
                    BoilerplateWebapi_.setServer_name(server_name);
                    BoilerplateWebapi_.setIgn(in_game_name);
                    BoilerplateWebapi_.isforbtselectrole = true;
                    BoilerplateWebapi_.iscreatebgimage = true;
                    WebApi.init().doLoadbtgamesconfig(BoilerplateWebapi_, InterfaceCallbackOkhttpme, null);
                }
            });
        }
    }


    public static void InitApplicationClass20201110(Application Application_){
        Log.v("/b/", " InitApplication Ready");
        getCommonInstance();
        // Marks application-level setup as done. The application becomes Common.Context_ only when
        // no context is stored yet, so a context stored earlier is kept.
        Common.isInitApplicationClass= true;
        getCommonInstance();
        if (Common.Context_ == null) {
            getCommonInstance();
            Common.Context_ = Application_;
        }

        try {
            // Reads the debug.firebase.analytics.app system property as a comma-separated list of
            // packages and turns on Common.isgetprop if any entry equals this package. Empty
            // entries are skipped, and a failure to read the property is ignored. Example:
            // "a.b,com.x" on package com.x matches at the second entry and stops the loop.
            String[] apps = Common.getProp("debug.firebase.analytics.app").split(",");
            for (int index = 0; index < apps.length; index++) {
                if (!TextUtils.isEmpty(apps[index])) {
                    boolean x = apps[index].equals(Application_.getPackageName());
                    Log.v("/b/", "Mode F " + x);
                    if (x) {
                        Common.isgetprop = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }

        Common.loggetprop(" \nMethod name : InitApplication(Application Application_) " + "\n" + "Value" + "\n" + "1.Application_: " + Application_);

        // The preference migration runs here so later steps read migrated values.
        // initializeMainActivityProcess calls it again, and there the marker it writes makes it
        // skip.
        isEncryptedPreference(Application_);

        getCommonInstance();
        Common.setLog(Application_);
        getCommonInstance();
        Common.doReadAssetsServices(Application_);
        InitAdjustSdk(Application_);

        getCommonInstance();
        int onbackpressed_permanentexit = R.bool.onbackpressed_permanentexit;
        getCommonInstance();
        // The bool resource is read through Common.Context_, which can be a context stored before
        // this application was passed in. Its value is copied into
        // Common.isonbackpressed_permanentexit.
        boolean b = Common.getXMLBool(onbackpressed_permanentexit, Common.Context_);
        if (b) {
            getCommonInstance();
            Common.isonbackpressed_permanentexit = true;
        } else {
            getCommonInstance();
            Common.isonbackpressed_permanentexit = false;
        }

        getCommonInstance();
        Common.printFacebookHashKey(Application_);


        if (Application_ != null) {
            // A non-empty set_sdk_language resource is applied through setLanguage, which maps
            // three-letter codes and stores the result. An empty resource leaves the stored
            // language as it is.
            String ui_activityuser = Application_.getString(R.string.set_sdk_language);
            if (!TextUtils.isEmpty(ui_activityuser)) {
                Garvitia.setLanguage(ui_activityuser, Application_);
            }
        }

    }


    // Moves legacy (plain / private mode) preferences into encrypted storage once
    private static void isEncryptedPreference(Context Context_) {
        String is_already_dpp_version = "";
        // At the end, the encrypted marker idfn20is3ncryd10 is written as "1". Any non-empty value
        // skips the whole migration, so it runs once unless encrypted storage is cleared.
        is_already_dpp_version = Common.setget_preference_str_crypt("", Context_, Common.get_id, "idfn20is3ncryd10");
        if (TextUtils.isEmpty(is_already_dpp_version)) {
            // Becomes true when the play-now token or the security token is still empty after all
            // of its sources have been checked. The user id is then not carried over.
            boolean isSetNull = false;
            String plast_play_now_token =     "";
            String slast_play_now_token =     "";
            {
                String k = "shared_preferences.garvitia.last_play_now_token";
                getCommonInstance();
                // Each legacy value has up to two sources: a private-mode file named
                // shared.preferences.garvitia, whose entry is deleted once read, and a plain key.
                // The plain value wins, and the private-mode value fills in only when the plain
                // one is empty.
                slast_play_now_token = Common.setget_preference_str_modeprivate("", Context_, Common.get_id, k, "shared.preferences.garvitia");
                //delete
                if (!TextUtils.isEmpty(slast_play_now_token)) {
                    getCommonInstance();
                    Common.setget_preference_str_modeprivate("", Context_, Common.set_id, k, "shared.preferences.garvitia");
                }
            }
            {
                String slast_play_now_token_2 = Common.setget_preference_str_plain("", Context_, Common.get_id, "sdkidfn1122setLast44PlayNow333Token");
                // Example: plain empty and private-mode "abc" gives "abc" to migrate. Both empty
                // sets isSetNull, and an empty value is stored later.
                if (TextUtils.isEmpty(slast_play_now_token_2) && !TextUtils.isEmpty(slast_play_now_token)) {
                    slast_play_now_token_2 = slast_play_now_token;
                }
                if (TextUtils.isEmpty(slast_play_now_token_2)) {
                    isSetNull = true;
                } else {
                    plast_play_now_token = slast_play_now_token_2;
                }
            }

            String plast_username =     "";
            String slast_username =     "";
            {
                String k = "shared_preferences.garvitia.last_username";
                getCommonInstance();
                slast_username = Common.setget_preference_str_modeprivate("", Context_, Common.get_id, k, "shared.preferences.garvitia");
                //delete
                if (!TextUtils.isEmpty(slast_username)) {
                    getCommonInstance();
                    Common.setget_preference_str_modeprivate("", Context_, Common.set_id, k, "shared.preferences.garvitia");
                }
            }
            {
                String slast_username_2 = Common.setget_preference_str_plain("", Context_, Common.get_id, "sdkidfn1122LastU432asername");
                if (TextUtils.isEmpty(slast_username_2)) {
                    if (!TextUtils.isEmpty(slast_username)) {
                        slast_username_2 = slast_username;
                    }
                }
                // Username and password never set isSetNull. An empty result is simply written
                // back as an empty string.
                plast_username = slast_username_2;

            }

            String plast_password =     "";
            String slast_password =     "";
            {
                String k = "shared_preferences.garvitia.last_password";
                getCommonInstance();
                slast_password = Common.setget_preference_str_modeprivate("", Context_, Common.get_id, k, "shared.preferences.garvitia");
                //delete
                if (!TextUtils.isEmpty(slast_password)) {
                    getCommonInstance();
                    Common.setget_preference_str_modeprivate("", Context_, Common.set_id, k, "shared.preferences.garvitia");
                }
            }
            {
                String slast_password_2 = Common.setget_preference_str_plain("", Context_, Common.get_id, "sdkidfn1122Las213as42sword");
                if (TextUtils.isEmpty(slast_password_2)) {
                    if (!TextUtils.isEmpty(slast_password)) {
                        slast_password_2 = slast_password;
                    }
                }
                plast_password = slast_password_2;
            }

            String plast_token =     "";
            String slast_token =     "";
            {
                String k = "shared_preferences.garvitia.last_token";
                getCommonInstance();
                slast_token = Common.setget_preference_str_modeprivate("", Context_, Common.get_id, k, "shared.preferences.garvitia");
                //delete
                if (!TextUtils.isEmpty(slast_token)) {
                    getCommonInstance();
                    Common.setget_preference_str_modeprivate("", Context_, Common.set_id, k, "shared.preferences.garvitia");
                }
            }
            {
                // The token has a third source: when the private-mode copy is empty,
                // token_6s8dfautor is tried before the plain key. The result is written under
                // sdkidfn1122La2423ecurityToken, which is a different key from the one read here.
                if (TextUtils.isEmpty(slast_token)) {
                    String lastSecurityToken = Common.setget_preference_str_plain("", Context_, Common.get_id, "token_6s8dfautor");
                    if (!TextUtils.isEmpty(lastSecurityToken)) {
                        slast_token = lastSecurityToken;
                    }
                }

                {
                    String slast_token_2 = Common.setget_preference_str_plain("", Context_, Common.get_id, "sdkidfn1122L3425stToken");
                    if (TextUtils.isEmpty(slast_token_2) && !TextUtils.isEmpty(slast_token)) {
                        slast_token_2 = slast_token;
                    }
                    if (TextUtils.isEmpty(slast_token_2)) {
                        isSetNull = true;
                    } else {
                        plast_token = slast_token_2;
                    }
                }
            }

            String plast_user_id =     "";
            String slast_user_id =     "";
            {
                String k = "shared_preferences.garvitia.last_user_id";
                getCommonInstance();
                slast_user_id = Common.setget_preference_str_modeprivate("", Context_, Common.get_id, k, "shared.preferences.garvitia");
                //delete
                if (!TextUtils.isEmpty(slast_user_id)) {
                    getCommonInstance();
                    Common.setget_preference_str_modeprivate("", Context_, Common.set_id, k, "shared.preferences.garvitia");
                }
            }
            {
                String slast_user_id_2 = Common.setget_preference_str_plain("", Context_, Common.get_id, "sdkidfn1122setLa3322stUserId");
                if (isSetNull) {
                    // no token available: drop the user id as well
                    plast_user_id = "";
                    // Clears the encrypted user-id entry at once. The same key is written again
                    // with an empty value after the wipe below.
                    Common.setget_preference_str_crypt("", Context_, Common.set_id, "sdkidfn1122setLa3322stUserId");
                } else {
                    if (TextUtils.isEmpty(slast_user_id_2)) {
                        if (!TextUtils.isEmpty(slast_user_id)) {
                            slast_user_id_2 = slast_user_id;
                        }
                    }
                    plast_user_id = slast_user_id_2;
                }
            }

            String strk_pushnotificationtoken = "";
            {
                // The following plain values are carried over unchanged if they are non-empty.
                // Missing ones are written back as empty strings in encrypted storage.
                String pushnotificationtoken = Common.setget_preference_str_plain("", Context_, Common.get_id, "pus2323hnotifi242342cationtoken");
                if (!TextUtils.isEmpty(pushnotificationtoken)) {
                    strk_pushnotificationtoken = pushnotificationtoken;
                }
            }

            String strk_sku_lists =     "";
            {
                String k = "sku2233lists";
                String sku_lists = Common.setget_preference_str_plain("", Context_, Common.get_id, k);
                if (!TextUtils.isEmpty(sku_lists)) {
                    strk_sku_lists = sku_lists;
                }
            }

            {
                String k = "api9977d3url";
                String api_web_url = Common.setget_preference_str_plain("", Context_, Common.get_id, k);
                if (TextUtils.isEmpty(api_web_url)) {
                }
            }

            String strk_log_url  = "";
            {
                String k = "log7838d88url";
                String log_url = Common.setget_preference_str_plain("", Context_, Common.get_id, k);
                if (!TextUtils.isEmpty(log_url)) {
                    strk_log_url = log_url;
                }
            }

            String strk_callback_oppo   = "";
            {
                String k = "callback3253oppo";
                String callback_oppo = Common.setget_preference_str_plain("", Context_, Common.get_id, k);
                if (!TextUtils.isEmpty(callback_oppo)) {
                    strk_callback_oppo = callback_oppo;
                }
            }

            String strk_adid     =     "";
            {
                String k = "ad23r43id";
                String adid = Common.setget_preference_str_plain("", Context_, Common.get_id, k);
                if (!TextUtils.isEmpty(adid)) {
                    // The literal text "null" stored as the advertising id is turned into an empty
                    // string before it is migrated.
                    if (adid.equals("null")) {
                        adid= "";
                    }
                    strk_adid = adid;
                }
            }

            //reset preference
            getCommonInstance();
            // Every value to keep was copied into a local variable before this wipe. Anything not
            // written back below, such as api9977d3url, is gone afterwards.
            Common.deleteAllPreference(Context_);

            {
                // The marker is written first. If a later write throws, the next run still sees
                // "1" and skips the migration, so the remaining values are not retried.
                String v = "1";
                String k = "idfn20is3ncryd10";
                Common.setget_preference_str_crypt(v, Context_, Common.set_id, k);
            }
            {
                String v = strk_pushnotificationtoken;
                String k = "pus2323hnotifi242342cationtoken";
                Common.setget_preference_str_crypt(v, Context_, Common.set_id, k);
            }
            {
                String v = strk_sku_lists;
                String k = "sku2233lists";
                Common.setget_preference_str_crypt(v, Context_, Common.set_id, k);
            }
            {
                String v = strk_log_url;
                String k = "log7838d88url";
                Common.setget_preference_str_crypt(v, Context_, Common.set_id, k);
            }
            {
                String v =  strk_callback_oppo;
                String k = "callback3253oppo";
                Common.setget_preference_str_crypt(v, Context_, Common.set_id, k);
            }
            {
                String v = strk_adid ;
                String k = "ad23r43id";
                Common.setget_preference_str_crypt(v, Context_, Common.set_id, k);
            }
            {
                String v = plast_play_now_token;
                String k = "sdkidfn1122setLast44PlayNow333Token";
                Common.setget_preference_str_crypt(v, Context_, Common.set_id, k);
            }
            {
                String v = plast_username;
                String k = "sdkidfn1122LastU432asername";
                Common.setget_preference_str_crypt(v, Context_, Common.set_id, k);
            }
            {
                String v = plast_password;
                String k = "sdkidfn1122Las213as42sword";
                Common.setget_preference_str_crypt(v, Context_, Common.set_id, k);
            }
            {
                String v = plast_token;
                String k = "sdkidfn1122La2423ecurityToken";
                Common.setget_preference_str_crypt(v, Context_, Common.set_id, k);
            }
            {
                String v = plast_user_id;
                String k = "sdkidfn1122setLa3322stUserId";
                Common.setget_preference_str_crypt(v, Context_, Common.set_id, k);
            }
        }
    }

    /**
     * The lifecycle hooks only log their arguments. No state in this class depends on them being
     * called.
     */
    public void onCreate(Activity Activity_, Bundle savedInstanceState) {
        Common.loggetprop(" \nMethod name " + " onCreate(Activity Activity_, Bundle savedInstanceState)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_ + "\n" + "2.savedInstanceState: " + savedInstanceState);
    }

    public void onStart(Activity Activity_) {
        Common.loggetprop(" \nMethod name " + " onStart(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
    }

    public void onStop(Activity Activity_) {
        Common.loggetprop(" \nMethod name " + " onStop(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
    }

    public void onDestroy(Activity Activity_) {
        Common.loggetprop(" \nMethod name " + " onDestroy(Activity Activity_) " + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
    }

    public void onResume(Activity Activity_) {
        Common.loggetprop(" \nMethod name " + " onResume(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
    }

    public void onPause(Activity Activity_) {
        Common.loggetprop(" \nMethod name onPause(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
    }

    public void facebookShared(Activity aActivity, String YourImageFilepath) {
        // Delegates an image-file share to the separate image wrapper. It needs an instance,
        // normally obtained from getInstance.
        LibFacebook_sharedImage.facebookShared(aActivity, YourImageFilepath);
    }

    public static boolean setIsPrelaunchVar = false;


    public static void doUserSetting(Activity aActivity) {
    }

    public static void switch_account(final Activity Activity_, final SwitchAccountListener SwitchAccountListener_) {
        Common.loggetprop(" \nMethod name switch_account(Activity Activity_, SwitchAccountListener SwitchAccountListener_)" + " \n" + "Value" + "\n" + "1.Activity_: " + Activity_ + "\n" + "2.SwitchAccountListener_: " + SwitchAccountListener_);
        getCommonInstance();
        // doCheckRequirement runs before the null check, so it also receives a null activity when
        // the caller passes one.
        Common.doCheckRequirement(Activity_);
        if (Activity_ == null) return;
        getCommonInstance();
        if (Common.isIllegalDevice(Activity_)) return;
        getCommonInstance();
        if (!Common.isUserDataReady(Activity_, false)) return;
        getCommonInstance();
        // Before core init has finished, a please-wait toast is shown and init runs first. The
        // account screen opens from its onSuccess on the UI thread. A failed init opens nothing
        // and the listener is not called.
        if (!Common.isDoInitIndosdk) {
            getCommonInstance();
            Common.showToastShort(Activity_, Common.getStringXML(R.string.translation_pleasewait, Activity_));
            OnInitIndoCasualListener OnInitIndoCasualListener_ = new OnInitIndoCasualListener() {
                public void onSuccess() {
                    Activity_.runOnUiThread(new Runnable() {
                        public void run() {
                            Garvitia.SwitchAccountListener_ = SwitchAccountListener_;
                            SwitchAccountActivityController.startActivity(Activity_, null);
                        }
                    });
                }

                public void onFailure(String reason) {
                }
            };
            initializeMainActivityProcessCore(Activity_, OnInitIndoCasualListener_);
            return;
        }
        Garvitia.SwitchAccountListener_ = SwitchAccountListener_;
        SwitchAccountActivityController.startActivity(Activity_, null);
    }

    public static void logout(final Activity Activity_, final SwitchAccountListener SwitchAccountListener_) {
        Common.loggetprop(" \nMethod name : logout" + "(" +"Activity Activity_, SwitchAccountListener SwitchAccountListener_" +")"  + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_  + "\n" + "2.SwitchAccountListener_ " + SwitchAccountListener_);
        getCommonInstance();
        // Clears the stored user id and security token in encrypted storage. No request is sent
        // and no screen opens.
        Common.setget_preference_str_crypt("", Activity_, Common.set_id, "sdkidfn1122setLa3322stUserId");
        getCommonInstance();
        Common.setget_preference_str_crypt("", Activity_, Common.set_id, "sdkidfn1122La2423ecurityToken");
    }

    public void onRequestPermissionsResult(Activity aActivity, int requestCode, String[] permissions, int[] grantResults) {
    }


    public static void registerNewRole(Activity Activity_, String ign, String server, String role_id, String id_server) {
        // Reorders the arguments for createRole. Example: registerNewRole(a, "Hero", "S1", "r9",
        // "7") becomes createRole(a, "7", "r9", "S1", "Hero").
        createRole(Activity_, id_server, role_id, server, ign);
    }


    public static void InitApplication(Application Application_) {
        InitApplicationClass20201110(Application_);
    }

    private static void InitAdjustSdk(Application Application_) {
        LibAdjust.InitAdjustSdk(Application_);
    }

    private static void showrating(Activity Activity_) {
        // The rating screen opens only for a logged-in, initialized user. The requirement check
        // runs after the login check, so a user who is not logged in only gets the toast.
        if (isNotLogin(Activity_)) return;
        getCommonInstance();
        Common.doCheckRequirement(Activity_);
        RatingnowActivityController.startActivity(Activity_);
    }

    public static void openTermsAndCondition(Activity Activity_) {
        Common.loggetprop(" \nMethod name  openTermsAndCondition(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
        // Each web page opener follows the same pattern: mark the request with its page kind,
        // attach the shared InterfaceCallbackOkhttp_openwebview, and let WebApi send it. The URL
        // in the response opens in the webview activity.
        BoilerplateWebapi_.setInterfaceOkhttp(InterfaceCallbackOkhttp_openwebview);
        BoilerplateWebapi_.doTermsandcondition(Activity_);
        WebApi.init().doTermsandcondition(BoilerplateWebapi_);
    }

    public static void openEULA(Activity Activity_) {
        Common.loggetprop(" \nMethod name  openEULA(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
        BoilerplateWebapi_.setInterfaceOkhttp(InterfaceCallbackOkhttp_openwebview);
        BoilerplateWebapi_.doEULA(Activity_);
        WebApi.init().doEULA(BoilerplateWebapi_);
    }

    public static void openWebviewCustom(Activity Activity_, String kind) {
        Common.loggetprop(" \nMethod name  openWebviewCustom(Activity Activity_, String kind) " + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_ + "\n" + "2.kind: " + kind);
        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
        BoilerplateWebapi_.setInterfaceOkhttp(InterfaceCallbackOkhttp_openwebview);
        BoilerplateWebapi_.doWebviewCustom(Activity_, kind);
        WebApi.init().doWebviewCustom(BoilerplateWebapi_);
    }

    public static void openTermsOfService(Activity Activity_) {
        Common.loggetprop(" \nMethod name  openTermsOfService(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
        BoilerplateWebapi_.setInterfaceOkhttp(InterfaceCallbackOkhttp_openwebview);
        BoilerplateWebapi_.doTermsOfService(Activity_);
        WebApi.init().doTermsOfService(BoilerplateWebapi_);
    }

    public static void openPrivacyPolicy(Activity Activity_) {
        Common.loggetprop(" \nMethod name  openPrivacyPolicy(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
        BoilerplateWebapi_.setInterfaceOkhttp(InterfaceCallbackOkhttp_openwebview);
        BoilerplateWebapi_.doPrivacyPolicy(Activity_);
        WebApi.init().doPrivacyPolicy(BoilerplateWebapi_);
    }

    public static void openBanner(Activity Activity_) {
        Common.loggetprop(" \nMethod name  openBanner(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        // isBannerOpen starts true, so openBanner does nothing until the flag is cleared. When it
        // runs, it sets the flag back to true before loading, so a second call is ignored.
        // reopenBanner ignores the flag.
        if (isBannerOpen) return;
        isBannerOpen = true;
        openBannerProcess(Activity_);
    }

    public static void reopenBanner(Activity Activity_) {
        Common.loggetprop(" \nMethod name  reopenBanner(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        openBannerProcess(Activity_);
    }

    private static void openBannerProcess(Activity Activity_) {
        Common.loggetprop(" \nMethod name  openBannerProcess(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
        BoilerplateWebapi_.setInterfaceOkhttp(InterfaceCallbackOkhttp_openwebview);
        BoilerplateWebapi_.doBanner(Activity_);
        WebApi.init().doBanner(BoilerplateWebapi_);
    }

    public static void openCS(Activity Activity_) {
        Common.loggetprop(" \nMethod name  openCS(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
        BoilerplateWebapi_.doCustomerService(Activity_);
        BoilerplateWebapi_.setInterfaceOkhttp(InterfaceCallbackOkhttp_openwebview);
        WebApi.init().doCustomerService(BoilerplateWebapi_);
    }

    public static void openEvent(Activity Activity_) {
        Common.loggetprop(" \nMethod name  openEvent(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
        BoilerplateWebapi_.doEvent(Activity_);
        BoilerplateWebapi_.setInterfaceOkhttp(InterfaceCallbackOkhttp_openwebview);
        WebApi.init().doEvent(BoilerplateWebapi_);
    }

    public static void usercenter(final Activity Activity_, final SwitchAccountListener SwitchAccountListener_) {
        Common.loggetprop(" \nMethod name   usercenter(Activity Activity_, SwitchAccountListener SwitchAccountListener_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_ + "\n" + "2.SwitchAccountListener_: " + SwitchAccountListener_);
        getCommonInstance();
        Common.doCheckRequirement(Activity_);
        // Common.bitmapappbg is cleared on every call, before the null and device checks can
        // return.
        Common.bitmapappbg = null;
        if (Activity_ == null) return;
        getCommonInstance();
        if (Common.isIllegalDevice(Activity_)) return;
        getCommonInstance();
        if (!Common.isUserDataReady(Activity_, false)) return;
        getCommonInstance();
        if (!Common.isDoInitIndosdk) {
            getCommonInstance();
            Common.showToastShort(Activity_, Common.getStringXML(R.string.translation_pleasewait, Activity_));
            OnInitIndoCasualListener OnInitIndoCasualListener_ = new OnInitIndoCasualListener() {
                public void onSuccess() {
                    Activity_.runOnUiThread(new Runnable() {
                        public void run() {
                            usercenterP(Activity_, SwitchAccountListener_);
                        }
                    });
                }

                public void onFailure(String reason) {
                }
            };
            initializeMainActivityProcessCore(Activity_, OnInitIndoCasualListener_);
            return;
        }
        try {
            // Device data is refreshed only on the path where init has already finished. A failure
            // is ignored and the user center still opens.
            WebApi.init().doUpdateDeviceDataforcedget(Activity_);
        } catch (Exception e) {
        }
        usercenterP(Activity_, SwitchAccountListener_);
    }

    /**
     * Stores the listener in the static field for the account screens, then opens the user center
     * with no extra data.
     */
    private static void usercenterP(Activity Activity_, SwitchAccountListener SwitchAccountListener_) {
        Garvitia.SwitchAccountListener_ = SwitchAccountListener_;
        UserCenterActivityController.startActivity(Activity_, null);
    }

    public static void setLanguage(String s, Context Context_) {
        Common.loggetprop(" \nMethod name setLanguage(String s, Context Context_)" + "\n" + "Value" + "\n" + "1.s: " + s + "\n" + "2.Context_: " + Context_);
        // A null code becomes "". Three-letter codes for Chinese, English, Thai, Russian, Spanish,
        // Turkish and Indonesian map to two-letter ones. Example: "eng" becomes "en", while "fr"
        // passes through unchanged.
        if (s == null) s = "";
        if (s.equals("chi")) s = "zh";
        if (s.equals("eng")) s = "en";
        if (s.equals("tha")) s = "th";
        if (s.equals("rus")) s = "ru";
        if (s.equals("spa")) s = "es";
        if (s.equals("tur")) s = "tr";
        if (s.equals("ind")) s = "id";
        getCommonInstance();
        // The code is stored encrypted under sets324lang43uage and then applied through
        // getsetLocaleByLanguage_p.
        Common.setget_preference_str_crypt(s, Context_, Common.set_id, "sets324lang43uage");
        getCommonInstance();
        Common.getsetLocaleByLanguage_p(s);
    }

    public static Garvitia getGarvitia_() {
        return Garvitia_;
    }

    public static void profile(Activity Activity_) {
        Common.loggetprop(" \nMethod name  profile(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        if (isNotLogin(Activity_)) return;
        // The profile screen opens only when isNotLogin passes. Otherwise the not-logged-in toast
        // is all the caller sees.
        ProfileSysActivityController.startActivity(Activity_);
    }


    public void login(final Activity aActivity, final AuthenticationListener aListener) {
        Common.loggetprop(" \nMethod name : login" + "(" +"final Activity aActivity, final AuthenticationListener aListener" +")"  + "\n" + "Value" + "\n" + "1.Activity_: " + aActivity  + "\n" + "2.aListener " + aListener);
        getCommonInstance();
        Common.showToastLong(aActivity, "This method still not avalaible, please use login_getUserId and usercenter button");
    }

    /**
     * Returns false only when a user id is stored and core init has finished. Every other case
     * shows the not-logged-in toast and returns true. Example: a stored id while
     * Common.isDoInitIndosdk is still false counts as not logged in.
     */
    private static boolean isNotLogin(Activity Activity_) {
        getCommonInstance();
        String getUserId = Common.getUserId(Activity_);
        if (!TextUtils.isEmpty(getUserId)) {
            getCommonInstance();
            if (Common.isDoInitIndosdk) return false;
        }
        getCommonInstance();
        Common.showToastLong(Activity_, Common.getStringXML(R.string.translation_not_login, Activity_));
        return true;
    }

    public void topup(final Activity Activity_, final String order_id, final String server_id, final String server_name, final String customer_level, final String customer_id, final String in_game_name, final String goods_id, final String goods_name, final String extra_parameter, final TopupListener TopupListener_) {
        Common.loggetprop(" \nMethod name :" + "topup(final Activity Activity_, final String order_id, final String server_id, final String server_name, final String customer_level, final String customer_id, final String in_game_name, final String goods_id, final String goods_name, final String extra_parameter, final TopupListener TopupListener_) " + " \n" + "Value" + "\n" + "1.Activity_: " + Activity_  + "\n" + "2.order_id " + order_id + "\n" + "3.server_id " + server_id + "\n" + "4.server_name " + server_name + "\n" + "5.customer_level " + customer_level + "\n" + "6.customer_id " + customer_id + "\n" + "7.in_game_name " + in_game_name + "\n" + "8.goods_id " + goods_id + "\n" + "9.goods_name " + goods_name + "\n" + "10.extra_parameter " + extra_parameter + "\n" + "11.TopupListener_ " + TopupListener_);
        // A value of 1 means a Google payment retry is waiting, and the new topup is dropped with
        // no listener call. Any other value resets both retry counters to 0 before continuing.
        if (LibGooglePayment.try_googlePayment_onwaiting == 1) {
            Common.log("topup on retry bossku!");
            return;
        } else {
            LibGooglePayment.try_googlePayment_onwaiting = 0;
            LibGooglePayment.try_googlePayment = 0;
        }
        if (Activity_ == null) return;
        try {
            getCommonInstance();
            // Missing Google Play services only produces a warning, and only for play-now users.
            // The topup continues either way.
            if (getCommonInstance().isPackageInstalledGoogleService(Activity_) == false) {
                getCommonInstance();
                if (Common.isPlaynow) {
                    getCommonInstance();
                    Common.showToastShort(Activity_, Common.getStringXML(R.string.googleplayservice_installation, Activity_));
                }
            }
            if (Common.isIllegalDevice(Activity_)) return;

            // block repeated topup clicks for a short delay
            if (isTopupButton == 0) return;
            // The reset is posted before isTopupButton is set to 0, and it runs only after
            // Common.buttonAllDelay, so the button stays blocked for that long. This holds even
            // when a check below returns early, such as for a banned user.
            Activity_.runOnUiThread(new Runnable() {
                public void run() {
                    Handler myHandler = new Handler();
                    myHandler.postDelayed(new Runnable() {
                        public void run() {
                            isTopupButton = 1;
                        }
                    }, Common.buttonAllDelay);
                }
            });

            if (isTopupButton == 1) {
                isTopupButton = 0;
            }
            getCommonInstance();
            // A non-empty test SKU override is only announced with a toast. It does not stop the
            // purchase.
            String sample_sku_mod = Common.getSample_sku_mod();
            if (!TextUtils.isEmpty(sample_sku_mod)) {
                getCommonInstance();
                Common.showToastShort(Activity_, Common.getStringXML(R.string.translation_testsku, Activity_) + " " + sample_sku_mod);
            }

            getCommonInstance();
            if (getCommonInstance().isUserDataReady(Activity_, true) == false) return;
            getCommonInstance();
            // Unlike the other early returns, a banned user gets onTopupFailed on the listener
            // before the method returns.
            if (Common.isUserBanned(Activity_)) {
                if (TopupListener_ != null) TopupListener_.onTopupFailed();
                return;
            }
            getCommonInstance();
            if (Common.isPlaynow) {
                getCommonInstance();
                String adid = getCommonInstance().getAdid(Activity_);
                // For play-now users, an empty advertising id brings a warning to log in again,
                // but the purchase still continues.
                if (TextUtils.isEmpty(adid)) {
                    getCommonInstance();
                    String s = Common.getStringXML(R.string.translation_notsecure_relogin, Activity_);
                    getCommonInstance();
                    Common.Toast(Activity_, s, 1);
                }
            }
            if (isNotLogin(Activity_)) return;
            BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
            BoilerplateWebapi_.Activity_ = Activity_;

            {
                // Two request objects are used. BoilerplateWebapi_ only reads the token, while
                // BoilerplateWebapi_pay carries the order details into topup_p2 and the payment
                // callbacks. The order reaches the server only after the token read succeeds. A
                // token failure calls onTopupFailed and records a failed payment tagged "BPBIL".
                BoilerplateWebapi_.doReadToken(Activity_);
                final BoilerplateWebapi BoilerplateWebapi_pay = BoilerplateWebapi.init();
                BoilerplateWebapi_pay.doLoavPy(Activity_, order_id, goods_id, goods_name, customer_level, customer_id, in_game_name, server_name, server_id, "", extra_parameter);
                BoilerplateWebapi_.setInterfaceOkhttp(new InterfaceCallbackOkhttp() {

                    final BoilerplateWebapi BoilerplateWebapi_local = BoilerplateWebapi_pay;


                    public void setOriginActivity(Activity Activity_){

                    }

                    public void onSuccess(int response_code, String response) {
                        topup_p2(Activity_, BoilerplateWebapi_local, TopupListener_);
                    }

                    public void onFailure(String error) {
                        if (TopupListener_ != null) TopupListener_.onTopupFailed();
                        getCommonInstance();
                        Common.doPaymentFailed(Activity_, false, BoilerplateWebapi_local, "doReadToken error","BPBIL","","");
                    }
                });
                BoilerplateWebapi_.isForTopup = true;
                WebApi.init().doReadToken(BoilerplateWebapi_);
            }


        } catch (Exception e) {
        }
    }


    /**
     * Returns the cached sku334DetailsList value from encrypted storage, or an empty string when
     * nothing has been cached.
     */
    public String getSkuDetails(final Activity Activity_) {
        Common.loggetprop(" \nMethod name : getSkuDetails" + "(" +"final Activity Activity_" +")"  + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        String sku_lists = "";

        getCommonInstance();
        sku_lists = Common.setget_preference_str_crypt("", Activity_, Common.get_id, "sku334DetailsList");
        return sku_lists;
    }

    /**
     * Sends the order through doLoavPy, then routes on the parsed BoilerplatePay. Single Google
     * payment buys through LibGooglePayment, multipayment opens the payment choice screen, and
     * single third-party opens the payment webview. A response that matches none of these ends
     * with no listener call. Exceptions thrown while sending are swallowed.
     */
    private void topup_p2(final Activity Activity_, final BoilerplateWebapi BoilerplateWebapi_local, final TopupListener TopupListener_){
        try {

        if (iscanpayment == false) return;
        WebApi.init().doLoavPy(BoilerplateWebapi_local, new InterfaceCallbackTopupProcess() {

            TopupListener TopupListener_f = TopupListener_;

            @Override
            public void onSuccess(final String reponse) {
                final BoilerplatePay BoilerplatePay_ = ParseJson.doLoavPay(reponse);
                // A response that refuses the topup ends here only when a listener was given. With
                // a null listener, the branch checks below still run on the same response.
                if (BoilerplatePay_.isTopup == false) {
                    if (TopupListener_f != null) {
                        TopupListener_f.onTopupFailed();
                        return;
                    }

                }

                if (BoilerplatePay_.isSinglePaymentGoogle == true) {
                    getCommonInstance();
                    boolean b  = Common.getXMLBool(R.bool.garvitia_isGooglePayment, Activity_);

                    // With the garvitia_isGooglePayment resource off, a single Google payment
                    // response falls through to the branches below.
                    if (b) {
                        LibGooglePayment LibGooglePayment_ = LibGooglePayment.init();
                        String sku = BoilerplatePay_.getSku();
                        // With Common.fpaymentpendingsolver on, the vendor, SKU and reference are
                        // recorded on the request as pending before the Google purchase starts.
                        boolean f_paymentpendingsolver = Common.fpaymentpendingsolver;
                        if (f_paymentpendingsolver) {
                            String gems_code = BoilerplatePay_.getSku();
                            String vendor = BoilerplatePay_.getCode();
                            String refference_id = BoilerplatePay_.getReference();
                            BoilerplateWebapi_local.setPaymentPending(vendor, gems_code, refference_id);
                        }
                        // Both outcomes set iscanpayment back to true and copy the vendor data
                        // onto the request. Success adds the Google purchase token, date, order id
                        // and status and lets Common.paymentGoogle report them. Failure marks the
                        // request as a Google payment, records Google's code and message, and
                        // calls onTopupFailed.
                        LibGooglePayment_.googlePayment(Activity_, sku, BoilerplateWebapi_local, new InterfaceCallbackGooglePaymentSDK() {

                            public void onSuccess(BoilerplateGooglePayment BoilerplateGooglePayment_) {
                                iscanpayment = true;


                                Common.log("PY SC call oooo ");
                                String gems_code = BoilerplatePay_.getSku();
                                String vendor = BoilerplatePay_.getCode();
                                String refference_id = BoilerplatePay_.getReference();
                                String vendor_id = BoilerplatePay_.getVendor_id();

                                //Set vendor data
                                BoilerplateWebapi_local.setLoavParameter(vendor, gems_code, refference_id, vendor_id);
                                BoilerplateWebapi_local.purchaseToken = BoilerplateGooglePayment_.purchaseToken;
                                BoilerplateWebapi_local.purchaseDate = BoilerplateGooglePayment_.purchaseDate;
                                BoilerplateWebapi_local.purchaseGoogleOrderId = BoilerplateGooglePayment_.purchaseGoogleOrderId;
                                BoilerplateWebapi_local.purchaseStatus = BoilerplateGooglePayment_.purchaseStatus;
                                Common.paymentGoogle(Activity_, BoilerplateWebapi_local, null, TopupListener_f);
                            }

                            public void onFailure(String response_message, String response_code) {

                                iscanpayment = true;

                                Common.log("PY SC call ffff ");
                                String gems_code = BoilerplatePay_.getSku();
                                String vendor = BoilerplatePay_.getCode();
                                String refference_id = BoilerplatePay_.getReference();
                                String vendor_id = BoilerplatePay_.getVendor_id();
                                //Set vendor data
                                BoilerplateWebapi_local.setLoavParameter(vendor, gems_code, refference_id, vendor_id);
                                BoilerplateWebapi_local.doPaymentGoogle(Activity_);
                                getCommonInstance();
                                Common.doPaymentFailed(Activity_, true, BoilerplateWebapi_local, "", "", response_code, response_message);
                                if (TopupListener_f != null) TopupListener_f.onTopupFailed();

                            }
                        });


                        return;
                    }

                }

                if (BoilerplatePay_.isMultipayment == true) {
                    BoilerplateActivity BoilerplateActivity_ = new BoilerplateActivity();
                    BoilerplateActivity_.api_response = reponse;
                    // Stored statically so the payment choice screen can fetch the order through
                    // getBoilerplateWebapi_LoadVendor. The raw response goes to it inside
                    // BoilerplateActivity.
                    BoilerplateWebapi_LoadVendor = BoilerplateWebapi_local;
                    PaymuActivityController.startActivity(Activity_, BoilerplateActivity_, TopupListener_f);
                    return;
                }

                if (BoilerplatePay_.isSinglePaymentThirdParty == true) {
                    String gems_code = BoilerplatePay_.getSku();
                    String vendor = BoilerplatePay_.getCode();
                    String refference_id = BoilerplatePay_.getReference();
                    String vendor_id = BoilerplatePay_.getVendor_id();
                    //Set vendor data
                    BoilerplateWebapi_local.setLoavParameter(vendor, gems_code, refference_id, vendor_id);
                    // The vendor data is copied onto the request before doLoavTiga, because the
                    // payment page request built there is sent from this same object.
                    doLoavTiga(Activity_, BoilerplateWebapi_local);

                    return;

                }
            }

            @Override
            public void onFailure() {
                getCommonInstance();
                // The server call itself failed, so the payment is recorded as failed with the
                // "BPBIL" tag and the listener gets onTopupFailed.
                Common.doPaymentFailed(Activity_, false, BoilerplateWebapi_local, "onFailure doLoavPy API","BPBIL","","");
                if (TopupListener_f != null) TopupListener_f.onTopupFailed();

            }

        });
    } catch (Exception e) {

    }

    }

    /**
     * Marks the request for the third-party payment page and reuses the shared webview callback,
     * so the URL the server returns opens in the webview activity. A null request is ignored and
     * exceptions are swallowed.
     */
    public static void doLoavTiga(final Activity Activity_, final BoilerplateWebapi BoilerplateWebapi_){
        Common.loggetprop(" \nMethod name : doLoavTiga" + "(" +"final Activity Activity_, final BoilerplateWebapi BoilerplateWebapi_" +")"  + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_  + "\n" + "2.BoilerplateWebapi_ " + BoilerplateWebapi_);
        if (BoilerplateWebapi_ == null) return;
        try {
            BoilerplateWebapi_.doLoavTri(Activity_);
            BoilerplateWebapi_.setInterfaceOkhttp(InterfaceCallbackOkhttp_openwebview);
            WebApi.init().doLoavTri(BoilerplateWebapi_);

        } catch (Exception e) {
        }
    }

    public static void setDeepLinkListener(final DeeplinkListener DeeplinkListener_l) {
        Common.loggetprop(" \nMethod name  setDeepLinkListener(DeeplinkListener DeeplinkListener_l)" + "\n" + "Value" + "\n" + "1.DeeplinkListener_: " + DeeplinkListener_l);
        DeeplinkListener_ = DeeplinkListener_l;
    }


    public static void deeplink_sending_report(Activity Activity_) {
        Common.loggetprop(" \nMethod name : deeplink_sending_report" + "(" +"Activity Activity_" +")"  + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        getCommonInstance();
        // The whole report is off unless Common.f_deeplink is set. The null checks that follow
        // each log a reason and return.
        if (!Common.f_deeplink) return;
        try {
            if (Activity_ == null) {
                Log.v("/b/", " deeplink_sending_report " + " block Activity_ null ");
                return;
            }
            if (Activity_.getIntent() == null) {
                Log.v("/b/", " deeplink_sending_report " + " block  Activity_.getIntent() null ");
                return;
            }
            if (Activity_.getIntent().getData() == null) {
                Log.v("/b/", " deeplink_sending_report " + " block Activity_.getIntent().getData() null ");
                return;
            }
            {
                Intent Intent_ = Activity_.getIntent();
                Uri uri = Intent_.getData();
                String suri = uri.toString();

                getCommonInstance();
                String token = Common.getStringXML(R.string.adjust_event_deeplink, Activity_);
                if (TextUtils.isEmpty(suri)) {
                    Log.v("/b/", " deeplink_sending_report empty uri ");
                    return;
                }
                Log.v("/b/", "deeplink   " + suri);
                Log.v("/b/", "deeplink adjust token " + "   " + token);
                getCommonInstance();
                // deeplink_must is "garvitia" followed by the lowercased game_id resource.
                // deeplinkespected adds "://", the lowercased game_id again and a fixed host
                // suffix. Example: for game_id "ABC" the URI must begin with "garvitiaabc".
                String deeplink_must = "garvitia" + Common.getStringXML(R.string.game_id, Activity_).toLowerCase();
                getCommonInstance();
                String deeplinkespected = deeplink_must + "://" + Common.getStringXML(R.string.game_id, Activity_).toLowerCase() + ".games.example";
                Log.v("/b/", "deeplink must " + "   " + deeplink_must);
                // The prefix comparison is case-sensitive against the unchanged URI. A URI shorter
                // than deeplink_must makes substring throw, and the outer catch only logs it.
                String deeplink_input = suri.substring(0, deeplink_must.length());
                String deeplink_result = deeplinkespected;
                boolean b = deeplink_input.equals(deeplink_must);
                // a custom scheme from the resources is also accepted
                getCommonInstance();
                String deeplink_scheme = Common.getStringXML(R.string.deeplink_scheme, Activity_).toLowerCase();
                Log.v("/b/", "deeplink also must " + "   " + deeplink_scheme);
                // A non-empty deeplink_scheme resource that starts the URI also counts as a match.
                // That scheme then becomes the text removed to form the path, replacing
                // deeplinkespected.
                if (!TextUtils.isEmpty(deeplink_scheme) && suri.startsWith(deeplink_scheme)) {
                    Log.v("/b/", "deeplink scheme ok " + "   ");
                    b = true;
                    deeplink_result = deeplink_scheme;
                }
                if (b) {
                    // The Adjust event is sent only when the adjust_event_deeplink resource is
                    // non-empty. Sending it also sets isDeeplink to false.
                    if (!TextUtils.isEmpty(token)) {
                        Log.v("/b/", "deeplink adjust token p send  ");
                        isDeeplink = false;
                        AdjustEvent(token);
                    }

                    TypeDeeplink TypeDeeplink_ = TypeDeeplink.none;
                    // The path is whatever remains after removing the matched prefix text wherever
                    // it appears. Any path containing "payment" is reported as
                    // TypeDeeplink.payment, and any other path, including an empty one, as
                    // TypeDeeplink.none.
                    String path = suri.replace(deeplink_result, "");
                    Log.v("/b/", "deeplink TypeDeeplink.none  ");
                    if (!TextUtils.isEmpty(path)) {
                        if (path.contains("payment")) {
                            Log.v("/b/", "deeplink TypeDeeplink.payment  active ");
                            TypeDeeplink_ = TypeDeeplink.payment;
                        }
                    }
                    if (DeeplinkListener_ != null) {
                        DeeplinkListener_.onSuccess(TypeDeeplink_, suri, path);
                    }

                }
            }
        } catch (Exception e) {
            Log.v("/b/", " deeplink_sending_report e " + e);
        }

    }

    public static void FirebaseEvent(final Context Context_, final String firebaseEvent) {
        Common.loggetprop(" \nMethod name : FirebaseEvent" + "(" +"Context Context_, String firebaseEvent" +")"  + "\n" + "Value" + "\n" + "1.Context_: " + Context_  + "\n" + "2.firebaseEvent " + firebaseEvent);
        // A null context logs the failure and returns, so LibGoogleFirebase is never called
        // without a context.
        if (Context_ == null) {
            getCommonInstance();
            Common.log("FirebaseEvent " +  firebaseEvent + " Failed");
            return;
        }
        getCommonInstance();
        Common.log("FirebaseEvent " +  firebaseEvent);
        LibGoogleFirebase.FirebaseEvent(Context_, firebaseEvent);
    }

    // Looks up "<vendor>_event_<name>" in the string resources
    private static String getEventNameinxml(String vendorname, String eventName, Context Context_){
        String eventfinalname = "";
        String eventfinalnameb = "";
        try {
            // Builds the resource name from the vendor and event. Example: "firebase" and
            // "level_up" give firebase_event_level_up. getIdentifier returns 0 when no such string
            // exists, which leaves the result empty. Lookup errors are swallowed and also give "".
            eventfinalnameb = vendorname + "_event_" + eventName;
            int resId = Context_.getResources().getIdentifier(eventfinalnameb, "string", Context_.getPackageName());
            if (resId != 0) {
                eventfinalname = Context_.getResources().getString(resId);
            }
        } catch (Exception e) {
        }
        return eventfinalname;
    }

    /**
     * Looks through Common.JSONArray_getalleventname for an entry whose event_name equals
     * eventName. What is read from a match depends on the vendor branches below, and a firebase
     * match with no firebase_name falls back to event_name. If nothing is found, the string
     * resource lookup runs. An empty eventName returns "" at once.
     */
    private static String getEventName(String vendorname, String eventName, Context Context_){
        if (TextUtils.isEmpty(eventName)) return "";
        String eventfinalname = "";
        try {
            JSONObject JSONObject_ = new JSONObject();

            for (int x = 0; x < Common.JSONArray_getalleventname.length(); x++) {
                try {
                    JSONObject_ = Common.JSONArray_getalleventname.optJSONObject(x);
                    if (JSONObject_ != null) {
                        String event_name = JSONObject_.optString("event_name", "");
                        if (eventName.equals(event_name)) {
                            if (vendorname.toLowerCase() == "adjust") {
                                eventfinalname = JSONObject_.optString("adjust_token", "");
                                break;
                            } else if (vendorname.toLowerCase() == "firebase") {
                                eventfinalname = JSONObject_.optString("firebase_name", "");
                                if (TextUtils.isEmpty(eventfinalname)) {
                                    eventfinalname = JSONObject_.optString("event_name", "");
                                }
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(eventfinalname)) {
            eventfinalname = getEventNameinxml(vendorname, eventName,Context_);
        }
        return eventfinalname;
    }


    /**
     * Resolves a Firebase name and an Adjust token for one event name and sends each one that is
     * non-empty. A non-empty bundle takes the custom-parameter calls, whose errors are swallowed.
     * A null or empty bundle uses FirebaseEvent and AdjustEvent. Example: a name with only a
     * firebase mapping and an empty bundle sends one Firebase event.
     */
    public static void logEvent(Context Context_, String eventName, Bundle bundleCustomParameter) {
        if (Context_ == null) {
            getCommonInstance();
            Common.log("logEvent For  Failed : null Context_ ");
            return;
        }
        boolean isCustomParameter = false;
        {
            if (bundleCustomParameter == null) {
                isCustomParameter = false;
            } else {
                if (bundleCustomParameter.size() == 0) {
                    isCustomParameter = false;
                } else {
                    isCustomParameter = true;
                }
            }
        }
        Help.testpotongstring();
        String firebaseeventname = "";
        String adjusteventname = "";

        firebaseeventname = getEventName("firebase", eventName, Context_);
        adjusteventname = getEventName("adjust", eventName, Context_);

        Common.loggetprop(" \nMethod name  logEvent( Context Context_, String eventName,Bundle bundleCustomParameter)  " + "\n" + "Value" + "\n" + "1.Context_: " + Context_  + "\n" + "2.eventName: " + eventName + "\n" + "Note :" + "\n" + "firebaseeventname: " + firebaseeventname + "\n" + "adjusteventname: " + adjusteventname +  "\n" + "3.bundleCustomParameter: " + bundleCustomParameter);
        {
            if (isCustomParameter) {
                if (TextUtils.isEmpty(firebaseeventname) == false) {

                    {
                        try {
                            String f_withcustomparameter = "";
                            f_withcustomparameter = "[logEvent f_withcustomparameter]";
                            getCommonInstance();
                            Common.log(f_withcustomparameter);
                            LibGoogleFirebase.FirebaseEventP(Context_, firebaseeventname, bundleCustomParameter);
                        } catch (Exception e) {

                        }
                    }
                }
                if (TextUtils.isEmpty(adjusteventname) == false) {
                    {
                        String a_withcustomparameter = "";
                        a_withcustomparameter = "[logEvent a_withcustomparameter]";
                        getCommonInstance();
                        Common.log(a_withcustomparameter);
                        try {
                            LibAdjust.AdjustEventWithBundle(adjusteventname, bundleCustomParameter);
                        } catch (Exception e) {

                        }
                    }
                }

            } else {
                if (TextUtils.isEmpty(firebaseeventname) == false) {
                    FirebaseEvent(Context_, firebaseeventname);
                }
                if (TextUtils.isEmpty(adjusteventname) == false) {
                    AdjustEvent(adjusteventname);
                }

            }
        }

    }

    public static void initializeMainActivity(final Activity Activity_)  {
        // Runs full setup and discards the returned singleton. It is the same work getInstance
        // does, except that getInstance skips it once the singleton exists.
        initializeMainActivityProcess(Activity_);
    }

    public static Garvitia getInstance(Activity aActivity) {
        // Setup runs only while Garvitia_ is null. Afterwards the activity passed here is ignored,
        // and the singleton stays bound to the first activity's setup.
        if (Garvitia_==null) {
            initializeMainActivityProcess(aActivity);
        }
        return Garvitia_;

    }



    public static void exitapplication(final Activity Activity_) {
        Common.loggetprop(" \nMethod name : exitapplication" + "(" +"final Activity Activity_" +")"  + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        // Confirming exits the process: the affinity tasks finish, then this activity, then
        // System.exit(0). The negative button only closes the dialog.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Activity_.finishAffinity();
                Activity_.finish();
                System.exit(0);
            }
        };
        AlertDialog.Builder alert = new AlertDialog.Builder(Activity_);
        getCommonInstance();
        alert.setTitle(Common.getStringXML(R.string.translation_exitapp, Activity_));
        getCommonInstance();
        alert.setMessage(Common.getStringXML(R.string.translation_exitappq, Activity_)).setNegativeButton(android.R.string.no, null).setPositiveButton(android.R.string.yes, dialogClickListener).create().show();
    }


    /**
     * Acts only when the idfn20rmov33api9977d3url marker is set. It then clears both the stored
     * api9977d3url and the marker, so the next start uses the default API base again.
     */
    public static void setIsPrelaunchReset(Activity Activity_) {
        Common.loggetprop(" \nMethod name setIsPrelaunchReset(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        String stored = Common.setget_preference_str_crypt("", Activity_, Common.get_id, "idfn20rmov33api9977d3url");
        if (!TextUtils.isEmpty(stored)) {
            {
                Common.setget_preference_str_crypt("", Activity_, Common.set_id, "api9977d3url");
                Common.setget_preference_str_crypt("", Activity_, Common.set_id, "idfn20rmov33api9977d3url");
            }
        }
    }

    public static void setIsPrelaunch(boolean isPrelaunch, Activity Activity_) {
        Common.loggetprop(" \nMethod name  setIsPrelaunch(boolean isPrelaunch, Activity Activity_)" + "\n" + "Value" + "\n" + "1.isPrelaunch: " + isPrelaunch + "\n" + "2.Activity_: " + Activity_);
        String stored = Common.setget_preference_str_crypt("", Activity_, Common.get_id, "idfn20rmov33api9977d3url");
        if (isPrelaunch) {
            // setIsPrelaunchVar stops initializeMainActivityProcess from resetting the prelaunch
            // state. Calling this after the singleton exists only brings a warning toast, but the
            // base URL is still changed.
            setIsPrelaunchVar = true;
            if (Garvitia_ != null) {
                // must be called before the sdk is initialized
                getCommonInstance();
                getCommonInstance();
                Common.showToastLong(Activity_, "setIsPrelaunch() : " + Common.getStringXML(R.string.mustbeforesdkinit, Activity_));
            }
            Common.setUrlmod("aHR0cHM6Ly9hcGktcHJlbGF1bmNoLmluZG9mdW5nYW1lcy5jb20=");
            // The stored Base64 value from Common.getUrlmod is decoded and passed to
            // UrlApi.setBase.
            final byte[] decodedKey = Base64.decode(Common.getUrlmod(), Base64.DEFAULT);
            final String g = new String(decodedKey);
            UrlApi.setBase(g);
            // The stored API URL is cleared and the marker set only on the first prelaunch call.
            // Later calls find the marker set and leave storage as it is.
            if (TextUtils.isEmpty(stored)) {
                String v;
                String k;

                {
                    k = "api9977d3url";
                    v = "";
                    Common.setget_preference_str_crypt(v, Activity_, Common.set_id, k);
                }
                {
                    k = "idfn20rmov33api9977d3url";
                    v = "1";
                    Common.setget_preference_str_crypt(v, Activity_, Common.set_id, k);
                }
            }

        } else {
            // With isPrelaunch false, the reset clears the marker and the stored URL left by an
            // earlier prelaunch call.
            setIsPrelaunchReset(Activity_);
        }
    }

    public static String getloginvendor(Context Context_) {
        String getloginvendor = "";
        // Returns the stored login vendor from encrypted storage, or an empty string when none is
        // stored.
        getloginvendor = Common.setget_preference_str_crypt("", Context_, Common.get_id, "sdkidfn1122log1nv3ndrr");
        return getloginvendor;
    }

    /**
     * Full first-time setup. Everything inside the null check runs once per process, because
     * Garvitia_ is assigned part way through and is never set back to null.
     */
    private static Garvitia initializeMainActivityProcess(final Activity Activity_) {
        Common.loggetprop(" \nMethod name : initializeMainActivityProcess(Activity Activity_)" + "\n" + "Value" + "\n" + "1.Activity_: " + Activity_);
        getCommonInstance();
        // These two steps run on every call, even after the singleton exists, so every getInstance
        // call that reaches here rereads the assets.
        Common.isInitMainActivity = true;
        getCommonInstance();
        Common.doReadAssetsServices(Activity_);

        {

            if (Garvitia_ == null) {
                // runs only once
                Intent Intent_ = Activity_.getIntent();
                Uri uri = Intent_.getData();
                // The launch intent's data goes to Adjust once per process. Later intents only
                // reach Adjust through onNewIntent. A null activity throws at getIntent.
                Adjust.appWillOpenUrl(uri, Activity_);

                Common.setIsAPIDevProcess(Activity_);
                // The stored prelaunch URL is cleared unless setIsPrelaunch(true) ran earlier in
                // this process. That is why setIsPrelaunch has to come before setup.
                if (!setIsPrelaunchVar) {
                    setIsPrelaunchReset(Activity_);
                }

                getCommonInstance();
                if (getCommonInstance().isIsConfigMultiVendor()) {
                    getCommonInstance();
                    getCommonInstance();
                    Common.showToastLong(Activity_, Common.getStringXML(R.string.translation_multivendoractivated, Activity_));
                }
                Log.v("/b/", " deeplink_sending_report " + " from onCreate isDeeplink " + isDeeplink);
                // isEncryptedPreference runs again for the case where InitApplication was never
                // called. When the marker is already set, this call skips.
                isEncryptedPreference(Activity_);
                getCommonInstance();
                if (Common.isIsUserMod()) {
                    getCommonInstance();
                    getCommonInstance();
                    Common.showToastShort(Activity_, Common.getStringXML(R.string.translation_illegalUser, Activity_));
                }

                getCommonInstance();
                Common.checkApiResponse(Activity_);

                getCommonInstance();
                Common.setIsRequirementComplete(false);
                if (Activity_ != null) {
                    // Garvitia.Activity_ is set only during this first initialization. The static
                    // share callbacks and the advertising id fetch keep using this activity even
                    // after others are created.
                    Garvitia.Activity_ = Activity_;
                }

                getCommonInstance();
                // indosdk_isGooglePayment and garvitia_isGooglePayment are separate resources. When
                // both are true, initBillingClient is called twice.
                if (Common.getXMLBool(R.bool.indosdk_isGooglePayment, Garvitia.Activity_)) {
                    LibGooglePayment.initBillingClient(Garvitia.Activity_);
                }

                getCommonInstance();
                Common.doCheckRequirement(Activity_);

                // The singleton is assigned here, before the share wrapper, login wrapper, billing
                // setup and core init. Any work after this point happens only on this first pass,
                // even if a later step throws.
                Garvitia_ = new Garvitia();

                Garvitia_.LibFacebook_share.shareFacebookLinkInit(Activity_);

                Garvitia_.LibGoogleLogin_.setGoogleLogin(Activity_);

                {
                    // When the idfn20re384tap7y21 marker holds "1", the marker and the stored API
                    // URL are both cleared during setup.
                    String key = "idfn20re384tap7y21";
                    getCommonInstance();
                    String get_preference_str_crypt = Common.setget_preference_str_crypt("", Activity_, Common.get_id, key);
                    if (get_preference_str_crypt.equals("1")) {
                        getCommonInstance();
                        Common.setget_preference_str_crypt("", Activity_, Common.set_id, "idfn20re384tap7y21");
                        getCommonInstance();
                        Common.setget_preference_str_crypt("", Activity_, Common.set_id, "api9977d3url");
                    }
                }

                getCommonInstance();
                if (Common.getXMLBool(R.bool.garvitia_isGooglePayment, Activity_)) {
                    LibGooglePayment.initBillingClient(Activity_);
                }

                getCommonInstance();
                boolean isEmulator = Common.isEmulator();
                Log.v("/b/", "isEmulator " + isEmulator);


                Log.v("/b/", " ");

                try {
                    {
                        // Logs only the first three and last two characters of the Facebook app id
                        // and the SDK key. A value shorter than three characters throws, and the
                        // catch skips the rest of this logging.
                        String fa = Activity_.getString(R.string.facebook_app_id);
                        Log.v("/b/", "fa " + fa.substring(0,3));
                        Log.v("/b/", "fa2 " + fa.substring(fa.length() -2, fa.length()));
                    }
                    {
                        String s = Activity_.getString(R.string.sdk_key);
                        Log.v("/b/", "sa " + s.substring(0,3));
                        Log.v("/b/", "sa2 " + s.substring(s.length() -2, s.length()));
                    }
                    Log.v("/b/", " ");
                    Log.v("/b/", " ");
                } catch (Exception e) {

                }


                getCommonInstance();
                boolean f_source = Common.f_isIronSourceValidate;
                Log.v("/b/", "f_isource VA " + f_source);

                getCommonInstance();
                Common.checkBase64();

                getCommonInstance();
                boolean f_modeAutoRegister = Common.f_modeAutoRegister;
                Log.v("/b/", "f_modeAutoRegister " + f_modeAutoRegister);

                getCommonInstance();
                boolean f_sandbox = Common.f_is_sandbox;
                Log.v("/b/", "f_is_sandbox " + f_sandbox);
                getCommonInstance();
                // The long run of log lines from here only prints Common's feature flags for
                // diagnosis. It changes no state.
                Log.v("/b/", "f_toast_alert_loginsuccess " + Common.f_toast_alert_loginsuccess + " oppo must true");
                getCommonInstance();
                Log.v("/b/", "f_vivo_active " + Common.f_vivo_active);
                getCommonInstance();
                Log.v("/b/", "f_l3k_oppo_mode " + Common.f_l3k_oppo_mode);
                getCommonInstance();
                Log.v("/b/", "f_oppotopup " + Common.f_oppotopup);
                getCommonInstance();
                Log.v("/b/", "f_russian_translation_ifun " + Common.f_russian_translation_ifun);
                getCommonInstance();
                Log.v("/b/", "f_oppo_sdk_permanen_disabled " + Common.f_oppo_sdk_permanen_disabled + " MUST true EXCEPT OPPO ");
                getCommonInstance();
                Log.v("/b/", "f_disable_logout " + Common.f_disable_logout + " RNF,HRS doang true");
                getCommonInstance();
                Log.v("/b/", "f_screenorientation_disabled " + Common.f_screenorientation_disabled);
                getCommonInstance();
                Log.v("/b/", "f_adjust_event_internal_sdk " + Common.f_adjust_event_internal_sdk);

                getCommonInstance();
                Log.v("/b/", "f_topup_activity " + Common.f_topup_activity);

                getCommonInstance();
                Log.v("/b/", "f_auto_register " + Common.f_auto_register);

                getCommonInstance();
                Log.v("/b/", "f_playfun_autor " + Common.f_playfun_autor);

                getCommonInstance();
                Log.v("/b/", "f_facebook_autoreg_fix " + Common.f_facebook_autoreg_fix);

                getCommonInstance();
                Log.v("/b/", "f_floating_button_disabled " + Common.f_floating_button_disabled + " /SF dan LoE mesti false ");
                getCommonInstance();
                Log.v("/b/", "f_show_logx " + Common.f_show_logx);
                getCommonInstance();
                Log.v("/b/", "f_disable_autoregister " + Common.f_disable_autoregister + " bahaya true nyalain kalo oppo");
                getCommonInstance();
                Log.v("/b/", "str_code_sdk " + Common.str_code_sdk);
                getCommonInstance();
                Log.v("/b/", "f_mod_deviceid_test " +Common.f_mod_deviceid_test);

                getCommonInstance();
                Log.v("/b/", "f_topup_3rd_party_test " + Common.f_topup_3rd_party_test);

                getCommonInstance();
                Log.v("/b/", "f_static_url " + Common.f_static_url);


                getCommonInstance();
                Log.v("/b/", "f_google_pay_check_test " + Common.f_google_pay_check_test);

                getCommonInstance();
                Log.v("/b/", "f_sp_mod " +Common.f_sp_mod);

                getCommonInstance();
                Log.v("/b/", "f_oppo_sdk_minimalist " + Common.f_oppo_sdk_minimalist);
                getCommonInstance();
                Log.v("/b/", "f_disable_autoregis_white " + Common.f_disable_autoregis_white);
                getCommonInstance();
                Log.v("/b/", "f_noService_timeReport " + Common.f_noService_timeReport);
                getCommonInstance();
                Log.v("/b/", "f_oppo_sdk_only " + Common.f_oppo_sdk_only);
                getCommonInstance();
                Log.v("/b/", "f_oppo_sdk " + Common.f_oppo_sdk);

                getCommonInstance();
                Log.v("/b/", "f_sf_oppo_mode " + Common.f_sf_oppo_mode);
                getCommonInstance();
                Log.v("/b/", "f_no_facebook " + Common.f_no_facebook);

                getCommonInstance();
                Log.v("/b/", "f_registerReferalCodeGarvitia " + Common.f_registerReferalCodeGarvitia);
                getCommonInstance();
                Log.v("/b/", "f_sf_mode " + Common.f_sf_mode);
                getCommonInstance();
                Log.v("/b/", "f_ifun_cn_mode " + Common.f_ifun_cn_mode);
                getCommonInstance();
                Log.v("/b/", "f_garvitia_thailand " + Common.f_garvitia_thailand);

                getCommonInstance();
                Log.v("/b/", "f_l3kw_mode " + Common.f_l3kw_mode);
                getCommonInstance();
                Log.v("/b/", "f_l3k_mode " + Common.f_l3k_mode);

                getCommonInstance();
                Log.v("/b/", "f_ifun_thailand_autor " + Common.f_ifun_thailand_autor);
                getCommonInstance();
                Log.v("/b/", "f_cn_bt_logo " + Common.f_cn_bt_logo);
                getCommonInstance();
                Log.v("/b/", "f_fun_arena_mode " + Common.f_fun_arena_mode);
                getCommonInstance();
                Log.v("/b/", "f_cn_translation " + Common.f_cn_translation);
                getCommonInstance();
                Log.v("/b/", "f_floating_service " + Common.f_floating_service);
                getCommonInstance();
                Log.v("/b/", "f_floating_nimotv " + Common.f_floating_nimotv);
                getCommonInstance();
                Log.v("/b/", "f_payment_error_test " + Common.f_payment_error_test);
                if (Activity_ != null) {
                    try {
                        String g = Activity_.getResources().getString(R.string.isdisableautologin);
                        Log.v("/b/", "isdisableautologin " + g);
                    } catch (Exception e ) {}
                }
                getCommonInstance();
                Log.v("/b/", "f_auto_playnow " + Common.f_auto_playnow);
                getCommonInstance();
                Log.v("/b/", "f_pay_test " + Common.f_pay_test);
                getCommonInstance();
                Log.v("/b/", "f_sdk_dynamic " + Common.f_sdk_dynamic);

                getCommonInstance();
                Log.v("/b/", "API_VERSION " + " " + Common.API_VERSION + " " + "true");

                getCommonInstance();
                Common.log_config();


                // When isShareWebAPIResponse is on and "sdkidfn1122is645ygaarep01" is empty, the
                // flag is turned off and this returns before initializeMainActivityProcessCore and
                // the InterfaceInitSDK_ report. Since Garvitia_ is already set, that skipped work
                // does not run on a later call.
                if (getCommonInstance().isShareWebAPIResponse) {
                    Log.v("/b/", "doPastebinChecklog " + " ");
                    WebApi WebApi_ = WebApi.init();
                    WebApi_.doPastebinChecklog(Activity_);
                    String s = Common.setget_preference_str_crypt("", Activity_, Common.get_id, "sdkidfn1122is645ygaarep01");
                    if (s.equals("")) {
                        Common.isShareWebAPIResponse = false;
                        return Garvitia_;
                    }

                }

                // When core init succeeds and isShareWebAPIResponse is still on, resource values
                // are gathered into one text and handed to WebApi.sharetext. The play-login init
                // then runs with no listener. A failed core init does nothing.
                initializeMainActivityProcessCore(Activity_, new OnInitIndoCasualListener() {


                    public void onSuccess(){
                        WebApi WebApi_ = WebApi.init();
                        try {
                            if (getCommonInstance().isShareWebAPIResponse) {
                                {
                                    String s = "";
                                    s = s + " SDK Version  2.5.45 20220917 doupu rev \n";
                                    s = s + " facebook_app_id " +  Activity_.getString(R.string.facebook_app_id) + "\n";
                                    s = s + " facebook_client_token " +  Activity_.getString(R.string.facebook_client_token) + "\n";
                                    s = s + " fb_login_protocol_scheme " +  Activity_.getString(R.string.fb_login_protocol_scheme) + "\n";
                                    s = s + " game_id " +  Activity_.getString(R.string.game_id) + "\n";
                                    getCommonInstance();
                                    s = s + " printFacebookHashKey " +  Common.printFacebookHashKey(Activity_) + "\n";
                                    s = s + " sdk_key " +  Activity_.getString(R.string.sdk_key) + "\n";
                                    s = s + " google_web_client_id " + Activity_.getString(R.string.google_web_client_id) + "\n";
                                    s = s + " google_base_64_encoded_public_key " +  Activity_.getString(R.string.google_base_64_encoded_public_key) + "\n";
                                    s = s + " apptoken_adjust " +  Activity_.getString(R.string.apptoken_adjust) + "\n";
                                    s = s + " adjust_event_deeplink " +  Activity_.getString(R.string.adjust_event_deeplink) + "\n";
                                    s = s + " base_sdk " +  Activity_.getString(R.string.base_sdk) + "\n";
                                    s = s + " deeplink_scheme " +  Activity_.getString(R.string.deeplink_scheme) + "\n";
                                    s = s + " adjustdefaulttracker " +  Activity_.getString(R.string.adjustdefaulttracker) + "\n";
                                    s = s + " login_google_clientid(openid) " +  Activity_.getString(R.string.login_google_clientid) + "\n";
                                    s = s + " login_google_redirecturi(openid) " +  Activity_.getString(R.string.login_google_redirecturi) + "\n";
                                    s = s + " is_sdk_landscape_screen " +  Activity_.getString(R.string.is_sdk_landscape_screen) + "\n";
                                    s = s + " isIndoSDKLanguageAutoTranslate " +  Activity_.getResources().getBoolean(R.bool.isIndoSDKLanguageAutoTranslate) + "\n";
                                    s = s + " isdisableautologin " +  Activity_.getResources().getString(R.string.isdisableautologin) + "\n";
                                    s = s + " is_btgames " +  Activity_.getResources().getBoolean(R.bool.is_btgames) + "\n";
                                    s = s + " is_nonautoplaynowsdk " +  Activity_.getResources().getBoolean(R.bool.is_nonautoplaynowsdk) + "\n";
                                    WebApi_.sharetext(Activity_, s, "", "", "");
                                }
                            }
                        } catch (Exception e) {
                        }
                        WebApi_.doInitIndosdkPLogin(Activity_, null);
                    }

                    public void onFailure(String reason){

                    }
                });



                getCommonInstance();
                // Readiness is reported only when the check flag is on and a hook is set. Code 1
                // means game id, SDK key and Adjust token are all present. Code 2 means the Adjust
                // token is missing. With no game id or key, nothing is reported, and an exception
                // reports failure code 1.
                if (Common.f_initialize_sdk_check && InterfaceInitSDK_ != null) {
                    try {
                        boolean isInitSDK = false;
                        if (Garvitia.Activity_ != null) {
                            String strIndo_game_id = Garvitia.Activity_.getString(R.string.game_id);
                            String strIndo_sdk_key = Garvitia.Activity_.getString(R.string.sdk_key);
                            isInitSDK = (!TextUtils.isEmpty(strIndo_game_id)) && (!TextUtils.isEmpty(strIndo_sdk_key));
                        }
                        getCommonInstance();
                        Common.isInitSDK = isInitSDK;
                        if (Garvitia.Activity_ != null) {
                            String strIndo_adjust_key = Garvitia.Activity_.getString(R.string.apptoken_adjust);
                            if (TextUtils.isEmpty(strIndo_adjust_key)) {
                                getCommonInstance();
                                Common.isInitAdjust = false;
                            }
                        }
                        getCommonInstance();
                        if (Common.isInitSDK && Common.isInitAdjust) {
                            InterfaceInitSDK_.onSuccessInitSDK(1, "Adjust Token, SDK key and SDK game id is ready");
                        } else if (Common.isInitSDK) {
                            InterfaceInitSDK_.onSuccessInitSDK(2, "SDK key and SDK game id is ready");
                        }
                    } catch (Exception e) {
                        InterfaceInitSDK_.onFailedInitSDK(1);
                    }
                }

            }
        }
        return Garvitia_;
    }


    public static void cdnStatus(final Activity Activity_, String cdn_status, String cdn_type) {
        Common.loggetprop(" \nMethod name : cdnStatus" + "(" +"Activity Activity_, String cdn_status, String cdn_type" +")"  + " \n" + "Value" + "\n" + "1.Activity_: " + Activity_  + "\n" + "2.cdn_status " + cdn_status + "\n" + "3.cdn_type " + cdn_type);
        if (Activity_ == null) return;
        getCommonInstance();
        // The automatic CDN type is put in front of the caller's value. Example: auto "wifi" and
        // "cdn1" send "wificdn1". The request is sent only if doCDNInfo marked it as valid.
        cdn_type = Common.getCDNTypeAuto(Activity_) + cdn_type;
        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
        BoilerplateWebapi_.doCDNInfo(Activity_, cdn_status, cdn_type);
        if (!BoilerplateWebapi_.isdoCDNInfo) return;
        WebApi.init().doCDNInfo(BoilerplateWebapi_);
    }

    public static void openWebview(final String url, final Activity Activity_) {
        Common.loggetprop(" \nMethod name  openWebview(String url, Activity Activity_)   " + "\n" + "Value" + "\n" + "1.url: " + url + "\n" + "2.Activity_: " + Activity_);
        // An empty URL or a null activity returns silently. Otherwise the URL is passed to the
        // webview activity through BoilerplateMain.url_api.
        if (TextUtils.isEmpty(url)) return;
        if (Activity_ == null) return;
        final BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
        BoilerplateMain_.url_api = url;
        WebviewActivityController.startActivity(Activity_, BoilerplateMain_);
    }


    public static void sharingForIdleDynastyActivity(final Activity Activity_, final ListenerSharingUrl ListenerSharingUrl_, final ListenerFacebookShare ListenerFacebookShare_) {
        Common.loggetprop(" \nMethod name sharingForIdleDynastyActivity(final Activity Activity_, final ListenerSharingUrl ListenerSharingUrl_)" + " \n" + "Value" + "\n" + "1.Activity_: " + Activity_  + "\n" + "2.ListenerSharingUrl_: " + ListenerSharingUrl_ + "\n" + "3.ListenerFacebookShare_: " + ListenerFacebookShare_);
        // Both listeners are stored in static fields of the sharing activity before it starts.
        // FLAG_ACTIVITY_NEW_TASK puts that activity in a new task.
        Intent i = new Intent(Activity_, SharingForIdleDynastyActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SharingForIdleDynastyActivity.ListenerFacebookShareg = ListenerFacebookShare_;
        SharingForIdleDynastyActivity.ListenerSharingUrlg = ListenerSharingUrl_;
        Activity_.startActivity(i);

    }


    /**
     * Fetches the advertising id if needed, then runs Common.getInstanceP. A stored id, or a
     * device without Google Play services, goes straight to getInstanceP, and the no-services case
     * first records the id as confirmed empty. Otherwise an AsyncGet fetch runs, and getInstanceP
     * continues in its success callback.
     */
    private static void initializeMainActivityProcessCore(final Activity Activity_, final OnInitIndoCasualListener OnInitIndoCasualListener_) {
        boolean isgetInstanceP = true;
        boolean isfetchAdid = true;
        getCommonInstance();
        String adid = getCommonInstance().getAdid(Activity_);
        if (TextUtils.isEmpty(adid)) {
            getCommonInstance();
            if (getCommonInstance().isPackageInstalledGoogleService(Activity_) == false) {
                isfetchAdid = false;
                isgetInstanceP = true;
                getCommonInstance();
                Common.adidEmptyConfirmed(Activity_);
            }
            if (isfetchAdid) {
                // fetch the advertising id first, continue the init in its callback
                try {
                    Log.v("/b/", "f_get_adid" + " " + "Activated" + " ");
                    AsyncGet AsyncGet_ = new AsyncGet();
                    BoilerplateMain BoilerplateMain_ = new BoilerplateMain();
                    // The fetch is tied to the static Garvitia.Activity_, not to the Activity_
                    // argument.
                    BoilerplateMain_.Activity_ = Garvitia.Activity_;
                    BoilerplateMain_.Context_ = Garvitia.Activity_;
                    BoilerplateMain_.InterfaceCallbackSdk_ = new InterfaceCallbackSdk() {

                        @Override
                        public void onCallbackSdk(BoilerplateMain BoilerplateMain_) {
                            getCommonInstance();
                            getCommonInstance().getInstanceP(Activity_, OnInitIndoCasualListener_);

                        }

                        @Override
                        public void onFailureSdk(BoilerplateMain BoilerplateMain_) {
                            if (InterfaceInitSDK_ != null) {
                                // A failed advertising id fetch reports 181 through the init hook
                                // when one is set. getInstanceP is not called, so the caller's
                                // listener hears nothing.
                                InterfaceInitSDK_.onFailedInitSDK(181);
                            }
                        }
                    };
                    AsyncGet_.BoilerplateMain_ = BoilerplateMain_;
                    AsyncGet_.execute("");
                    // This is cleared only after execute returns. If building or starting the task
                    // throws, it stays true and init continues directly without an advertising id.
                    isgetInstanceP = false;

                } catch (Exception e) {
                }

            }
        }
        if (isgetInstanceP) {
            getCommonInstance();
            getCommonInstance().getInstanceP(Activity_, OnInitIndoCasualListener_);
        }
    }


    /**
     * Returns the request saved by the last multipayment topup, or null if none has happened in
     * this process.
     */
    public static BoilerplateWebapi getBoilerplateWebapi_LoadVendor() {
        return BoilerplateWebapi_LoadVendor;
    }

    public static void login_getUserIdusingui(final ListenerGetUserId ListenerGetUserId_, final Activity Activity_) {
        Common.loggetprop(" \nMethod name : login_getUserIdusingui" + "(" +"final ListenerGetUserId ListenerGetUserId_, final Activity Activity_" +")"  + "\n" + "Value" + "\n" + "1.ListenerGetUserId_: " + ListenerGetUserId_  + "\n" + "2.Activity_ " + Activity_);
        String userid = "";
        String SecurityToken = "";
        {
            userid = Common.getUserId(Activity_);
            SecurityToken = Common.getLastSecurityToken(Activity_);

            // A missing user id or a missing security token sends the user through the
            // switch-account flow first. login_getUserId runs only after a successful login there.
            // Play-now tokens are not checked here.
            if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(SecurityToken)) {
                Garvitia.switch_account(Activity_, new SwitchAccountListener() {

                    public void OnSwitchAccountClicked(){

                    }

                    public void OnAfterSuccessLoginFromSwitchAccount(){
                        login_getUserId(ListenerGetUserId_, Activity_);
                    }

                });
                return;
            }
        }
        login_getUserId(ListenerGetUserId_, Activity_);
        return;
    }



    public static void login_getUserId(final ListenerGetUserId ListenerGetUserId_, final Activity Activity_) {


        Common.loggetprop(" \nMethod name : login_getUserId" + "(" +"final ListenerGetUserId ListenerGetUserId_, final Activity Activity_" +")"  + "\n" + "Value" + "\n" + "1.ListenerGetUserId_: " + ListenerGetUserId_  + "\n" + "2.Activity_ " + Activity_);
        getCommonInstance();

        Common.log("call login_getUserId" + " " + " " + "ListenerGetUserId_" + " " + ListenerGetUserId_ + " " + "Activity_" + " " + Activity_);
        // A null activity or listener returns before anything is stored, so the static listener
        // keeps its previous value.
        if (Activity_ == null) return;
        if (ListenerGetUserId_== null) return;
        // kept for the login screens, which ask again once a login there succeeds
        ListenerGetUserId_static = ListenerGetUserId_;
        Activity_login_getUserId = Activity_;
        getCommonInstance();
        // isUserDataReady runs twice, before and after the Google Play services warning, and
        // either call can stop the login.
        if (getCommonInstance().isUserDataReady(Activity_, true) == false) return;
        if (getCommonInstance().isIllegalDevice(Activity_)) return;
        {
            getCommonInstance();
            if (getCommonInstance().isPackageInstalledGoogleService(Activity_) == false) {
                getCommonInstance();
                if (Common.isPlaynow) {
                    getCommonInstance();
                    Common.showToastShort(Activity_, Common.getStringXML(R.string.googleplayservice_installation, Activity_));
                }
            }
        }

        getCommonInstance();
        if (getCommonInstance().isUserDataReady(Activity_, true) == false) return;
        getCommonInstance();
        // The user id is read before core init. On the uninitialized path, the empty-or-not
        // decision below uses this early value even if init stores an id.
        final String getUserId = getCommonInstance().getUserId(Activity_);

        getCommonInstance();
        // Before init, a please-wait toast is shown and core init runs first. After that, a
        // missing user id triggers the play-login init before the answer is delivered. A failure
        // at either step calls no listener method.
        if (Common.isDoInitIndosdk == false) {

            getCommonInstance();
            int translation_pleasewait = R.string.translation_pleasewait;
            getCommonInstance();
            Common.showToastShort(Activity_, Common.getStringXML(translation_pleasewait, Activity_));

            final OnInitIndoCasualListener OnInitIndoCasualListener_ = new OnInitIndoCasualListener() {
                public void onSuccess(){
                    Activity_.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    if (TextUtils.isEmpty(getUserId)) {
                                                        WebApi.init().doInitIndosdkPLogin(Activity_, new OnInitIndoCasualListener() {

                                                            public void onSuccess() {
                                                                login_getUserIdP(ListenerGetUserId_, Activity_);
                                                            }

                                                            public void onFailure(String reason) {
                                                            }
                                                        });
                                                    } else {
                                                        login_getUserIdP(ListenerGetUserId_, Activity_);
                                                    }
                                                }
                                            }
                    );
                }

                public void onFailure(String reason){
                }
            };
            initializeMainActivityProcessCore(Activity_, OnInitIndoCasualListener_);
            return;
        } else {

            getCommonInstance();
            // A banned user gets onFailure at once, but only on the path where init has already
            // finished.
            if (getCommonInstance().isUserBanned(Activity_)) {
                if (ListenerGetUserId_ != null)  ListenerGetUserId_.onFailure();
                return;
            }
            if (TextUtils.isEmpty(getUserId)) {
                WebApi.init().doInitIndosdkPLogin(Activity_, new OnInitIndoCasualListener() {
                    public void onSuccess(){
                        login_getUserIdP(ListenerGetUserId_, Activity_);
                    }

                    public void onFailure(String reason){
                    }
                });
                return;
            }
        }
        login_getUserIdP(ListenerGetUserId_, Activity_);
    }

    /**
     * Collects the user id, token, username and stored user JSON, using the play-now token for
     * play-now users. It then delivers them on the UI thread after a fixed delay. Empty values are
     * still delivered, and only the logs show they were missing.
     */
    private static void login_getUserIdP(final ListenerGetUserId ListenerGetUserId_, final Activity Activity_) {
        try {
            getCommonInstance();
            final String s = Common.getUserId(Activity_);
            getCommonInstance();
            String tokenp = Common.getLastSecurityToken(Activity_);
            getCommonInstance();
            if (Common.isPlaynow) {
                // play now accounts use their own token
                try {
                    getCommonInstance();
                    tokenp = Common.getLastPlayNowToken(Activity_);
                } catch (Exception e) {
                }
            }
            getCommonInstance();
            final String username = Common.getStrk_LastUsernameReadUserAPI(Activity_);
            getCommonInstance();
            final String json = Common.getStrk_JSONReadUserData(Activity_);
            if (TextUtils.isEmpty(tokenp) || TextUtils.isEmpty(json)) {
                Log.e("/b/", Common.readuserdata);
            }
            Log.e("/b/", "TKHERE " + TextUtils.isEmpty(tokenp) + " JHERE" + TextUtils.isEmpty(json) + " ru " + TextUtils.isEmpty(Common.readuserdata));
            final String token = tokenp;
            Activity_.runOnUiThread(new Runnable() {
                public void run() {
                    Runnable Runnable_ = new Runnable() {
                        @Override
                        public void run() {
                            getCommonInstance();
                            Common.log("call login_getUserId  ListenerGetUserId_.onSuccess(s) " + s);
                            Log.e("/b/", "SCSTKHERE i" + TextUtils.isEmpty(s) + " J" + TextUtils.isEmpty(json) + " T " + TextUtils.isEmpty(token));
                            ListenerGetUserId_.onSuccess(s, username, json, token);
                        }
                    };
                    Handler myHandler = new Handler();
                    // Delivery waits 1313 ms after reaching the UI thread. The values were read
                    // before the wait, so changes made during it are not seen.
                    myHandler.postDelayed(Runnable_, 1313);

                }
            });
        } catch (Exception e) {
            // Any exception while reading the values or posting ends in onFailure. login_getUserId
            // has already checked that the listener is non-null.
            ListenerGetUserId_.onFailure();
        }
    }

    public void onActivityResult(Activity aActivity, int requestCode, int resultCode, Intent data) {
        Common.loggetprop(" \nMethod name :  onActivityResult(Activity aActivity, int requestCode, int resultCode, Intent data) "  + "\n" + "Value" + "\n" + "1.aActivity: " + aActivity  + "\n" + "2.requestCode " + requestCode + "\n" + "3.resultCode " + resultCode + "\n" + "4.data " + data);
        // Results go to the Facebook share callback manager when it exists. If it does not, but a
        // share listener is waiting, that listener is told that the callback manager is not
        // initialized.
        boolean c = LibFacebook_share.CallbackManager_fbshare != null;
        boolean d = LibFacebook_share.ListenerFacebookShare_ != null;

        if (c) {
            LibFacebook_share.CallbackManager_fbshare.onActivityResult(requestCode, resultCode, data);
        }
        if (d && !c) {
            LibFacebook_share.ListenerFacebookShare_.onFailureSdk("Facebook CallbackManager is not initialize", null);
        }
    }

}
