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

/**
 * Each public method posts a plain body to one endpoint and wraps the caller's callback. Every
 * response first goes through sendCheckApi, then the test override, doCrashInfo and sharetext,
 * then the code and success checks.
 */
public class WebApi {
    /**
     * One LibOkhttp from LibOkhttp.init() serves every request made through this WebApi instance.
     */
    LibOkhttp LibOkhttp_ = LibOkhttp.init();
    /**
     * Set to true by doRegister3rdParty after a response that passes the maintenance check has
     * been parsed.
     */
    public boolean isFrom_doRegister3rdParty = false;

    /**
     * Registers through a third-party login and, once the stored user data has been read, closes
     * the login screen and signals either the login or the switch-account listener.
     */
    public void doRegister3rdParty(BoilerplateWebapi BoilerplateWebapi_) {
        try {
            // A null argument is replaced by a fresh BoilerplateWebapi, so the callbacks below can
            // read Activity_ and the queries without null checks.
            if (BoilerplateWebapi_ == null)
                BoilerplateWebapi_ = BoilerplateWebapi.init();
            // The parameter is reassigned above, so it is not effectively final; the anonymous
            // callback can only capture this final copy.
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            String url_ = UrlApi.getRegister3rdParty();
            final String url = getCommon().strApiMakerWebview(url_);
            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {
                }

                @Override
                public void onSuccess(int response_code, final String response_ori) {
                    // When sendCheckApi returns true, the response is consumed there: nothing
                    // below runs, no logging, no flag change and no login handling.
                    if ( BoilerplateWebapi_f.sendCheckApi(response_ori, String.valueOf(response_code), url) ) {
                        return;
                    }
                    getCommon().log("doRegister3rdParty  " + url.replace("https://", "https:/")+ "  response_code " + response_code);
                    getCommon().log("doRegister3rdParty  " + url.replace("https://", "https:/")+ "  response ori " + response_ori);

                    // a configured test response replaces the server response
                    String responseTest = getCommon().getTestdoRegister3rdParty();
                    // Unlike the other calls, the test response here keeps the server's
                    // response_code, so a maintenance check or a parse still sees the real code.
                    final String response = !TextUtils.isEmpty(responseTest) ? responseTest : response_ori;
                    getCommon().log("doRegister3rdParty  " + url.replace("https://", "https:/")+ "  response using " + response);

                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));

                    // This runs for every response that passes sendCheckApi, including maintenance
                    // responses, because it comes before the maintenance check.
                    doUpdateDeviceDataforcedget(BoilerplateWebapi_f.Activity_);

                    // A maintenance response returns before parsing, so isFrom_doRegister3rdParty
                    // keeps its old value and no login handling starts.
                    if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)) {
                        return;
                    }

                    ParseJson.init().doRegisterGarvitia(response, BoilerplateWebapi_f);
                    // This is set once the response has been parsed, whether or not it reports
                    // success; nothing in this class sets it back to false.
                    isFrom_doRegister3rdParty = true;

                    doInitIndosdkPLogin_doReadUserData_direct(BoilerplateWebapi_f.Activity_, new OnInitIndoCasualListener() {
                        @Override
                        public void onSuccess() {
                            ParseJson.init().doToastLoginWith(response,  BoilerplateWebapi_f.Activity_);

                            // The user-data read can succeed while the register response reports
                            // failure; the activity is then left open and no listener is called.
                            if (ParseJson.init().isS(response)) {
                                // Both branches close the activity before calling on. A pure login
                                // only repeats login_getUserId when both static values are still
                                // set.
                                if (BoilerplateWebapi_f.isFromLoginPure) {
                                    BoilerplateWebapi_f.exitActivity();
                                    if (Garvitia.ListenerGetUserId_static != null && Garvitia.Activity_login_getUserId != null) {
                                        Garvitia.login_getUserId(Garvitia.ListenerGetUserId_static, Garvitia.Activity_login_getUserId);
                                    }
                                } else {
                                    BoilerplateWebapi_f.exitActivity();
                                    BoilerplateWebapi_f.callSwitchAccountListener();
                                }
                            }
                        }

                        @Override
                        public void onFailure(String message) {

                        }
                    }, response);

                }

                @Override
                public void onFailure(final String response_ori) {
                    // The failure path has no HTTP code, so an empty string stands in for it in
                    // sendCheckApi.
                    if ( BoilerplateWebapi_f.sendCheckApi(response_ori, String.valueOf(""), url) ) {
                        return;
                    }
                    isOffline(BoilerplateWebapi_f.Activity_, response_ori);
                    // doRegister3rdParty has no caller callback parameter. Only failures reach the
                    // boilerplate's own interface, with the raw failure text; the success path
                    // never calls it.
                    if (BoilerplateWebapi_f.getInterfaceOkhttp() != null) {
                        BoilerplateWebapi_f.getInterfaceOkhttp().onFailure(response_ori);
                    }
                }
            };
            // getQuery() is what is sent; queryOri is only logged alongside it.
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            getCommon().log("doRegister3rdParty   url " + url.replace("https://", "https:/"));
            getCommon().log("doRegister3rdParty   queryOri " + queryOri);
            getCommon().log("doRegister3rdParty   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doRegister3rdParty ", query, InterfaceOkhttp_);

        } catch (Exception e) {
            // The exception is only logged; the caller gets no callback for a request that was
            // never sent.
            getCommon().log("doRegister3rdParty   e " + e);
        }
    }

    /**
     * Claims the grand prize. The caller gets onSuccess only for code 200 and onFailure("")
     * otherwise.
     */
    public void doGrandprizeclaimreward(BoilerplateWebapi BoilerplateWebapi_, final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_) {
        try {
            if (BoilerplateWebapi_ == null)
                BoilerplateWebapi_ = BoilerplateWebapi.init();
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            String url_ = UrlApi.getGrandprizeclaimreward();
            final String url = getCommon().strApiMakerWebview(url_);
            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {
                }

                @Override
                public void onSuccess(int response_code, final String response_ori) {
                    if ( BoilerplateWebapi_f.sendCheckApi(response_ori, String.valueOf(response_code), url) ) {
                        return;
                    }
                    getCommon().log("doGrandprizeclaimreward  " + url.replace("https://", "https:/")+ "  response_code " + response_code);
                    getCommon().log("doGrandprizeclaimreward  " + url.replace("https://", "https:/")+ "  response ori " + response_ori);

                    // A non-empty test response replaces the body and forces the code to 200, so
                    // the caller always gets onSuccess with the test text, even when the server
                    // answered with an error code.
                    String response = getCommon().getTestDoGrandprizeclaimreward();
                    if (!TextUtils.isEmpty(response) ) {
                        response_code = 200;
                    } else {
                        response = response_ori;
                    }

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
                    getCommon().log("doGrandprizeclaimreward  " + url.replace("https://", "https:/")+ "  response using " + response);

                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    // Any code other than 200, including other 2xx codes, is reported as onFailure
                    // with an empty message, so the caller cannot see the code.
                    if (response_code != 200) {
                        if (InterfaceCallbackOkhttp_ != null) {
                            InterfaceCallbackOkhttp_.onFailure("");
                        }
                        return;
                    }

                    if (InterfaceCallbackOkhttp_ != null) {
                        InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                    }

                }

                @Override
                public void onFailure(final String response_ori) {
                    // The caller is told onFailure("") before sendCheckApi runs, so it always
                    // hears of the failure, whatever sendCheckApi returns.
                    if (InterfaceCallbackOkhttp_ != null) {
                        InterfaceCallbackOkhttp_.onFailure("");
                    }
                    if ( BoilerplateWebapi_f.sendCheckApi(response_ori, String.valueOf(""), url) ) {
                        return;
                    }
                }
            };
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            getCommon().log("doGrandprizeclaimreward   url " + url);
            getCommon().log("doGrandprizeclaimreward   queryOri " + queryOri);
            getCommon().log("doGrandprizeclaimreward   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doGrandprizeclaimreward ", query, InterfaceOkhttp_);

        } catch (Exception e) {
            getCommon().log("doGrandprizeclaimreward   e " + e);
        }
    }

    /**
     * Same flow as doGrandprizeclaimreward, for the special daily roulette endpoint.
     */
    public void doDailyroulettespecial(BoilerplateWebapi BoilerplateWebapi_, final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_) {
        try {
            if (BoilerplateWebapi_ == null)
                BoilerplateWebapi_ = BoilerplateWebapi.init();
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            String url_ = UrlApi.getDailyroulettespecial();
            final String url = getCommon().strApiMakerWebview(url_);
            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {
                }

                @Override
                public void onSuccess(int response_code, final String response_ori) {
                    if ( BoilerplateWebapi_f.sendCheckApi(response_ori, String.valueOf(response_code), url) ) {
                        return;
                    }
                    getCommon().log("doDailyroulettespecial  " + url.replace("https://", "https:/")+ "  response_code " + response_code);
                    getCommon().log("doDailyroulettespecial  " + url.replace("https://", "https:/")+ "  response ori " + response_ori);

                    String response = getCommon().getTestDoDailyroulettespecial();
                    if (!TextUtils.isEmpty(response) ) {
                        response_code = 200;
                    } else {
                        response = response_ori;
                    }
                    getCommon().log("doDailyroulettespecial  " + url.replace("https://", "https:/")+ "  response using " + response);

                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));

                    if (response_code != 200) {
                        if (InterfaceCallbackOkhttp_ != null) {
                            InterfaceCallbackOkhttp_.onFailure("");
                        }
                        return;
                    }


                    if (InterfaceCallbackOkhttp_ != null) {
                        InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                    }
                }

                @Override
                public void onFailure(final String response_ori) {
                    if (InterfaceCallbackOkhttp_ != null) {
                        InterfaceCallbackOkhttp_.onFailure("");
                    }
                    if ( BoilerplateWebapi_f.sendCheckApi(response_ori, String.valueOf(""), url) ) {
                        return;
                    }
                }
            };
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            getCommon().log("doDailyroulettespecial   url " + url);
            getCommon().log("doDailyroulettespecial   queryOri " + queryOri);
            getCommon().log("doDailyroulettespecial   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doDailyroulettespecial ", query, InterfaceOkhttp_);

        } catch (Exception e) {
            getCommon().log("doDailyroulettespecial   e " + e);
        }
    }

    /**
     * Same flow as doGrandprizeclaimreward, for the normal roulette draw endpoint.
     */
    public void doDrawroulettenormal(BoilerplateWebapi BoilerplateWebapi_, final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_) {
        try {
            if (BoilerplateWebapi_ == null)
                BoilerplateWebapi_ = BoilerplateWebapi.init();
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            String url_ = UrlApi.getDrawroulettenormal();
            final String url = getCommon().strApiMakerWebview(url_);
            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {
                }

                @Override
                public void onSuccess(int response_code, final String response_ori) {
                    if (BoilerplateWebapi_f.sendCheckApi(response_ori, String.valueOf(response_code), url)) {
                        return;
                    }

                    getCommon().log("doDrawroulettenormal  " + url.replace("https://", "https:/") + "  response_code " + response_code);
                    getCommon().log("doDrawroulettenormal  " + url.replace("https://", "https:/") + "  response ori " + response_ori);

                    String response = getCommon().getTestDoDrawroulettenormal();
                    if (!TextUtils.isEmpty(response) ) {
                        response_code = 200;
                    } else {
                        response = response_ori;
                    }
                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
                    getCommon().log("doDrawroulettenormal  " + url.replace("https://", "https:/") + "  response using " + response);

                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    if (response_code != 200) {
                        if (InterfaceCallbackOkhttp_ != null) {
                            InterfaceCallbackOkhttp_.onFailure("");
                        }
                        return;
                    }

                    if (InterfaceCallbackOkhttp_ != null) {
                        InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                    }

                }

                @Override
                public void onFailure(final String response_ori) {

                    if (InterfaceCallbackOkhttp_ != null) {
                        InterfaceCallbackOkhttp_.onFailure("");
                    }
                    if (BoilerplateWebapi_f.sendCheckApi(response_ori, String.valueOf(""), url)) {
                        return;
                    }
                }
            };
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            getCommon().log("doDrawroulettenormal   url " + url);
            getCommon().log("doDrawroulettenormal   queryOri " + queryOri);
            getCommon().log("doDrawroulettenormal   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doDrawroulettenormal ", query, InterfaceOkhttp_);

        } catch (Exception e) {
            getCommon().log("doDrawroulettenormal   e " + e);
        }
    }

    /**
     * Claims the daily reward. Only a 200 response reaches the caller.
     */
    public void doDailyclaimreward(BoilerplateWebapi BoilerplateWebapi_, final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_) {
        try {
            if (BoilerplateWebapi_ == null)
                BoilerplateWebapi_ = BoilerplateWebapi.init();
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            String url_ = UrlApi.getDailyclaimreward();
            final String url = getCommon().strApiMakerWebview(url_);
            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {
                }

                @Override
                public void onSuccess(int response_code, final String response_ori) {
                    if ( BoilerplateWebapi_f.sendCheckApi(response_ori, String.valueOf(response_code), url) ) {
                        return;
                    }
                    getCommon().log("doDailyclaimreward  " + url.replace("https://", "https:/")+ "  response_code " + response_code);
                    getCommon().log("doDailyclaimreward  " + url.replace("https://", "https:/")+ "  response ori " + response_ori);

                    String response = getCommon().getTestDoDailyclaimreward();
                    if (!TextUtils.isEmpty(response) ) {
                        response_code = 200;
                    } else {
                        response = response_ori;
                    }
                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
                    getCommon().log("doDailyclaimreward  " + url.replace("https://", "https:/")+ "  response using " + response);

                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    // A non-200 code ends here without calling the caller's callback, and
                    // onFailure below does not call it either, so for this call the caller only
                    // ever hears of success.
                    if (response_code != 200) {

                        return;
                    }

                    if (InterfaceCallbackOkhttp_ != null) {
                        InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                    }


                }

                @Override
                public void onFailure(final String response_ori) {
                    if ( BoilerplateWebapi_f.sendCheckApi(response_ori, String.valueOf(""), url) ) {
                        return;
                    }
                }
            };
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            getCommon().log("doDailyclaimreward   url " + url);
            getCommon().log("doDailyclaimreward   queryOri " + queryOri);
            getCommon().log("doDailyclaimreward   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doDailyclaimreward ", query, InterfaceOkhttp_);

        } catch (Exception e) {
            getCommon().log("doDailyclaimreward   e " + e);
        }
    }

    /**
     * Loads the vendor list. Every failure reaches the caller with a readable message, and success
     * also needs a successful body, not just code 200.
     */
    public void doLoadbtlistvendor(BoilerplateWebapi BoilerplateWebapi_, final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_) {

        try {

            if (BoilerplateWebapi_ == null)
                BoilerplateWebapi_ = BoilerplateWebapi.init();
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            String url_ = UrlApi.getLoadbtlistvendor();
            final String url = getCommon().strApiMakerWebview(url_);
            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {
                }

                @Override
                public void onSuccess(int response_code, final String response_ori) {
                    if ( BoilerplateWebapi_f.sendCheckApi(response_ori, String.valueOf(response_code), url) ) {
                        return;
                    }
                    getCommon().log("doLoadbtlistvendor  " + url.replace("https://", "https:/")+ "  response_code " + response_code);
                    getCommon().log("doLoadbtlistvendor  " + url.replace("https://", "https:/")+ "  response ori " + response_ori);

                    String response = getCommon().getTestDoLoadbtlistvendor();
                    if (!TextUtils.isEmpty(response) ) {
                        response_code = 200;
                    } else {
                        response = response_ori;
                    }
                    getCommon().log("doLoadbtlistvendor  " + url.replace("https://", "https:/")+ "  response using " + response);

                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));

                    doUpdateDeviceDataforcedget(BoilerplateWebapi_f.Activity_);

                    if (response_code != 200) {
                        if (InterfaceCallbackOkhttp_ != null) {
                            // The message is the translated fail text, a space and the code. For
                            // example, code 500 gives "<fail text> 500".
                            InterfaceCallbackOkhttp_.onFailure(getCommon().getStringXML(R.string.translation_fail, BoilerplateWebapi_f.Activity_) + " " + response_code);
                        }
                        return;
                    }
                    // A 200 response can still carry a failure body. The server's error message is
                    // passed on, or the fail text with " #0" when the message is empty.
                    if (!ParseJson.isS(response)) {
                        String message = ParseJson.doGetErrorMessage(response);
                        if (InterfaceCallbackOkhttp_ != null) {
                            if (TextUtils.isEmpty(message)) {
                                InterfaceCallbackOkhttp_.onFailure(getCommon().getStringXML(R.string.translation_fail, BoilerplateWebapi_f.Activity_) + " #0");
                            } else {
                                InterfaceCallbackOkhttp_.onFailure(message);
                            }
                        }
                        return;
                    }

                    if (InterfaceCallbackOkhttp_ != null) {
                        InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                    }

                }

                @Override
                public void onFailure(final String response_ori) {
                    if (InterfaceCallbackOkhttp_ != null) {
                        // A transport failure reports the fail text without a code. sendCheckApi
                        // runs only after the caller has been told.
                        InterfaceCallbackOkhttp_.onFailure(getCommon().getStringXML(R.string.translation_fail, BoilerplateWebapi_f.Activity_));
                    }
                    if ( BoilerplateWebapi_f.sendCheckApi(response_ori, String.valueOf(""), url) ) {
                        return;
                    }
                }
            };
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            getCommon().log("doLoadbtlistvendor   url " + url);
            getCommon().log("doLoadbtlistvendor   queryOri " + queryOri);
            getCommon().log("doLoadbtlistvendor   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doLoadbtlistvendor ", query, InterfaceOkhttp_);
        } catch (Exception e) {
            getCommon().log("doLoadbtlistvendor   e " + e);
            // Only this method reports an exception raised while building the request back to the
            // caller; the others just log it.
            if( InterfaceCallbackOkhttp_ != null ) {
                InterfaceCallbackOkhttp_.onFailure(getCommon().getStringXML(R.string.translation_fail, BoilerplateWebapi_.Activity_));
            }
        }
    }

}
