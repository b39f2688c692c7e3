package id.fn.controller;

import android.app.Activity;
import android.text.TextUtils;

import com.garvitia.android.Garvitia;
import custom.SwitchAccountListener;

import id.fn.R;
import id.fn.library.LibOkhttp;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.UrlApi;

public class WebApi {

   LibOkhttp LibOkhttp_ = LibOkhttp.init();

    /**
     * These flags select which authentication hooks run when user data is read.
     */
    public boolean isFrom_doInitIndosdkPLogin_doRegisterPlaynow_auto = false;
    public boolean isFrom_doInitIndosdkPLogin_doRegisterPlaynow = false;
    public boolean isFrom_doLoginGarvitia = false;
    public boolean isFrom_doRegisterGarvitia = false;

    public boolean isFrom_doRegisterPlaynow_SA = false;
    public boolean isFrom_doRegister3rdParty = false;



    public void doLoadbtlistitem(BoilerplateWebapi BoilerplateWebapi_, InterfaceCallbackOkhttp InterfaceCallbackOkhttp_){
        try {
            // A null argument is replaced by a fresh instance, so the callback can always read its
            // query and Activity_.
            BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_==null ? BoilerplateWebapi.init() : BoilerplateWebapi_;
            String url = c().strApiMakerWebview(UrlApi.getLoadbtlistitem());
            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {
                }
                @Override
                public void onSuccess(int response_code, String response) {
                    // When sendCheckApi returns true, all further handling stops, including the
                    // caller's callback.
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(response_code), url))return;

                    c().log("doLoadbtlistitem  "+url.replace("https://","https:/")+"  response_code "+response_code);
                    c().log("doLoadbtlistitem  "+url.replace("https://","https:/")+"  response ori "+response);

                    // a configured test response replaces the real one
                    String response_t = c().getTestDoLoadbtlistitem();
                    // Only the body is swapped; response_code keeps the real value, so a test body
                    // still fails on a non-200 status.
                    if (!TextUtils.isEmpty(response_t))response=response_t;

                    c().log("doLoadbtlistitem  "+url.replace("https://","https:/")+"  response using "+response);
                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);
                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
                    // Only exactly 200 counts as success; unlike doClaimreward, the body is not
                    // checked with isS.
                    if (response_code != 200) {
                        if (InterfaceCallbackOkhttp_ != null)
                            InterfaceCallbackOkhttp_.onFailure("Bad response");
                    } else {
                        if (InterfaceCallbackOkhttp_ != null) {
                            InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                        }
                    }
                }

                @Override
                public void onFailure(String response) {
                    // The caller's callback runs before sendCheckApi here, so a true result from
                    // sendCheckApi does not hold back onFailure on the transport path, unlike in
                    // onSuccess.
                    if (InterfaceCallbackOkhttp_ != null)
                        InterfaceCallbackOkhttp_.onFailure(response);
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url))return;

                }
            };

            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            c().log("doLoadbtlistitem   url "+url);
            c().log("doLoadbtlistitem   queryOri "+queryOri);
            c().log("doLoadbtlistitem   query "+query);

            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doLoadbtlistitem ", query, InterfaceOkhttp_);
        }  catch (Exception e) {
            c().log("doLoadbtlistitem   e "+e);
            // Exceptions while building or sending the request reach the caller as onFailure with
            // an empty message.
            if (InterfaceCallbackOkhttp_ != null)
                InterfaceCallbackOkhttp_.onFailure("");
        }
    }

    public void doClaimreward(BoilerplateWebapi BoilerplateWebapi_, InterfaceCallbackOkhttp InterfaceCallbackOkhttp_){
        try{
            // The parameter itself is reassigned so the catch block below reads the same instance.
            if (BoilerplateWebapi_==null)BoilerplateWebapi_=BoilerplateWebapi.init();
            BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;
            String url = c().strApiMakerWebview(UrlApi.getClaimreward());
            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {
                }
                @Override
                public void onSuccess(int response_code,String response) {
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(response_code), url))return;

                    c().log("doClaimreward  "+url.replace("https://","https:/")+"  response_code "+response_code);
                    c().log("doClaimreward  "+url.replace("https://","https:/")+"  response ori "+response);

                    // a configured test response replaces the real one
                    String response_t = c().getTestDoClaimreward();
                    if (!TextUtils.isEmpty(response_t))response=response_t;
                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
                    c().log("doClaimreward  "+url.replace("https://","https:/")+"  response using "+response);
                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);
                    // A non-200 status gives the fail text plus the code, e.g. "<fail text> 500".
                    // A 200 whose body fails isS gives the server message, or "<fail text> #0"
                    // when that message is empty.
                    if (response_code!=200){
                        if (InterfaceCallbackOkhttp_!=null)InterfaceCallbackOkhttp_.onFailure(Common.getStringXML(R.string.translation_fail, BoilerplateWebapi_f.Activity_)+" "+response_code);
                    } else
                    {
                        if (!ParseJson.isS(response)){
                            String m=ParseJson.doGetErrorMessage(response);
                            if (InterfaceCallbackOkhttp_!=null) {
                                if (TextUtils.isEmpty(m))
                                    InterfaceCallbackOkhttp_.onFailure(Common.getStringXML(R.string.translation_fail, BoilerplateWebapi_f.Activity_)+" #0");
                                else
                                    InterfaceCallbackOkhttp_.onFailure(m);
                            }
                        } else {
                            if (InterfaceCallbackOkhttp_!=null)InterfaceCallbackOkhttp_.onSuccess(response_code,response);
                        }
                    }
                }
                @Override
                public void onFailure(String response) {
                    // The transport message is replaced by the translated fail text for the
                    // caller.
                    if (InterfaceCallbackOkhttp_!=null)InterfaceCallbackOkhttp_.onFailure(Common.getStringXML(R.string.translation_fail, BoilerplateWebapi_f.Activity_));
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url))return;
                }
            };

            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            c().log("doClaimreward   url "+url);
            c().log("doClaimreward   queryOri "+queryOri);
            c().log("doClaimreward   query "+query);
            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doClaimreward ", query, InterfaceOkhttp_);
        }  catch (
                Exception e) {
            c().log("doClaimreward   e "+e);
            // The exception text is appended to the translated fail text.
            if (InterfaceCallbackOkhttp_!=null)
                InterfaceCallbackOkhttp_.onFailure(Common.getStringXML(R.string.translation_fail, BoilerplateWebapi_.Activity_)+" "+e);
        }
    }


    public void doReadBinding(BoilerplateWebapi BoilerplateWebapi_){
        try {
            BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_==null ? BoilerplateWebapi.init() : BoilerplateWebapi_;
            final String url =  c().strApiMakerWebview(UrlApi.getReadBinding());

            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {}
                @Override
                public void onSuccess(int response_code, String response_) {
                    if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url))return;

                    c().log("doReadBinding  "+url.replace("https://", "https:/")+"  response_code "+ response_code);
                    c().log("doReadBinding  "+url.replace("https://", "https:/")+"  response ori "+ response_);
                    String response = response_;
                    // a configured test response replaces the real one
                    String response_t = c().getTestdoReadBinding();
                    if (!TextUtils.isEmpty(response_t)){
                        // The test body also forces 200, so the maintenance check and success path
                        // treat it as a good reply.
                        response_code = 200;
                        response = response_t;
                    }

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
                    c().log("doReadBinding  "+url.replace("https://", "https:/")+"  response using " + response);
                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    // A maintenance response ends handling, so InterfaceOkhttp_Success is not
                    // called.
                    if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response))return;

                    // Every other response reaches this, whatever its status code.
                    BoilerplateWebapi_f.InterfaceOkhttp_Success(response_code,response);

                }

                @Override
                public void onFailure(String response) {
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url))return;
                    // No caller callback is invoked on transport failure; only the offline
                    // handling runs.
                    isOffline(BoilerplateWebapi_f.Activity_, response);
                }
            };
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            c().log("doReadBinding   url "+url.replace("https://","https:/"));
            c().log("doReadBinding   queryOri "+queryOri);
            c().log("doReadBinding   query "+query);
            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(),"doReadBinding ", query, InterfaceOkhttp_);
        } catch (Exception e) {
            c().log("doReadBinding   e "+e);
        }
    }

    public void doReadToken(BoilerplateWebapi BoilerplateWebapi_){
        try {
            BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_==null ? BoilerplateWebapi.init() : BoilerplateWebapi_;
            final String url = c().strApiMakerWebview(UrlApi.getReadToken());
            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {}
                @Override
                public void onSuccess(int response_code,  String response) {
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(response_code), url))return;

                    c().log("doReadToken  "+url.replace("https://", "https:/")+"  response_code "+response_code);
                    c().log("doReadToken  "+url.replace("https://", "https:/")+"  response ori "+ response);

                    // a configured test response replaces the real one
                    String response_t = c().getTestdoReadToken();
                    if (!TextUtils.isEmpty(response_t)){
                        response_code = 200;
                        response = response_t;
                    }

                    c().log("doReadToken  "+url.replace("https://", "https:/")+"  response using "+response);

                    // For top-up callers, a non-success body reports failure at once, but logging
                    // and crash info still run. The success branch below is then skipped because
                    // isS is false.
                    if (BoilerplateWebapi_f.isForTopup && !ParseJson.isS(response))BoilerplateWebapi_f.InterfaceOkhttp_Failure();

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));

                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response))return;
                    // Bodies that fail isS end here with no callback, except the top-up failure
                    // above.
                    if (ParseJson.isS(response)){
                        boolean isTokenValid = ParseJson.init().isTokenValid(response, BoilerplateWebapi_f);
                        // An invalid token shows the relogin toast and stops before success is
                        // reported.
                        if (! isTokenValid){
                            String message = c().getStringXML(R.string.translation_relogin, BoilerplateWebapi_f.Activity_);
                            c().showToastShort(BoilerplateWebapi_f.Activity_, message);
                            return;
                        }
                        BoilerplateWebapi_f.InterfaceOkhttp_Success(response_code, response);
                    }
                }
                @Override
                public void onFailure(String response) {
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url))return;

                    // Only top-up callers are told of a transport failure; others get just the
                    // offline handling.
                    if (BoilerplateWebapi_f.isForTopup)BoilerplateWebapi_f.InterfaceOkhttp_Failure();
                    isOffline(BoilerplateWebapi_f.Activity_, response);
                }
            };
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            c().log("doReadToken   url "+url.replace("https://", "https:/"));
            c().log("doReadToken   queryOri "+queryOri);
            c().log("doReadToken   query "+query);
            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doReadToken ", query, InterfaceOkhttp_);
        } catch (Exception e) {
            c().log("doReadToken   e "+e);
        }
    }


    /**
     * True if any login or register path has set its flag.
     */
    public boolean isAuthenticatedToClient(){
        return isFrom_doInitIndosdkPLogin_doRegisterPlaynow||isFrom_doLoginGarvitia||isFrom_doInitIndosdkPLogin_doRegisterPlaynow_auto||isFrom_doRegisterPlaynow_SA||isFrom_doRegister3rdParty
                ||isFrom_doRegisterGarvitia;
    }
    /**
     * Only the two play-now init paths count here, so banner logic ignores the other login routes.
     */
    public boolean isAuthenticatedToClientBanner(){
        return isFrom_doInitIndosdkPLogin_doRegisterPlaynow||isFrom_doInitIndosdkPLogin_doRegisterPlaynow_auto;
    }
    public void openusercenterfortokenerror(Activity Activity_,String message){
        c().showToastLong(Activity_, message);
        Garvitia.switch_account(Activity_,new SwitchAccountListener() {
            @Override
            public void OnSwitchAccountClicked() {
            }
            @Override
            public void OnAfterSuccessLoginFromSwitchAccount() {
                // After a successful login from switch account, the stored value under this key is
                // overwritten with "".
                c().setget_preference_str_crypt("", Activity_,c().set_id, "sdkidfn1122352istok44ror");

                if (isAuthenticatedToClientBanner()){
                    c().onAuthenticatedSdk(Activity_);
                    // The flag is checked again after onAuthenticatedSdk, so the banner opens only
                    // if it still holds and the banner setting is on.
                    if (isAuthenticatedToClientBanner())if (c().isIsc_banner_show())Garvitia.openBanner(Activity_);
                }

            }

        });
    }


    public void doReadUserData(BoilerplateWebapi BoilerplateWebapi_){
        try {
            BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_==null ? BoilerplateWebapi.init() : BoilerplateWebapi_;
            final String url = c().strApiMakerWebview(UrlApi.getReadUserData());
            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {
                }
                @Override
                public void onSuccess(int response_code, String response) {
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(response_code), url))return;

                    // The completion flag is cleared before storing, so the value is written at
                    // most once per completion. It is written under both keys only for a
                    // multi-vendor config with a non-empty value.
                    if (c().is_checkallgameact_complete){
                        c().is_checkallgameact_complete=false;
                        if (c().isIsConfigMultiVendor()){
                            if (!TextUtils.isEmpty(c().s_checkallgameact)){
                                String s = c().s_checkallgameact;
                                c().setget_preference_str_crypt(s, BoilerplateWebapi_f.Activity_,
                                        Common.set_id, "idfn20check4llg3eact");
                                c().setget_preference_str_crypt(s, BoilerplateWebapi_f.Activity_,
                                        Common.set_id, "idfn20check4llg3eactfpr");
                            }
                        }
                    }

                    // This is stored on every response that gets past sendCheckApi, whatever its
                    // status code.
                    if (!TextUtils.isEmpty(c().s_restartnoadid)){
                        c().setget_preference_str_crypt(c().s_restartnoadid, BoilerplateWebapi_f.Activity_,
                                Common.set_id, "idfn20r776artnoadid");
                    }

                    c().log("doReadUserData  "+url.replace("https://", "https:/")+"  response_code "+response_code);
                    c().log("doReadUserData  "+url.replace("https://", "https:/")+"  response ori "+ response);
                    // This grows by one entry per call and is never trimmed here.
                    Common.readuserdata=Common.readuserdata+" FROM doReadUserData "+response+" response_code "+response_code;
                    // a configured test response replaces the real one
                    String response_t = c().getTestdoReadUserData();
                    if (!TextUtils.isEmpty(response_t)){
                        response_code = 200;
                        response = response_t;}

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));

                    // This runs for every response when a login or register flag is set, including
                    // 200, with the code and body as received.
                    if (isAuthenticatedToClient())c().onAuthenticationSdkFailed(BoilerplateWebapi_f.Activity_, response_code, response);
                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);
                    // A token error ends handling before the maintenance check. It opens the
                    // switch-account flow with the stored message, and the "response using" log is
                    // skipped.
                    if (ParseJson.istokenerror(response,BoilerplateWebapi_f.Activity_)){
                        String tokenerrormessage = c().setget_preference_str_crypt("",BoilerplateWebapi_f.Activity_,c().get_id, "sdkidfn1122352istok44rormsggsm" );
                        openusercenterfortokenerror(BoilerplateWebapi_f.Activity_, tokenerrormessage);
                        return;
                    }

                    c().log("doReadUserData  "+url.replace("https://", "https:/")+"  response using "+response);

                    // Maintenance stores the body as the last read error, success clears it to "",
                    // and transport failure sets "1". Other bodies leave the earlier value.
                    if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)){
                        Common.setLastreaderror_doReadUserData(response);
                        return;
                    }else if (ParseJson.isS(response)){

                        Common.setLastreaderror_doReadUserData("");
                        ParseJson.init().doReadUserData(response, BoilerplateWebapi_f);

                        // The ad id update runs only after a success body has been parsed.
                        doUpdateAdid(BoilerplateWebapi_f.Activity_);

                        if (isAuthenticatedToClientBanner()){
                            c().onAuthenticatedSdk(BoilerplateWebapi_f.Activity_);
                            if (isAuthenticatedToClientBanner())if (c().isIsc_banner_show())Garvitia.openBanner(BoilerplateWebapi_f.Activity_);
                        }

                        // The init listener is told of success last, after parsing, the ad id
                        // update and the banner step.
                        BoilerplateWebapi_f.OnInitIndoCasualListener_Success();
                    }
                }
                @Override
                public void onFailure(String response) {
                    Common.readuserdata=Common.readuserdata+" FROM doReadUserData FAIL "+response;
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url))return;

                    // A transport failure reports code 0 and an empty body to the authentication
                    // hook.
                    if (isAuthenticatedToClient())c().onAuthenticationSdkFailed(BoilerplateWebapi_f.Activity_, 0, "");

                    Common.setLastreaderror_doReadUserData("1");
                    isOffline(BoilerplateWebapi_f.Activity_, response);
                    // The caller's callback is optional here and is skipped when none is set.
                    if (BoilerplateWebapi_f.getInterfaceOkhttp()!=null)BoilerplateWebapi_f.getInterfaceOkhttp().onFailure(response);
                }
            };
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            c().log("doReadUserData   url "+url.replace("https://", "https:/"));
            c().log("doReadUserData   queryOri "+queryOri);
            c().log("doReadUserData   query "+query);
            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doReadUserData ", query, InterfaceOkhttp_);
        } catch (Exception e) {
            c().log("doReadUserData   e "+e);
        }
    }




}
