/*
 * Connects the DH platform's generic union interface to the Garvitia SDK through one shared
 * instance. That instance forwards init, login, payment, account switching, profile display,
 * analytics events and activity lifecycle calls to Garvitia, and reports outcomes through an
 * IDHSDKCallback. Login and account switch follow the same path: Garvitia returns a user id, name
 * and token, these are wrapped in JSON and checked by the platform's loginVerify, and the verified
 * result goes back as JSON. Payment first asks the platform for an order, then passes order and
 * role data to Garvitia's topup. Every entry point overwrites the stored activity and callback,
 * and the async callbacks read those fields when they fire, so results go to the most recently
 * supplied callback.
 */
package com.dh.platform.channel.garvitia;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.dh.callback.IDHSDKCallback;
import com.dh.framework.DHFramework;
import com.dh.framework.exception.DHException;
import com.dh.framework.utils.DHJsonUtils;
import com.dh.framework.utils.DHTextUtils;
import com.dh.logsdk.log.Log;
import com.dh.platform.DHPlatform;
import com.dh.platform.IDHPlatformUnion;
import com.dh.platform.callback.LoginResultCallback;
import com.dh.platform.callback.OrderResultCallback;
import com.dh.platform.entities.DHPlatformGameUserInfo;
import com.dh.platform.entities.DHPlatformLoginResult;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.dh.platform.entities.DHTransData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvitia.android.Garvitia;
import com.garvitia.android.controller.listener.TopupListener;
import com.garvitia.android.model.Account;
import com.garvitia.android.model.Payment;

import custom.InterfaceActivityRemote;
import custom.ListenerGetUserId;
import custom.SwitchAccountListener;

import id.fn.model.InterfaceInitSDK;

import org.json.JSONObject;

/**
 * onCreate registers this instance with Garvitia as its InterfaceActivityRemote_, which is where
 * the *Sdk methods at the bottom come from; the class-level TopupListener methods only log and are
 * not the listener used by pay.
 */
public class DHPlatform2indofun extends IDHPlatformUnion implements TopupListener, InterfaceActivityRemote {

    /**
     * Log tag for most lines here; some log calls use other tags such as "/b/" or "INDOSDK".
     */
    public static final String TAG = "JNI_GameSdk";

    /**
     * Built eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same activity, callback and role fields.
     */
    private static DHPlatform2indofun mDHPlatform2indofun = new DHPlatform2indofun();

    /**
     * Holds the last activity passed to any entry point. Garvitia callbacks, onActivityResultSdk
     * and onDestroySdk use it, so one entry point must have run before those fire.
     */
    private Activity mActivity;
    /**
     * Replaced by each entry point and set to null in onDestroy. Async results are delivered to
     * whatever this holds at that moment, not necessarily to the callback passed with the call
     * that started them.
     */
    private IDHSDKCallback mDhsdkCallback;

    private DHPlatform2indofun() {
    }

    public static DHPlatform2indofun getInstance() {
        return mDHPlatform2indofun;
    }

    @Override
    public String sdkVersion() {
        // Returns a fixed literal rather than asking the linked library at run time.
        return "2.5.44";
    }


    /**
     * Lets a callback be installed without init, which matters because the init result from
     * onCreate's listener is delivered through this field.
     */
    @Override
    public void setDHSDKCallback(IDHSDKCallback dhsdkCallback) {
        this.mDhsdkCallback = dhsdkCallback;
    }



    /**
     * Role data from the latest setGameUserInfo call; pay reads area name, role level and role
     * name from it, so it should be set before any purchase.
     */
    private DHPlatformGameUserInfo gameUserInfo = null;

    @Override
    public void setGameUserInfo(Activity activity,
                                String type,
                                DHPlatformGameUserInfo gameUserInfo) {
        // Stored for every type, including those that make no Garvitia call.
        this.gameUserInfo = gameUserInfo;
        // type is compared with equals, so a null type throws NullPointerException. CREATE_ROLE
        // maps to createRole and LOGIN_GAME to selectRole; the other types only update the stored
        // info.
        if (type.equals(DHPlatformGameUserInfo.CREATE_ROLE)) {
            // Garvitia takes strings here, so the numeric area id is turned into text with
            // String.valueOf, as are the level, VIP level and power below.
            Garvitia.createRole(activity,String.valueOf(gameUserInfo.getAreaId()), gameUserInfo.getRoleId(),
                    gameUserInfo.getAreaName(), gameUserInfo.getRoleName());
        } else if (type.equals(DHPlatformGameUserInfo.LOGIN_GAME)) {
            Garvitia.selectRole(activity,String.valueOf(gameUserInfo.getAreaId()), gameUserInfo.getRoleId(),
                    String.valueOf(gameUserInfo.getRoleLevel()), gameUserInfo.getAreaName(), gameUserInfo.getRoleName(),
                    String.valueOf(gameUserInfo.getRoleVipLevel()), String.valueOf(gameUserInfo.getRolePower()));
        } else if (type.equals(DHPlatformGameUserInfo.LEVEL_UP)) {

        } else if (type.equals(DHPlatformGameUserInfo.EXIT_GAME)) {

        } else {
        }

    }


    /**
     * Only records the activity and callback; the init result (type 0) comes later from the
     * InterfaceInitSDK listener installed in onCreate.
     */
    @Override
    public void init(Activity activity,IDHSDKCallback dhsdkCallback) {
        this.mActivity = activity;
        mDhsdkCallback = dhsdkCallback;

        //屏幕方向
        DHFramework.getInstance().getConf(mActivity).DATA.getBoolean("isLandScape", false);

    }

    @Override
    public void login(Activity activity,IDHSDKCallback dhsdkCallback) {
        mActivity = activity;
        mDhsdkCallback = dhsdkCallback;



        // Asynchronous: the user data arrives in onSuccess, and the outcome is reported with
        // result type 1, code 0 for success and 1 for failure.
        Garvitia.login_getUserId(new ListenerGetUserId() {
                                    @Override
                                    public void onSuccess(String userId, String username, String json_login_api_response, String token) {
                                        Log.e(TAG, "userId: " + userId + "username: " + username + "json_login_api_response: " + json_login_api_response);
                                        // Gson's addProperty with a null string stores a JSON
                                        // null; replacing it with "" keeps username a JSON string.
                                        if(username==null){
                                            username="";
                                        }

                                        JsonObject myjson = new JsonObject();

                                        myjson.addProperty("username", username);
                                        myjson.addProperty("userId", userId);
                                        myjson.addProperty("token", token);

                                        // The platform verifies the Garvitia credentials, and its
                                        // answer comes back through the LoginResultCallback below.
                                        DHPlatform.getInstance().getSDKCfg()
                                                .loginVerify(mActivity, myjson, new LoginResultCallback() {
                                                            @Override
                                                            public void onResult(DHPlatformLoginResult dhsdkResult) {
                                                                Gson gson = new Gson();
                                                                // The try covers both the Gson serialisation and the
                                                                // outer callback, so any exception there is logged
                                                                // through DHException and reported as a failed login
                                                                // carrying the exception text.
                                                                try {
                                                                    Log.d(TAG, "Log in success");
                                                                    String json = gson.toJson(dhsdkResult);
                                                                    mDhsdkCallback.onDHSDKResult(1, 0, json);
                                                                } catch (Exception e) {
                                                                    Log.d(TAG, "Log in fail");

                                                                    new DHException(e).log();
                                                                    mDhsdkCallback.onDHSDKResult(1, 1, "login exception:" + e.getLocalizedMessage());
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailed(int errorNo, String strMsg) {
                                                                // The platform's error text is passed through
                                                                // unchanged; errorNo is not forwarded.
                                                                mDhsdkCallback.onDHSDKResult(1, 1, strMsg);

                                                            }
                                                        }
                                                );

                                    }

                                    @Override
                                    public void onFailure() {

                                        Log.d(TAG, "Log in fail");
                                        // Garvitia gives no detail on this path, so only a fixed
                                        // message is reported.
                                        mDhsdkCallback.onDHSDKResult(1, 1, "login in fail");
                                    }
                                }

                , mActivity);
    }


    /**
     * Stores the role data on the pay info, asks the platform for an order, then starts the
     * Garvitia topup. Results use type 2, with code 0 for success and 1 for failure.
     */
    @Override
    public void pay(Activity activity,DHPlatformPayInfo dhsdkPayInfo,IDHSDKCallback dhsdkCallback) {
        mActivity = activity;

        this.mDhsdkCallback = dhsdkCallback;

        // Falls back to an empty role object so the purchase can still go ahead; the log line
        // notes that setGameUserInfo was never called.
        if (gameUserInfo == null) {
            gameUserInfo = new DHPlatformGameUserInfo();
            Log.e("setGameUserInfo接口未接入");
        }


        // The role data must be attached before requestOrder so the order request carries it.
        dhsdkPayInfo.setGameUserInfo(gameUserInfo);


        DHPlatform.getInstance().getSDKCfg()
                .requestOrder(activity,dhsdkPayInfo, new OrderResultCallback() {

                            @Override
                            public void onResult(DHTransData dhTransData) {
                                String goodsId = dhTransData.getProid();
                                String orderId = dhTransData.dhorder;
                                DHJsonUtils.toJson(dhTransData);

                                Log.e("dhTransData:" + dhTransData);

                                Log.e("gameUserInfo:" + String.valueOf(gameUserInfo));
                                // getPrice must hold an integer string or parseInt throws
                                // NumberFormatException. The converted amount is cast to int, so
                                // any fraction is dropped: a converted value of 9.99 becomes "9".
                                String price = "" + (int) DHTextUtils.priceFenToYuan(Integer.parseInt(dhTransData.getPrice()));

                                // Area id and role id come from the order, while area name, level
                                // and role name come from gameUserInfo. String concatenation turns
                                // a null into the text "null".
                                String areaid = "" + dhTransData.getAreaid();
                                String areaname = "" + gameUserInfo.getAreaName();
                                String rolelevel = "" + gameUserInfo.getRoleLevel();
                                String roleid = "" + dhTransData.getRoleid();
                                String rolename = "" + gameUserInfo.getRoleName();
                                String productname = dhTransData.getProname();



                                // A fresh listener for each purchase, so each topup reports to the
                                // callback field rather than to the class-level TopupListener
                                // methods.
                                TopupListener listen = new TopupListener() {

                                    @Override
                                    public void onTopupFailed() {
                                        Log.e(TAG, "onTopupFailed....");
                                        mDhsdkCallback.onDHSDKResult(2, 1, "payfail");

                                    }

                                    @Override
                                    public void onTopupComplete(int i, Payment payment) {
                                        // The Payment's toString_ text becomes the success message
                                        // sent to the callback.
                                        String aGooglePlayPaymentResults = payment
                                                .toString_();
                                        Log.v("/b/", aGooglePlayPaymentResults);
                                        Log.e(TAG, aGooglePlayPaymentResults);
                                        mDhsdkCallback.onDHSDKResult(2, 0, aGooglePlayPaymentResults);
                                    }
                                };

                                // orderId is passed twice, as the first and the tenth argument;
                                // price is computed above but not passed.
                                Garvitia.getInstance(mActivity).topup(mActivity, orderId, areaid, areaname, rolelevel, roleid, rolename, goodsId, productname, orderId, listen);


                            }

                            @Override
                            public void onFailed(int errorNo, String strMsg) {
                                // Covers platform order failures, which happen before Garvitia is
                                // involved; the platform message is kept after a fixed prefix.
                                mDhsdkCallback.onDHSDKResult(2, 1, "request order failed:" + strMsg);
                            }
                        }

                );

    }

    @Override
    public void reservatMethod(String methodName, String param, IDHSDKCallback callback) {

    }

    /**
     * Opens Garvitia's user center. No result is reported for logout itself; a login result (type
     * 1) follows only if the user switches account and logs in again.
     */
    @Override
    public void logout(Activity activity,IDHSDKCallback dhsdkCallback) {
        mActivity = activity;

        this.mDhsdkCallback = dhsdkCallback;
        Garvitia.usercenter(mActivity, new SwitchAccountListener() {

            @Override
            public void OnSwitchAccountClicked() {
            }

            // After an account switch, this repeats the login flow in full, including loginVerify,
            // so the game receives a normal type 1 login result for the new account.
            @Override
            public void OnAfterSuccessLoginFromSwitchAccount() {


                Garvitia.login_getUserId(new ListenerGetUserId() {
                    @Override
                    public void onSuccess(String userId, String username, String json_login_api_response, String token) {

                        Log.v("/b/", userId);
                        Log.v("/b/", username);
                        Log.v("/b/", json_login_api_response);

                        Log.e("/b/", "userId:" + userId + "username:" + username);
                        // Same null handling as in login, so the username property stays a JSON
                        // string.
                        if (username == null) {
                            username = "";
                        }
                        JsonObject myjson = new JsonObject();

                        myjson.addProperty("username", username);
                        myjson.addProperty("userId", userId);
                        myjson.addProperty("token", token);

                        DHPlatform.getInstance().getSDKCfg()
                                .loginVerify(mActivity, myjson, new LoginResultCallback() {
                                            @Override
                                            public void onResult(DHPlatformLoginResult dhsdkResult) {
                                                Gson gson = new Gson();
                                                try {
                                                    Log.d(TAG, "Log in success");
                                                    String json = gson.toJson(dhsdkResult);
                                                    mDhsdkCallback.onDHSDKResult(1, 0, json);
                                                } catch (Exception e) {
                                                    Log.d(TAG, "Log in fail");

                                                    new DHException(e).log();
                                                    mDhsdkCallback.onDHSDKResult(1, 1, "login exception:" + e.getLocalizedMessage());
                                                }
                                            }

                                            @Override
                                            public void onFailed(int errorNo, String strMsg) {
                                                mDhsdkCallback.onDHSDKResult(1, 1, strMsg);

                                            }
                                        }
                                );

                    }

                    // Only logs here, so the caller receives no result when the user id lookup
                    // fails after a switch.
                    @Override
                    public void onFailure() {
                        Log.e("/b/", "onFailure");
                    }
                }, mActivity);


            }
        });



    }
    /**
     * Opens the Garvitia profile screen, calling getInstance before the static profile call as the
     * profileFun event does.
     */
    @Override
    public void link(Activity activity,IDHSDKCallback dhsdkCallback) {
        mActivity = activity;

        this.mDhsdkCallback = dhsdkCallback;
        Garvitia.getInstance(mActivity);
        Garvitia.profile(mActivity);

    }

    @Override
    public void exit(Activity activity,IDHSDKCallback dhsdkCallback) {
        mActivity = activity;

        this.mDhsdkCallback = dhsdkCallback;
        // Records the activity and callback, then leaves exit handling to the superclass.
        super.exit(activity,dhsdkCallback);
    }

    @Override
    public void execExtended(Activity activity, String param, IDHSDKCallback dhsdkCallback) {
        mActivity = activity;

        this.mDhsdkCallback = dhsdkCallback;
        Log.d("execExtended:" + param);


        try {


            // An invalid param throws JSONException, which the catch below prints; no result is
            // sent to the callback.
            JSONObject json = new JSONObject(param);

            // optString returns "" for absent keys, so a param without event_type dispatches
            // nothing.
            String event_type = json.optString("event_type");
            String event_key = json.optString("event_key");
            String jsonstring = json.optString("jsonstring");
            // If jsonstring is present it must itself be valid JSON; otherwise the exception skips
            // the whole dispatch.
            if(!TextUtils.isEmpty(jsonstring)) {
                new JSONObject(jsonstring);
            }
            if (!TextUtils.isEmpty(event_type)) {
                Log.d("event_type:"+event_type);
                Log.d("event_key:"+event_key);
                Log.d("jsonstring:"+jsonstring);

                // For example, {"event_type":"adjustEvent","event_key":"abc"} ends in
                // Garvitia.AdjustEvent("abc"); FirebaseEvent also passes the stored activity.
                switch (event_type) {
                    case "adjustEvent":
                        //adjust Event
                        Log.d("event_type----" + event_type);
                        Garvitia.AdjustEvent(event_key);
                        break;
                    case "FirebaseEvent":
                        //Firebase Event
                        Garvitia.FirebaseEvent(mActivity, event_key);
                        break;

                    // Reports a finished update to Garvitia as cdnStatus "finish", with event_key
                    // as the extra value.
                    case "updatefinish":
                        Log.d("event_type----" + event_type);
                        Log.d("event_key----" + event_key);
                        Garvitia.cdnStatus(mActivity, "finish", event_key);
                        break;
                    case "profileFun":
                        //打开用户中心
                        Garvitia.getInstance(mActivity);
                        Garvitia.profile(mActivity);
                        break;
                        // showAd and any unknown event type fall through with no action.
                        case "showAd":
                    break;
                    default:
                }

            }
        } catch (Exception e) {
            //如果不能转成Json则报该异常
            e.printStackTrace();
        }



    }

    /**
     * Both Garvitia hooks must be installed before Garvitia's onCreate so the init outcome is
     * captured. mDhsdkCallback must already be set, through init or setDHSDKCallback, when the
     * init result arrives.
     */
    @Override
    public void onCreate(Activity activity,Bundle savedInstanceState) {
        super.onCreate(activity,savedInstanceState);
        Log.e(TAG, "onCreate....");

        Log.d("Application :", "onCreate");
        Garvitia.InterfaceActivityRemote_ = this;
        Garvitia.InterfaceInitSDK_ = new InterfaceInitSDK() {
            @Override
            public void onSuccessInitSDK(int state_code, String message) {
                Log.d("Application success1:", message);
                // Init results use type 0, with code 0 for success and 1 for failure; the Garvitia
                // message and error code are only logged.
                mDhsdkCallback.onDHSDKResult(0, 0, "init ok");
            }

            @Override
            public void onFailedInitSDK(int error_code) {
                Log.d("Application fail:", "" + error_code);
                //中途 setup 失敗
                mDhsdkCallback.onDHSDKResult(0, 1, "init fail");
            }
        };
        Garvitia.getInstance(activity).onCreate(activity, savedInstanceState);

    }

    @Override
    public void onDestroy(Activity activity) {
        mActivity = activity;
        // The callback is cleared before forwarding, so any result that arrives after destruction
        // finds no callback.
        this.mDhsdkCallback = null;
        Garvitia.getInstance(activity).onDestroy(activity);
    }




    @Override
    public void onStart(Activity activity) {
        // Each lifecycle hook records the activity, runs the superclass version first, then
        // forwards the same event to Garvitia.
        mActivity = activity;

        super.onStart(mActivity);
        Garvitia.getInstance(activity).onStart(mActivity);
    }

    @Override
    public void onPause(Activity activity) {
        mActivity = activity;

        super.onPause(mActivity);
        Garvitia.getInstance(activity).onPause(mActivity);
    }

    @Override
    public void onResume(Activity activity) {
        mActivity = activity;

        super.onResume(mActivity);
        Garvitia.getInstance(activity).onResume(mActivity);
    }

    @Override
    public void onStop(Activity activity) {
        mActivity = activity;

        super.onStop(mActivity);
        Garvitia.getInstance(activity).onStop(mActivity);
    }

    /**
     * Class-level topup result: code 1 is logged as success and anything else as failure. Nothing
     * is reported to the game callback here.
     */
    @Override
    public void onTopupComplete(int aErrorCode, Payment payment) {
        Log.d("INDOSDK", "onTopupComplete");

        if (aErrorCode == 1) {
            Log.d("INDOSDK", "Successfully topup");
        } else {
            Log.d("INDOSDK", "Topup fail");
        }

    }

    @Override
    public void onTopupFailed() {

    }

    /**
     * Uses the stored mActivity rather than a parameter, so an earlier entry point must have set
     * it.
     */
    @Override
    public void onActivityResultSdk(int requestCode, int resultCode, Intent data) {
        Garvitia.getInstance(mActivity).onActivityResult(mActivity, requestCode, resultCode, data);
    }

    @Override
    public void onStartSdk() {

    }

    @Override
    public void onStopSdk() {

    }

    @Override
    public void onDestroySdk() {
        // Destroys Garvitia with the stored activity but, unlike onDestroy, leaves the callback in
        // place.
        Garvitia.getInstance(mActivity).onDestroy(mActivity);
    }


    @Override
    public void onConfigurationChangedSdk(Configuration newConfig) {

    }

    /**
     * The remaining Garvitia activity hooks have no effect here; topup results come through the
     * listener built in pay.
     */
    @Override
    public void onTopupCompleteSdk(int aErrorCode, Payment payment) {

    }

    @Override
    public void onAuthenticatedSdk(int stateCode, Account account) {
        // Only logs; login results arrive through login_getUserId instead.
        Log.v("INDOSDK", "MA32f2 onAuthenticatedSdk");

    }

    @Override
    public void onAuthenticationSdkFailed() {

    }

    @Override
    public void onRequestPermissionsResultSdk(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onBackPressedSdk() {

    }
}
