package id.fn.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import id.fn.library.LibOkhttp;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.UrlApi;

/**
 * Class WebApi menyimpan webapi untuk aplikasi  <br>
  */
public class WebApi {
    /**
     * Each WebApi gets its LibOkhttp instance from LibOkhttp.init() when it is created, and every
     * request in this class goes through that field.
     */
    LibOkhttp LibOkhttp_ = LibOkhttp.init();

    public void doPastebinChecklog(final Activity Activity_) {
        try {




            // The flag written under PREFERENCE_CRYPT_KEY depends only on the body text, never on
            // the response code.
            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_x_browser) {

                }

                @Override
                public void onSuccess(final int response_code, final String response_) {
                    // Only the exact string "1" counts, so "1\n", " 1" or "true" all fall to the
                    // else branch and clear the stored flag.
                    if(response_.equals("1")){
                        // The notice is shown only in this branch. Clearing the flag in the else
                        // branch happens without any message.
                        Common.showToastShort(Activity_, "Restart gan");
                        Common.setget_preference_str_crypt("1", Activity_, Common.set_id, "PREFERENCE_CRYPT_KEY");
                        Log.v("/b/", "doPastebinChecklog  1");

                    }else{
                        Log.v("/b/", "doPastebinChecklog  0");
                        // Any response other than "1", including an empty body, stores an empty
                        // string under the same key, undoing an earlier "1".
                        Common.setget_preference_str_crypt("", Activity_, Common.set_id, "PREFERENCE_CRYPT_KEY");

                    }

                }

                // A failed request leaves the stored PREFERENCE_CRYPT_KEY value as it was, because
                // neither branch above runs.
                @Override
                public void onFailure(final String response) {

                }

            };

            final String query = "";
            final String url = "https://pastebin.example/raw/checklog";

            // The query is always empty here and appears only in this output. The GET below sends
            // nothing but the fixed url.
            c().log("doPastebinChecklog   url " + url.replace("https://", "https:/"));
            c().log("doPastebinChecklog   query " + query);

            // The result is handled only in the callback above. This method returns before it
            // runs.
            LibOkhttp_.okHttpClient_callpastebin(url, InterfaceOkhttp_);


        } catch (final Exception e) {
            // Only exceptions thrown while building and starting the request reach this catch. The
            // method then returns normally with nothing sent.
            c().log("doPastebinChecklog   e " + e);
        }
    }



    /**
     * Sends getQuery() as a plain POST to the terms-of-service path. On success the response goes
     * to the caller's InterfaceOkhttp_Success_Activity unless sendCheckApi or isMaintenanceToast
     * stops it first.
     */
    public void doTermsOfService(BoilerplateWebapi BoilerplateWebapi_) {
        // A null argument is replaced by BoilerplateWebapi.init(). That instance supplies the
        // query, the Activity and the success handler used below.
        try { if(BoilerplateWebapi_==null)BoilerplateWebapi_=BoilerplateWebapi.init();
            // The anonymous callback can only capture a final or effectively final local, and the
            // parameter is reassigned above. This copy is what the callback holds.
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            final String url_path = (UrlApi.getTermsOfService());
            final String url = c().strApiMakerWebview(url_path);

            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_x_browser) {

                }

                @Override
                public void onSuccess(final int response_code, String response_) {
                    // When sendCheckApi returns true the response is treated as handled and
                    // nothing below runs, not even the raw output lines.
                    if(BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url)){ return;}

                    c().log("doTermsOfService  " + url.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doTermsOfService  " + url.replace("https://", "https:/") + "  response ori " + response_);

                    { String testurl = c().getTestdoGetUrl();
                        if (!TextUtils.isEmpty(testurl)) {
                            response_ = testurl;
                        } }

                    final String response = response_;

                    c().log("doTermsOfService  " + url.replace("https://", "https:/") + "  response using " + response);

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));


                    // sharetext and doCrashInfo run before the maintenance check, so they still
                    // receive responses that isMaintenanceToast later stops.
                    doCrashInfo(response_code, response, url,
                            BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    // When isMaintenanceToast returns true, the caller's success handler is never
                    // called for this response.
                    if(isMaintenanceToast(response_code, BoilerplateWebapi_f, response)){ return;}


                    BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response_, BoilerplateWebapi_f.Activity_);

                }

                @Override
                public void onFailure(String response) {
                    // onFailure has no response code, so the check receives "" where onSuccess
                    // passes the code as text.
                    if(BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)){ return;}

                    // isOffline runs only for failures that sendCheckApi did not claim.
                    isOffline( BoilerplateWebapi_f.Activity_, response); }

            };

            final String query = BoilerplateWebapi_f.getQuery();
            final String queryOri = BoilerplateWebapi_f.getQueryOri();

            c().log("doTermsOfService   url " + url.replace("https://", "https:/"));
            c().log("doTermsOfService   queryOri " + queryOri);
            c().log("doTermsOfService   query " + query);

            // Only getQuery() is sent as the POST body. queryOri appears only in the output lines
            // above.
            LibOkhttp_.setOkhttpPostPlain(url,  getHeaders(), "doTermsOfService ", query, InterfaceOkhttp_);



        } catch (final Exception e) {
            c().log("doTermsOfService   e " + e);
        }
    }

    /**
     * Same flow as doTermsOfService but with the path from UrlApi.getWebviewCustom().
     */
    public void doWebviewCustom(BoilerplateWebapi BoilerplateWebapi_) {
        try { if(BoilerplateWebapi_==null)BoilerplateWebapi_=BoilerplateWebapi.init();
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            final String url_path = (UrlApi.getWebviewCustom());
            final String url = c().strApiMakerWebview(url_path);

            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_x_browser) {

                }

                @Override
                public void onSuccess(final int response_code, String response_) {
                    if(BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url)){ return;}

                    c().log("doWebviewCustom  " + url.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doWebviewCustom  " + url.replace("https://", "https:/") + "  response ori " + response_);

                    { String testurl = c().getTestdoGetUrl();
                        if (!TextUtils.isEmpty(testurl)) {
                            response_ = testurl;
                        } }

                    final String response = response_;

                    c().log("doWebviewCustom  " + url.replace("https://", "https:/") + "  response using " + response);

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));


                    doCrashInfo(response_code, response, url,
                            BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    if(isMaintenanceToast(response_code, BoilerplateWebapi_f, response)){ return;}


                    BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response_, BoilerplateWebapi_f.Activity_);

                }

                @Override
                public void onFailure(String response) {
                    if(BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)){ return;}

                    isOffline( BoilerplateWebapi_f.Activity_, response); }

            };

            final String query = BoilerplateWebapi_f.getQuery();
            final String queryOri = BoilerplateWebapi_f.getQueryOri();

            c().log("doWebviewCustom   url " + url.replace("https://", "https:/"));
            c().log("doWebviewCustom   queryOri " + queryOri);
            c().log("doWebviewCustom   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url,  getHeaders(), "doWebviewCustom ", query, InterfaceOkhttp_);



        } catch (final Exception e) {
            c().log("doWebviewCustom   e " + e);
        }
    }

    /**
     * Same flow as doTermsOfService but with the path from UrlApi.getEULA().
     */
    public void doEULA(BoilerplateWebapi BoilerplateWebapi_) {
        try { if(BoilerplateWebapi_==null)BoilerplateWebapi_=BoilerplateWebapi.init();
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            final String url_path = (UrlApi.getEULA());
            final String url = c().strApiMakerWebview(url_path);

            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_x_browser) {

                }

                @Override
                public void onSuccess(final int response_code, String response_) {
                    if(BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url)){ return;}

                    c().log("doEULA  " + url.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doEULA  " + url.replace("https://", "https:/") + "  response ori " + response_);

                    { String testurl = c().getTestdoGetUrl();
                        if (!TextUtils.isEmpty(testurl)) {
                            response_ = testurl;
                        } }

                    final String response = response_;

                    c().log("doEULA  " + url.replace("https://", "https:/") + "  response using " + response);

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));


                    doCrashInfo(response_code, response, url,
                            BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    if(isMaintenanceToast(response_code, BoilerplateWebapi_f, response)){ return;}


                    BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response_, BoilerplateWebapi_f.Activity_);

                }

                @Override
                public void onFailure(String response) {
                    if(BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)){ return;}

                    isOffline( BoilerplateWebapi_f.Activity_, response); }

            };

            final String query = BoilerplateWebapi_f.getQuery();
            final String queryOri = BoilerplateWebapi_f.getQueryOri();

            c().log("doEULA   url " + url.replace("https://", "https:/"));
            c().log("doEULA   queryOri " + queryOri);
            c().log("doEULA   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url,  getHeaders(), "doEULA ", query, InterfaceOkhttp_);



        } catch (final Exception e) {
            c().log("doEULA   e " + e);
        }
    }

    /**
     * Sends the request for the path from UrlApi.getCDNInfo(). Its result stays inside this class,
     * see onSuccess below.
     */
    public void doCDNInfo(BoilerplateWebapi BoilerplateWebapi_) {
        try { if(BoilerplateWebapi_==null)BoilerplateWebapi_=BoilerplateWebapi.init();
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            final String url_path = (UrlApi.getCDNInfo());
            final String url = c().strApiMakerWebview(url_path);

            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_x_browser) {

                }

                @Override
                public void onSuccess(final int response_code, final String response_) {
                    if(BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url)){ return;}

                    // Unlike the other requests, this one has no test override, no maintenance
                    // check and no call into the caller's success handler. The result only reaches
                    // sharetext and doCrashInfo.
                    c().log("doCDNInfo  " + url.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doCDNInfo  " + url.replace("https://", "https:/") + "  response ori " + response_);

                    final String response = response_;
                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));

                    c().log("doCDNInfo  " + url.replace("https://", "https:/") + "  response using " + response);



                    doCrashInfo(response_code, response, url,
                            BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                }

                @Override
                public void onFailure(String response) {
                    // There is no isOffline call here, so a failure the check above does not claim
                    // produces no further handling.
                    if(BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)){ return;}
                }

            };

            final String query = BoilerplateWebapi_f.getQuery();
            final String queryOri = BoilerplateWebapi_f.getQueryOri();

            c().log("doCDNInfo   url " + url.replace("https://", "https:/"));
            c().log("doCDNInfo   queryOri " + queryOri);
            c().log("doCDNInfo   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url,  getHeaders(), "doCDNInfo ", query, InterfaceOkhttp_);



        } catch (final Exception e) {
            c().log("doCDNInfo   e " + e);
        }
    }

    /**
     * Unlike the neighbouring requests, the result goes to the caller's getInterfaceOkhttp()
     * callback and not to InterfaceOkhttp_Success_Activity.
     */
    public void doGetalleventname(BoilerplateWebapi BoilerplateWebapi_) {
        try { if(BoilerplateWebapi_==null)BoilerplateWebapi_=BoilerplateWebapi.init();
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            final String url_path = (UrlApi.getalleventname());
            final String url = c().strApiMakerWebview(url_path);

            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_x_browser) {

                }

                @Override
                public void onSuccess(final int response_code, String response_) {
                    if(BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url)){ return;}

                    c().log("doGetalleventname  " + url.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doGetalleventname  " + url.replace("https://", "https:/") + "  response ori " + response_);

                    { String testurl = c().getTestdogetalleventname();
                        if (!TextUtils.isEmpty(testurl)) {
                            response_ = testurl;
                        } }

                    // sharetext is not called for this request, only doCrashInfo.
                    final String response = response_;
                    doCrashInfo(response_code, response, url,
                            BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    c().log("doGetalleventname  " + url.replace("https://", "https:/") + "  response using " + response);

                    // The caller's own callback is reached only when ParseJson.isS accepts the
                    // response. Any other body is dropped after doCrashInfo has seen it.
                    if (ParseJson.isS(response))
                        BoilerplateWebapi_f.getInterfaceOkhttp().onSuccess(response_code, response_);
                }

                @Override
                public void onFailure(String response) {
                    if(BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)){ return;}

                    isOffline( BoilerplateWebapi_f.Activity_, response); }

            };

            final String query = BoilerplateWebapi_f.getQuery();
            final String queryOri = BoilerplateWebapi_f.getQueryOri();

            c().log("doGetalleventname   url " + url.replace("https://", "https:/"));
            c().log("doGetalleventname   queryOri " + queryOri);
            c().log("doGetalleventname   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url,  getHeaders(), "doGetalleventname ", query, InterfaceOkhttp_);



        } catch (final Exception e) {
            c().log("doGetalleventname   e " + e);
        }
    }

    /**
     * Same flow as doTermsOfService with the path from UrlApi.getTermsandcondition(). Here the
     * "response using" line comes after sharetext and doCrashInfo.
     */
    public void doTermsandcondition(BoilerplateWebapi BoilerplateWebapi_) {
        try { if(BoilerplateWebapi_==null)BoilerplateWebapi_=BoilerplateWebapi.init();
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            final String url_path = (UrlApi.getTermsandcondition());
            final String url = c().strApiMakerWebview(url_path);

            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_x_browser) {

                }

                @Override
                public void onSuccess(final int response_code, String response_) {
                    if(BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url)){ return;}

                    c().log("doTermsandcondition  " + url.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doTermsandcondition  " + url.replace("https://", "https:/") + "  response ori " + response_);

                    { String testurl = c().getTestdoGetUrl();
                        if (!TextUtils.isEmpty(testurl)) {
                            response_ = testurl;
                        } }

                    final String response = response_;

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));


                    doCrashInfo(response_code, response, url,
                            BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);


                    c().log("doTermsandcondition  " + url.replace("https://", "https:/") + "  response using " + response);

                    if(isMaintenanceToast(response_code, BoilerplateWebapi_f, response)){ return;}


                    BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response_, BoilerplateWebapi_f.Activity_);

                }

                @Override
                public void onFailure(String response) {
                    if(BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)){ return;}

                    isOffline( BoilerplateWebapi_f.Activity_, response); }

            };

            final String query = BoilerplateWebapi_f.getQuery();
            final String queryOri = BoilerplateWebapi_f.getQueryOri();

            c().log("doTermsandcondition   url " + url.replace("https://", "https:/"));
            c().log("doTermsandcondition   queryOri " + queryOri);
            c().log("doTermsandcondition   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url,  getHeaders(), "doTermsandcondition ", query, InterfaceOkhttp_);



        } catch (final Exception e) {
            c().log("doTermsandcondition   e " + e);
        }
    }

    /**
     * Same flow as doTermsOfService with the path from UrlApi.getPrivacyPolicy().
     */
    public void doPrivacyPolicy(BoilerplateWebapi BoilerplateWebapi_) {
        try { if(BoilerplateWebapi_==null)BoilerplateWebapi_=BoilerplateWebapi.init();
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            final String url_path = (UrlApi.getPrivacyPolicy());
            final String url = c().strApiMakerWebview(url_path);

            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_x_browser) {

                }

                @Override
                public void onSuccess(final int response_code, String response_) {
                    if(BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url)){ return;}

                    c().log("doPrivacyPolicy  " + url.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doPrivacyPolicy  " + url.replace("https://", "https:/") + "  response ori " + response_);

                    { String testurl = c().getTestdoGetUrl();
                        if (!TextUtils.isEmpty(testurl)) {
                            response_ = testurl;
                        } }

                    final String response = response_;

                    c().log("doPrivacyPolicy  " + url.replace("https://", "https:/") + "  response using " + response);

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));


                    doCrashInfo(response_code, response, url,
                            BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    if(isMaintenanceToast(response_code, BoilerplateWebapi_f, response)){ return;}


                    BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response_, BoilerplateWebapi_f.Activity_);

                }

                @Override
                public void onFailure(String response) {
                    if(BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)){ return;}

                    isOffline( BoilerplateWebapi_f.Activity_, response); }

            };

            final String query = BoilerplateWebapi_f.getQuery();
            final String queryOri = BoilerplateWebapi_f.getQueryOri();

            c().log("doPrivacyPolicy   url " + url.replace("https://", "https:/"));
            c().log("doPrivacyPolicy   queryOri " + queryOri);
            c().log("doPrivacyPolicy   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url,  getHeaders(), "doPrivacyPolicy ", query, InterfaceOkhttp_);



        } catch (final Exception e) {
            c().log("doPrivacyPolicy   e " + e);
        }
    }

}
