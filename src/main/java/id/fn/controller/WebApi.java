package id.fn.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.garvitia.android.Garvitia;
import com.garvitia.android.controller.listener.OnInitIndoCasualListener;

import custom.ListenerSharingUrl;

import id.fn.R;
import id.fn.library.Btgameprocess;
import id.fn.library.LibOkhttp;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Boilerplatedatabtgamesapi;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.UrlApi;

public class WebApi {
	
    LibOkhttp LibOkhttp_ = LibOkhttp.init();
    Btgameprocess Btgameprocess_ = Btgameprocess.init();

    boolean isBaseUrlChanger = false;
    Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_isshow = null;
    public boolean isFrom_doInitIndosdkPLogin_doRegisterPlaynow_auto = false;
    public boolean isFrom_doInitIndosdkPLogin_doRegisterPlaynow = false;
    public boolean isFrom_doLoginGarvitia = false;
    public boolean isFrom_doRegisterGarvitia = false;
    public boolean isFrom_doRegisterPlaynow_SA = false;
    public boolean isFrom_doRegister3rdParty = false;

	private static final String CONTENT_TYPE_HEADER_NAME = "Content-Type";
    private static final String CONTENT_TYPE_HEADER_VALUE = "application/x-www-form-urlencoded";
    private static final String CACHE_CONTROL = "Cache-Control";
    private static final String CONTENT_NO_CACHE = "no-cache";
    private final static String sdkversion = "sdkversion";

    /**
     * Static shortcut to Common.c() used throughout this class.
     */
    public static Common c() {
        return Common.c();
    }

    /**
     * Each call returns a new instance, so the retry flag and the isFrom_* flags are per instance.
     */
    public static WebApi init() {
        WebApi WebApi_ = new WebApi();
        return WebApi_;
    }
    
    /**
     * Does nothing unless Common.isShareWebAPIResponse is set and an activity is given. It runs on
     * the UI thread because it starts the share chooser.
     */
    public void sharetext(final Activity Activity_,final String urlf,final String query,final String response,final String responsecode){

        if(Common.isShareWebAPIResponse==false){
            return;
        }
        if(Activity_==null){
            return;
        }

        Activity_.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String s="";

                try {
                    String url = urlf;
                    if (!TextUtils.isEmpty(url)) {

                        if (url.contains("https://") == false) {
                            url = url.replace("https:/", "https://");
                        }
                        if (url.contains("http://") == false) {
                            url = url.replace("http:/", "http://");
                        }
                    }

                    // A null url makes the text start with "null", per Java string concatenation.
                    s=url;

                // The shared text is the url, code, query and response, separated by blank lines.
                // If building fails partway, whatever was built so far is still shared.
                s = s + "\n\n" + responsecode;
                s = s + "\n\n" + query;
                s = s + "\n\n" + response;
                }catch (Exception e){}

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, s);
                sendIntent.setType("text/plain");
                Intent shareIntent = Intent.createChooser(sendIntent, null);
                Activity_.startActivity(shareIntent);
            }
        });

    }
    
    public void downloadImageInstagramSharing(final String url,final Activity Activity_,final ListenerSharingUrl ListenerSharingUrl_){
        LibOkhttp LibOkhttp_ = LibOkhttp.init();
        // Download failures are dropped silently.
        LibOkhttp_.downloadImage(url,Activity_,LibOkhttp.type_png,new InterfaceCallbackOkhttp(){
            String url_=url;
            Activity Activity_l=Activity_;
            ListenerSharingUrl ListenerSharingUrl_l =ListenerSharingUrl_;
           public void setOriginActivity(Activity Activity_){}
           public void onSuccess(int response_code,String response){
               // The Adjust event is sent only when a listener is present and the token resource
               // is non-empty.
               if(ListenerSharingUrl_l !=null) {
                   String token = c().getStringXML(R.string.adjust_event_sharinginstagramlink, Activity_);
                   if (!TextUtils.isEmpty(token)) {
                       Garvitia.AdjustEvent(token);
                   }
                   ListenerSharingUrl_l.onSharingInstagram(response, Activity_l, "instagram", url_);
               }
           }
           public void onFailure(String error){}
           });
    }
    
    public void downloadandsaveImage(final String url,final String folderimage,final Activity Activity_,final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_){

        LibOkhttp LibOkhttp_ = LibOkhttp.init();
        LibOkhttp_.downloadImagesavetemporary(url,Activity_,folderimage,new InterfaceCallbackOkhttp(){
            String url_=url;
            Activity Activity_l=Activity_;
            public void setOriginActivity(Activity Activity_){}
            public void onSuccess(int response_code,String response){
                // Both outcomes are forwarded as is; a null callback is allowed.
                if(InterfaceCallbackOkhttp_!=null){InterfaceCallbackOkhttp_.onSuccess(response_code,response);}
            }
            public void onFailure(String error){
                if(InterfaceCallbackOkhttp_!=null){InterfaceCallbackOkhttp_.onFailure(error);}
            }
        });
    }

    public void doLoadbtlistreward(BoilerplateWebapi BoilerplateWebapi_,final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_){
        try {
            // A null BoilerplateWebapi is replaced by a fresh one so getQuery and sendCheckApi
            // have a target.
            final BoilerplateWebapi BoilerplateWebapi_f = (BoilerplateWebapi_ == null) ? BoilerplateWebapi.init() : BoilerplateWebapi_;
            String url_path = UrlApi.getLoadbtlistreward();
            String url = c().strApiMakerWebview(url_path);
            final String url_f = url;
            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

                public void setOriginActivity(Activity Activity_) {}

                public void onSuccess(int response_code, String response) {
                    // When sendCheckApi returns true, the caller's callback is never invoked,
                    // neither success nor failure.
                    if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url_f)){return;}
                    c().log("doLoadbtlistreward  " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doLoadbtlistreward  " + url_f.replace("https://", "https:/") + "  response ori " + response);
                    // Unlike doInitIndosdk, the test override replaces only the body and keeps the
                    // real response code.
                    String s = c().getTestDoLoadbtlistreward();
                    if (!TextUtils.isEmpty(s)) {
                        response = s;
                    }

                    c().log("doLoadbtlistreward  " + url_f.replace("https://", "https:/") + "  response using " + response);
                    doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);
                    sharetext(BoilerplateWebapi_f.Activity_,url_f,BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));


                    // Only exactly 200 counts as success; any other code, including other 2xx, is
                    // reported as "Bad response".
                    if(response_code==200) {
                        if(InterfaceCallbackOkhttp_!=null){InterfaceCallbackOkhttp_.onSuccess(response_code, response);}
                    }
                    else{
                        if(InterfaceCallbackOkhttp_!=null){InterfaceCallbackOkhttp_.onFailure("Bad response");}
                    }
                }

                public void onFailure(String response) {
                    // The caller is told of the failure before sendCheckApi runs, whatever
                    // sendCheckApi returns.
                    if(InterfaceCallbackOkhttp_!=null){InterfaceCallbackOkhttp_.onFailure("");}
                    {
                        if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(""),url_f)){return;}
                    }
                }
            };
            String query=BoilerplateWebapi_f.getQuery();

            String queryOri=BoilerplateWebapi_f.getQueryOri();
            c().log("doLoadbtlistreward   url " + url_f);
            c().log("doLoadbtlistreward   queryOri " + queryOri);
            c().log("doLoadbtlistreward   query " + query);
            LibOkhttp_.setOkhttpPostPlain(url_f, WebApi.getHeaders(),"doLoadbtlistreward ",query,InterfaceOkhttp_);
        } catch (Exception e) {
            c().log("doLoadbtlistreward   e " + e);
            if(InterfaceCallbackOkhttp_!=null){InterfaceCallbackOkhttp_.onFailure("");}
        }
    }

    public void doInitIndosdkPLogin(final Activity Activity_,final OnInitIndoCasualListener OnInitIndoCasualListener_){
        try{
        String game_userid=c().getUserId(Activity_);
        String game_userto=c().getLastSecurityToken(Activity_);

        String tokenerror=c().setget_preference_str_crypt("",Activity_,Common.get_id,"sdkidfn1122352istok44ror");
        final String tokenerrormessage=c().setget_preference_str_crypt("",Activity_,Common.get_id,"sdkidfn1122352istok44rormsggsm");

        // A missing user id or a missing security token sends this to the register path. Both must
        // be present to go straight to reading user data.
        if(TextUtils.isEmpty(game_userid)||TextUtils.isEmpty(game_userto)){
            if(c().getXMLBool(R.bool.is_nonautoplaynowsdk,Activity_)){c().log("Stop here doInitIndosdkPLogin is_nonautoplaynowsdk");return;}
            // A stored token error of "1" opens the user center instead of registering a new
            // account.
            if(tokenerror.equals("1")){
                isFrom_doInitIndosdkPLogin_doRegisterPlaynow_auto=true;
                openusercenterfortokenerror(Activity_,tokenerrormessage);
                return;
            }
            
            final BoilerplateWebapi BoilerplateWebapi_l = BoilerplateWebapi.init();
            BoilerplateWebapi_l.Activity_=Activity_;
            BoilerplateWebapi_l.OnInitIndoCasualListener_=new OnInitIndoCasualListener(){
                @Override
                public void onSuccess(){
                    isFrom_doInitIndosdkPLogin_doRegisterPlaynow=true;
                    // Hops to the UI thread first so the Handler created inside binds to the main
                    // looper. The read then runs 4000 ms later.
                    Runnable RunnableToast = new Runnable() {
                        @Override
                        public void run() {
                            Runnable RunnableToastA = new Runnable() {
                                @Override
                                public void run() {
                                    // responsedoRegisterPlaynow is read when the delayed task
                                    // runs, not when it is posted, so it sees whatever value the
                                    // field holds by then.
                                    doInitIndosdkPLogin_doReadUserData_direct(Activity_,OnInitIndoCasualListener_,responsedoRegisterPlaynow);
                                }
                            };
                            new Handler().postDelayed(RunnableToastA,4000);
                        }
                    };
                    BoilerplateWebapi_l.Activity_.runOnUiThread(RunnableToast);
                  }
                @Override
                public void onFailure(String reason){}
            };

            String tmpstr=c().getStringXML(R.string.isdisableautologin,Activity_);

            // With auto-login disabled nothing is sent and the caller's listener is never called.
            if(tmpstr.equals("1")) {

            }
            else{
                BoilerplateWebapi_l.doRegisterPlaynow(Activity_);
                doRegisterPlaynow(BoilerplateWebapi_l, c().doRegisterPlaynow_AutoReg);
            }
        }
        else{
            isFrom_doInitIndosdkPLogin_doRegisterPlaynow_auto=true;
            doInitIndosdkPLogin_doReadUserData(Activity_,OnInitIndoCasualListener_);
        }
        }catch(Exception e){}
    }

    String responsedoRegisterPlaynow="";
    public void doInitIndosdkPLogin_doReadUserData_direct(final Activity Activity_,final OnInitIndoCasualListener OnInitIndoCasualListener_,final String response)
    {
        // Appends on every call, so readuserdata grows across calls.
        c().readuserdata+=" FROM doInitIndosdkPLogin_doReadUserData_direct "+response;
        // The flag is cleared first, so the check result is persisted at most once per completed
        // check. It is only persisted in multi-vendor mode with a non-empty result, under two
        // keys.
        if(c().is_checkallgameact_complete){
            c().is_checkallgameact_complete=false;
            if(c().isIsConfigMultiVendor()){
                if(!TextUtils.isEmpty(c().s_checkallgameact)){
                    final String s=c().s_checkallgameact;
                    c().setget_preference_str_crypt(s,Activity_,Common.set_id,"idfn20check4llg3eact");
                    c().setget_preference_str_crypt(s,Activity_,Common.set_id,"idfn20check4llg3eactfpr");
                }
            }
        }
        if(!TextUtils.isEmpty(c().s_restartnoadid)){
            c().setget_preference_str_crypt(c().s_restartnoadid,Activity_,Common.set_id,"idfn20r776artnoadid");
        }
        final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi.init();
        BoilerplateWebapi_f.Activity_=Activity_;
        BoilerplateWebapi_f.OnInitIndoCasualListener_=OnInitIndoCasualListener_;
        BoilerplateWebapi_f.doReadUserData(Activity_);

        // On an unsuccessful response this returns without notifying the listener.
        if(!ParseJson.isS(response)){
            return;
        }

            c().setLastreaderror_doReadUserData("");
            ParseJson.init().doReadUserData(response, BoilerplateWebapi_f);

            doUpdateAdid(BoilerplateWebapi_f.Activity_);
            // Authentication is checked again after onAuthenticatedSdk. The banner opens only if
            // it still holds and banners are enabled.
            boolean is=isAuthenticatedToClientBanner();
            if(is){
                //Authenticated
                c().onAuthenticatedSdk(BoilerplateWebapi_f.Activity_);
                is=isAuthenticatedToClientBanner();
                if(is){
                    if(c().isIsc_banner_show()){
                        Garvitia.openBanner(BoilerplateWebapi_f.Activity_);
                    }

                }
            }

            // Success is reported after parsing whether or not the user ended up authenticated.
            BoilerplateWebapi_f.OnInitIndoCasualListener_Success();
    }
    
    public void doInitIndosdkPLogin_doReadUserData(final Activity Activity_,final OnInitIndoCasualListener OnInitIndoCasualListener_){

        final BoilerplateWebapi BoilerplateWebapi_l = BoilerplateWebapi.init();
        BoilerplateWebapi_l.Activity_=Activity_;
        BoilerplateWebapi_l.OnInitIndoCasualListener_=OnInitIndoCasualListener_;
        BoilerplateWebapi_l.doReadUserData(Activity_);
        doReadUserData(BoilerplateWebapi_l);
    }
    
    public void doInitIndosdk(final BoilerplateWebapi BoilerplateWebapi_i,final OnInitIndoCasualListener OnInitIndoCasualListener_){
        try {
            final BoilerplateWebapi BoilerplateWebapi_ = (BoilerplateWebapi_i == null) ? BoilerplateWebapi.init() : BoilerplateWebapi_i;
            String url_path = UrlApi.getRegisterDevice();
            String url = c().strApiMakerWebview(url_path);
            final String f = url;
            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

                public void setOriginActivity(Activity Activity_) {}

                public void onSuccess(int response_code, String response) {

                    c().log("doInitIndosdk  " + f.replace("https://", "https:/") + " Because Log url in vivo is censored " + "  response_code " + response_code);
                    c().log("doInitIndosdk  " + f.replace("https://", "https:/") + "  response ori " + response);
                    // A non-empty test response also forces the code to 200, so it bypasses the
                    // alternative-base retry.
                    String s = c().getTestDoInitIndoads();
                    if (!TextUtils.isEmpty(s)) {
                        response = s;
                        response_code = 200;
                    }
                    sharetext(BoilerplateWebapi_.Activity_,f,BoilerplateWebapi_.getQuery(),response,String.valueOf(response_code));
                    c().log("doInitIndosdk  " + f.replace("https://", "https:/") + "  response using " + response);
                    // isBaseUrlChanger belongs to this instance and is set before recursing on
                    // this same instance, so a non-200 triggers at most one retry per WebApi. Once
                    // set, later non-200 responses fall through to the normal checks below.
                    if (isBaseUrlChanger == false) {
                        if (response_code != 200) {
                            // Retry once against the alternative base url
                            isBaseUrlChanger = true;
                        // The alternative base is stored Base64-encoded in resources. The stored
                        // value under "api9977d3url" is then cleared, and the recursive call
                        // rebuilds the url after UrlApi.setBase. The first failing response never
                        // reaches sendCheckApi or doCrashInfo.
                        byte[] decodedKey = Base64.decode(c().getStringXML(R.string.base_sdk_alternative, BoilerplateWebapi_.Activity_), Base64.DEFAULT);
                        String urlbase = new String(decodedKey);
                        UrlApi.setBase(urlbase);
                        c().setget_preference_str_crypt("", BoilerplateWebapi_.Activity_, c().set_id, "api9977d3url");
                        doInitIndosdk(BoilerplateWebapi_,OnInitIndoCasualListener_);
                            return;
                        }
                    }

                    if(BoilerplateWebapi_.sendCheckApi(response,String.valueOf(response_code),f)){return;}
                    doCrashInfo(response_code, response, f, BoilerplateWebapi_.getQuery(), BoilerplateWebapi_.Activity_,false);

                    // A maintenance response is reported to the caller as a failure with the
                    // Disconnected reason.
                    if(isMaintenanceToast(response_code, BoilerplateWebapi_,response)){
                        if(OnInitIndoCasualListener_!=null){OnInitIndoCasualListener_.onFailure(c().Disconnected);}
                        return;
                    }
                    ParseJson.init().doInitIndosdk(response,BoilerplateWebapi_);
                    doUpdateDeviceDataforcedget(BoilerplateWebapi_.Activity_);
                    c().getalleventname(BoilerplateWebapi_.Activity_);
                    // isDoInitIndosdk is set only for a successful body, but the caller's
                    // onSuccess below fires either way.
                    if(ParseJson.isS(response)){c().isDoInitIndosdk=true;}

                    c().LibGoogleFirebase_getToken(BoilerplateWebapi_.Activity_);

                    if(OnInitIndoCasualListener_!=null){OnInitIndoCasualListener_.onSuccess();}
                }

                // Transport failures are handed to isOffline; the caller's listener is not called
                // on this path.
                public void onFailure(String response) {
                    if(BoilerplateWebapi_.sendCheckApi(response,"onFailure",f)){return;}
                    isOffline(BoilerplateWebapi_.Activity_,response);
                }
            };

            String query=BoilerplateWebapi_.getQuery();
            String queryOri=BoilerplateWebapi_.getQueryOri();
            c().log("doInitIndosdk   url " + f.replace("https://","https:/"));
            c().log("doInitIndosdk   queryOri " + queryOri);
            c().log("doInitIndosdk   query " + query);
            LibOkhttp_.setOkhttpPostPlain(f, WebApi.getHeaders(),"doInitIndosdk ",query,InterfaceOkhttp_);
        } catch (Exception e) {
            c().log("doInitIndosdk   e " + e);
        }
    }

    public void doCrashInfo(int responsecode, String response, String urlinput, String request, Activity Activity_, boolean forcePass) {
        // A report is sent only when the code is not 200 or the body is not a success. For
        // example, 200 with a success body sends nothing, while 500 with any body is reported.
        boolean pass=(responsecode != 200)?true:false;
        try {
            if(ParseJson.isS(response)==false){pass=true;}
            if (pass==false) {return;}

            BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
            BoilerplateWebapi_.Activity_ = Activity_;
            BoilerplateWebapi_.doCrashInfo(String.valueOf(responsecode), response, urlinput, request);

            String url_path = UrlApi.getCrashInfo();
            String url = c().strApiMakerWebview(url_path);
            final String url_f = url;
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;
            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

                public void setOriginActivity(Activity Activity_) {}

                // The report's own result is only logged and never reported back through
                // doCrashInfo, so a failing report cannot trigger another report.
                public void onSuccess(int response_code, String response) {

                    if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url_f)){return;}

                    c().log("doCrashInfo  " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doCrashInfo  " + url_f.replace("https://", "https:/") + "  response ori " + response);
                }

                public void onFailure(String response) {
              c().log("doCrashInfo  " + url_f.replace("https://","https:/") +"  response " + response);
                }
            };
            String query=BoilerplateWebapi_.getQuery();
            c().log("doCrashInfo   url " + url_f.replace("https://","https:/"));
            c().log("doCrashInfo   query " + query);
            LibOkhttp_.setOkhttpGetAndPost(url_f, null,"",BoilerplateWebapi_.getRequestBody(),InterfaceOkhttp_);
        } catch (Exception e) {
        }
    }
}
