package id.fn.controller;

import android.app.Activity;
import android.text.TextUtils;

import com.garvitia.android.Garvitia;
import com.garvitia.android.controller.listener.OnInitIndoCasualListener;

import id.fn.R;
import id.fn.library.LibOkhttp;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.UrlApi;

import okhttp3.Headers;

public class WebApi {

    /**
     * Each WebApi instance takes its own client from LibOkhttp.init().
     */
    LibOkhttp LibOkhttp_ = LibOkhttp.init();

    public void doUpdatePassword(final BoilerplateWebapi BoilerplateWebapi_) {
        try {

            // A null argument is replaced with BoilerplateWebapi.init(), so the callbacks below
            // can use BoilerplateWebapi_f without null checks.
            final BoilerplateWebapi BoilerplateWebapi_f = (BoilerplateWebapi_ == null) ? BoilerplateWebapi.init() : BoilerplateWebapi_;

            String url_path = UrlApi.getUpdatePassword();
            final String url = getCommon().strApiMakerWebview(url_path);

            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(final int response_code, String response_) {

                    // When sendCheckApi returns true, handling ends here before anything is logged
                    // or toasted.
                    if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url)) {
                        return;
                    }

                    // The replace only changes the logged text. The request still uses the
                    // unmodified url.
                    getCommon().log("doUpdatePassword " + " " + url.replace("https://", "https:/") + " " + " response_code " + response_code);
                    getCommon().log("doUpdatePassword " + " " + url.replace("https://", "https:/") + " " + " response ori " + response_);

                    String response = response_;

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));

                    getCommon().log("doUpdatePassword " + " " + url.replace("https://", "https:/") + " " + " response using " + response);

                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    // Reaching the listener below means the code was 200 and the body passed
                    // ParseJson.isS.
                    if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)) {
                        return;
                    }

                    //action
                    BoilerplateWebapi_f.OnInitIndoCasualListener_Success();
                }

                @Override
                public void onFailure(String response) {

                    // There is no HTTP code on failure, so an empty string is passed in its place.
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)) {
                        return;
                    }

                    //toast
                    isOffline(BoilerplateWebapi_f.Activity_, response);
                }

            };

            String query = BoilerplateWebapi_f.getQuery();
            getCommon().log("doUpdatePassword " + " " + " url " + url.replace("https://", "https:/"));
            // The query is read once here and sent as the plain POST body. The callbacks call
            // getQuery again when logging.
            LibOkhttp_.setOkhttpPostPlain(
                    url
                    , WebApi.getHeaders()
                    , "doUpdatePassword "
                    , query
                    , InterfaceOkhttp_
            );


        } catch (Exception e) {
            // An exception while building or sending the request is only logged. The caller gets
            // no callback at all.
            getCommon().log("doUpdatePassword " + " " + " e " + e);
        }
    }

    public void doUpdateProfile(final BoilerplateWebapi BoilerplateWebapi_) {
        try {

            // A null argument is replaced with BoilerplateWebapi.init() before the callbacks
            // capture it.
            final BoilerplateWebapi BoilerplateWebapi_f = (BoilerplateWebapi_ == null) ? BoilerplateWebapi.init() : BoilerplateWebapi_;

            String url_path = UrlApi.getUpdateProfile();
            final String url = getCommon().strApiMakerWebview(url_path);

            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(final int response_code, String response_) {

                    if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url)) {
                        return;
                    }

                    getCommon().log("doUpdateProfile " + " " + url.replace("https://", "https:/") + " " + " response_code " + response_code);
                    getCommon().log("doUpdateProfile " + " " + url.replace("https://", "https:/") + " " + " response ori " + response_);

                    //test responsedoUpdateProfile
                    int response_code_=response_code;
                    // When getTestdoUpdateProfile returns non-empty text, that text replaces the
                    // server body and the code is forced to 200, so the status check in
                    // isMaintenanceToast passes. The real code and body were already logged above.
                    String test=getCommon().getTestdoUpdateProfile();
                    if(!TextUtils.isEmpty(test)){
                        response_=test;
                        response_code_=200;
                    }
                    //test responsedoUpdateProfile

                    String response = response_;

                    getCommon().log("doUpdateProfile " + " " + url.replace("https://", "https:/") + " " + " response using " + response);

                    doCrashInfo(response_code_, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code_));

                    // On true a toast is already queued, so the user data is not re-read.
                    if (isMaintenanceToast(response_code_, BoilerplateWebapi_f, response)) {
                        return;
                    }

                    //function
                    doInitIndosdkPLogin_doReadUserData(BoilerplateWebapi_f.Activity_, BoilerplateWebapi_f.OnInitIndoCasualListener_);

                }

                @Override
                public void onFailure(String response) {

                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)) {
                        return;
                    }

                    //toast
                    isOffline(BoilerplateWebapi_f.Activity_, response);
                }

            };

            String query = BoilerplateWebapi_f.getQuery();
            getCommon().log("doUpdateProfile " + " " + " url " + url.replace("https://", "https:/"));
            LibOkhttp_.setOkhttpPostPlain(
                    url
                    , WebApi.getHeaders()
                    , "doUpdateProfile "
                    , query
                    , InterfaceOkhttp_
            );


        } catch (Exception e) {
            // An exception while building or sending the request is only logged, and no callback
            // follows.
            getCommon().log("doUpdateProfile " + " " + " e " + e);
        }
    }

    /**
     * Work is posted to the UI thread because toasts must be shown there. A connect or TLS
     * handshake failure stores "1" in the encrypted preference and shows the domain-not-found
     * toast. Any other failure text shows the offline toast. An exception while posting is
     * swallowed.
     */
    public void isOffline(final Activity Activity_, final String response){
        try{

            Activity_.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (
                            //android
                            response.contains("java.net.ConnectException")
                                    ||
                                    response.contains("javax.net.ssl.SSLHandshakeException")
                    ) {

                        //status
                        getCommon().setget_preference_str_crypt("1", Activity_, getCommon().set_id, "idfn20re384tap7y21");

                        //toast
                        getCommon().showToastLong(Activity_, getCommon().getStringXML(R.string.translation_domainnotfound, Activity_));

                    } else {
                        getCommon().showToastLong(Activity_, getCommon().getStringXML(R.string.translation_offline, Activity_));
                    }
                }
            });


        }catch(Exception e){}
    }

    /**
     * Returns true when a toast has already been queued and the caller must stop. A non-200 code
     * gets the generic maintenance toast. A 200 whose body fails ParseJson.isS gets the server's
     * error message, or the fallback string when that message is empty. Any exception returns
     * false, so the caller carries on as if the response were usable.
     */
    public boolean isMaintenanceToast(int response_code, final BoilerplateWebapi BoilerplateWebapi_f, final String response){
        try{

            boolean sudahdihandle=false;

            if(response_code != 200){

                //etoast
                sudahdihandle=true;

                BoilerplateWebapi_f.Activity_.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        getCommon().showToastLong(BoilerplateWebapi_f.Activity_, getCommon().getStringXML(R.string.translation_undermaintenancerc,BoilerplateWebapi_f.Activity_));

                    }
                });

            }else{

                if(!ParseJson.isS(response)){

                    //etoast
                    sudahdihandle=true;

                    String emessage =ParseJson.doGetErrorMessage(response);

                    if(TextUtils.isEmpty(emessage)){
                        emessage = getCommon().getStringXML(R.string.translation_undermaintenancerj,BoilerplateWebapi_f.Activity_);
                    }

                    final String toastMessage=emessage;
                    BoilerplateWebapi_f.Activity_.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            getCommon().showToastLong(BoilerplateWebapi_f.Activity_, toastMessage);
                        }
                    });
                }
            }

            return sudahdihandle;

        }catch(Exception e){}

        return false;
    }

    /**
     * Set to true by the switch-account mode of doRegisterPlaynow. Nothing in this class resets
     * it.
     */
    public boolean isFrom_doRegisterPlaynow_SA = false;

    /**
     * Holds the last play-now body that got past isMaintenanceToast. It is empty until then.
     */
    String responsedoRegisterPlaynow="";

    public void doRegisterPlaynow(final BoilerplateWebapi BoilerplateWebapi_, final int mode) {
        try {

            // A null argument is replaced with BoilerplateWebapi.init() before the callbacks
            // capture it.
            final BoilerplateWebapi BoilerplateWebapi_f = (BoilerplateWebapi_ == null) ? BoilerplateWebapi.init() : BoilerplateWebapi_;

            String url_path = UrlApi.getRegisterLoginPlaynow();
            final String url = getCommon().strApiMakerWebview(url_path);

            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(final int response_code, String response_) {

                    if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url)) {
                        return;
                    }

                    getCommon().log("doRegisterPlaynow " + " " + url.replace("https://", "https:/") + " " + " response_code " + response_code);
                    getCommon().log("doRegisterPlaynow " + " " + url.replace("https://", "https:/") + " " + " response ori " + response_);

                    //test responsedoRegisterPlaynow
                    int response_code_=response_code;
                    // A non-empty getTestdoRegisterPlaynow result replaces the server body and
                    // forces the code to 200. Everything after this point, including what is
                    // stored in responsedoRegisterPlaynow, uses the substituted text.
                    String test=getCommon().getTestdoRegisterPlaynow();
                    if(!TextUtils.isEmpty(test)){
                        response_=test;
                        response_code_=200;
                    }
                    //test responsedoRegisterPlaynow

                    final String response = response_;

                    getCommon().log("doRegisterPlaynow " + " " + url.replace("https://", "https:/") + " " + " response using " + response);

                    ParseJson ParseJson_ = ParseJson.init();

                    //action
                    doCrashInfo(response_code_, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);
                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code_));

                    // This runs before the maintenance check, so it fires even for non-200 or
                    // failed responses. In doLoginGarvitia the same call comes only after the check
                    // passes.
                    doUpdateDeviceDataforcedget(BoilerplateWebapi_f.Activity_);

                    // On true the body is neither stored nor parsed, and no mode branch runs.
                    if (isMaintenanceToast(response_code_, BoilerplateWebapi_f, response)) {
                        return;
                    }

                    //action
                    responsedoRegisterPlaynow = response;

                    // The flag is set before doRegisterGarvitia so the parse sees this request as
                    // coming from play-now.
                    BoilerplateWebapi_f.isfromplaynow = true;
                    ParseJson_.doRegisterGarvitia(response, BoilerplateWebapi_f);

                    // The three mode checks are separate ifs, not else-if, so a mode value
                    // matching more than one constant would run each branch. Auto-register calls
                    // the success listener directly without reading user data first.
                    if (mode == getCommon().doRegisterPlaynow_AutoReg) {

                        //etoast
                        ParseJson_.doToastLoginWith(response, BoilerplateWebapi_f.Activity_);

                        //action
                        if (ParseJson_.isS(response)) {
                            BoilerplateWebapi_f.OnInitIndoCasualListener_Success();
                        }

                    }

                    //SWITCH ACCOUNT

                    if (mode == getCommon().doRegisterPlaynow_SwitchAccount) {
                        // Set before the user-data read starts. Nothing in this class clears it
                        // again.
                        isFrom_doRegisterPlaynow_SA = true;

                        //action
                        doInitIndosdkPLogin_doReadUserData_direct(BoilerplateWebapi_f.Activity_, new OnInitIndoCasualListener() {
                            @Override
                            public void onSuccess() {

                                //toast
                                ParseJson ParseJson_ = ParseJson.init();
                                ParseJson_.doToastLoginWith(response, BoilerplateWebapi_f.Activity_);

                                //action
                                ParseJson_ = ParseJson.init();
                                if (ParseJson_.isS(response)) {
                                    BoilerplateWebapi_f.exitActivity();
                                    BoilerplateWebapi_f.callSwitchAccountListener();
                                }
                            }

                            @Override
                            public void onFailure(String reason) {

                            }
                        }, response);
                    }

                    //LOGIN ONLY

                    if (mode == getCommon().doRegisterPlaynow_loginpure) {

                        //action
                        doInitIndosdkPLogin_doReadUserData_direct(BoilerplateWebapi_f.Activity_, new OnInitIndoCasualListener() {
                            @Override
                            public void onSuccess() {

                                //toast
                                ParseJson ParseJson_ = ParseJson.init();
                                ParseJson_.doToastLoginWith(response, BoilerplateWebapi_f.Activity_);

                                //action
                                ParseJson_ = ParseJson.init();
                                if (ParseJson_.isS(response)) {
                                    BoilerplateWebapi_f.exitActivity();

                                    //ListenerGetUserId set login
                                    if (Garvitia.ListenerGetUserId_static != null
                                            && Garvitia.Activity_login_getUserId != null) {
                                        Garvitia.login_getUserId(Garvitia.ListenerGetUserId_static, Garvitia.Activity_login_getUserId);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String reason) {

                            }
                        }, response);
                    }
                }

                @Override
                public void onFailure(String response) {

                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)) {
                        return;
                    }

                    //status
                    isOffline(BoilerplateWebapi_f.Activity_, response);

                    //function
                    if (BoilerplateWebapi_f.getInterfaceOkhttp() != null) {
                        BoilerplateWebapi_f.getInterfaceOkhttp().onFailure(response);
                    }
                }

            };

            String query = BoilerplateWebapi_f.getQuery();
            getCommon().log("doRegisterPlaynow " + " " + " url " + url.replace("https://", "https:/"));
            LibOkhttp_.setOkhttpPostPlain(
                    url
                    , WebApi.getHeaders()
                    , "doRegisterPlaynow "
                    , query
                    , InterfaceOkhttp_
            );


        } catch (Exception e) {
            // Only logged. Neither the caller's callback nor any toast is triggered.
            getCommon().log("doRegisterPlaynow " + " " + " e " + e);
        }
    }

    public boolean isFrom_doLoginGarvitia = false;

    public void doLoginGarvitia(final BoilerplateWebapi BoilerplateWebapi_) {
        try {

            // A null argument is replaced with BoilerplateWebapi.init() before the callbacks
            // capture it.
            final BoilerplateWebapi BoilerplateWebapi_f = (BoilerplateWebapi_ == null) ? BoilerplateWebapi.init() : BoilerplateWebapi_;

            String url_path = UrlApi.getLoginGarvitia();
            final String url = getCommon().strApiMakerWebview(url_path);

            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(final int response_code, String response_) {

                    if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url)) {
                        return;
                    }

                    getCommon().log("doLoginGarvitia " + " " + url.replace("https://", "https:/") + " " + " response_code " + response_code);
                    getCommon().log("doLoginGarvitia " + " " + url.replace("https://", "https:/") + " " + " response ori " + response_);

                    //test responsedoLoginGarvitia
                    int response_code_=response_code;
                    // A non-empty getTestdoLoginGarvitia result replaces the server body and forces
                    // the code to 200 before any parsing or toasts.
                    String test=getCommon().getTestdoLoginGarvitia();
                    if(!TextUtils.isEmpty(test)){
                        response_=test;
                        response_code_=200;
                    }
                    //test responsedoLoginGarvitia

                    final String response = response_;

                    getCommon().log("doLoginGarvitia " + " " + url.replace("https://", "https:/") + " " + " response using " + response);

                    //action
                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code_));
                    doCrashInfo(response_code_, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    // On true nothing is parsed and no listener is called.
                    if (isMaintenanceToast(response_code_, BoilerplateWebapi_f, response)) {
                        return;
                    }

                    //action
                    doUpdateDeviceDataforcedget(BoilerplateWebapi_f.Activity_);
                    ParseJson ParseJson_ = ParseJson.init();
                    ParseJson_.doRegisterGarvitia(response, BoilerplateWebapi_f);

                    // Set before the user-data read, so it is already true when the read runs.
                    isFrom_doLoginGarvitia = true;
                    doInitIndosdkPLogin_doReadUserData_direct(BoilerplateWebapi_f.Activity_, new OnInitIndoCasualListener() {
                        @Override
                        public void onSuccess() {

                            //toast
                            ParseJson ParseJson_ = ParseJson.init();
                            ParseJson_.doToastLoginWith(response, BoilerplateWebapi_f.Activity_);

                            //action
                            ParseJson_ = ParseJson.init();
                            if (ParseJson_.isS(response)) {

                                //action
                                BoilerplateWebapi_f.doRegisterGarvitiaSetUsernamePassword();

                                // Both branches close the activity. A pure login re-runs the
                                // pending user-id lookup, while any other login reports through
                                // the switch-account listener.
                                if (BoilerplateWebapi_f.isFromLoginPure) {
                                    BoilerplateWebapi_f.exitActivity();

                                    //ListenerGetUserId set login
                                    if (Garvitia.ListenerGetUserId_static != null
                                            && Garvitia.Activity_login_getUserId != null) {
                                        Garvitia.login_getUserId(Garvitia.ListenerGetUserId_static, Garvitia.Activity_login_getUserId);
                                    }
                                } else {
                                    BoilerplateWebapi_f.exitActivity();

                                    BoilerplateWebapi_f.callSwitchAccountListener();
                                }

                            }
                        }

                        @Override
                        public void onFailure(String reason) {

                        }
                    }, response);
                }

                @Override
                public void onFailure(String response) {

                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)) {
                        return;
                    }

                    //status
                    isOffline(BoilerplateWebapi_f.Activity_, response);

                    //function
                    if (BoilerplateWebapi_f.getInterfaceOkhttp() != null) {
                        BoilerplateWebapi_f.getInterfaceOkhttp().onFailure(response);
                    }
                }

            };

            String query = BoilerplateWebapi_f.getQuery();
            getCommon().log("doLoginGarvitia " + " " + " url " + url.replace("https://", "https:/"));
            LibOkhttp_.setOkhttpPostPlain(
                    url
                    , WebApi.getHeaders()
                    , "doLoginGarvitia "
                    , query
                    , InterfaceOkhttp_
            );


        } catch (Exception e) {
            // Only logged. Neither the caller's callback nor any toast is triggered.
            getCommon().log("doLoginGarvitia " + " " + " e " + e);
        }
    }

    /**
     * A new Headers object is built on every call. The form-urlencoded content type matches the
     * query string sent as the request body, and sdkversion is sent with every request.
     */
    public static Headers getHeaders() {

        Headers Headers_;

        Headers.Builder headerBuilder = new Headers.Builder()
                .add("Content-Type", "application/x-www-form-urlencoded")
                .add("Cache-Control", "no-cache");

        headerBuilder.add("sdkversion", "2.5.45");

        Headers_ = headerBuilder.build();

        return Headers_;

    }

}
