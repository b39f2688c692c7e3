/*
 * Handles a game's extended channel requests. execExtended parses the JSON param into event_type,
 * event_key and jsonstring, moves the useX5Webview and useSystemBrowser flags from jsonstring into
 * instance fields, and switches on event_type to show policy dialogs, web pages, an email dialog,
 * a token exchange, account deletion or an MTR task. Most results reach the game through the
 * callback saved on each execExtended call, via execCallback with code 99. Account deletion
 * reports code 4 through destroySuccess and destroyFail. openWebview chooses the X5 or plain
 * WebView dialog from the useX5Webview flag and from whether the QbSdk class loads, and
 * realNameAuth routes by DHAPPUtils.isChina.
 */
package com.dh.platform.channel.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dh.DHSDKHelper;
import com.dh.callback.IDHSDKCallback;
import com.dh.framework.manager.CacheManager;
import com.dh.framework.manager.InitManager;
import com.dh.framework.utils.DHAPPUtils;
import com.dh.framework.utils.DHUIHelper;
import com.dh.log.DHLogger;
import com.dh.log.base.util.DHLogJson;
import com.dh.logsdk.log.Log;
import com.dh.platform.IDHPlatformUnion;
import com.dh.platform.channel.tools.task.MTRTask;
import com.dh.platform.channel.tools.task.TaskPriority;
import com.dh.platform.channel.tools.ui.EmailBandDialog;
import com.dh.platform.channel.tools.ui.VNIdcardDialog;
import com.dh.platform.channel.tools.ui.WebviewDialog;
import com.dh.platform.channel.tools.ui.X5WebviewDialog;
import com.dh.platform.entities.DHPlatformLoginResult;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.dh.platform.utils.LoginStore;
import com.dh.platform.utils.PlatformPages;
import com.dh.platform.widget.splash.UserAgreedUtils;
import com.dh.server.DHUrl;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 继承 IDHPlatformUnion 扩展项目中渠道扩展功能的开发
 */

public class DHPlatform2tools extends IDHPlatformUnion {

    static {
        // Runs in the static initializer, so InitManager gets this observer as soon as the class
        // loads; the observer's init body is empty.
        InitManager.registerObserver(new CacheManager.Observer(){
            @Override
            public int initType() {
                return 1001;
            }

            @Override
            public void init(Context context) {

            }
        });
    }

    /**
     * The constructor is private, so the only instance is the one created eagerly in
     * mDHPlatform2template and returned by getInstance.
     */
    private DHPlatform2tools() {
    }

    /**
     * Both fields are overwritten on every execExtended call. Asynchronous listeners from an
     * earlier call therefore report to whichever activity and callback were stored last.
     */
    private Activity mActivity;
    private IDHSDKCallback mDhsdkCallback;

    /**
     * x5inited turns true only in onCoreInitFinished. A second initX5 call before the core
     * finishes runs the whole setup again.
     */
    private static boolean x5inited = false;
    private static boolean canUseX5 = false;


    /**
     * Does nothing when QbSdk cannot be loaded. Otherwise it marks X5 as usable and, until the
     * core reports ready, applies the TBS settings and starts asynchronous X5 environment
     * initialisation.
     */
    public static void initX5(Context context){
        if(isPresent("com.tencent.smtt.sdk.QbSdk")){
            canUseX5 = true;
            if(!x5inited){
                Log.d("init x5 webview");
                // Lets the X5 core download over mobile data as well as Wi-Fi.
                QbSdk.setDownloadWithoutWifi(true);
                HashMap map = new HashMap();
                map.put("use_speedy_classloader", true);    // dex内存加载
                map.put("use_dexloader_service", true);     //dex磁盘加载
                QbSdk.initTbsSettings(map);

                QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
                    @Override
                    public void onViewInitFinished(boolean arg0) {
                        Log.d("onViewInitFinished isx5:" + arg0);
                    }

                    @Override
                    public void onCoreInitFinished() {
                        Log.d("onCoreInitFinished");
                        x5inited = true;
                    }
                });
            }
        }
    }

    /**
     * Loads the class through the current thread's context class loader. Only
     * ClassNotFoundException is caught and turned into false; any other error propagates to the
     * caller.
     */
    public static boolean isPresent(String name) {
        boolean result = false;
        try {
            Thread.currentThread().getContextClassLoader().loadClass(name);
            result = true;
        } catch (ClassNotFoundException e) {
        }
        return result;
    }

    private static DHPlatform2tools mDHPlatform2template = new DHPlatform2tools();
    public static DHPlatform2tools getInstance() {
        return mDHPlatform2template;
    }

    @Override
    public String sdkVersion() {
        return "1.0.1";
    }

    @Override
    public void pay(Activity activity, DHPlatformPayInfo dhsdkPayInfo, IDHSDKCallback dhsdkCallback) {

    }

    /**
     * On overseas builds a VNIdcardDialog answers with code 22. The result is 0 when onSuccess
     * brings code 1, and 1 for any other success code or a failure. The dialog is dismissed in
     * every branch.
     */
    @Override
    public void realNameAuth(final Activity activity, final IDHSDKCallback callback) {
        if (!DHAPPUtils.isChina(activity)) {
            // 海外包 海外证件实名
            final VNIdcardDialog dialog = VNIdcardDialog.newInstance("xxx");
            dialog.setMessageListener(new MessageListener() {
                @Override
                public void onSuccess(int code, String msg) {
                    if (code == 1) {
                        callback.onDHSDKResult(22, 0, msg);
                    } else {
                        callback.onDHSDKResult(22, 1, msg);
                    }
                    dialog.dismissDialog();
                }

                @Override
                public void onFail(int code, String msg) {
                    callback.onDHSDKResult(22, 1, msg);
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog(activity, "11");
        } else {
            // 国内包 实名
            DHAntiAddictHelper.getInstance().realNameAuth(activity,callback);
        }
    }

    /**
     * execExtended resets both flags to false, then may set them from jsonstring. showWebviewByKey
     * can force them on for the questionnaire key.
     */
    private boolean useX5Webview = false;
    private boolean useSystemBrowser = false;

    /**
     * Builds the self-service query page address by appending a fixed path to the host that DHUrl
     * returns for "loginHost".
     */
    private String getUrl() {
        String url = DHUrl.queryUrl(mActivity, "loginHost", null);
        url += "/selfServiceQuery/index.html";
        Log.d(url);
        return url;
    }

    /**
     * Only strings starting with "http" are sent to the system as a VIEW intent. Anything else
     * shows a toast instead of starting an activity.
     */
    private void openSystemBrowser(String url){
        if (url.startsWith("http")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            mActivity.startActivity(intent);
        } else {
            DHUIHelper.ShowToast(mActivity, "URL异常");
        }
    }

    /**
     * Both dialog branches react only to code 101, which closes the page and is treated as the end
     * of an account-deletion flow. Other codes are ignored and leave the dialog open.
     */
    public void openWebview(final String url, boolean needBottomBar) {
        Log.d(url);
        if(useX5Webview && isPresent("com.tencent.smtt.sdk.QbSdk")){
            final X5WebviewDialog x5Dialog = X5WebviewDialog.newInstance(url,needBottomBar);
            x5Dialog.setMessageListener(new MessageListener() {
                @Override
                public void onSuccess(int code, String msg) {
                    if (code == 101) {
                        x5Dialog.webClose();
                        destroySuccess();
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    if (code == 101) {
                        x5Dialog.webClose();
                        destroyFail(msg);
                    }
                }
            });
            x5Dialog.showDialog(mActivity, "openWebview");
        }else{
            final WebviewDialog dialog = WebviewDialog.newInstance(url,needBottomBar);
            dialog.setMessageListener(new MessageListener() {
                @Override
                public void onSuccess(int code, String msg) {
                    if (code == 101) {
                        dialog.webClose();
                        destroySuccess();
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    if (code == 101) {
                        dialog.webClose();
                        destroyFail(msg);
                    }
                }
            });
            dialog.showDialog(mActivity, "openWebview");
        }
    }

    /**
     * Both showWebviewByKey and showPersonalInformation requests come through here. The server
     * answer arrives asynchronously through PlatformPages.pageUrl, and its code decides between
     * opening the page and reporting failure.
     */
    private void showWebviewByKey(final String event_key, final String event_type, String jsonstring) {
        try {
            // jsonstring must be valid JSON. An empty string throws here and ends in execCallback
            // with result 1 and "json异常".
            JSONObject obj = new JSONObject(jsonstring);
            if(event_key.equals("questionnaire")){
                useX5Webview = true;
                // If X5 is wanted for the questionnaire but QbSdk is absent, the page falls back
                // to the system browser.
                if(!isPresent("com.tencent.smtt.sdk.QbSdk")){
                    useSystemBrowser = true;
                }
            }
            final boolean needBottomBar = PlatformPages.isDocument(event_key);
            // The flags are copied into finals now because a later execExtended call resets the
            // fields before the asynchronous answer arrives. useX5Webview is restored from the
            // copy just before openWebview reads it.
            final boolean systemBrowser = useSystemBrowser;
            final boolean x5Webview = useX5Webview;
            PlatformPages.pageUrl(mActivity, event_key, obj.toString(), new PlatformPages.Answer() {
                @Override
                public void onSuccess(int code, String msg) {
                    if (code == 1) {
                        // 打开H5页面的对应页面
                        if(systemBrowser){
                            openSystemBrowser(msg);
                        }else{
                            useX5Webview = x5Webview;
                            openWebview(msg,needBottomBar);
                        }
                    } else {
                        // Any code other than 1 from the page lookup is passed to the game as a
                        // failure, with the server message as data.
                        execCallback(event_type, 1, msg);
                    }
                }

                @Override
                public void onFail(String msg) {
                    execCallback(event_type, 1, msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            execCallback(event_type, 1, "json异常");
        }
    }

    /**
     * Logs the deletion, then logs the user out. A logout result of code 4 with result 0 becomes
     * (4, 0, "destroyAccount success"); any other logout result is forwarded unchanged.
     */
    private void destroySuccess() {
        DHLogger.d("000000::SDK_CLIENT_ACCOUNT_CANCELLATION",
                "401",
                DHLogJson.Json().log("destroyAccount success").toJson());
        DHSDKHelper.getInstance().getPlatform().logout(mActivity, new IDHSDKCallback() {
            @Override
            public void onDHSDKResult(int code, int result, String msg) {
                if (mDhsdkCallback != null) {
                    if (code == 4 && result == 0) {
                        mDhsdkCallback.onDHSDKResult(4, 0, "destroyAccount success");
                    } else {
                        mDhsdkCallback.onDHSDKResult(code, result, msg);
                    }
                } else {
                    Log.d("mDhsdkCallback is null");
                }
            }
        });
    }

    /**
     * Reports deletion failure as code 4, result 1 with the given message. Nothing is sent when no
     * callback is stored.
     */
    private void destroyFail(String msg) {
        DHLogger.e("000000::SDK_CLIENT_ACCOUNT_CANCELLATION",
                "401",
                DHLogJson.Json().log("destroyAccount fail").toJson());
        if (mDhsdkCallback != null) {
            mDhsdkCallback.onDHSDKResult(4, 1, msg);
        }
    }

    /**
     * 回调给游戏客户端
     *
     * @param event_type
     * @param resultCode
     * @param data
     */
    private void execCallback(String event_type, int resultCode, String data) {
        // Example: event_type "sendemail", resultCode 0 and data "ok" give onDHSDKResult(99, 0,
        // {"event_type":"sendemail","data":"ok"}).
        JSONObject reobj = new JSONObject();
        try {
            reobj.put("event_type", event_type);
            reobj.put("data", data);
            if (mDhsdkCallback != null) {
                mDhsdkCallback.onDHSDKResult(99, resultCode, reobj.toString());
            } else {
                Log.d("mDhsdkCallback is null");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void execExtended(Activity activity, String param, IDHSDKCallback dhsdkCallback) {
        mActivity = activity;
        mDhsdkCallback = dhsdkCallback;
        Log.d("execExtended:"+param);
        // Resets the flags so a previous request's choice does not carry over to this one.
        useX5Webview = false;
        useSystemBrowser = false;

        try {
            JSONObject object = new JSONObject(param);
            final String event_type = object.optString("event_type");
            final String event_key = object.optString("event_key");
            final String jsonstring = object.optString("jsonstring");
            JSONObject obj = null;
            if(!TextUtils.isEmpty(jsonstring)){
                obj = new JSONObject(jsonstring);
                // The flags are removed only from obj. The browser case forwards obj.toString(),
                // but showWebviewByKey and exchanUrlGetoken receive the raw jsonstring, which
                // still contains them.
                if(obj.has("useX5Webview")){
                    useX5Webview = obj.optBoolean("useX5Webview",false);
                    obj.remove("useX5Webview");
                }
                if(obj.has("useSystemBrowser")){
                    useSystemBrowser = obj.optBoolean("useSystemBrowser",false);
                    obj.remove("useSystemBrowser");
                }
            }
            if (!TextUtils.isEmpty(event_type)) {
                Log.d("event_type:" + event_type);
                switch (event_type) {
                    // showLinkDialogByIndex uses index 1 for the privacy policy, 0 for the user
                    // agreement and 2 for the children's privacy policy.
                    case "showPrivacyPolicy":
                        // 隐私
                        UserAgreedUtils.getInstance(mActivity).showLinkDialogByIndex(1);
                        break;
                    case "showUserAgreement":
                        // 用户协议
                        UserAgreedUtils.getInstance(mActivity).showLinkDialogByIndex(0);
                        break;
                    case "showChildrenPrivacyPolicy":
                        // 儿童隐私
                        UserAgreedUtils.getInstance(mActivity).showLinkDialogByIndex(2);
                        break;
                    case "showPolicyDialogByKey":
                        // 根据event_key展示对应的提示框
                        Log.d("event_key:" + event_key);
                        UserAgreedUtils.getInstance(mActivity).showLinkDialogByKey(event_key);
                        break;
                    case "showWebviewByKey":
                        // 根据event_key展示对应的页面
                        Log.d("event_key:" + event_key);
                        Log.d("jsonstring:" + jsonstring);
                        showWebviewByKey(event_key, event_type, jsonstring);
                        break;
                    case "showPersonalInformation":
                        // 个人信息收集与使用清单
                        Log.d("jsonstring:" + jsonstring);
                        // Uses the fixed key "personalInformation" in place of event_key, while
                        // reporting results under this event_type.
                        showWebviewByKey("personalInformation", event_type, jsonstring);
                        break;
                    case "sendemail":
                        // 发送邮件
                        EmailBandDialog emailBandDialog = EmailBandDialog.newInstance("");
                        emailBandDialog.setMessageListener(new MessageListener() {
                            @Override
                            public void onSuccess(int code, String msg) {
                                if (code == 1) {
                                    execCallback(event_type, 0, msg);
                                    emailBandDialog.dismissDialog();
                                } else {
                                    execCallback(event_type, 1, msg);
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                execCallback(event_type, 1, msg);
                            }
                        });
                        emailBandDialog.showDialog(mActivity, "sendemail");
                        break;
                    case "exchanUrlGetoken":
                        // 通过传入的参数换取 token
                        PlatformPages.request(mActivity, jsonstring, new PlatformPages.Answer() {
                            @Override
                            public void onSuccess(int code, String msg) {
                                if (code == 1) {
                                    execCallback(event_type, 0, msg);
                                } else {
                                    execCallback(event_type, 1, msg);
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                execCallback(event_type, 1, msg);
                            }
                        });
                        break;
                    case "destroyAccount":
                        // 销户
                        String loginResult = LoginStore.lastLogin(mActivity);
                        Gson gson = new Gson();
                        DHPlatformLoginResult dhsdkResult = null;
                        try {
                            dhsdkResult = gson.fromJson(loginResult, DHPlatformLoginResult.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (dhsdkResult == null) {
                            destroyFail("loginResult is null");
                            break;
                        }
                        String url = "https://passport.app.example/unregister.html?isSupport=1";
                        // When the cached "dh_eng" value is "true", the alternate host is used.
                        if(CacheManager.getString("dh_eng").equals("true")){
                            url = "https://sandbox-passport.app.example/unregister.html?isSupport=1";
                        }
                        StringBuilder urlBuilder = new StringBuilder();
                        urlBuilder.append(url);
                        urlBuilder.append("&appid=" + CacheManager.getString("dh_appId"));
                        urlBuilder.append("&channel_id="+ CacheManager.getString("dh_channelId"));
                        urlBuilder.append("&package_name="+activity.getPackageName());
                        urlBuilder.append("&userid="+dhsdkResult.accountid);
                        // Only username and token are URI-encoded. The other values are appended
                        // as they are.
                        urlBuilder.append("&username="+Uri.encode(dhsdkResult.account));
                        urlBuilder.append("&isLandScape="+CacheManager.getString("isLandScape"));
                        urlBuilder.append("&token="+Uri.encode(dhsdkResult.token));
                        // 不在日志中输出带 token 的完整地址
                        Log.d("url:"+url);
                        // In this dialog, code 0 from onSuccess means the deletion completed. Any
                        // other code goes through destroyFail. The dialog is dismissed first in
                        // either case.
                        final WebDialog dialog = new WebDialog(mActivity, urlBuilder.toString());
                        dialog.setMessageListener(new MessageListener() {
                            @Override
                            public void onSuccess(int code, String msg) {
                                dialog.dismiss();
                                if (code == 0) {
                                    destroySuccess();
                                } else {
                                    destroyFail(msg);
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                dialog.dismiss();
                                // Reports through the dhsdkCallback parameter of this call instead
                                // of the mDhsdkCallback field.
                                dhsdkCallback.onDHSDKResult(4, 1, msg);
                            }
                        });

                        dialog.show();
                        break;
                    case "browser":
                        // 通过传入的key 和 参数 返回对应的服务端得到的URL
                        if (obj == null) {
                            execCallback(event_type, 1, "jsonstring is null");
                            break;
                        }
                        PlatformPages.request(mActivity, obj.toString(), new PlatformPages.Answer() {
                            @Override
                            public void onSuccess(int code, String msg) {
                                if (code == 1) {
                                    Log.d(msg);
                                    // The page opens with a bottom bar, and openWebview reads
                                    // useX5Webview as it stands when the answer arrives.
                                    openWebview(msg,true);
                                } else {
                                    execCallback(event_type, 1, msg);
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                execCallback(event_type, 1, msg);
                            }
                        });
                        break;
                    case "mtr":
                        // A missing jsonstring is treated as an empty object, so every parameter
                        // falls back to its default.
                        if (obj == null) {
                            obj = new JSONObject();
                        }
                        String appid = obj.optString("appid", "");
                        String areaid = obj.optString("areaid", "");
                        String uid = obj.optString("uid", "");
                        String host = obj.optString("host");
                        // Priority 1, the default, maps to TaskPriority.DEFAULT, and any other
                        // value maps to LOW, so priority 2 gives LOW. time defaults to 30.
                        int priority = obj.optInt("priority", 1);
                        int time = obj.optInt("time", 30);
                        new MTRTask(mActivity, appid, areaid, uid, host, time)
                                .setPriority(priority == 1 ? TaskPriority.DEFAULT : TaskPriority.LOW).enqueue();
                        break;
                    // Unknown event types are ignored without any callback.
                    default:
                        break;
                }
            } else {
                Log.d("event_type is null");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
