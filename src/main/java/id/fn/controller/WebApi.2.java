package id.fn.controller;

import android.app.Activity;
import android.text.TextUtils;
import id.fn.library.LibGooglePayment;
import id.fn.library.LibOkhttp;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.InterfaceCallbackTopupProcess;
import id.fn.model.UrlApi;

public class WebApi {
    LibOkhttp LibOkhttp_ = LibOkhttp.init();

    public void doPaymentGoogle(BoilerplateWebapi BoilerplateWebapi_i, final InterfaceCallbackTopupProcess InterfaceCallbackTopupProcess_){

        final BoilerplateWebapi BoilerplateWebapi_ = (BoilerplateWebapi_i==null)?BoilerplateWebapi.init():BoilerplateWebapi_i;

        try {

            String url = UrlApi.getPaymentGoogle();
            url = c().strApiMakerWebview(url);
            final String url_api = url;

            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(int response_code, String response) {

                    if (BoilerplateWebapi_.sendCheckApi(response, String.valueOf(response_code), url_api)) { return; }


                    c().log("doPaymentGoogle  " + url_api.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doPaymentGoogle  " + url_api.replace("https://", "https:/") + "  response ori " + response);

                    String response_test = c().getTestDoPaymentGoogle();
                    if (!TextUtils.isEmpty(response_test)) {
                        response = response_test;
                        response_code = 200;
                    }

                    sharetext(BoilerplateWebapi_.Activity_, url_api, BoilerplateWebapi_.getQuery(), response, String.valueOf(response_code));

                    c().log("doPaymentGoogle  " + url_api.replace("https://", "https:/") + "  response using " + response);

                    String doGetError = response;
                    boolean isS = ParseJson.isS(doGetError);

                    if (!isS) {
                        if (InterfaceCallbackTopupProcess_!= null) {
                            InterfaceCallbackTopupProcess_.onFailure();
                        }
                    }

                    c().setget_preference_str_crypt("", LibGooglePayment.Activity_, c().set_id, "sdkidfn1122stu93g00glpy");
                    LibGooglePayment.BoilerplateWebapi_pending = null;

                    try {
                        String codee = ParseJson.doGetErrorCode(response);
                        if (codee.equals("-33")) {
                            if (LibGooglePayment.gpaprev.equals(BoilerplateWebapi_.purchaseGoogleOrderId)) {
                                return;
                            }
                        }
                    }catch (Exception e){

                    }

                    doCrashInfo(response_code, response, url_api, BoilerplateWebapi_.getQuery(), BoilerplateWebapi_.Activity_, true);


                    if (isMaintenanceToast(response_code, BoilerplateWebapi_, response)) {
                        return;
                    }

                    if (isS) {
                        if (InterfaceCallbackTopupProcess_!= null) {
                            InterfaceCallbackTopupProcess_.onSuccess(response);
                        }
                    }



                }

                @Override
                public void onFailure(String response) {
                    if (BoilerplateWebapi_.sendCheckApi(response, String.valueOf(""), url_api)) { return; }

                    c().log("doPaymentGoogle   onFailure " + response);

                    isOffline(BoilerplateWebapi_.Activity_, response);

                }
            };


            String query = BoilerplateWebapi_.getQuery();
            String query_ori = BoilerplateWebapi_.getQueryOri();


            c().log("doPaymentGoogle   url " + url.replace("https://", "https:/"));
            c().log("doPaymentGoogle   queryOri " + query_ori);
            c().log("doPaymentGoogle   query " + query);

            String queryOri_test = c().getTestDoPaymentGoogle();
            if(!TextUtils.isEmpty(queryOri_test)){
                query = "blank";
                c().log("doPaymentGoogle   queryFake " + query);
            }


            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doPaymentGoogle ", query, InterfaceOkhttp_);

        }catch (Exception e){

        }




    }

    public void doPaymentGooglePending(BoilerplateWebapi BoilerplateWebapi_i, final InterfaceCallbackTopupProcess InterfaceCallbackTopupProcess_){


        final BoilerplateWebapi BoilerplateWebapi_ = (BoilerplateWebapi_i==null)?BoilerplateWebapi.init():BoilerplateWebapi_i;

        try {

            String url = UrlApi.getPaymentGooglePending();
            url = c().strApiMakerWebview(url);
            final String url_api = url;

            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(int response_code, String response) {

                    if (BoilerplateWebapi_.sendCheckApi(response, String.valueOf(response_code), url_api)) { return; }


                    c().log("doPaymentGooglePending  " + url_api.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doPaymentGooglePending  " + url_api.replace("https://", "https:/") + "  response ori " + response);

                    String response_test = c().getTestDoPaymentGooglePending();
                    if (!TextUtils.isEmpty(response_test)) {
                        response = response_test;
                        response_code = 200;
                    }

                    sharetext(BoilerplateWebapi_.Activity_, url_api, BoilerplateWebapi_.getQuery(), response, String.valueOf(response_code));

                    c().log("doPaymentGooglePending  " + url_api.replace("https://", "https:/") + "  response using " + response);

                    String doGetError = response;
                    boolean isS = ParseJson.isS(doGetError);

                    doCrashInfo(response_code, response, url_api, BoilerplateWebapi_.getQuery(), BoilerplateWebapi_.Activity_, true);

                    if (isS) {
                        if (InterfaceCallbackTopupProcess_!= null) {
                            InterfaceCallbackTopupProcess_.onSuccess(response);
                        }
                    }



                }

                @Override
                public void onFailure(String response) {
                    if (BoilerplateWebapi_.sendCheckApi(response, String.valueOf(""), url_api)) { return; }

                    c().log("doPaymentGooglePending   onFailure " + response);

                    isOffline(BoilerplateWebapi_.Activity_, response);

                }
            };


            String query = BoilerplateWebapi_.getQuery();
            String query_ori = BoilerplateWebapi_.getQueryOri();


            c().log("doPaymentGooglePending   url " + url.replace("https://", "https:/"));
            c().log("doPaymentGooglePending   queryOri " + query_ori);
            c().log("doPaymentGooglePending   query " + query);


            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doPaymentGooglePending ", query, InterfaceOkhttp_);

        }catch (Exception e){

        }




    }

    public void doLoavTri(BoilerplateWebapi BoilerplateWebapi_i){

        final BoilerplateWebapi BoilerplateWebapi_ = (BoilerplateWebapi_i==null)?BoilerplateWebapi.init():BoilerplateWebapi_i;

        try {

            String url = UrlApi.getLoavTiga();
            url = c().strApiMakerWebview(url);
            final String url_api = url;

            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(int response_code, String response) {

                    if (BoilerplateWebapi_.sendCheckApi(response, String.valueOf(response_code), url_api)) { return; }


                    c().log("doLoavTri  " + url_api.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doLoavTri  " + url_api.replace("https://", "https:/") + "  response ori " + response);

                    String response_test = c().getTestDoLoavTiga();
                    if (!TextUtils.isEmpty(response_test)) {
                        response = response_test;
                        response_code = 200;
                    }

                    sharetext(BoilerplateWebapi_.Activity_, url_api, BoilerplateWebapi_.getQuery(), response, String.valueOf(response_code));

                    c().log("doLoavTri  " + url_api.replace("https://", "https:/") + "  response using " + response);

                    doCrashInfo(response_code, response, url_api, BoilerplateWebapi_.getQuery(), BoilerplateWebapi_.Activity_, false);


                    if (isMaintenanceToast(response_code, BoilerplateWebapi_, response)) {
                        return;
                    }

                    BoilerplateWebapi_.InterfaceOkhttp_Success_Activity(response_code, response, (BoilerplateWebapi_.Activity_));


                }

                @Override
                public void onFailure(String response) {
                    if (BoilerplateWebapi_.sendCheckApi(response, String.valueOf(""), url_api)) { return; }

                    c().log("doLoavTri   onFailure " + response);

                    isOffline(BoilerplateWebapi_.Activity_, response);

                }
            };


            String query = BoilerplateWebapi_.getQuery();
            String query_ori = BoilerplateWebapi_.getQueryOri();


            c().log("doLoavTri   url " + url.replace("https://", "https:/"));
            c().log("doLoavTri   queryOri " + query_ori);
            c().log("doLoavTri   query " + query);


            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doLoavTri ", query, InterfaceOkhttp_);

        }catch (Exception e){

        }

    }

    public void doLoavPy(BoilerplateWebapi BoilerplateWebapi_i, final InterfaceCallbackTopupProcess InterfaceCallbackTopupProcess_){

        final BoilerplateWebapi BoilerplateWebapi_ = (BoilerplateWebapi_i==null)?BoilerplateWebapi.init():BoilerplateWebapi_i;

        try {

            String url = UrlApi.getLoavPy();
            url = c().strApiMakerWebview(url);
            final String url_api = url;

            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(int response_code, String response) {


                    if (BoilerplateWebapi_.sendCheckApi(response, String.valueOf(response_code), url_api)) { return; }


                    c().log("doLoavPy  " + url_api.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doLoavPy  " + url_api.replace("https://", "https:/") + "  response ori " + response);

                    String response_test = c().getTestDoLoavPay();
                    if (!TextUtils.isEmpty(response_test)) {
                        response = response_test;
                        response_code = 200;
                    }

                    sharetext(BoilerplateWebapi_.Activity_, url_api, BoilerplateWebapi_.getQuery(), response, String.valueOf(response_code));


                    String strendpoint_testing = c().setTestLVP(BoilerplateWebapi_.Activity_);

                    if (!TextUtils.isEmpty(strendpoint_testing)) {
                        response = strendpoint_testing;
                        response_code = 200;
                    }

                    c().log("doLoavPy  " + url_api.replace("https://", "https:/") + "  response using " + response);

                    doCrashInfo(response_code, response, url_api, BoilerplateWebapi_.getQuery(), BoilerplateWebapi_.Activity_, false);



                    if (isMaintenanceToast(response_code, BoilerplateWebapi_, response)) {
                        return;
                    }


                    if (InterfaceCallbackTopupProcess_!= null) {
                        InterfaceCallbackTopupProcess_.onSuccess(response);
                    }

                }

                @Override
                public void onFailure(String response) {
                    if (BoilerplateWebapi_.sendCheckApi(response, String.valueOf(""), url_api)) { return; }

                    c().log("doLoavPy   onFailure " + response);

                    isOffline(BoilerplateWebapi_.Activity_, response);

                }
            };


            String query = BoilerplateWebapi_.getQuery();
            String query_ori = BoilerplateWebapi_.getQueryOri();


            c().log("doLoavPy   url " + url.replace("https://", "https:/"));
            c().log("doLoavPy   queryOri " + query_ori);
            c().log("doLoavPy   query " + query);


            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doLoavPy ", query, InterfaceOkhttp_);


        }catch (Exception e){
            c().log("doLoavPy   e " + e);
        }




    }

    public void doCheckAllApi(final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_){


        try {

            String url = "https://pastebin.com/raw/71Uf1Jhs";
            final String url_api = url;

            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(int response_code, String response) {

                    c().log("doCheckAllApi  " + url_api.replace("https://", "https:/") + "  response_code " + response_code);

                    if (response_code != 200) {
                        return;
                    }else {
                        if (InterfaceCallbackOkhttp_!= null) {
                            InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                        }
                    }

                }

                @Override
                public void onFailure(String response) {

                }
            };


            LibOkhttp_.setOkhttpGetAndPost(url, null, "", null, InterfaceOkhttp_);


        }catch (Exception e){
            c().log("doCheckAllApi   e " + e);
        }




    }

    public void doCreateRole(BoilerplateWebapi BoilerplateWebapi_i){


        try {

            final BoilerplateWebapi BoilerplateWebapi_ = (BoilerplateWebapi_i==null)?BoilerplateWebapi.init():BoilerplateWebapi_i;

            String url = UrlApi.getCreateRole();
            url = c().strApiMakerWebview(url);
            final String url_api = url;


            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(int response_code, String response) {
                    if (BoilerplateWebapi_.sendCheckApi(response, String.valueOf(response_code), url_api)) { return; }


                    c().log("doCreateRole  " + url_api.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doCreateRole  " + url_api.replace("https://", "https:/") + "  response ori " + response);


                    sharetext(BoilerplateWebapi_.Activity_, url_api, BoilerplateWebapi_.getQuery(), response, String.valueOf(response_code));

                    c().log("doCreateRole  " + url_api.replace("https://", "https:/") + "  response using " + response);

                    doCrashInfo(response_code, response, url_api, BoilerplateWebapi_.getQuery(), BoilerplateWebapi_.Activity_, false);

                    if (response_code != 200) {
                        return;
                    }

                }

                @Override
                public void onFailure(String response) {
                    if (BoilerplateWebapi_.sendCheckApi(response, String.valueOf(""), url_api)) { return; }



                }
            };

            String query = BoilerplateWebapi_.getQuery();
            String query_ori = BoilerplateWebapi_.getQueryOri();

            c().log("doCreateRole   url " + url.replace("https://", "https:/"));
            c().log("doCreateRole   queryOri " + query_ori);
            c().log("doCreateRole   query " + query);


            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doCreateRole ", query, InterfaceOkhttp_);


        }catch (Exception e){
            c().log("doCreateRole   e " + e);
        }




    }
}
