/*
 * Sends the app's API requests and turns each reply into toasts, stored preferences and listener
 * calls. Most doX methods share one shape: take the caller's BoilerplateWebapi holder (or a fresh
 * one from init), build the url with strApiMakerWebview, and post the holder's query through the
 * instance's LibOkhttp_ with getHeaders. In the callback they gate on sendCheckApi, log, swap in a
 * configured test body, share, report through doCrashInfo, and let isMaintenanceToast stop bad
 * replies before a listener runs. The login flows chain into
 * doInitIndosdkPLogin_doReadUserData_direct or doReadUserData and record which flow ran in the
 * isFrom_ flags, which gate authentication and banner work. doLoadbtgamesconfig feeds
 * doLoadbtgamesconfigprocess, which may call doServerageinfo; both drive Btgameprocess_ popups
 * after comparing the server age with each item's max_day_server_open limit.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.garvitia.android.Garvitia;
import com.garvitia.android.controller.listener.OnInitIndoCasualListener;

import custom.ListenerSharingUrl;
import custom.SwitchAccountListener;

import id.fn.R;
import id.fn.library.Btgameprocess;
import id.fn.library.LibAdjust;
import id.fn.library.LibGooglePayment;
import id.fn.library.LibOkhttp;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Boilerplatedatabtgamesapi;
import id.fn.model.Enumm;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.InterfaceCallbackTopupProcess;
import id.fn.model.UrlApi;

import okhttp3.Headers;

/**
 * Class WebApi menyimpan webapi untuk aplikasi  <br>
  */
public class WebApi {
	
    /**
     * Each WebApi instance takes its own client from LibOkhttp.init().
     * Each WebApi gets its LibOkhttp instance from LibOkhttp.init() when it is created, and every
     * request in this class goes through that field.
     * One LibOkhttp from LibOkhttp.init() serves every request made through this WebApi instance.
     * downloadImageInstagramSharing and downloadandsaveImage use a local one.
     */
    LibOkhttp LibOkhttp_ = LibOkhttp.init();
    /**
     * Popup driver shared by doLoadbtgamesconfigprocess and doServerageinfo on this instance. Both
     * write its flags right before calling a show method: iscreateimagebg, the three level up
     * flags, the remote activity callback and the rewards visibility strings. A value set by an
     * earlier call stays on the object until a later branch overwrites it, so each branch sets
     * what its show call needs.
     */
    Btgameprocess Btgameprocess_ = Btgameprocess.init();

    /**
     * Set by the first non-200 reply in doInitIndosdk, which switches to the alternative base url.
     * This class never clears it, so an instance retries at most once, and a second non-200 reply
     * falls through to normal handling.
     */
    boolean isBaseUrlChanger = false;
    /**
     * Holds the item most recently parsed by isforbtrewards_isshow, and each call overwrites it.
     * After doServerageinfo's rewards branch it holds the bt_games_purchase item, because that
     * call comes last.
     */
    Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_isshow = null;
    /**
     * Set when doInitIndosdkPLogin finds a stored session, or just before it opens the user center
     * for a stored token error. It is read by isAuthenticatedToClient and
     * isAuthenticatedToClientBanner. This class only sets the isFrom_ flags to true.
     */
    public boolean isFrom_doInitIndosdkPLogin_doRegisterPlaynow_auto = false;
    /**
     * Set by the auto-registration listener in doInitIndosdkPLogin once play-now registration
     * succeeds. Together with the _auto flag, it is one of the two flags that let the banner steps
     * run.
     */
    public boolean isFrom_doInitIndosdkPLogin_doRegisterPlaynow = false;
    /**
     * Set by doLoginGarvitia after its reply passes the maintenance check. It counts for
     * isAuthenticatedToClient but not for the banner check.
     */
    public boolean isFrom_doLoginGarvitia = false;
    /**
     * Set by doRegisterGarvitia after a register reply that passed the maintenance check has been
     * parsed.
     */
    public boolean isFrom_doRegisterGarvitia = false;
    /**
     * Set by doRegisterPlaynow in switch-account mode before the user data is read from the reply.
     */
    public boolean isFrom_doRegisterPlaynow_SA = false;
    /**
     * Set by doRegister3rdParty after a reply that passes the maintenance check has been parsed
     * into the holder.
     */
    public boolean isFrom_doRegister3rdParty = false;

	private static final String CONTENT_TYPE_HEADER_NAME = "Content-Type";
    private static final String CONTENT_TYPE_HEADER_VALUE = "application/x-www-form-urlencoded";
    private static final String CACHE_CONTROL = "Cache-Control";
    private static final String CONTENT_NO_CACHE = "no-cache";
    private final static String sdkversion = "sdkversion";

    /**
     * Returns whatever Common.c() returns. The request callbacks reach logging, encrypted
     * preferences, test hooks, toasts and string resources through it.
     */
    public static Common c() {
        return Common.c();
    }

    /**
     * Same as c(), under the name that some requests in this class use.
     */
    public static Common getCommon() {
        return Common.c();
    }

    /**
     * Builds a fresh WebApi on each call, so every caller gets its own field values.
     * isBaseUrlChanger, the isFrom_ flags and responsedoRegisterPlaynow written through one
     * instance are not seen by another, and the authentication checks only know about flows run on
     * the same instance.
     */
    public static WebApi init() {
        WebApi WebApi_ = new WebApi();
        return WebApi_;
    }
    
    /**
     * Opens the system share sheet with the request's url, response code, query and response,
     * separated by blank lines, so API traffic can be inspected. It does nothing unless
     * Common.isShareWebAPIResponse is true and an activity is given. The intent is built inside
     * runOnUiThread, so network callback threads can call this method directly.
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

                    s=url;

                // The order of the text is fixed: url, code, query, then body, each after two
                // newlines. Whoever reads the shared text sees the code before the long body.
                s = s + "\n\n" + responsecode;
                s = s + "\n\n" + query;
                s = s + "\n\n" + response;
                }catch (Exception e){}

                // This still runs when building s threw inside the try, so the share then carries
                // whatever text had been built, at least the empty string.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, s);
                sendIntent.setType("text/plain");
                // createChooser with a null title shows the system chooser on every share rather
                // than going straight to one app.
                Intent shareIntent = Intent.createChooser(sendIntent, null);
                Activity_.startActivity(shareIntent);
            }
        });

    }
    
    /**
     * Downloads the image at url as PNG through a new LibOkhttp rather than the instance's
     * LibOkhttp_, then passes the result string to the listener as an Instagram share. Download
     * failures are dropped. A null listener also skips the tracking event, because both sit behind
     * the same null check.
     */
    public void downloadImageInstagramSharing(final String url,final Activity Activity_,final ListenerSharingUrl ListenerSharingUrl_){
        LibOkhttp LibOkhttp_ = LibOkhttp.init();
        LibOkhttp_.downloadImage(url,Activity_,LibOkhttp.type_png,new InterfaceCallbackOkhttp(){
            String url_=url;
            Activity Activity_l=Activity_;
            ListenerSharingUrl ListenerSharingUrl_l =ListenerSharingUrl_;
           public void setOriginActivity(Activity Activity_){}
           public void onSuccess(int response_code,String response){
               if(ListenerSharingUrl_l !=null) {
                   // The tracking token comes from a string resource. An empty token skips
                   // Garvitia.AdjustEvent, but the share itself still goes ahead.
                   String token = c().getStringXML(R.string.adjust_event_sharinginstagramlink, Activity_);
                   if (!TextUtils.isEmpty(token)) {
                       Garvitia.AdjustEvent(token);
                   }
                   // The success string from downloadImage is passed on unchanged, along with the
                   // captured activity, the "instagram" channel tag and the source url.
                   ListenerSharingUrl_l.onSharingInstagram(response, Activity_l, "instagram", url_);
               }
           }
           public void onFailure(String error){}
           });
    }
    
    /**
     * Saves the image at url into folderimage through downloadImagesavetemporary on a new
     * LibOkhttp, and relays both outcomes unchanged to the given callback. With a null callback
     * the download runs silently.
     */
    public void downloadandsaveImage(final String url,final String folderimage,final Activity Activity_,final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_){

        LibOkhttp LibOkhttp_ = LibOkhttp.init();
        LibOkhttp_.downloadImagesavetemporary(url,Activity_,folderimage,new InterfaceCallbackOkhttp(){
            String url_=url;
            Activity Activity_l=Activity_;
            public void setOriginActivity(Activity Activity_){}
            public void onSuccess(int response_code,String response){
                if(InterfaceCallbackOkhttp_!=null){InterfaceCallbackOkhttp_.onSuccess(response_code,response);}
            }
            public void onFailure(String error){
                if(InterfaceCallbackOkhttp_!=null){InterfaceCallbackOkhttp_.onFailure(error);}
            }
        });
    }

    /**
     * Posts the holder's query to the list-reward endpoint and reports to the caller: onSuccess
     * with the body only for code 200, onFailure("Bad response") for other codes, and
     * onFailure("") when the request fails or building it throws. A null holder is replaced by
     * BoilerplateWebapi.init(), and that holder supplies the query, activity and sendCheckApi
     * gate.
     */
    public void doLoadbtlistreward(BoilerplateWebapi BoilerplateWebapi_,final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_){
        try {
            final BoilerplateWebapi BoilerplateWebapi_f = (BoilerplateWebapi_ == null) ? BoilerplateWebapi.init() : BoilerplateWebapi_;
            String url_path = UrlApi.getLoadbtlistreward();
            String url = c().strApiMakerWebview(url_path);
            final String url_f = url;
            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

                public void setOriginActivity(Activity Activity_) {}

                public void onSuccess(int response_code, String response) {
                    // sendCheckApi sees the raw reply first. When it returns true, the reply
                    // counts as handled there and nothing below runs, not even the caller's
                    // callback, so a caller waiting on this request may hear nothing.
                    if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url_f)){return;}
                    c().log("doLoadbtlistreward  " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doLoadbtlistreward  " + url_f.replace("https://", "https:/") + "  response ori " + response);
                    // A non-empty test body replaces the server body, but unlike most methods here
                    // the response code is kept. A test body that arrives with code 500 therefore
                    // still goes to onFailure("Bad response").
                    String s = c().getTestDoLoadbtlistreward();
                    if (!TextUtils.isEmpty(s)) {
                        response = s;
                    }

                    c().log("doLoadbtlistreward  " + url_f.replace("https://", "https:/") + "  response using " + response);
                    // The crash report and the share both get the body actually used, so a test
                    // body is what gets reported and shared.
                    doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);
                    sharetext(BoilerplateWebapi_f.Activity_,url_f,BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));


                    if(response_code==200) {
                        if(InterfaceCallbackOkhttp_!=null){InterfaceCallbackOkhttp_.onSuccess(response_code, response);}
                    }
                    else{
                        if(InterfaceCallbackOkhttp_!=null){InterfaceCallbackOkhttp_.onFailure("Bad response");}
                    }
                }

                public void onFailure(String response) {
                    // The caller hears of the failure before sendCheckApi sees it, so the callback
                    // fires even when sendCheckApi claims the failure.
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
            // Uses the instance's LibOkhttp_ with the form-encoded headers from getHeaders; the
            // tag string is passed along with the request.
            LibOkhttp_.setOkhttpPostPlain(url_f, WebApi.getHeaders(),"doLoadbtlistreward ",query,InterfaceOkhttp_);
        } catch (Exception e) {
            c().log("doLoadbtlistreward   e " + e);
            // An exception while building the request, such as a failure composing the url,
            // reaches the caller as onFailure with an empty message.
            if(InterfaceCallbackOkhttp_!=null){InterfaceCallbackOkhttp_.onFailure("");}
        }
    }

    /**
     * Starts the SDK login. With a stored user id and security token it reads the user data.
     * Without them it registers a play-now account automatically, unless a resource flag or a
     * stored token error says otherwise. Any exception here is swallowed, and the caller's
     * listener is then never called.
     */
    public void doInitIndosdkPLogin(final Activity Activity_,final OnInitIndoCasualListener OnInitIndoCasualListener_){
        try{
        String game_userid=c().getUserId(Activity_);
        String game_userto=c().getLastSecurityToken(Activity_);

        // Reads the stored token-error flag and its message from encrypted preferences in get
        // mode. The flag is compared with "1" below, and openusercenterfortokenerror clears it
        // after a successful login.
        String tokenerror=c().setget_preference_str_crypt("",Activity_,Common.get_id,"sdkidfn1122352istok44ror");
        final String tokenerrormessage=c().setget_preference_str_crypt("",Activity_,Common.get_id,"sdkidfn1122352istok44rormsggsm");

        // Either value missing means there is no usable session, so a new play-now account is the
        // fallback. With both present, the method goes straight to reading the user data.
        if(TextUtils.isEmpty(game_userid)||TextUtils.isEmpty(game_userto)){
            // When the is_nonautoplaynowsdk resource is true the method stops here, and the
            // listener is never called.
            if(c().getXMLBool(R.bool.is_nonautoplaynowsdk,Activity_)){c().log("Stop here doInitIndosdkPLogin is_nonautoplaynowsdk");return;}
            // A stored "1" marks an earlier token error. The _auto flag is set first so that the
            // banner steps in openusercenterfortokenerror pass once the user logs in again.
            if(tokenerror.equals("1")){
                isFrom_doInitIndosdkPLogin_doRegisterPlaynow_auto=true;
                openusercenterfortokenerror(Activity_,tokenerrormessage);
                return;
            }
            
            // A fresh holder carries the activity and a listener that is called only when the
            // play-now registration succeeds: doRegisterPlaynow's AutoReg mode calls
            // OnInitIndoCasualListener_Success on this holder.
            final BoilerplateWebapi BoilerplateWebapi_l = BoilerplateWebapi.init();
            BoilerplateWebapi_l.Activity_=Activity_;
            BoilerplateWebapi_l.OnInitIndoCasualListener_=new OnInitIndoCasualListener(){
                @Override
                public void onSuccess(){
                    // Marks the session as coming from play-now registration before the user data
                    // is parsed, so the banner check in doInitIndosdkPLogin_doReadUserData_direct
                    // passes.
                    isFrom_doInitIndosdkPLogin_doRegisterPlaynow=true;
                    Runnable RunnableToast = new Runnable() {
                        @Override
                        public void run() {
                            Runnable RunnableToastA = new Runnable() {
                                @Override
                                public void run() {
                                    doInitIndosdkPLogin_doReadUserData_direct(Activity_,OnInitIndoCasualListener_,responsedoRegisterPlaynow);
                                }
                            };
                            // The Handler is created inside the UI-thread runnable, so it is bound
                            // to the main looper. After a 4000 ms delay the user-data step runs.
                            // It reads responsedoRegisterPlaynow at that moment, and
                            // doRegisterPlaynow stored the body there before calling this
                            // listener.
                            new Handler().postDelayed(RunnableToastA,4000);
                        }
                    };
                    BoilerplateWebapi_l.Activity_.runOnUiThread(RunnableToast);
                  }
                // Registration failures are ignored here, so the caller's listener hears nothing
                // about them.
                @Override
                public void onFailure(String reason){}
            };

            // The isdisableautologin resource is compared with "1". Any other value, including an
            // empty one, leads to automatic registration.
            String tmpstr=c().getStringXML(R.string.isdisableautologin,Activity_);

            // With auto-login disabled nothing is sent: the login screen opens instead, and the
            // caller's listener is not called from here.
            if(tmpstr.equals("1")) {
                LoginpureActivityController.startActivity(Activity_);
            }
            else{
                // The holder's own doRegisterPlaynow is called with the activity first. Then this
                // class's doRegisterPlaynow sends the holder's query in AutoReg mode.
                BoilerplateWebapi_l.doRegisterPlaynow(Activity_);
                doRegisterPlaynow(BoilerplateWebapi_l, c().doRegisterPlaynow_AutoReg);
            }
        }
        else{
            // With a stored session, the _auto flag is set before the read so that
            // isAuthenticatedToClientBanner is already true when the user data arrives.
            isFrom_doInitIndosdkPLogin_doRegisterPlaynow_auto=true;
            doInitIndosdkPLogin_doReadUserData(Activity_,OnInitIndoCasualListener_);
        }
        }catch(Exception e){}
    }

    /**
     * The last play-now registration body that passed the maintenance check in doRegisterPlaynow.
     * The delayed runnable in doInitIndosdkPLogin reads it when it runs, so a later registration
     * on the same instance before then would replace what it parses.
     */
    String responsedoRegisterPlaynow="";
    /**
     * Finishes a login from a body already in hand instead of sending a read request. It parses
     * response as user data, updates the ad id, runs the banner steps and calls the listener's
     * success. A body that is not a success reply makes it return early without calling the
     * listener. doRegisterGarvitia, doLoginGarvitia, doRegister3rdParty and doRegisterPlaynow pass
     * their own login bodies here.
     */
    public void doInitIndosdkPLogin_doReadUserData_direct(final Activity Activity_,final OnInitIndoCasualListener OnInitIndoCasualListener_,final String response)
    {
        // Appends to a trace string on Common. doReadUserData appends to the same string, so it
        // collects the history of user-data sources.
        c().readuserdata+=" FROM doInitIndosdkPLogin_doReadUserData_direct "+response;
        // Consumes a pending game-list result once. The complete flag is cleared and, in
        // multi-vendor setups, the text is stored under two preference keys. doReadUserData takes
        // the same step on its own success path.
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
        // A non-empty s_restartnoadid value is written to preferences on each pass; this method
        // does not clear it.
        if(!TextUtils.isEmpty(c().s_restartnoadid)){
            c().setget_preference_str_crypt(c().s_restartnoadid,Activity_,Common.set_id,"idfn20r776artnoadid");
        }
        final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi.init();
        BoilerplateWebapi_f.Activity_=Activity_;
        BoilerplateWebapi_f.OnInitIndoCasualListener_=OnInitIndoCasualListener_;
        // The holder's doReadUserData is called before the success check below, so it runs even
        // when the body turns out to be a failure.
        BoilerplateWebapi_f.doReadUserData(Activity_);

        // Only a success body goes on. For anything else the listener gets neither success nor
        // failure.
        if(!ParseJson.isS(response)){
            return;
        }

            // The last read error is cleared before parsing, the same step doReadUserData takes on
            // success, so readers of that value see a clean state.
            c().setLastreaderror_doReadUserData("");
            ParseJson.init().doReadUserData(response, BoilerplateWebapi_f);

            doUpdateAdid(BoilerplateWebapi_f.Activity_);
            // The banner steps run only for play-now sessions: onAuthenticatedSdk first, then the
            // banner when the check still holds and Common says it should show.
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

            // The caller's listener is reached through the holder, which was given it at the top
            // of this method.
            BoilerplateWebapi_f.OnInitIndoCasualListener_Success();
    }
    
    /**
     * Sends a fresh user-data request for the stored session through doReadUserData. The caller's
     * listener is set on the holder so that it is called on success. Unlike the _direct variant,
     * nothing is parsed until the reply arrives.
     */
    public void doInitIndosdkPLogin_doReadUserData(final Activity Activity_,final OnInitIndoCasualListener OnInitIndoCasualListener_){

        final BoilerplateWebapi BoilerplateWebapi_l = BoilerplateWebapi.init();
        BoilerplateWebapi_l.Activity_=Activity_;
        BoilerplateWebapi_l.OnInitIndoCasualListener_=OnInitIndoCasualListener_;
        BoilerplateWebapi_l.doReadUserData(Activity_);
        doReadUserData(BoilerplateWebapi_l);
    }
    
    /**
     * Registers the device with the backend. On the first non-200 reply it moves UrlApi to the
     * alternative base url and repeats itself once on the same holder. Otherwise it parses the
     * reply, refreshes device data, loads event names, marks Common.isDoInitIndosdk on a success
     * body, fetches the Firebase token and calls the listener's success.
     */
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
                    // A non-empty test body replaces the reply and forces code 200, which also
                    // keeps the base url switch below from firing.
                    String s = c().getTestDoInitIndoads();
                    if (!TextUtils.isEmpty(s)) {
                        response = s;
                        response_code = 200;
                    }
                    sharetext(BoilerplateWebapi_.Activity_,f,BoilerplateWebapi_.getQuery(),response,String.valueOf(response_code));
                    c().log("doInitIndosdk  " + f.replace("https://", "https:/") + "  response using " + response);
                    // For example, if the first reply has code 503, isBaseUrlChanger is false, so
                    // it becomes true. The base url is set from the decoded resource, the stored
                    // url preference is cleared and the request goes out again. A second 503 skips
                    // this block and reaches the maintenance check, which toasts and reports
                    // failure to the listener.
                    if (isBaseUrlChanger == false) {
                        if (response_code != 200) {
                            // Retry once against the alternative base url
                            isBaseUrlChanger = true;
                        // The alternative base url is kept Base64-encoded in a string resource.
                        // The decoded bytes become a String in the platform default charset.
                        byte[] decodedKey = Base64.decode(c().getStringXML(R.string.base_sdk_alternative, BoilerplateWebapi_.Activity_), Base64.DEFAULT);
                        String urlbase = new String(decodedKey);
                        UrlApi.setBase(urlbase);
                        c().setget_preference_str_crypt("", BoilerplateWebapi_.Activity_, c().set_id, "api9977d3url");
                        doInitIndosdk(BoilerplateWebapi_,OnInitIndoCasualListener_);
                            return;
                        }
                    }

                    // sendCheckApi is consulted only after the retry decision, so a first non-200
                    // reply triggers the retry before sendCheckApi ever sees it.
                    if(BoilerplateWebapi_.sendCheckApi(response,String.valueOf(response_code),f)){return;}
                    doCrashInfo(response_code, response, f, BoilerplateWebapi_.getQuery(), BoilerplateWebapi_.Activity_,false);

                    // A non-200 code or a failure body shows the maintenance toast and reports
                    // Common's Disconnected value to the listener as the failure reason.
                    if(isMaintenanceToast(response_code, BoilerplateWebapi_,response)){
                        if(OnInitIndoCasualListener_!=null){OnInitIndoCasualListener_.onFailure(c().Disconnected);}
                        return;
                    }
                    // Parsing comes first, before the device-data, event-name and Firebase steps.
                    // isDoInitIndosdk is set only when the body is a success reply.
                    ParseJson.init().doInitIndosdk(response,BoilerplateWebapi_);
                    doUpdateDeviceDataforcedget(BoilerplateWebapi_.Activity_);
                    c().getalleventname(BoilerplateWebapi_.Activity_);
                    if(ParseJson.isS(response)){c().isDoInitIndosdk=true;}

                    c().LibGoogleFirebase_getToken(BoilerplateWebapi_.Activity_);

                    if(OnInitIndoCasualListener_!=null){OnInitIndoCasualListener_.onSuccess();}
                }

                // A transport failure that sendCheckApi does not claim goes to isOffline for a
                // toast. The listener is not called on this path.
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
            // The request goes through the instance's LibOkhttp_, and the retry inside onSuccess
            // reuses the same client.
            LibOkhttp_.setOkhttpPostPlain(f, WebApi.getHeaders(),"doInitIndosdk ",query,InterfaceOkhttp_);
        } catch (Exception e) {
            c().log("doInitIndosdk   e " + e);
        }
    }

    /**
     * Reports a failed API exchange to the crash-info endpoint. It returns at once when the code
     * is 200 and the body is a success reply; otherwise it sends the code, body, url and request
     * through a new holder. For example, code 200 with a failure body sets pass to true and sends,
     * while code 404 sends whatever the body is. Errors while reporting are swallowed, so the
     * calling request's handling goes on.
     */
    public void doCrashInfo(int responsecode, String response, String urlinput, String request, Activity Activity_, boolean forcePass) {
        boolean pass=(responsecode != 200)?true:false;
        try {
            if(ParseJson.isS(response)==false){pass=true;}
            if (pass==false) {return;}

            BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
            BoilerplateWebapi_.Activity_ = Activity_;
            // The holder's doCrashInfo gets the code as text, the body, the original url and the
            // original query, and this class then sends what the holder built.
            BoilerplateWebapi_.doCrashInfo(String.valueOf(responsecode), response, urlinput, request);

            String url_path = UrlApi.getCrashInfo();
            String url = c().strApiMakerWebview(url_path);
            final String url_f = url;
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;
            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

                public void setOriginActivity(Activity Activity_) {}

                // The crash report's own reply is only logged, and a failing report does not call
                // doCrashInfo again, so one bad exchange produces at most one report.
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
            // Sent through setOkhttpGetAndPost with no headers and the holder's request body,
            // unlike the form posts elsewhere that use getHeaders and a query string.
            LibOkhttp_.setOkhttpGetAndPost(url_f, null,"",BoilerplateWebapi_.getRequestBody(),InterfaceOkhttp_);
        } catch (Exception e) {
        }
    }

    /**
     * Sends a Google Play purchase to the payment endpoint and reports to the top-up callback. A
     * failure body triggers onFailure at once, but handling goes on. The pending purchase in
     * LibGooglePayment is cleared, a repeat of the previous order with code "-33" stops quietly,
     * and otherwise the crash report and maintenance toast follow. onSuccess is called only for a
     * success body that passes the maintenance check.
     */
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

                    // A test body replaces the reply and forces code 200. The same test value also
                    // makes the request go out with the query "blank".
                    String response_test = c().getTestDoPaymentGoogle();
                    if (!TextUtils.isEmpty(response_test)) {
                        response = response_test;
                        response_code = 200;
                    }

                    sharetext(BoilerplateWebapi_.Activity_, url_api, BoilerplateWebapi_.getQuery(), response, String.valueOf(response_code));

                    c().log("doPaymentGoogle  " + url_api.replace("https://", "https:/") + "  response using " + response);

                    String doGetError = response;
                    boolean isS = ParseJson.isS(doGetError);

                    // onFailure is called here but the method does not return, so the clearing,
                    // crash report and toast below still run for a failure body.
                    if (!isS) {
                        if (InterfaceCallbackTopupProcess_!= null) {
                            InterfaceCallbackTopupProcess_.onFailure();
                        }
                    }

                    // The stored pending purchase and LibGooglePayment.BoilerplateWebapi_pending
                    // are cleared for every reply that sendCheckApi lets through, success or not.
                    c().setget_preference_str_crypt("", LibGooglePayment.Activity_, c().set_id, "sdkidfn1122stu93g00glpy");
                    LibGooglePayment.BoilerplateWebapi_pending = null;

                    try {
                        // For example, if error code "-33" comes back and LibGooglePayment.gpaprev
                        // equals this holder's purchaseGoogleOrderId, handling ends here before
                        // the crash report and toast. Any exception in this check is ignored and
                        // handling goes on.
                        String codee = ParseJson.doGetErrorCode(response);
                        if (codee.equals("-33")) {
                            if (LibGooglePayment.gpaprev.equals(BoilerplateWebapi_.purchaseGoogleOrderId)) {
                                return;
                            }
                        }
                    }catch (Exception e){

                    }

                    doCrashInfo(response_code, response, url_api, BoilerplateWebapi_.getQuery(), BoilerplateWebapi_.Activity_, true);


                    // For a non-200 code or a failure body the toast shows and onSuccess is
                    // skipped; a failure body has already reached onFailure above.
                    if (isMaintenanceToast(response_code, BoilerplateWebapi_, response)) {
                        return;
                    }

                    if (isS) {
                        if (InterfaceCallbackTopupProcess_!= null) {
                            InterfaceCallbackTopupProcess_.onSuccess(response);
                        }
                    }



                }

                // A transport failure that sendCheckApi does not claim shows the offline toast,
                // and the top-up callback is not called.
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

            // With a test body configured, the holder's query is not sent; the literal "blank"
            // goes in its place.
            String queryOri_test = c().getTestDoPaymentGoogle();
            if(!TextUtils.isEmpty(queryOri_test)){
                query = "blank";
                c().log("doPaymentGoogle   queryFake " + query);
            }


            // Posted to the composed url with the same form headers as the other requests.
            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doPaymentGoogle ", query, InterfaceOkhttp_);

        }catch (Exception e){

        }




    }

    /**
     * Sends a pending Google Play purchase and calls the top-up callback's onSuccess for a success
     * body. There is no maintenance check and no failure callback, so a failure body or non-200
     * code produces only the crash report. Transport failures show the offline toast.
     */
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

                    // A test body replaces the reply and forces code 200 before sharing, logging
                    // and the success check.
                    String response_test = c().getTestDoPaymentGooglePending();
                    if (!TextUtils.isEmpty(response_test)) {
                        response = response_test;
                        response_code = 200;
                    }

                    sharetext(BoilerplateWebapi_.Activity_, url_api, BoilerplateWebapi_.getQuery(), response, String.valueOf(response_code));

                    c().log("doPaymentGooglePending  " + url_api.replace("https://", "https:/") + "  response using " + response);

                    String doGetError = response;
                    boolean isS = ParseJson.isS(doGetError);

                    // The crash report runs before the success check, so failure bodies are
                    // reported even though the caller is not told.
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

    /**
     * Posts the holder's query to the endpoint from UrlApi.getLoavTiga. A reply that passes the
     * maintenance check goes to the holder's InterfaceOkhttp_Success_Activity with its code and
     * activity. The method takes no callback of its own, because the holder carries it.
     */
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

                    // The test hook is getTestDoLoavTiga; a non-empty value replaces the body and
                    // forces code 200.
                    String response_test = c().getTestDoLoavTiga();
                    if (!TextUtils.isEmpty(response_test)) {
                        response = response_test;
                        response_code = 200;
                    }

                    sharetext(BoilerplateWebapi_.Activity_, url_api, BoilerplateWebapi_.getQuery(), response, String.valueOf(response_code));

                    c().log("doLoavTri  " + url_api.replace("https://", "https:/") + "  response using " + response);

                    doCrashInfo(response_code, response, url_api, BoilerplateWebapi_.getQuery(), BoilerplateWebapi_.Activity_, false);


                    // A non-200 code or failure body ends with the toast, and the holder's success
                    // handler is not reached.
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

    /**
     * Posts the holder's query to the endpoint from UrlApi.getLoavPy and passes a reply that
     * survives the maintenance check to the top-up callback's onSuccess. Two test hooks can
     * replace the reply, and failures reach only the offline toast.
     */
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


                    // A second test hook, setTestLVP, is applied after sharing. When both hooks
                    // give a value this one wins, even though sharetext has already sent the first
                    // hook's body.
                    String strendpoint_testing = c().setTestLVP(BoilerplateWebapi_.Activity_);

                    if (!TextUtils.isEmpty(strendpoint_testing)) {
                        response = strendpoint_testing;
                        response_code = 200;
                    }

                    c().log("doLoavPy  " + url_api.replace("https://", "https:/") + "  response using " + response);

                    // The crash report and the maintenance check see the body after both overrides
                    // have been applied.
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

    /**
     * Fetches a fixed external text resource with setOkhttpGetAndPost, passing no headers and no
     * body. The result goes to the callback only for code 200. Other codes and transport failures
     * are dropped without a callback, and no sendCheckApi, crash report or sharing step is
     * involved.
     */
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

    /**
     * Reports a created role to the backend. The reply is only logged, shared and crash-reported;
     * there is no listener call and no maintenance toast, and the final non-200 check ends the
     * method either way.
     */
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
                    // Transport failures reach only sendCheckApi; no offline toast is shown for
                    // this request.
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


    /**
     * Turns a games-config reply into a popup decision for whichever isforbt flag is set on the
     * holder. The flags are checked in the order create role, recharge pack, level up, select
     * role, rewards, and the first set flag decides before the method returns. Items that follow
     * the server opening go through doServerageinfo on a new holder so the server age is checked
     * first; the rest open their popup through Btgameprocess_ directly. The closing log line is
     * reached only when no branch returned.
     */
    public void doLoadbtgamesconfigprocess(final BoilerplateWebapi BoilerplateWebapi_f, final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_,final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_for_remoteactivity, int response_code, String response) {
        try
        {
            if(ParseJson.isS(response))
            {
                if(BoilerplateWebapi_f.isforbtcreaterole)
                {
                    // For create role the popup_create_role item is read. is_show "1" with
                    // is_follow_server_open "1" defers to doServerageinfo, while is_show "1" alone
                    // shows the popup at once.
                    final Boilerplatedatabtgamesapi t = ParseJson.getdatadoLoadbtgamesconfig(response, Enumm.doLoadbtgamesconfig_popup_create_role);
                    String is_show_from_doLoadbtgamesconfig_popup_create_role = t.is_show;
                    String is_follow_server_open_from_doLoadbtgamesconfig_popup_create_role = t.is_follow_server_open;
                    if(is_show_from_doLoadbtgamesconfig_popup_create_role.equals("1"))
                    {
                        if(is_follow_server_open_from_doLoadbtgamesconfig_popup_create_role.equals("1"))
                        {
                            // The new holder copies only what doServerageinfo and the popup need:
                            // activity, server and role ids, server name, ign and the create-role
                            // flag. The holder's own doServerageinfo is called with the activity
                            // and server id before the request.
                            BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                            BoilerplateWebapi_.Activity_ = BoilerplateWebapi_f.Activity_;
                            BoilerplateWebapi_.id_server = BoilerplateWebapi_f.id_server;
                            BoilerplateWebapi_.role_id = BoilerplateWebapi_f.role_id;
                            BoilerplateWebapi_.setServer_name(BoilerplateWebapi_f.getServer_name());
                            BoilerplateWebapi_.setIgn(BoilerplateWebapi_f.getIgn());
                            BoilerplateWebapi_.doServerageinfo(BoilerplateWebapi_f.Activity_, BoilerplateWebapi_f.id_server);
                            BoilerplateWebapi_.isforbtcreaterole = BoilerplateWebapi_f.isforbtcreaterole;
                            InterfaceCallbackOkhttp InterfaceCallbackOkhttpme = null;
                            // No response callback and no remote activity callback are passed for
                            // this branch, so the only outcome is the popup that doServerageinfo
                            // may open.
                            doServerageinfo(BoilerplateWebapi_, InterfaceCallbackOkhttpme, t,null);
                            return;
                        } else {
                            Btgameprocess_.iscreateimagebg = true;
                            Btgameprocess_.showPopupcreaterole(BoilerplateWebapi_f, t);
                            return;
                        }
                    }
                    else
                    {
                        // When create role is hidden, the holder is switched to select role and
                        // the reply is processed again. Because isforbtcreaterole is now false,
                        // the recursion goes one level deep. The flag changes stay on the caller's
                        // holder after this returns.
                        BoilerplateWebapi_f.isforbtcreaterole = false;
                        BoilerplateWebapi_f.isforbtselectrole = true;
                        BoilerplateWebapi_f.iscreatebgimage = true;
                        doLoadbtgamesconfigprocess(BoilerplateWebapi_f,InterfaceCallbackOkhttp_,InterfaceCallbackOkhttp_for_remoteactivity,response_code,response);
                        return;
                    }
                }
                if(BoilerplateWebapi_f.isforbtrechargepack)
                {
                    // Recharge pack always goes through doServerageinfo. An empty
                    // Boilerplatedatabtgamesapi is passed as the item, and the whole config reply
                    // travels in reponseapi so doServerageinfo can read the three roulette items
                    // from it.
                    Boilerplatedatabtgamesapi t = new Boilerplatedatabtgamesapi();
                    BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                    BoilerplateWebapi_.Activity_ = BoilerplateWebapi_f.Activity_;
                    BoilerplateWebapi_.id_server = BoilerplateWebapi_f.id_server;
                    BoilerplateWebapi_.role_id = BoilerplateWebapi_f.role_id;
                    BoilerplateWebapi_.role_level = BoilerplateWebapi_f.role_level;
                    BoilerplateWebapi_.setServer_name(BoilerplateWebapi_f.getServer_name());
                    BoilerplateWebapi_.setIgn(BoilerplateWebapi_f.getIgn());
                    BoilerplateWebapi_.doServerageinfo(BoilerplateWebapi_f.Activity_, BoilerplateWebapi_f.id_server);
                    BoilerplateWebapi_.listenerBTrewards_ = BoilerplateWebapi_f.listenerBTrewards_;
                    BoilerplateWebapi_.iscreatebgimage = BoilerplateWebapi_f.iscreatebgimage;
                    BoilerplateWebapi_.setCountry_code(BoilerplateWebapi_f.getCountry_code());
                    BoilerplateWebapi_.additional_item = BoilerplateWebapi_f.additional_item;
                    BoilerplateWebapi_.reponseapi = response;
                    BoilerplateWebapi_.isforbtrechargepack = true;
                    InterfaceCallbackOkhttp InterfaceCallbackOkhttpme = null;
                    doServerageinfo(BoilerplateWebapi_, InterfaceCallbackOkhttpme, t, null);
                    return;
                }
                if(BoilerplateWebapi_f.isforbtlevelup)
                {
                    // Level up compares the role's level with three level lists from the reply. An
                    // exception while scanning a list, such as a missing list making r null,
                    // leaves that list's flag false.
                    boolean doLoadbtgamesconfig_popup_level_up_reward = false;
                    boolean doLoadbtgamesconfig_popup_level_up_purchase = false;
                    boolean doLoadbtgamesconfig_popup_level_up_dev = false;
                    String[] r;
                    // For example, role_level "10" and a reward list of "5" and "10" set the
                    // reward flag. Levels are compared as text, so "010" would not match "10".
                    r = ParseJson.getlevellist(response, Enumm.doLoadbtgamesconfig_popup_level_up_reward);
                    try
                    {
                        for(int i=0;i<r.length;i++)
                        {
                            if(BoilerplateWebapi_f.role_level.equals(r[i]))
                            {
                                doLoadbtgamesconfig_popup_level_up_reward = true;
                            }

                        }
                    }
                    catch (Exception e)
                    {
                    }
                    r = ParseJson.getlevellist(response, Enumm.doLoadbtgamesconfig_popup_level_up_purchase);
                    try
                    {
                        for(int i=0;i<r.length;i++)
                        {
                            if(BoilerplateWebapi_f.role_level.equals(r[i]))
                            {
                                doLoadbtgamesconfig_popup_level_up_purchase = true;
                            }

                        }
                    }
                    catch (Exception e)
                    {
                    }
                    r = ParseJson.getlevellist(response, Enumm.doLoadbtgamesconfig_popup_level_up_dev);
                    try
                    {
                        for(int i=0;i<r.length;i++)
                        {
                            if(BoilerplateWebapi_f.role_level.equals(r[i]))
                            {
                                doLoadbtgamesconfig_popup_level_up_dev = true;
                            }

                        }
                    }
                    catch (Exception e)
                    {
                    }
                    // The item is picked in priority order: reward, then purchase, then dev. With
                    // level 10 in both the reward and dev lists the reward item is used, yet all
                    // three flags are passed on below. When no list matches, the method returns
                    // with no popup.
                    final Boilerplatedatabtgamesapi t;
                    if(doLoadbtgamesconfig_popup_level_up_reward)
                    {
                        t = ParseJson.getdatadoLoadbtgamesconfig(response, Enumm.doLoadbtgamesconfig_popup_level_up_reward);
                    }
                    else if(doLoadbtgamesconfig_popup_level_up_purchase)
                    {
                        t = ParseJson.getdatadoLoadbtgamesconfig(response, Enumm.doLoadbtgamesconfig_popup_level_up_purchase);
                    }
                    else if(doLoadbtgamesconfig_popup_level_up_dev)
                    {
                        t = ParseJson.getdatadoLoadbtgamesconfig(response, Enumm.doLoadbtgamesconfig_popup_level_up_dev);
                    }
                    else
                    {
                        return;
                    }
                    // These two strings hold is_show and is_follow_server_open of the level up
                    // item picked above. The same "1"/"1" rule as create role chooses between
                    // doServerageinfo and an immediate popup.
                    String is_show_from_doLoadbtgamesconfig_popup_create_role = t.is_show;
                    String is_follow_server_open_from_doLoadbtgamesconfig_popup_create_role = t.is_follow_server_open;
                    if(is_show_from_doLoadbtgamesconfig_popup_create_role.equals("1"))
                    {
                        if(is_follow_server_open_from_doLoadbtgamesconfig_popup_create_role.equals("1"))
                        {
                            // This holder also copies role level, order id, country code,
                            // additional item, the games listener and the three level flags. The
                            // remote activity callback is passed along so that doServerageinfo can
                            // signal it.
                            BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                            BoilerplateWebapi_.Activity_ = BoilerplateWebapi_f.Activity_;
                            BoilerplateWebapi_.id_server = BoilerplateWebapi_f.id_server;
                            BoilerplateWebapi_.role_id = BoilerplateWebapi_f.role_id;
                            BoilerplateWebapi_.role_level = BoilerplateWebapi_f.role_level;
                            BoilerplateWebapi_.setServer_name(BoilerplateWebapi_f.getServer_name());
                            BoilerplateWebapi_.setIgn(BoilerplateWebapi_f.getIgn());
                            BoilerplateWebapi_.doServerageinfo(BoilerplateWebapi_f.Activity_, BoilerplateWebapi_f.id_server);
                            BoilerplateWebapi_.isforbtlevelup = BoilerplateWebapi_f.isforbtlevelup;
                            BoilerplateWebapi_.iscreatebgimage = BoilerplateWebapi_f.iscreatebgimage;
                            BoilerplateWebapi_.setOrder_id(BoilerplateWebapi_f.getOrder_id());
                            BoilerplateWebapi_.setCountry_code(BoilerplateWebapi_f.getCountry_code());
                            BoilerplateWebapi_.additional_item = BoilerplateWebapi_f.additional_item;
                            BoilerplateWebapi_.ListenerBTgames_ = BoilerplateWebapi_f.ListenerBTgames_;
                            BoilerplateWebapi_.isdoLoadbtgamesconfig_popup_level_up_reward = doLoadbtgamesconfig_popup_level_up_reward;
                            BoilerplateWebapi_.isdoLoadbtgamesconfig_popup_level_up_purchase = doLoadbtgamesconfig_popup_level_up_purchase;
                            BoilerplateWebapi_.isdoLoadbtgamesconfig_popup_level_up_dev = doLoadbtgamesconfig_popup_level_up_dev;
                            InterfaceCallbackOkhttp InterfaceCallbackOkhttpme = null;
                            doServerageinfo(BoilerplateWebapi_, InterfaceCallbackOkhttpme, t,InterfaceCallbackOkhttp_for_remoteactivity);
                            return;
                        } else {
                            // For an immediate level up popup, the remote activity callback, the
                            // level flags and the background-image flag are set on Btgameprocess_
                            // just before showPopuplevelup.
                            Btgameprocess_.InterfaceCallbackOkhttp_for_remoteactivity = InterfaceCallbackOkhttp_for_remoteactivity;
                            Btgameprocess_.isdoLoadbtgamesconfig_popup_level_up_reward = doLoadbtgamesconfig_popup_level_up_reward;
                            Btgameprocess_.isdoLoadbtgamesconfig_popup_level_up_purchase = doLoadbtgamesconfig_popup_level_up_purchase;
                            Btgameprocess_.isdoLoadbtgamesconfig_popup_level_up_dev = doLoadbtgamesconfig_popup_level_up_dev;
                            Btgameprocess_.iscreateimagebg = BoilerplateWebapi_f.iscreatebgimage;
                            Btgameprocess_.showPopuplevelup(BoilerplateWebapi_f, t);
                            return;
                        }
                    }
                    else
                    {
                        // An is_show other than "1" ends quietly: no popup, and the remote
                        // activity callback is not signalled.
                        return;
                    }
                }
                if(BoilerplateWebapi_f.isforbtselectrole)
                {
                    // Select role follows the create role rule using the popup_select_role item.
                    // When the item is hidden it simply returns instead of falling back to
                    // anything.
                    final Boilerplatedatabtgamesapi t = ParseJson.getdatadoLoadbtgamesconfig(response, Enumm.doLoadbtgamesconfig_popup_select_role);
                    String is_show_from_doLoadbtgamesconfig_popup_create_role = t.is_show;
                    String is_follow_server_open_from_doLoadbtgamesconfig_popup_create_role = t.is_follow_server_open;
                    if(is_show_from_doLoadbtgamesconfig_popup_create_role.equals("1"))
                    {
                        if(is_follow_server_open_from_doLoadbtgamesconfig_popup_create_role.equals("1"))
                        {
                            BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                            BoilerplateWebapi_.Activity_ = BoilerplateWebapi_f.Activity_;
                            BoilerplateWebapi_.id_server = BoilerplateWebapi_f.id_server;
                            BoilerplateWebapi_.role_id = BoilerplateWebapi_f.role_id;
                            BoilerplateWebapi_.setServer_name(BoilerplateWebapi_f.getServer_name());
                            BoilerplateWebapi_.setIgn(BoilerplateWebapi_f.getIgn());
                            BoilerplateWebapi_.doServerageinfo(BoilerplateWebapi_f.Activity_, BoilerplateWebapi_f.id_server);
                            BoilerplateWebapi_.isforbtselectrole = BoilerplateWebapi_f.isforbtselectrole;
                            BoilerplateWebapi_.iscreatebgimage = BoilerplateWebapi_f.iscreatebgimage;
                            BoilerplateWebapi_.role_level = BoilerplateWebapi_f.role_level;
                            BoilerplateWebapi_.ListenerBTrewards_ = BoilerplateWebapi_f.ListenerBTrewards_;
                            BoilerplateWebapi_.ListenerBTgames_ = BoilerplateWebapi_f.ListenerBTgames_;
                            BoilerplateWebapi_.setCountry_code(BoilerplateWebapi_f.getCountry_code());
                            InterfaceCallbackOkhttp InterfaceCallbackOkhttpme = null;
                            doServerageinfo(BoilerplateWebapi_, InterfaceCallbackOkhttpme, t, InterfaceCallbackOkhttp_for_remoteactivity);
                            return;
                        } else {
                            Btgameprocess_.InterfaceCallbackOkhttp_for_remoteactivity = InterfaceCallbackOkhttp_for_remoteactivity;
                            Btgameprocess_.iscreateimagebg = BoilerplateWebapi_f.iscreatebgimage;
                            Btgameprocess_.showPopupselectrole(BoilerplateWebapi_f, t);
                            return;
                        }
                    }
                    else
                    {
                        return;
                    }
                }
                if(BoilerplateWebapi_f.isforbtrewards)
                {
                    // Rewards mirror recharge pack: an empty item and the full reply in
                    // reponseapi, so that doServerageinfo can judge each reward item against the
                    // server age.
                    Boilerplatedatabtgamesapi t = new Boilerplatedatabtgamesapi();
                    BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                    BoilerplateWebapi_.Activity_ = BoilerplateWebapi_f.Activity_;
                    BoilerplateWebapi_.id_server = BoilerplateWebapi_f.id_server;
                    BoilerplateWebapi_.role_id = BoilerplateWebapi_f.role_id;
                    BoilerplateWebapi_.role_level = BoilerplateWebapi_f.role_level;
                    BoilerplateWebapi_.setServer_name(BoilerplateWebapi_f.getServer_name());
                    BoilerplateWebapi_.setIgn(BoilerplateWebapi_f.getIgn());
                    BoilerplateWebapi_.doServerageinfo(BoilerplateWebapi_f.Activity_, BoilerplateWebapi_f.id_server);
                    BoilerplateWebapi_.listenerBTrewards_ = BoilerplateWebapi_f.listenerBTrewards_;
                    BoilerplateWebapi_.isforbtrewards = BoilerplateWebapi_f.isforbtrewards;
                    BoilerplateWebapi_.iscreatebgimage = BoilerplateWebapi_f.iscreatebgimage;
                    BoilerplateWebapi_.setCountry_code(BoilerplateWebapi_f.getCountry_code());
                    BoilerplateWebapi_.additional_item = BoilerplateWebapi_f.additional_item;
                    BoilerplateWebapi_.reponseapi = response;
                    InterfaceCallbackOkhttp InterfaceCallbackOkhttpme = null;
                    doServerageinfo(BoilerplateWebapi_, InterfaceCallbackOkhttpme, t,null);
                    return;
                }
            }
        }
        catch (Exception e)
        {
            // An exception in any branch, such as a null is_show, is logged here, and the general
            // no-process line below is logged after it.
            Common.log("doLoadbtgamesconfigprocess no process with " + e);
        }

        Common.log("doLoadbtgamesconfigprocess no process ");
    }

    /**
     * Loads the special roulette list and passes the body to the callback for code 200. Other
     * codes end after logging, sharing and crash reporting. Transport failures reach only
     * sendCheckApi, so the caller gets no failure call.
     */
    public void doLoadlistroulettespecial(BoilerplateWebapi BoilerplateWebapi_, final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_) {
        try {
            final BoilerplateWebapi BoilerplateWebapi_f;
            if (BoilerplateWebapi_ == null) {
                BoilerplateWebapi_f = BoilerplateWebapi.init();
            } else {
                BoilerplateWebapi_f = BoilerplateWebapi_;
            }
            String url_path = UrlApi.getLoadlistroulettespecial();
            getCommon();
            final String url;
            url = Common.strApiMakerWebview(url_path);
            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity) {

                }

                @Override
                public void onSuccess(int response_code, String response) {
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(response_code), url)) {
                        return;
                    }
                    getCommon();
                    Common.log("doLoadlistroulettespecial  " +url.replace("https://","https:/")+ "  response_code " +response_code);
                    getCommon();
                    Common.log("doLoadlistroulettespecial  " +url.replace("https://","https:/")+ "  response ori " +response);
                    getCommon();
                    // A test body replaces the reply and forces code 200 before the share, the
                    // crash report and the 200 check.
                    String testResponse = Common.getTestDoLoadlistroulettespecial();
                    if(!TextUtils.isEmpty(testResponse))
                    {
                        response = testResponse;
                        response_code = 200;
                    }
                    getCommon();
                    Common.log("doLoadlistroulettespecial  " +url.replace("https://","https:/")+ "  response using " +response);
                    sharetext(BoilerplateWebapi_f.Activity_,url, BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
                    doCrashInfo(response_code,response,url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);
                    if (response_code != 200) {
                        return;
                    }
                    if (InterfaceCallbackOkhttp_ != null) {
                        InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                    }
                }

                @Override
                public void onFailure(String response) {
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)) {
                        return;
                    }
                }
            };
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            getCommon();
            Common.log("doLoadlistroulettespecial   url " + url);
            getCommon();
            Common.log("doLoadlistroulettespecial   queryOri " + queryOri);
            getCommon();
            Common.log("doLoadlistroulettespecial   query " + query);
            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doLoadlistroulettespecial ", query, InterfaceOkhttp_);
        } catch (Exception e) {
            getCommon();
            Common.log("doLoadlistroulettespecial   e " + e);
        }
    }

    /**
     * Same flow as doLoadlistroulettespecial, but against the normal roulette list endpoint and
     * with its own test hook; here sharing comes before the "response using" log.
     */
    public void doLoadlistroulettenormal(BoilerplateWebapi BoilerplateWebapi_, final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_) {
        try {
            final BoilerplateWebapi BoilerplateWebapi_f;
            if (BoilerplateWebapi_ == null) {
                BoilerplateWebapi_f = BoilerplateWebapi.init();
            } else {
                BoilerplateWebapi_f = BoilerplateWebapi_;
            }
            String url_path = UrlApi.getLoadlistroulettenormal();
            getCommon();
            final String url;
            url = Common.strApiMakerWebview(url_path);
            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity) {

                }

                @Override
                public void onSuccess(int response_code, String response) {
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(response_code), url)) {
                        return;
                    }
                    getCommon();
                    Common.log("doLoadlistroulettenormal  " +url.replace("https://","https:/")+ "  response_code " +response_code);
                    getCommon();
                    Common.log("doLoadlistroulettenormal  " +url.replace("https://","https:/")+ "  response ori " +response);
                    getCommon();
                    String testResponse = Common.getTestDoLoadlistroulettenormal();
                    if(!TextUtils.isEmpty(testResponse))
                    {
                        response = testResponse;
                        response_code = 200;
                    }
                    sharetext(BoilerplateWebapi_f.Activity_,url, BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
                    getCommon();
                    Common.log("doLoadlistroulettenormal  " +url.replace("https://","https:/")+ "  response using " +response);
                    doCrashInfo(response_code,response,url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_,false);
                    if (response_code != 200) {
                        return;
                    }
                    if (InterfaceCallbackOkhttp_ != null) {
                        InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                    }
                }

                @Override
                public void onFailure(String response) {
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)) {
                        return;
                    }
                }
            };
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            getCommon();
            Common.log("doLoadlistroulettenormal   url " + url);
            getCommon();
            Common.log("doLoadlistroulettenormal   queryOri " + queryOri);
            getCommon();
            Common.log("doLoadlistroulettenormal   query " + query);
            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doLoadlistroulettenormal ", query, InterfaceOkhttp_);
        } catch (Exception e) {
            getCommon();
            Common.log("doLoadlistroulettenormal   e " + e);
        }
    }


    /**
     * Loads the limited-purchase list. When sendCheckApi does not claim the reply, the body
     * reaches the callback only with code 200, after logging, the test override, the crash report
     * and sharing. Transport failures go only to sendCheckApi.
     */
    public void doloadlistlimitedpurchase(final BoilerplateWebapi BoilerplateWebapi_, final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_) {
        try {
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;
            String url_path = UrlApi.getloadlistlimitedpurchase();
            final String url = getCommon().strApiMakerWebview(url_path);
            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(int response_code, String response) {
                    boolean process = true;

                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(response_code), url)) {

                    } else {
                        getCommon().log("doloadlistlimitedpurchase  " + url.replace("https://", "https:/") + "  response_code " + response_code);
                        getCommon().log("doloadlistlimitedpurchase  " + url.replace("https://", "https:/") + "  response ori " + response);
                        process = true;

                        // a test response, when set, replaces the server's one
                        String result_test = getCommon().getTestDoloadlistlimitedpurchase();
                        if(!TextUtils.isEmpty(result_test)){
                            response = result_test;
                            response_code = 200;
                        }

                        getCommon().log("doloadlistlimitedpurchase  " + url.replace("https://", "https:/") + "  response using " + response);
                        doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                        sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));

                        // process starts true, and only a non-200 code clears it, checked after
                        // any test override has forced 200.
                        if (response_code != 200) {
                            process = false;
                        }

                        if (process) {
                            if (InterfaceCallbackOkhttp_ != null) {
                                InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                            }
                        }

                    }
                }

                @Override
                public void onFailure(String response) {
                    BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url);
                }
            };
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();

            getCommon().log("doloadlistlimitedpurchase   url " + url);
            getCommon().log("doloadlistlimitedpurchase   queryOri " + queryOri);
            getCommon().log("doloadlistlimitedpurchase   query " + query);
            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(),"doloadlistlimitedpurchase ", query, InterfaceOkhttp_);


        } catch (Exception e) {
            getCommon().log("doloadlistlimitedpurchase   e " + e);

        }

    }

    /**
     * Fetches the games config. For a 200 reply it first hands the body to the callback, then
     * checks a version limit, then runs doLoadbtgamesconfigprocess to pick a popup. The remote
     * activity callback is only passed through to that step.
     */
    public void doLoadbtgamesconfig(final BoilerplateWebapi BoilerplateWebapi_,
                                    final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_,
                                    final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_for_remoteactivity
    ) {

        try {
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;

            String url_path = UrlApi.getLoadbtgamesconfig();
            final String url = getCommon().strApiMakerWebview(url_path);
            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(int response_code, String response) {
                    boolean process = true;
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(response_code), url)) {

                    } else {
                        getCommon().log("doLoadbtgamesconfig  " + url.replace("https://", "https:/") + "  response_code " + response_code);
                        getCommon().log("doLoadbtgamesconfig  " + url.replace("https://", "https:/") + "  response ori " + response);
                        process = true;

                        // a test response, when set, replaces the server's one
                        String result_test = getCommon().getTestDoLoadbtgamesconfig();
                        if(!TextUtils.isEmpty(result_test)){
                            response = result_test;
                        }

                        getCommon().log("doLoadbtgamesconfig  " + url.replace("https://", "https:/") + "  response using " + response);

                        sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
                        doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                        if (response_code != 200) {
                            process = false;
                        }


                        // The caller's callback gets the body before the version and popup steps,
                        // so it runs even when those steps are stopped.
                        if (process) {
                            if (InterfaceCallbackOkhttp_ != null) {
                                InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                            }
                            try{
                                // For example, with version limit "12" and app version code "10",
                                // 12 >= 10 holds, so the update toast shows and popup processing
                                // stops; a limit of "9" lets it go on. An empty limit skips the
                                // check. A non-numeric value throws, which the catch turns into
                                // stopping.
                                String version_limit  = ParseJson.getversionlimit(response);
                                boolean isshow = true;
                                if(!TextUtils.isEmpty(version_limit)) {
                                    String version_code = Common.getVersionCode(BoilerplateWebapi_f.Activity_);
                                    isshow = Integer.parseInt(version_limit) >= Integer.parseInt(version_code);
                                    if(isshow){
                                        Common.showToastShort(BoilerplateWebapi_f.Activity_, "Please update to new version ");
                                        process = false;
                                    }
                                }
                            } catch (Exception e){
                                process = false;
                            }
                            if (process) {
                                doLoadbtgamesconfigprocess(BoilerplateWebapi_f,InterfaceCallbackOkhttp_,InterfaceCallbackOkhttp_for_remoteactivity,response_code,response);
                            }
                        }
                    }
                }

                // Transport failures reach only sendCheckApi; neither the caller nor the remote
                // activity callback is told.
                @Override
                public void onFailure(String response) {
                    BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url);
                }
            };
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();

            getCommon().log("doLoadbtgamesconfig   url " + url.replace("https://", "https:/"));
            getCommon().log("doLoadbtgamesconfig   queryOri " + queryOri);
            getCommon().log("doLoadbtgamesconfig   query " + query);
            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(),"doLoadbtgamesconfig ", query, InterfaceOkhttp_);


        } catch (Exception e) {
            getCommon().log("doLoadbtgamesconfig   e " + e.toString());

        }

    }

    /**
     * Asks the backend for the server age and decides from it whether a games popup appears.
     * Create role, level up and select role compare the age with the item's max_day_server_open
     * (empty counts as 0) and show only when the age is at or below it. Recharge pack and rewards
     * judge each of their items separately. Level up and select role also store the age per server
     * and clear the role's stored popup state when it has changed.
     */
    public void doServerageinfo(final BoilerplateWebapi BoilerplateWebapi_,
                                final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_,
                                final Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_input,
                                final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_for_remoteactivity
    ) {


        try {
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;
            String url_path = UrlApi.getServerageinfo();
            final String url = getCommon().strApiMakerWebview(url_path);
            InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(int response_code, String response) {
                    boolean process = true;
                    boolean issuing = true;
                    // When sendCheckApi claims the reply nothing else runs, including the remote
                    // activity callback.
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(response_code), url)) {

                    } else {
                        getCommon().log("doServerageinfo  " + url.replace("https://", "https:/") + "  response_code " + response_code);
                        getCommon().log("doServerageinfo  " + url.replace("https://", "https:/") + "  response ori " + response);
                        process = true;
                        // a test response, when set, replaces the server's one
                        String result_test = getCommon().getTestDoServerageinfo();
                        if(!TextUtils.isEmpty(result_test)){
                            response = result_test;
                        }
                        getCommon().log("doServerageinfo  " + url.replace("https://", "https:/") + "  response using " + response);
                        sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));

                        doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                        // A non-200 code releases the remote activity callback with onSuccess(0,
                        // "") and stops all popup work.
                        if (response_code != 200) {
                            InterfaceCallbackOkhttp_for_remoteactivity_onSuccess(InterfaceCallbackOkhttp_for_remoteactivity);
                            process = false;
                            issuing = false;
                        }

                        if (process) {
                            if (InterfaceCallbackOkhttp_ != null) {
                                InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                            }
                            // For code 200 the caller's callback, which is null on the calls from
                            // doLoadbtgamesconfigprocess, gets the body. issuing then depends on
                            // the body being a success reply.
                            issuing = ParseJson.isS(response);
                        }


                        if(issuing) {
                            Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_ = ParseJson.doServerageinfo(response);


                            String max_day_server_open_ = Boilerplatedatabtgamesapi_input.max_day_server_open;
                            String server_age_ = Boilerplatedatabtgamesapi_.server_age;

                            // A missing server_age stops here without a popup or any callback.
                            if(TextUtils.isEmpty(server_age_)){
                                issuing =false;
                            }
                            if (issuing) {

                                // For example, with max_day_server_open empty and server_age "3",
                                // the limit becomes 0 and 3 <= 0 is false. process is then false,
                                // and the else branch below handles create role. With a limit of
                                // "7" the same age passes and the popup opens.
                                if(TextUtils.isEmpty(max_day_server_open_)){
                                    max_day_server_open_ = "0";
                                }
                                int maxday_ = Integer.parseInt(max_day_server_open_);
                                int serverage_ = Integer.parseInt(server_age_);
                                // rewards and recharge pack check the server age per item themselves
                                if (BoilerplateWebapi_f.isforbtrewards || BoilerplateWebapi_f.isforbtrechargepack) {
                                    process = true;
                                    issuing = false;
                                } else {
                                    issuing = serverage_ <= maxday_;
                                    process = issuing;
                                }
                                if (process) {
                                    if (BoilerplateWebapi_f.isforbtcreaterole) {
                                        Btgameprocess_.iscreateimagebg = true;
                                        Btgameprocess_.showPopupcreaterole(BoilerplateWebapi_f, Boilerplatedatabtgamesapi_input);

                                    } else if (BoilerplateWebapi_f.isforbtlevelup) {
                                        Btgameprocess_.InterfaceCallbackOkhttp_for_remoteactivity = InterfaceCallbackOkhttp_for_remoteactivity;
                                        // The last server age seen for this server is kept under a
                                        // key made from a prefix plus id_server. Reading it in get
                                        // mode here and writing the new age below means a reset
                                        // fires once per change.
                                        String id_common_check = "sdkidfn1122xsrv93aglvup" + BoilerplateWebapi_f.id_server;
                                        String set_ = Common.setget_preference_str_crypt(server_age_, BoilerplateWebapi_f.Activity_, Common.get_id, id_common_check);
                                        // a changed server age clears the stored level up state of the role
                                        if (!TextUtils.isEmpty(set_)) {
                                            // For example, if "5" is stored and the current age is
                                            // "6", the level up key for this server and role_id is
                                            // cleared, then "6" is stored. An empty stored value,
                                            // as on first use, clears nothing.
                                            if (!set_.equals(server_age_)) {
                                                id_common_check = "sdkidfn1122xblvup12" + BoilerplateWebapi_f.id_server + BoilerplateWebapi_f.role_id;
                                                Common.setget_preference_str_crypt("", BoilerplateWebapi_f.Activity_, Common.set_id, id_common_check);

                                            }
                                        }
                                        id_common_check = "sdkidfn1122xsrv93aglvup" + BoilerplateWebapi_f.id_server;
                                        String id_server_code_ = server_age_;
                                        Common.setget_preference_str_crypt(id_server_code_, BoilerplateWebapi_f.Activity_, Common.set_id, id_common_check);

                                        Btgameprocess_.isdoLoadbtgamesconfig_popup_level_up_reward = BoilerplateWebapi_f.isdoLoadbtgamesconfig_popup_level_up_reward;
                                        Btgameprocess_.isdoLoadbtgamesconfig_popup_level_up_purchase = BoilerplateWebapi_f.isdoLoadbtgamesconfig_popup_level_up_purchase;
                                        Btgameprocess_.isdoLoadbtgamesconfig_popup_level_up_dev = BoilerplateWebapi_f.isdoLoadbtgamesconfig_popup_level_up_dev;
                                        Btgameprocess_.iscreateimagebg = BoilerplateWebapi_f.iscreatebgimage;
                                        Btgameprocess_.showPopuplevelup(BoilerplateWebapi_f, Boilerplatedatabtgamesapi_input);

                                    } else if (BoilerplateWebapi_f.isforbtrechargepack) {
                                        ParseJson.init();
                                        // The three roulette items are parsed from the config
                                        // reply that the holder carries in reponseapi, not from
                                        // the server-age reply.
                                        Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_doLoadbtgamesconfig_limited_roullete_purchase = ParseJson.getdatadoLoadbtgamesconfig(BoilerplateWebapi_f.reponseapi, Enumm.doLoadbtgamesconfig_limited_roullete_purchase);
                                        Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_doLoadbtgamesconfig_basic_roulette = ParseJson.getdatadoLoadbtgamesconfig(BoilerplateWebapi_f.reponseapi, Enumm.doLoadbtgamesconfig_basic_roulette);
                                        Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_doLoadbtgamesconfig_special_roulette = ParseJson.getdatadoLoadbtgamesconfig(BoilerplateWebapi_f.reponseapi, Enumm.doLoadbtgamesconfig_special_roulette);
                                        boolean isvalidation = true;


                                        String isshowdoloadlistlimitedpurchase = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_limited_roullete_purchase.is_show;
                                        String isshowdoLoadbtgamesconfig_basic_roulette = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_basic_roulette.is_show;
                                        String isshowdoLoadbtgamesconfig_special_roulette = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_special_roulette.is_show;

                                        String is_follow_server_opendoloadlistlimitedpurchase = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_limited_roullete_purchase.is_follow_server_open;
                                        String is_follow_server_openoLoadbtgamesconfig_basic_roulette = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_basic_roulette.is_follow_server_open;
                                        String is_follow_server_opendoLoadbtgamesconfig_special_roulette = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_special_roulette.is_follow_server_open;

                                        // items that follow the server opening are hidden once the server is older than their limit
                                        if (!is_follow_server_opendoloadlistlimitedpurchase.equals("0")) {
                                            // The same test is applied to each item. With
                                            // is_follow_server_open "1", max_day "30" and server
                                            // age 45, 45 <= 30 fails, so an is_show of "1" is
                                            // blanked and that roulette is hidden. A follow value
                                            // of "0" skips the age test entirely.
                                            String max_day_server_openx = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_limited_roullete_purchase.max_day_server_open;
                                            if (TextUtils.isEmpty(max_day_server_openx)) {
                                                max_day_server_openx = "0";
                                            }
                                            int maxday_x = Integer.parseInt(max_day_server_openx);
                                            int serverage_x = Integer.parseInt(server_age_);
                                            issuing = serverage_x <= maxday_x;
                                            if (!issuing) {
                                                if (isshowdoloadlistlimitedpurchase.equals("1")) {
                                                    isshowdoloadlistlimitedpurchase = "";
                                                }
                                            }
                                        }

                                        if (!is_follow_server_openoLoadbtgamesconfig_basic_roulette.equals("0")) {
                                            String max_day_server_openx = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_basic_roulette.max_day_server_open;
                                            if (TextUtils.isEmpty(max_day_server_openx)) {
                                                max_day_server_openx = "0";
                                            }
                                            int maxday_x = Integer.parseInt(max_day_server_openx);
                                            int serverage_x = Integer.parseInt(server_age_);
                                            issuing = serverage_x <= maxday_x;
                                            if (!issuing) {
                                                if (isshowdoLoadbtgamesconfig_basic_roulette.equals("1")) {
                                                    isshowdoLoadbtgamesconfig_basic_roulette = "";
                                                }
                                            }
                                        }
                                        if (!is_follow_server_opendoLoadbtgamesconfig_special_roulette.equals("0")) {
                                            String max_day_server_openx = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_special_roulette.max_day_server_open;
                                            if (TextUtils.isEmpty(max_day_server_openx)) {
                                                max_day_server_openx = "0";
                                            }
                                            int maxday_x = Integer.parseInt(max_day_server_openx);
                                            int serverage_x = Integer.parseInt(server_age_);
                                            issuing = serverage_x <= maxday_x;
                                            if (!issuing) {
                                                if (isshowdoLoadbtgamesconfig_special_roulette.equals("1")) {
                                                    isshowdoLoadbtgamesconfig_special_roulette = "";
                                                }
                                            }
                                        }


                                        // Nothing is shown when none of the three items still has
                                        // is_show "1". Otherwise showrechargepack gets the reply
                                        // and all three visibility strings.
                                        if (!isshowdoloadlistlimitedpurchase.equals("1") &&
                                                !isshowdoLoadbtgamesconfig_basic_roulette.equals("1") &&
                                                !isshowdoLoadbtgamesconfig_special_roulette.equals("1")) {
                                            isvalidation = false;
                                        }
                                        if (isvalidation) {
                                            Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_rechargepack = Boilerplatedatabtgamesapi.init();
                                            Boilerplatedatabtgamesapi_rechargepack.json = BoilerplateWebapi_f.reponseapi;
                                            Btgameprocess_.iscreateimagebg = BoilerplateWebapi_f.iscreatebgimage;
                                            Btgameprocess_.showrechargepack(BoilerplateWebapi_f, Boilerplatedatabtgamesapi_rechargepack, isshowdoLoadbtgamesconfig_basic_roulette, isshowdoLoadbtgamesconfig_special_roulette, isshowdoloadlistlimitedpurchase);
                                        }

                                    } else if (BoilerplateWebapi_f.isforbtselectrole) {

                                        Btgameprocess_.InterfaceCallbackOkhttp_for_remoteactivity = InterfaceCallbackOkhttp_for_remoteactivity;

                                        // Select role uses its own key prefix for the per-server
                                        // age and clears its own per-role key on a change,
                                        // separately from the level up keys.
                                        String id_common_check = "sdkidfn1122xsrv93ag" + BoilerplateWebapi_f.id_server;
                                        String set_ = Common.setget_preference_str_crypt(server_age_, BoilerplateWebapi_f.Activity_, Common.get_id, id_common_check);
                                        // a changed server age clears the stored select role state of the role
                                        if (!TextUtils.isEmpty(set_)) {
                                            if (!set_.equals(server_age_)) {
                                                id_common_check = "sdkidfn1122xcsrole99serve" + BoilerplateWebapi_f.id_server + BoilerplateWebapi_f.role_id;
                                                Common.setget_preference_str_crypt("", BoilerplateWebapi_f.Activity_, Common.set_id, id_common_check);
                                            }
                                        }
                                        id_common_check = "sdkidfn1122xsrv93ag" + BoilerplateWebapi_f.id_server;
                                        String id_server_code_ = server_age_;
                                        Common.setget_preference_str_crypt(id_server_code_, BoilerplateWebapi_f.Activity_, Common.set_id, id_common_check);

                                        Btgameprocess_.iscreateimagebg = BoilerplateWebapi_f.iscreatebgimage;
                                        Btgameprocess_.showPopupselectrole(BoilerplateWebapi_f, Boilerplatedatabtgamesapi_input);

                                    } else if (BoilerplateWebapi_f.isforbtrewards) {
                                        // Each rewards item is judged by isforbtrewards_isshow
                                        // against the integer server age. Each result is "1", "0",
                                        // or the item's raw is_show when that is not "1".
                                        Btgameprocess_.isshowpopuprewardsspecial = isforbtrewards_isshow(BoilerplateWebapi_f.reponseapi, Enumm.doLoadbtgamesconfig_popup_rewards_special, serverage_);
                                        Btgameprocess_.isshowpopuprewardsbasic = isforbtrewards_isshow(BoilerplateWebapi_f.reponseapi, Enumm.doLoadbtgamesconfig_popup_rewards_basic, serverage_);
                                        Btgameprocess_.isshowbtgamespurchase = isforbtrewards_isshow(BoilerplateWebapi_f.reponseapi, Enumm.doLoadbtgamesconfig_bt_games_purchase, serverage_);

                                        boolean isvalidation = true;
                                        if (isvalidation) {
                                            // The popup is skipped only when all three results are
                                            // exactly "0". A result that is empty or holds any
                                            // other value keeps the popup.
                                            if (Btgameprocess_.isshowbtgamespurchase.equals("0") && Btgameprocess_.isshowpopuprewardsbasic.equals("0") && Btgameprocess_.isshowpopuprewardsspecial.equals("0")) {
                                                isvalidation = false;
                                            }
                                        }
                                        if (isvalidation) {
                                            // A null rewards listener on the holder leaves
                                            // whatever listener Btgameprocess_ already had.
                                            if (BoilerplateWebapi_f.listenerBTrewards_ != null) {
                                                Btgameprocess_.listenerBTrewards_ = BoilerplateWebapi_f.listenerBTrewards_;
                                            }
                                            // The item passed in receives the full config reply as
                                            // json just before the rewards popup opens.
                                            Boilerplatedatabtgamesapi_input.json = BoilerplateWebapi_f.reponseapi;
                                            Btgameprocess_.iscreateimagebg = true;
                                            Btgameprocess_.showPopupbtrewards(BoilerplateWebapi_f, Boilerplatedatabtgamesapi_input);

                                        }


                                    }

                                } else {
                                    // server too old for create role: fall back to select role if its own limit allows
                                    if (BoilerplateWebapi_f.isforbtcreaterole) {
                                        Btgameprocess_.iscreateimagebg = true;

                                        // The select role item is parsed from
                                        // Boilerplatedatabtgamesapi_input.json, and its own
                                        // max_day limit (empty as 0) decides the fallback. For
                                        // example, server age 10 with limit 14 opens select role,
                                        // while with limit 7 nothing shows.
                                        Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_doLoadbtgamesconfig_popup_select_role = ParseJson.getdatadoLoadbtgamesconfig(Boilerplatedatabtgamesapi_input.json, Enumm.doLoadbtgamesconfig_popup_select_role);
                                        String max_day_server_openx = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_popup_select_role.max_day_server_open;
                                        if (TextUtils.isEmpty(max_day_server_openx)) {
                                            max_day_server_openx = "0";
                                        }
                                        int maxday_x = Integer.parseInt(max_day_server_openx);
                                        int serverage_x = Integer.parseInt(server_age_);
                                        issuing = serverage_x <= maxday_x;
                                        if (issuing) {
                                            Btgameprocess_.showPopupselectrole(BoilerplateWebapi_f, Boilerplatedatabtgamesapi_input);
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

                @Override
                public void onFailure(String response) {
                    // A transport failure releases the remote activity callback before
                    // sendCheckApi sees it, so the callback is signalled even when sendCheckApi
                    // claims the failure.
                    InterfaceCallbackOkhttp_for_remoteactivity_onSuccess(InterfaceCallbackOkhttp_for_remoteactivity);
                    BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url);
                }
            };
            String query = BoilerplateWebapi_f.getQuery();

            String queryOri = BoilerplateWebapi_f.getQueryOri();

            getCommon().log("doServerageinfo   url " + url.replace("https://", "https:/"));
            getCommon().log("doServerageinfo   queryOri " + queryOri);
            getCommon().log("doServerageinfo   query " + query);
            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(),"doServerageinfo ", query, InterfaceOkhttp_);


        } catch (Exception e) {
            getCommon().log("doServerageinfo   e " + e);
            // If building the request throws, the remote activity callback is still released after
            // the log line.
            InterfaceCallbackOkhttp_for_remoteactivity_onSuccess(InterfaceCallbackOkhttp_for_remoteactivity);
        }

    }

	/**
	 * Decides one item's visibility from the config reply. It returns "1" when is_show is "1" and
	 * either the item does not follow the server opening or server_age is at or below
	 * max_day_server_open (empty as 0). It returns "0" when is_show is "1" but the age is past the
	 * limit, and the raw is_show otherwise. For example, is_show "1", follow "1", max "30" and age
	 * 45 give "0"; the same with follow "0" gives "1".
	 */
	public String isforbtrewards_isshow(String response_, Enumm Enumm_, int server_age){

		Boilerplatedatabtgamesapi_isshow=ParseJson.getdatadoLoadbtgamesconfig(response_, Enumm_);

		String isshow="";
		isshow=Boilerplatedatabtgamesapi_isshow.is_show;
		String max_day_server_open="";
		max_day_server_open=Boilerplatedatabtgamesapi_isshow.max_day_server_open;
		String is_follow_server_open="";
		is_follow_server_open=Boilerplatedatabtgamesapi_isshow.is_follow_server_open;

		if(TextUtils.isEmpty(max_day_server_open)){
			max_day_server_open="0";
		}
		int max_day_server_open_=0;
		// A non-numeric max_day_server_open throws NumberFormatException out to the caller.
		max_day_server_open_=Integer.parseInt(max_day_server_open);
		boolean isserverage=false;
		if(server_age<=max_day_server_open_){
			isserverage=true;
		}
		// Any follow value other than "1", including the empty string, means the server age does
		// not matter for this item.
		if(!is_follow_server_open.equals("1")){
			isserverage=true;
		}

		if (isshow.equals("1")){
			if(isserverage){
				isshow="1";
			}
			else{
				isshow="0";
			}
		}

		return isshow;
	}

	/**
	 * Signals a waiting remote activity with code 0 and an empty body. doServerageinfo calls it on
	 * its failure paths, where no popup decision will follow.
	 */
	public void InterfaceCallbackOkhttp_for_remoteactivity_onSuccess(InterfaceCallbackOkhttp InterfaceCallbackOkhttp_for_remoteactivity){
		if(InterfaceCallbackOkhttp_for_remoteactivity!=null){
			InterfaceCallbackOkhttp_for_remoteactivity.onSuccess(0,"");
		}
	}

	/**
	 * Sends a forgot-password request. A reply that passes the maintenance check calls the
	 * listener on the holder, and transport failures show the offline toast. The test hook can
	 * replace the body but keeps the server's code.
	 */
	public void doForgotPassword(BoilerplateWebapi BoilerplateWebapi_){
		try {

			// Assigned exactly once on each branch, so it stays effectively final and the callback
			// below can capture it; a second assignment would stop this compiling. The same holds
			// for url.
			BoilerplateWebapi BoilerplateWebapi_f;
			if(BoilerplateWebapi_==null){
				BoilerplateWebapi_f=BoilerplateWebapi.init();
			}
			else{
				BoilerplateWebapi_f=BoilerplateWebapi_;
			}

			String url;
			String url_path="";
			url_path=UrlApi.getForgotPassword();
			url=c().strApiMakerWebview(url_path);

			InterfaceCallbackOkhttp InterfaceOkhttp_=new InterfaceCallbackOkhttp(){
				@Override public void setOriginActivity(Activity Activity_){}

				@Override
				public void onSuccess(int response_code,String response) {

					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url)){
						return;
					}

					c().log("doForgotPassword "+" "+url.replace("https://","https:/")+"  response_code"+" "+response_code);
					c().log("doForgotPassword "+" "+url.replace("https://","https:/")+"  response ori"+" "+response);

					String response_testdoforgot="";
					response_testdoforgot=c().getTestdoForgotPassword();
					if(!TextUtils.isEmpty(response_testdoforgot)){
						response=response_testdoforgot;
					}

					sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
					c().log("doForgotPassword "+" "+url.replace("https://","https:/")+"  response using"+" "+response);

					doCrashInfo(response_code,response,url,BoilerplateWebapi_f.getQuery(),BoilerplateWebapi_f.Activity_,false);
					if(isMaintenanceToast(response_code,BoilerplateWebapi_f,response)){
						return;
					}

					// The caller is told only through the holder's OnInitIndoCasualListener, with
					// no body passed on.
					BoilerplateWebapi_f.OnInitIndoCasualListener_Success();

				}

				@Override
				public void onFailure(String response) {
					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(""),url)){
						return;
					}
					isOffline(BoilerplateWebapi_f.Activity_,response);
				}
			};

			String query="";
			query=BoilerplateWebapi_f.getQuery();
			String queryOri="";
			queryOri=BoilerplateWebapi_f.getQueryOri();
			c().log("doForgotPassword   url"+" "+url.replace("https://","https:/"));
			c().log("doForgotPassword   queryOri"+" "+queryOri);
			c().log("doForgotPassword   query"+" "+query);
			LibOkhttp_.setOkhttpPostPlain(url,getHeaders(),"doForgotPassword ",query,InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doForgotPassword   e"+" "+e);
		}
	}

	/**
	 * Registers the device's Firebase token with the backend. Any reply that sendCheckApi lets
	 * through, success or not, stores "1" under the Firebase token key. There is no maintenance
	 * check and no listener call.
	 */
	public void doFirebaseRegister(BoilerplateWebapi BoilerplateWebapi_){
		try {

			BoilerplateWebapi BoilerplateWebapi_f;
			if(BoilerplateWebapi_==null){
				BoilerplateWebapi_f=BoilerplateWebapi.init();
			}
			else{
				BoilerplateWebapi_f=BoilerplateWebapi_;
			}

			String url;
			String url_path="";
			url_path=UrlApi.getFirebaseRegister();
			url=c().strApiMakerWebview(url_path);

			InterfaceCallbackOkhttp InterfaceOkhttp_=new InterfaceCallbackOkhttp(){
				@Override public void setOriginActivity(Activity Activity_){}

				@Override
				public void onSuccess(int response_code,String response) {

					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url)){
						return;
					}

					c().log("doFirebaseRegister "+" "+url.replace("https://","https:/")+"  response_code"+" "+response_code);
					c().log("doFirebaseRegister "+" "+url.replace("https://","https:/")+"  response ori"+" "+response);
					c().log("doFirebaseRegister "+" "+url.replace("https://","https:/")+"  response using"+" "+response);

					sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
					c().setget_preference_str_crypt("1",BoilerplateWebapi_f.Activity_,c().set_id,"isa32fireb22idztoken");
					doCrashInfo(response_code,response,url,BoilerplateWebapi_f.getQuery(),BoilerplateWebapi_f.Activity_,false);

				}

				@Override
				public void onFailure(String response) {
					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(""),url)){
						return;
					}

				}
			};

			String query="";
			query=BoilerplateWebapi_f.getQuery();
			String queryOri="";
			queryOri=BoilerplateWebapi_f.getQueryOri();
			c().log("doFirebaseRegister   url"+" "+url.replace("https://","https:/"));
			c().log("doFirebaseRegister   queryOri"+" "+queryOri);
			c().log("doFirebaseRegister   query"+" "+query);
			LibOkhttp_.setOkhttpPostPlain(url,getHeaders(),"doFirebaseRegister ",query,InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doFirebaseRegister   e"+" "+e);
		}
	}

	/**
	 * Sends the play-now key update that doUpdateAdid triggers. Once sendCheckApi lets a reply
	 * through, the stored play-now marker is cleared, so the next doUpdateAdid finds it empty and
	 * does not send again.
	 */
	public void doUpdatePlaynowkey(BoilerplateWebapi BoilerplateWebapi_){
		try {

			BoilerplateWebapi BoilerplateWebapi_f;
			if(BoilerplateWebapi_==null){
				BoilerplateWebapi_f=BoilerplateWebapi.init();
			}
			else{
				BoilerplateWebapi_f=BoilerplateWebapi_;
			}

			String url;
			String url_path="";
			url_path=UrlApi.getUpdatePlaynowkey();
			url=c().strApiMakerWebview(url_path);

			InterfaceCallbackOkhttp InterfaceOkhttp_=new InterfaceCallbackOkhttp(){
				@Override public void setOriginActivity(Activity Activity_){}

				@Override
				public void onSuccess(int response_code,String response) {

					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url)){
						return;
					}

					c().log("doUpdatePlaynowkey "+" "+url.replace("https://","https:/")+"  response_code"+" "+response_code);
					c().log("doUpdatePlaynowkey "+" "+url.replace("https://","https:/")+"  response ori"+" "+response);
					c().log("doUpdatePlaynowkey "+" "+url.replace("https://","https:/")+"  response using"+" "+response);

					sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
					boolean isReady=false;
					ParseJson.isS(response);
					// the key is cleared whatever the parse result is
					isReady=true;
					if(isReady){
						c().setget_preference_str_crypt("",BoilerplateWebapi_f.Activity_,c().set_id,"ad23r43idisEmptyplaynow");
					}
					doCrashInfo(response_code,response,url,BoilerplateWebapi_f.getQuery(),BoilerplateWebapi_f.Activity_,false);

				}

				@Override
				public void onFailure(String response) {
					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(""),url)){
						return;
					}

				}
			};

			String query="";
			query=BoilerplateWebapi_f.getQuery();
			String queryOri="";
			queryOri=BoilerplateWebapi_f.getQueryOri();
			c().log("doUpdatePlaynowkey   url"+" "+url.replace("https://","https:/"));
			c().log("doUpdatePlaynowkey   queryOri"+" "+queryOri);
			c().log("doUpdatePlaynowkey   query"+" "+query);
			LibOkhttp_.setOkhttpPostPlain(url,getHeaders(),"doUpdatePlaynowkey ",query,InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doUpdatePlaynowkey   e"+" "+e);
		}
	}

	/**
	 * Sends device data prepared on the holder. A success body stores "ok" under the marker that
	 * doUpdateDeviceDataforcedget reads and clears the marker that doUpdateDeviceDatap reads, so
	 * neither sends again. A failure body leaves both markers, so a later call tries again.
	 */
	public void doUpdateDevicedata(BoilerplateWebapi BoilerplateWebapi_){
		try {

			BoilerplateWebapi BoilerplateWebapi_f;
			if(BoilerplateWebapi_==null){
				BoilerplateWebapi_f=BoilerplateWebapi.init();
			}
			else{
				BoilerplateWebapi_f=BoilerplateWebapi_;
			}

			String url;
			String url_path="";
			url_path=UrlApi.getUpdateDevicedata();
			url=c().strApiMakerWebview(url_path);

			InterfaceCallbackOkhttp InterfaceOkhttp_=new InterfaceCallbackOkhttp(){
				@Override public void setOriginActivity(Activity Activity_){}

				@Override
				public void onSuccess(int response_code,String response) {

					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url)){
						return;
					}

					c().log("doUpdateDevicedata "+" "+url.replace("https://","https:/")+"  response_code"+" "+response_code);
					c().log("doUpdateDevicedata "+" "+url.replace("https://","https:/")+"  response ori"+" "+response);
					c().log("doUpdateDevicedata "+" "+url.replace("https://","https:/")+"  response using"+" "+response);

					sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
					boolean isReady=false;
					isReady=ParseJson.isS(response);
					if(isReady){
						Common.setget_preference_str_crypt("ok",BoilerplateWebapi_f.Activity_,Common.set_id,"sdkidfn1122hozadj757di");
						c().setget_preference_str_crypt("",BoilerplateWebapi_f.Activity_,c().set_id,"ad23r43idisEmptyNotguess");
					}
					doCrashInfo(response_code,response,url,BoilerplateWebapi_f.getQuery(),BoilerplateWebapi_f.Activity_,false);

				}

				@Override
				public void onFailure(String response) {
					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(""),url)){
						return;
					}

				}
			};

			String query="";
			query=BoilerplateWebapi_f.getQuery();
			String queryOri="";
			queryOri=BoilerplateWebapi_f.getQueryOri();
			c().log("doUpdateDevicedata   url"+" "+url.replace("https://","https:/"));
			c().log("doUpdateDevicedata   queryOri"+" "+queryOri);
			c().log("doUpdateDevicedata   query"+" "+query);
			LibOkhttp_.setOkhttpPostPlain(url,getHeaders(),"doUpdateDevicedata ",query,InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doUpdateDevicedata   e"+" "+e);
		}
	}

	/**
	 * Reports the selected role; the reply is only logged, shared and crash-reported. A transport
	 * failure that sendCheckApi does not claim is passed to the holder's own callback when it has
	 * one.
	 */
	public void doSelectRole(BoilerplateWebapi BoilerplateWebapi_){
		try {

			BoilerplateWebapi BoilerplateWebapi_f;
			if(BoilerplateWebapi_==null){
				BoilerplateWebapi_f=BoilerplateWebapi.init();
			}
			else{
				BoilerplateWebapi_f=BoilerplateWebapi_;
			}

			String url;
			String url_path="";
			url_path=UrlApi.getSelectRole();
			url=c().strApiMakerWebview(url_path);

			InterfaceCallbackOkhttp InterfaceOkhttp_=new InterfaceCallbackOkhttp(){
				@Override public void setOriginActivity(Activity Activity_){}

				@Override
				public void onSuccess(int response_code,String response) {

					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url)){
						return;
					}

					c().log("doSelectRole "+" "+url.replace("https://","https:/")+"  response_code"+" "+response_code);
					c().log("doSelectRole "+" "+url.replace("https://","https:/")+"  response ori"+" "+response);
					sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
					c().log("doSelectRole "+" "+url.replace("https://","https:/")+"  response using"+" "+response);

					doCrashInfo(response_code,response,url,BoilerplateWebapi_f.getQuery(),BoilerplateWebapi_f.Activity_,false);

					if(response_code!=200){
						return;
					}


				}

				@Override
				public void onFailure(String response) {
					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(""),url)){
						return;
					}
					if(BoilerplateWebapi_f.getInterfaceOkhttp()!=null){
						BoilerplateWebapi_f.getInterfaceOkhttp().onFailure(response);
					}

				}
			};

			String query="";
			query=BoilerplateWebapi_f.getQuery();
			String queryOri="";
			queryOri=BoilerplateWebapi_f.getQueryOri();
			c().log("doSelectRole   url"+" "+url.replace("https://","https:/"));
			c().log("doSelectRole   queryOri"+" "+queryOri);
			c().log("doSelectRole   query"+" "+query);
			LibOkhttp_.setOkhttpPostPlain(url,getHeaders(),"doSelectRole ",query,InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doSelectRole   e"+" "+e);
		}
	}

	/**
	 * Chooses which id update to send after user data is read. Play-now sessions send
	 * doUpdatePlaynowkey when both the stored play-now marker and the ad id are non-empty; other
	 * sessions go to doUpdateDeviceDatap. For example, marker "x" with ad id "abc" sends, while an
	 * empty marker sends nothing.
	 */
	public void doUpdateAdid(final Activity Activity_){
		if(c().isPlaynow){
			String s="";
			s=c().setget_preference_str_crypt("",Activity_,c().get_id,"ad23r43idisEmptyplaynow");
			String d="";
			d=c().getAdid(Activity_);
			boolean is=false;
			if((!TextUtils.isEmpty(s))&&(!TextUtils.isEmpty(d))){
				is=true;
			}

			if(is){
				BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
				// The holder's doUpdatePlaynowkey receives the activity and ad id before this
				// class sends the holder's query.
				BoilerplateWebapi_.doUpdatePlaynowkey(Activity_,d);
				doUpdatePlaynowkey(BoilerplateWebapi_);
			}
		}
		else{
			doUpdateDeviceDatap(Activity_);
		}
	}

	/**
	 * Sends device data once an Adjust id exists, unless a previous success already stored a
	 * marker. A stored "1" is treated as empty, so only other values, such as "ok" from
	 * doUpdateDevicedata, block the request. An empty Adjust id also skips it, and exceptions are
	 * swallowed.
	 */
	public void doUpdateDeviceDataforcedget(final Activity Activity_){
		try {
			String s="";
			s=Common.setget_preference_str_crypt("",Activity_,Common.get_id,"sdkidfn1122hozadj757di");
			Common.log("doUpdateDeviceDataforcedget call "+" "+"s"+" "+s);
			// For example, a stored "1" becomes "" and the request can go out, while a stored "ok"
			// returns here.
			if(s.equals("1")){s="";}
			if(!TextUtils.isEmpty(s)){
				return;
			}
			String adjustId="";
			adjustId=LibAdjust.getAdjustid(Activity_);
			if(TextUtils.isEmpty(adjustId)){
				return;
			}

			BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
			BoilerplateWebapi_.doUpdateDevicedata(Activity_);
			doUpdateDevicedata(BoilerplateWebapi_);
		}
		catch(Exception e){}
	}

	/**
	 * Sends device data when both the marker under the second device key and the ad id are
	 * non-empty. doUpdateDevicedata clears that marker on a success body, which stops further
	 * sends from here.
	 */
	public void doUpdateDeviceDatap(final Activity Activity_){
		String s="";
		s=c().setget_preference_str_crypt("",Activity_,c().get_id,"ad23r43idisEmptyNotguess");
		String d="";
		d=c().getAdid(Activity_);
		Common.log("doUpdateDeviceDatap call "+" "+"s"+" "+s+" "+"d"+" "+d);
		boolean is=false;
		if((!TextUtils.isEmpty(s))&&(!TextUtils.isEmpty(d))){
			is=true;
		}

		if(is){
			BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
			BoilerplateWebapi_.doUpdateDevicedata(Activity_);
			doUpdateDevicedata(BoilerplateWebapi_);
		}
	}

	/**
	 * Registers an account from the register screen. A reply that passes the maintenance check is
	 * parsed, then the user data is taken from the same body through
	 * doInitIndosdkPLogin_doReadUserData_direct. On success it toasts, saves the username and
	 * password, closes the screen and either completes a pending login_getUserId or calls the
	 * switch-account listener.
	 */
	public void doRegisterGarvitia(final BoilerplateWebapi BoilerplateWebapi_){
		try {
			final BoilerplateWebapi BoilerplateWebapi_f=
				BoilerplateWebapi_==null?
					BoilerplateWebapi.init()
					:BoilerplateWebapi_;

			String url_path;
			url_path=UrlApi.getRegisterGarvitia();
			final String url=c().strApiMakerWebview(url_path);

			InterfaceCallbackOkhttp InterfaceOkhttp_=new InterfaceCallbackOkhttp(){
				@Override public void setOriginActivity(Activity Activity_){}

				@Override
				public void onSuccess(int response_code,String response) {

					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url)){
						return;
					}

					c().log("doRegisterGarvitia "+" "+url.replace("https://","https:/")+"  response_code"+" "+response_code);
					c().log("doRegisterGarvitia "+" "+url.replace("https://","https:/")+"  response ori"+" "+response);
					String response_test_eply="";
					response_test_eply=c().getTestdoRegisterGarvitia();
					if(!TextUtils.isEmpty(response_test_eply)){
						response=response_test_eply;
					}

					c().log("doRegisterGarvitia "+" "+url.replace("https://","https:/")+"  response using"+" "+response);
					doCrashInfo(response_code,response,url,BoilerplateWebapi_f.getQuery(),BoilerplateWebapi_f.Activity_,false);

					sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
					// A maintenance or failure reply re-enables the register button before
					// returning, because the listener below never runs on this path.
					if(isMaintenanceToast(response_code,BoilerplateWebapi_f,response)){
						RegisterarActivityController.isButtonRegisterReady=true;
						return;}

					final ParseJson ParseJson_=ParseJson.init();
					// isfromregister is set on the holder before ParseJson reads the body into it.
					BoilerplateWebapi_f.isfromregister=true;
					final String response_=response;
					ParseJson_.doRegisterGarvitia(response,BoilerplateWebapi_f);

					isFrom_doRegisterGarvitia=true;
					doInitIndosdkPLogin_doReadUserData_direct(BoilerplateWebapi_f.Activity_, new OnInitIndoCasualListener() {
						@Override public void onSuccess() {

							// The button is re-enabled as soon as the user-data step reports back,
							// before the toast and screen handling.
							RegisterarActivityController.isButtonRegisterReady=true;
							//<toast about login
							ParseJson_.doToastLoginWith(response_,BoilerplateWebapi_f.Activity_);

							boolean is=false;
							is=ParseJson.init().isS(response_);
							if(is){
								BoilerplateWebapi_f.doRegisterGarvitiaSetUsernamePassword();
								// isFromLoginPure picks the ending. From the pure login screen, a
								// saved login_getUserId request is completed when both its
								// listener and activity are still set; otherwise the
								// switch-account listener is told.
								if(BoilerplateWebapi_f.isFromLoginPure){
									BoilerplateWebapi_f.exitActivity();
									if(Garvitia.ListenerGetUserId_static!=null&&Garvitia.Activity_login_getUserId!=null){
										Garvitia.login_getUserId(Garvitia.ListenerGetUserId_static,Garvitia.Activity_login_getUserId);}
								}
								else{
									BoilerplateWebapi_f.exitActivity();
									BoilerplateWebapi_f.callSwitchAccountListener();
								}
							}
						}
						// A failed user-data step only re-enables the button; no toast is shown
						// here.
						@Override public void onFailure(String msg) {RegisterarActivityController.isButtonRegisterReady=true;}
					},response);

				}

				@Override
				public void onFailure(String response) {

					// The button is re-enabled before sendCheckApi, so it is ready again even when
					// sendCheckApi claims the failure.
					RegisterarActivityController.isButtonRegisterReady=true;
					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(""),url)){
						return;
					}
					isOffline(BoilerplateWebapi_f.Activity_,response);
					if(BoilerplateWebapi_f.getInterfaceOkhttp()!=null){
						BoilerplateWebapi_f.getInterfaceOkhttp().onFailure(response);
					}

				}
			};

			String query="";
			query=BoilerplateWebapi_f.getQuery();
			String queryOri="";
			queryOri=BoilerplateWebapi_f.getQueryOri();
			c().log("doRegisterGarvitia   url"+" "+url.replace("https://","https:/"));
			c().log("doRegisterGarvitia   queryOri"+" "+queryOri);
			c().log("doRegisterGarvitia   query"+" "+query);
			{
				// A non-empty test value replaces the whole query just before sending, after the
				// real query has been logged.
				String queryf="";
				queryf=query;
				String test="";
				test=c().getTestdoRegisterGarvitiaNoQuery();
				if(!TextUtils.isEmpty(test)){queryf=test;}
				query=queryf;
				c().log("doRegisterGarvitia   query mod"+" "+query);
			}
			LibOkhttp_.setOkhttpPostPlain(url,getHeaders(),"doRegisterGarvitia ",query,InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doRegisterGarvitia   e"+" "+e);
		}
	}

    /**
     * Fetches a fixed remote flag through okHttpClient_callpastebin and stores it. A body of
     * exactly "1" shows a short toast and stores "1" under the PREFERENCE_CRYPT_KEY entry, and any
     * other body clears that entry. Transport failures change nothing.
     */
    public void doPastebinChecklog(final Activity Activity_) {
        try {




            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_x_browser) {

                }

                @Override
                public void onSuccess(final int response_code, final String response_) {
                    if(response_.equals("1")){
                        Common.showToastShort(Activity_, "Restart gan");
                        Common.setget_preference_str_crypt("1", Activity_, Common.set_id, "PREFERENCE_CRYPT_KEY");
                        Log.v("/b/", "doPastebinChecklog  1");

                    }else{
                        Log.v("/b/", "doPastebinChecklog  0");
                        Common.setget_preference_str_crypt("", Activity_, Common.set_id, "PREFERENCE_CRYPT_KEY");

                    }

                }

                @Override
                public void onFailure(final String response) {

                }

            };

            final String query = "";
            final String url = "https://pastebin.example/raw/checklog";

            c().log("doPastebinChecklog   url " + url.replace("https://", "https:/"));
            c().log("doPastebinChecklog   query " + query);

            LibOkhttp_.okHttpClient_callpastebin(url, InterfaceOkhttp_);


        } catch (final Exception e) {
            c().log("doPastebinChecklog   e " + e);
        }
    }

    /**
     * Loads the terms-of-service page info and, after the maintenance check, passes the body to
     * the holder's InterfaceOkhttp_Success_Activity. doWebviewCustom, doEULA, doTermsandcondition,
     * doPrivacyPolicy, doCustomerService, doEvent and doBanner follow this shape against their own
     * endpoints, with the shared getTestdoGetUrl hook.
     */
    public void doTermsOfService(BoilerplateWebapi BoilerplateWebapi_) {
        // A null argument is replaced before the final copy is taken, because the callback can
        // only capture a final or effectively final reference.
        try { if(BoilerplateWebapi_==null)BoilerplateWebapi_=BoilerplateWebapi.init();
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            final String url_path = (UrlApi.getTermsOfService());
            final String url = c().strApiMakerWebview(url_path);

            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_x_browser) {

                }

                @Override
                public void onSuccess(final int response_code, String response_) {
                    if(BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url)){ return;}

                    c().log("doTermsOfService  " + url.replace("https://", "https:/") + "  response_code " + response_code);
                    c().log("doTermsOfService  " + url.replace("https://", "https:/") + "  response ori " + response_);

                    { String testurl = c().getTestdoGetUrl();
                        // The test value replaces the body while the response code stays as
                        // received.
                        if (!TextUtils.isEmpty(testurl)) {
                            response_ = testurl;
                        } }

                    final String response = response_;

                    c().log("doTermsOfService  " + url.replace("https://", "https:/") + "  response using " + response);

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));


                    doCrashInfo(response_code, response, url,
                            BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    if(isMaintenanceToast(response_code, BoilerplateWebapi_f, response)){ return;}


                    // response_ is passed here; once the test override has run it holds the same
                    // text as response.
                    BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response_, BoilerplateWebapi_f.Activity_);

                }

                @Override
                public void onFailure(String response) {
                    if(BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)){ return;}

                    // A transport failure that sendCheckApi does not claim shows the offline
                    // toast; the holder's success handler is not called.
                    isOffline( BoilerplateWebapi_f.Activity_, response); }

            };

            final String query = BoilerplateWebapi_f.getQuery();
            final String queryOri = BoilerplateWebapi_f.getQueryOri();

            c().log("doTermsOfService   url " + url.replace("https://", "https:/"));
            c().log("doTermsOfService   queryOri " + queryOri);
            c().log("doTermsOfService   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url,  getHeaders(), "doTermsOfService ", query, InterfaceOkhttp_);



        } catch (final Exception e) {
            c().log("doTermsOfService   e " + e);
        }
    }

    /**
     * Same flow as doTermsOfService, for the custom webview endpoint.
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
     * Same flow as doTermsOfService, for the EULA endpoint.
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
     * Fetches CDN info. The reply is only logged, shared and crash-reported, with no test hook,
     * maintenance check or listener call. Transport failures reach only sendCheckApi.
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
     * Loads all event names and, for a success body, passes code and body to the holder's
     * callback. There is no sharing and no maintenance check here. The callback is taken from
     * getInterfaceOkhttp() and called directly, so the holder must carry one.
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

                    final String response = response_;
                    doCrashInfo(response_code, response, url,
                            BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    c().log("doGetalleventname  " + url.replace("https://", "https:/") + "  response using " + response);

                    // Only a success body reaches the callback; a failure body ends after the
                    // crash report with no call.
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
     * Same flow as doTermsOfService, for the terms-and-conditions endpoint, with the crash report
     * placed before the "response using" log.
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
     * Same flow as doTermsOfService, for the privacy policy endpoint.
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


	/**
	 * Checks Firebase state with the backend. Every reply that sendCheckApi lets through goes to
	 * the holder's InterfaceOkhttp_Success_Activity, with no maintenance check. A transport
	 * failure goes straight to the offline toast without sendCheckApi.
	 */
	public void doFirebasecheck(BoilerplateWebapi BoilerplateWebapi_) {

		try {
			final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;

			final String url_f = c().strApiMakerWebview(UrlApi.doFirebasecheck());

			InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

				@Override
				public void setOriginActivity(Activity Activity_) {

				}

				@Override
				public void onSuccess(int response_code, String response_) {

					String tag = "doFirebasecheck ";

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url_f)) {
						return;
					}

					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response ori " + response_);

					// a test response, when set, replaces the server response
					String responsetemptest = c().getTestdofirebasecheck();
					final String response = ((!TextUtils.isEmpty(responsetemptest)) ? responsetemptest : response_);
					sharetext(BoilerplateWebapi_f.Activity_, url_f, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response using " + response);

					doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

					BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response, BoilerplateWebapi_f.Activity_);


				}

				@Override
				public void onFailure(String response_) {
					isOffline(BoilerplateWebapi_f.Activity_, response_);
				}
			};

			final String query = BoilerplateWebapi_f.getQuery();
			final String query_ori = BoilerplateWebapi_f.getQueryOri();
			c().log("doFirebasecheck " + "  url " + url_f.replace("https://", "https:/"));
			c().log("doFirebasecheck " + "  queryOri " + query_ori);
			c().log("doFirebasecheck " + "  query " + query);

			LibOkhttp_.setOkhttpPostPlain(url_f, getHeaders(), "doFirebasecheck ", query, InterfaceOkhttp_);
		} catch (Exception e) {
			c().log("doFirebasecheck " + "  e " + e);
		}

	}

	/**
	 * Loads banner data with the doTermsOfService flow, including the shared getTestdoGetUrl hook.
	 */
	public void doBanner(BoilerplateWebapi BoilerplateWebapi_) {

		try {

			final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;

			final String url_f = c().strApiMakerWebview(UrlApi.getBanner());

			InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

				@Override
				public void setOriginActivity(Activity Activity_) {

				}

				@Override
				public void onSuccess(int response_code, String response_) {

					String tag = "doBanner ";

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url_f)) {
						return;
					}

					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response ori " + response_);

					final String responsetemptest = c().getTestdoGetUrl();
					final String response = ((!TextUtils.isEmpty(responsetemptest)) ? responsetemptest : response_);
					sharetext(BoilerplateWebapi_f.Activity_, url_f, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response using " + response);

					doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

					if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)) {
						return;
					}

					BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response, BoilerplateWebapi_f.Activity_);

				}

				@Override
				public void onFailure(String response_) {
					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(""), url_f)) {
						return;
					}

					isOffline(BoilerplateWebapi_f.Activity_, response_);
				}
			};

			final String query = BoilerplateWebapi_f.getQuery();
			final String query_ori = BoilerplateWebapi_f.getQueryOri();
			c().log("doBanner " + "  url " + url_f.replace("https://", "https:/"));
			c().log("doBanner " + "  queryOri " + query_ori);
			c().log("doBanner " + "  query " + query);

			LibOkhttp_.setOkhttpPostPlain(url_f, getHeaders(), "doBanner ", query, InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doBanner " + "  e " + e);
		}

	}

	/**
	 * Reports a failed payment. The reply is only logged, shared and crash-reported, and failures
	 * reach only sendCheckApi.
	 */
	public void doPaymentFailed(BoilerplateWebapi BoilerplateWebapi_) {

		try {

			final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;

			final String url_f = c().strApiMakerWebview(UrlApi.getPaymentFailed());

			InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

				@Override
				public void setOriginActivity(Activity Activity_) {

				}

				@Override
				public void onSuccess(int response_code, String response_) {

					String tag = "doPaymentFailed ";

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url_f)) {
						return;
					}

					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response ori " + response_);

					final String response = ((!TextUtils.isEmpty(response_)) ? response_ : response_);
					sharetext(BoilerplateWebapi_f.Activity_, url_f, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response using " + response);

					doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

				}

				@Override
				public void onFailure(String response_) {
					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(""), url_f)) {
						return;
					}

				}
			};

			final String query = BoilerplateWebapi_f.getQuery();
			final String query_ori = BoilerplateWebapi_f.getQueryOri();
			c().log("doPaymentFailed " + "  url " + url_f.replace("https://", "https:/"));
			c().log("doPaymentFailed " + "  queryOri " + query_ori);
			c().log("doPaymentFailed " + "  query " + query);

			LibOkhttp_.setOkhttpPostPlain(url_f, getHeaders(), "doPaymentFailed ", query, InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doPaymentFailed " + "  e " + e);
		}
	}

	/**
	 * Asks the backend to send a verification email, using the doTermsOfService flow, but its test
	 * body comes from Common's testdosentemailverification field.
	 */
	public void dosentemailverification(BoilerplateWebapi BoilerplateWebapi_) {

		try {

			final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;

			final String url_f = c().strApiMakerWebview(UrlApi.getEmailVerification());

			InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

				@Override
				public void setOriginActivity(Activity Activity_) {

				}

				@Override
				public void onSuccess(int response_code, String response_) {

					String tag = "dosentemailverification ";

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url_f)) {
						return;
					}

					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response ori " + response_);

					String testdosentemailverification = c().testdosentemailverification;
					final String response = ((!TextUtils.isEmpty(testdosentemailverification)) ? testdosentemailverification : response_);
					sharetext(BoilerplateWebapi_f.Activity_, url_f, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response using " + response);
					doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

					if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)) {
						return;
					}

					BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response, BoilerplateWebapi_f.Activity_);


				}

				@Override
				public void onFailure(String response_) {

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(""), url_f)) {
						return;
					}

					isOffline(BoilerplateWebapi_f.Activity_, response_);
				}
			};

			final String query = BoilerplateWebapi_f.getQuery();
			final String query_ori = BoilerplateWebapi_f.getQueryOri();
			c().log("dosentemailverification " + "  url " + url_f.replace("https://", "https:/"));
			c().log("dosentemailverification " + "  queryOri " + query_ori);
			c().log("dosentemailverification " + "  query " + query + "");

			LibOkhttp_.setOkhttpPostPlain(url_f, getHeaders(), "dosentemailverification ", query, InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("dosentemailverification " + "  e " + e);
		}

	}

	/**
	 * Loads customer-service info with the doTermsOfService flow.
	 */
	public void doCustomerService(BoilerplateWebapi BoilerplateWebapi_) {

		try {

			final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;

			final String url_f = c().strApiMakerWebview(UrlApi.getCustomerService());

			InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

				@Override
				public void setOriginActivity(Activity Activity_) {

				}

				@Override
				public void onSuccess(int response_code, String response_) {

					String tag = "doCustomerService ";

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url_f)) {
						return;
					}

					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response ori " + response_);

					final String responsetemptest = c().getTestdoGetUrl();
					final String response = ((!TextUtils.isEmpty(responsetemptest)) ? responsetemptest : response_);
					sharetext(BoilerplateWebapi_f.Activity_, url_f, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response using " + response);

					doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

					if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)) {
						return;
					}

					BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response, BoilerplateWebapi_f.Activity_);

				}

				@Override
				public void onFailure(String response_) {

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(""), url_f)) {
						return;
					}

					isOffline(BoilerplateWebapi_f.Activity_, response_);
				}
			};

			final String query = BoilerplateWebapi_f.getQuery();
			final String query_ori = BoilerplateWebapi_f.getQueryOri();
			c().log("doCustomerService " + "  url " + url_f.replace("https://", "https:/"));
			c().log("doCustomerService " + "  queryOri " + query_ori);
			c().log("doCustomerService " + "  query " + query);

			LibOkhttp_.setOkhttpPostPlain(url_f, getHeaders(), "doCustomerService ", query, InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doCustomerService " + "  e " + e);
		}

	}

	/**
	 * Loads event info with the doTermsOfService flow.
	 */
	public void doEvent(BoilerplateWebapi BoilerplateWebapi_) {

		try {

			final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;


			final String url_f = c().strApiMakerWebview(UrlApi.getEvent());

			InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

				@Override
				public void setOriginActivity(Activity Activity_) {

				}

				@Override
				public void onSuccess(int response_code, String response_) {

					String tag = "doEvent ";

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url_f)) {
						return;
					}

					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response ori " + response_);

					final String responsetemptest = c().getTestdoGetUrl();
					final String response = ((!TextUtils.isEmpty(responsetemptest)) ? responsetemptest : response_);
					sharetext(BoilerplateWebapi_f.Activity_, url_f, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response using " + response);

					doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

					if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)) {
						return;
					}

					BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response, BoilerplateWebapi_f.Activity_);
				}

				@Override
				public void onFailure(String response_) {
					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(""), url_f)) {
						return;
					}

					isOffline(BoilerplateWebapi_f.Activity_, response_);
				}
			};

			final String query = BoilerplateWebapi_f.getQuery();
			final String query_ori = BoilerplateWebapi_f.getQueryOri();
			c().log("doEvent " + "  url " + url_f.replace("https://", "https:/"));
			c().log("doEvent " + "  queryOri " + query_ori);
			c().log("doEvent " + "  query " + query);

			LibOkhttp_.setOkhttpPostPlain(url_f, getHeaders(), "doEvent ", query, InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doEvent " + "  e " + e);
		}

	}

	/**
	 * Binds the current account to another login. The holder's type flags pick the endpoint, and a
	 * reply that passes the maintenance check triggers a fresh user-data read. When that read
	 * succeeds, the binding toast shows, the screen closes on a success body, and the holder's
	 * callback gets onSuccess(0, ""). Failures of the read or of the maintenance check reach the
	 * callback as onFailure("").
	 */
	public void doBindingAccount(BoilerplateWebapi BoilerplateWebapi_) {
		try {
			final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;


			// The flags are checked in the order Facebook, Google, new account, existing account,
			// and the last set flag wins. For example, with isTypeGoogle and
			// isTypeBindExistingAccount both true the existing-account endpoint is used; with no
			// flag set the new-account endpoint stays.
			String urlApi = UrlApi.getBindingNewAccount();
			if (BoilerplateWebapi_f.isTypeFacebook) {
				urlApi = UrlApi.getBindingFacebook();
			}

			if (BoilerplateWebapi_f.isTypeGoogle) {
				urlApi = UrlApi.getBindingGoogle();
			}

			if (BoilerplateWebapi_f.isTypeBindAccount) {
				urlApi = UrlApi.getBindingNewAccount();
			}

			if (BoilerplateWebapi_f.isTypeBindExistingAccount) {
				urlApi = UrlApi.getBindingExistingAccount();
			}

			final String url_f = c().strApiMakerWebview(urlApi);

			InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

				@Override
				public void setOriginActivity(Activity Activity_) {

				}

				@Override
				public void onSuccess(int response_code, String response_) {

					String tag = "doBindingAccount ";

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url_f)) {
						return;
					}

					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response ori " + response_);

					String responsetemptest = c().getTestdoBindingUser();
					final String response = ((!TextUtils.isEmpty(responsetemptest)) ? responsetemptest : response_);
					sharetext(BoilerplateWebapi_f.Activity_, url_f, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response using " + response);

					doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

					// A maintenance or failure reply re-enables the register button and reports
					// onFailure("") to the holder's callback before stopping.
					if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)) {
						RegisterarActivityController.isButtonRegisterReady = true;
						if (BoilerplateWebapi_f.getInterfaceOkhttp() != null) {
							BoilerplateWebapi_f.getInterfaceOkhttp().onFailure("");
						}
						return;
					}

					// reload the user data before reporting the binding result
					doInitIndosdkPLogin_doReadUserData(BoilerplateWebapi_f.Activity_, new OnInitIndoCasualListener() {

						@Override
						public void onSuccess() {

							RegisterarActivityController.isButtonRegisterReady = true;

							ParseJson.init().doToastBindingWith(response, BoilerplateWebapi_f.Activity_);

							// The callback's onSuccess is called whether or not the binding body
							// was a success reply; only closing the screen depends on it.
							if (ParseJson.init().isS(response)) {
								BoilerplateWebapi_f.exitActivity();
							}

							if (BoilerplateWebapi_f.getInterfaceOkhttp() != null) {
								BoilerplateWebapi_f.getInterfaceOkhttp().onSuccess(0, "");
							}

						}

						@Override
						public void onFailure(String reason) {

							RegisterarActivityController.isButtonRegisterReady = true;

							if (BoilerplateWebapi_f.getInterfaceOkhttp() != null) {
								BoilerplateWebapi_f.getInterfaceOkhttp().onFailure("");
							}
						}
					});

				}

				@Override
				public void onFailure(String response_) {
					// The button is re-enabled before sendCheckApi, so it is ready again even when
					// sendCheckApi claims the failure.
					RegisterarActivityController.isButtonRegisterReady = true;

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(""), url_f)) {
						return;
					}

					isOffline(BoilerplateWebapi_f.Activity_, response_);
				}
			};

			String query = BoilerplateWebapi_f.getQuery();
			final String query_ori = BoilerplateWebapi_f.getQueryOri();
			c().log("doBindingAccount " + "  url " + url_f.replace("https://", "https:/"));
			c().log("doBindingAccount " + "  queryOri " + query_ori);
			c().log("doBindingAccount " + "  query " + query);

			// with a test response set, the request is sent without a query
			String responsetemptest = c().getTestdoBindingUser();
			if (!TextUtils.isEmpty(responsetemptest)) {
				query = "";
				c().log("doBindingAccount " + "  query test " + query);
			}

			LibOkhttp_.setOkhttpPostPlain(url_f, getHeaders(), "doBindingAccount ", query, InterfaceOkhttp_);
		} catch (Exception e) {
			c().log("doBindingAccount " + "  e " + e);
		}

	}


    /**
     * Registers or logs in through a third-party account. Device data is refreshed before the
     * maintenance check. A passing reply is then parsed and finished through
     * doInitIndosdkPLogin_doReadUserData_direct, ending in the pure-login or switch-account path
     * like doLoginGarvitia but without saving a username and password.
     */
    public void doRegister3rdParty(BoilerplateWebapi BoilerplateWebapi_) {
        try {
            if (BoilerplateWebapi_ == null)
                BoilerplateWebapi_ = BoilerplateWebapi.init();
            final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_;

            String url_ = UrlApi.getRegister3rdParty();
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
                    getCommon().log("doRegister3rdParty  " + url.replace("https://", "https:/")+ "  response_code " + response_code);
                    getCommon().log("doRegister3rdParty  " + url.replace("https://", "https:/")+ "  response ori " + response_ori);

                    // a configured test response replaces the server response
                    String responseTest = getCommon().getTestdoRegister3rdParty();
                    final String response = !TextUtils.isEmpty(responseTest) ? responseTest : response_ori;
                    getCommon().log("doRegister3rdParty  " + url.replace("https://", "https:/")+ "  response using " + response);

                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));

                    // This runs for every reply that sendCheckApi lets through, including non-200
                    // codes and failure bodies.
                    doUpdateDeviceDataforcedget(BoilerplateWebapi_f.Activity_);

                    if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)) {
                        return;
                    }

                    ParseJson.init().doRegisterGarvitia(response, BoilerplateWebapi_f);
                    isFrom_doRegister3rdParty = true;

                    doInitIndosdkPLogin_doReadUserData_direct(BoilerplateWebapi_f.Activity_, new OnInitIndoCasualListener() {
                        @Override
                        public void onSuccess() {
                            ParseJson.init().doToastLoginWith(response,  BoilerplateWebapi_f.Activity_);

                            if (ParseJson.init().isS(response)) {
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
                    if ( BoilerplateWebapi_f.sendCheckApi(response_ori, String.valueOf(""), url) ) {
                        return;
                    }
                    // A transport failure shows the offline toast and is passed to the holder's
                    // callback when it has one.
                    isOffline(BoilerplateWebapi_f.Activity_, response_ori);
                    if (BoilerplateWebapi_f.getInterfaceOkhttp() != null) {
                        BoilerplateWebapi_f.getInterfaceOkhttp().onFailure(response_ori);
                    }
                }
            };
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            getCommon().log("doRegister3rdParty   url " + url.replace("https://", "https:/"));
            getCommon().log("doRegister3rdParty   queryOri " + queryOri);
            getCommon().log("doRegister3rdParty   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doRegister3rdParty ", query, InterfaceOkhttp_);

        } catch (Exception e) {
            getCommon().log("doRegister3rdParty   e " + e);
        }
    }

    /**
     * Claims the grand prize and reports to the callback: onSuccess for code 200, and
     * onFailure("") for other codes and for transport failures. A test body forces code 200.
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

                    // A non-empty test hook value is used as the body; otherwise the server body
                    // is kept with its code. For example, an empty hook with code 500 gives
                    // onFailure("").
                    String response = getCommon().getTestDoGrandprizeclaimreward();
                    if (!TextUtils.isEmpty(response) ) {
                        response_code = 200;
                    } else {
                        response = response_ori;
                    }

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
                    getCommon().log("doGrandprizeclaimreward  " + url.replace("https://", "https:/")+ "  response using " + response);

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

                // The caller hears of the failure before sendCheckApi, so it is told even when
                // sendCheckApi claims the failure.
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
            getCommon().log("doGrandprizeclaimreward   url " + url);
            getCommon().log("doGrandprizeclaimreward   queryOri " + queryOri);
            getCommon().log("doGrandprizeclaimreward   query " + query);

            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doGrandprizeclaimreward ", query, InterfaceOkhttp_);

        } catch (Exception e) {
            getCommon().log("doGrandprizeclaimreward   e " + e);
        }
    }

    /**
     * Draws the daily special roulette with the same callback rules as doGrandprizeclaimreward;
     * here the crash report comes before sharing.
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
     * Draws the normal roulette with the same callback rules as doGrandprizeclaimreward.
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
     * Claims the daily reward. Only a 200 reply reaches the callback; a non-200 code and a
     * transport failure end without calling it, unlike the roulette methods.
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
     * Loads the vendor list and reports user-facing messages to the callback. It sends
     * translation_fail plus the code for non-200, the server's error message or translation_fail
     * plus " #0" for a failure body, and plain translation_fail for transport failures and build
     * errors. Device data is refreshed for any reply that sendCheckApi lets through.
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
                            // For example, code 502 gives the translated failure text followed by
                            // " 502".
                            InterfaceCallbackOkhttp_.onFailure(getCommon().getStringXML(R.string.translation_fail, BoilerplateWebapi_f.Activity_) + " " + response_code);
                        }
                        return;
                    }
                    if (!ParseJson.isS(response)) {
                        // A failure body under code 200 is turned into the server's own message
                        // when it has one, so the caller can show it as is.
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
                    // The caller hears of the failure before sendCheckApi, so it is told even when
                    // sendCheckApi claims the failure.
                    if (InterfaceCallbackOkhttp_ != null) {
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
            if( InterfaceCallbackOkhttp_ != null ) {
                // The catch reads Activity_ from the parameter, which the try replaced with a
                // fresh holder if it arrived null.
                InterfaceCallbackOkhttp_.onFailure(getCommon().getStringXML(R.string.translation_fail, BoilerplateWebapi_.Activity_));
            }
        }
    }

    /**
     * Loads the item list. The callback gets onSuccess for code 200, onFailure("Bad response") for
     * other codes, the raw failure text for transport failures, and onFailure("") when building
     * the request throws. The test hook replaces the body but keeps the code.
     */
    public void doLoadbtlistitem(BoilerplateWebapi BoilerplateWebapi_, InterfaceCallbackOkhttp InterfaceCallbackOkhttp_){
        try {
            // BoilerplateWebapi_f and url are assigned once and never changed, so the anonymous
            // callback can capture them without a final modifier.
            BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_==null ? BoilerplateWebapi.init() : BoilerplateWebapi_;
            String url = c().strApiMakerWebview(UrlApi.getLoadbtlistitem());
            final InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {
                }
                @Override
                public void onSuccess(int response_code, String response) {
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(response_code), url))return;

                    c().log("doLoadbtlistitem  "+url.replace("https://","https:/")+"  response_code "+response_code);
                    c().log("doLoadbtlistitem  "+url.replace("https://","https:/")+"  response ori "+response);

                    // a configured test response replaces the real one
                    String response_t = c().getTestDoLoadbtlistitem();
                    if (!TextUtils.isEmpty(response_t))response=response_t;

                    c().log("doLoadbtlistitem  "+url.replace("https://","https:/")+"  response using "+response);
                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);
                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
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
            if (InterfaceCallbackOkhttp_ != null)
                InterfaceCallbackOkhttp_.onFailure("");
        }
    }

    /**
     * Claims a reward and reports like doLoadbtlistvendor. It sends the translated failure plus
     * the code for non-200, the server message or the translated failure plus " #0" for a failure
     * body, the translated failure for transport errors, and the translated failure plus the
     * exception text when building the request throws.
     */
    public void doClaimreward(BoilerplateWebapi BoilerplateWebapi_, InterfaceCallbackOkhttp InterfaceCallbackOkhttp_){
        try{
            // The parameter is reassigned here, so it is not effectively final; the callback uses
            // the single-assignment copy BoilerplateWebapi_f instead.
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
            if (InterfaceCallbackOkhttp_!=null)
                InterfaceCallbackOkhttp_.onFailure(Common.getStringXML(R.string.translation_fail, BoilerplateWebapi_.Activity_)+" "+e);
        }
    }

    /**
     * Reads the account's bindings and passes a reply that passes the maintenance check to the
     * holder's InterfaceOkhttp_Success. A test body forces code 200.
     */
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
                        response_code = 200;
                        response = response_t;
                    }

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
                    c().log("doReadBinding  "+url.replace("https://", "https:/")+"  response using " + response);
                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response))return;

                    BoilerplateWebapi_f.InterfaceOkhttp_Success(response_code,response);

                }

                @Override
                public void onFailure(String response) {
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url))return;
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

    /**
     * Reads the session token. For top-up holders, a failure body or a transport failure calls the
     * holder's InterfaceOkhttp_Failure. A success body is checked by ParseJson.isTokenValid and
     * then either goes to the holder's InterfaceOkhttp_Success or shows a relogin toast.
     */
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

                    // This failure call does not return, so sharing, crash reporting and the
                    // maintenance toast still follow for the same body.
                    if (BoilerplateWebapi_f.isForTopup && !ParseJson.isS(response))BoilerplateWebapi_f.InterfaceOkhttp_Failure();

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));

                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response))return;
                    if (ParseJson.isS(response)){
                        boolean isTokenValid = ParseJson.init().isTokenValid(response, BoilerplateWebapi_f);
                        // An invalid token ends with the relogin toast, and the holder's success
                        // is not called.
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
     * True when any of the six isFrom_ flags on this instance is set, meaning some login flow has
     * run here. doReadUserData uses it to decide whether to report the reply to
     * onAuthenticationSdkFailed.
     */
    public boolean isAuthenticatedToClient(){
        return isFrom_doInitIndosdkPLogin_doRegisterPlaynow||isFrom_doLoginGarvitia||isFrom_doInitIndosdkPLogin_doRegisterPlaynow_auto||isFrom_doRegisterPlaynow_SA||isFrom_doRegister3rdParty
                ||isFrom_doRegisterGarvitia;
    }

    /**
     * A narrower check used for banner work: only the two flags from doInitIndosdkPLogin's
     * play-now and stored-session paths count. A Garvitia login or third-party register alone
     * never opens the banner from this class.
     */
    public boolean isAuthenticatedToClientBanner(){
        return isFrom_doInitIndosdkPLogin_doRegisterPlaynow||isFrom_doInitIndosdkPLogin_doRegisterPlaynow_auto;
    }

    /**
     * Handles a token error by showing the message as a long toast and opening the switch-account
     * screen. After a successful login there, the stored token-error flag is cleared, so
     * doInitIndosdkPLogin will not open this screen again, and the banner steps run for play-now
     * sessions.
     */
    public void openusercenterfortokenerror(Activity Activity_,String message){
        c().showToastLong(Activity_, message);
        Garvitia.switch_account(Activity_,new SwitchAccountListener() {
            @Override
            public void OnSwitchAccountClicked() {
            }
            @Override
            public void OnAfterSuccessLoginFromSwitchAccount() {
                c().setget_preference_str_crypt("", Activity_,c().set_id, "sdkidfn1122352istok44ror");

                if (isAuthenticatedToClientBanner()){
                    c().onAuthenticatedSdk(Activity_);
                    if (isAuthenticatedToClientBanner())if (c().isIsc_banner_show())Garvitia.openBanner(Activity_);
                }

            }

        });
    }

    /**
     * Fetches the user data for the holder's session. On a success body it parses the data,
     * updates the ad id, runs the banner steps and calls the holder's listener. A token-error
     * reply opens the user center instead. A maintenance or failure reply is stored as the last
     * read error, and a transport failure stores "1", toasts and calls the holder's callback.
     */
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

                    // Pending game-list results are persisted for any reply that sendCheckApi lets
                    // through, before the body is checked at all.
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

                    if (!TextUtils.isEmpty(c().s_restartnoadid)){
                        c().setget_preference_str_crypt(c().s_restartnoadid, BoilerplateWebapi_f.Activity_,
                                Common.set_id, "idfn20r776artnoadid");
                    }

                    c().log("doReadUserData  "+url.replace("https://", "https:/")+"  response_code "+response_code);
                    c().log("doReadUserData  "+url.replace("https://", "https:/")+"  response ori "+ response);
                    // Appends to Common.readuserdata, the same trace string that
                    // doInitIndosdkPLogin_doReadUserData_direct writes.
                    Common.readuserdata=Common.readuserdata+" FROM doReadUserData "+response+" response_code "+response_code;
                    // a configured test response replaces the real one
                    String response_t = c().getTestdoReadUserData();
                    if (!TextUtils.isEmpty(response_t)){
                        response_code = 200;
                        response = response_t;}

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));

                    // When a login flow has already run on this instance, Common's
                    // onAuthenticationSdkFailed gets the code and body, before the token and
                    // maintenance checks.
                    if (isAuthenticatedToClient())c().onAuthenticationSdkFailed(BoilerplateWebapi_f.Activity_, response_code, response);
                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);
                    // A token error takes priority over the maintenance check: the stored message
                    // is shown, the switch-account screen opens, and the holder's listener is not
                    // called.
                    if (ParseJson.istokenerror(response,BoilerplateWebapi_f.Activity_)){
                        String tokenerrormessage = c().setget_preference_str_crypt("",BoilerplateWebapi_f.Activity_,c().get_id, "sdkidfn1122352istok44rormsggsm" );
                        openusercenterfortokenerror(BoilerplateWebapi_f.Activity_, tokenerrormessage);
                        return;
                    }

                    c().log("doReadUserData  "+url.replace("https://", "https:/")+"  response using "+response);

                    if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)){
                        // The failing body is kept as the last read error. A transport failure
                        // stores "1" and a success stores the empty string, so readers can tell
                        // the three outcomes apart.
                        Common.setLastreaderror_doReadUserData(response);
                        return;
                    }else if (ParseJson.isS(response)){

                        Common.setLastreaderror_doReadUserData("");
                        ParseJson.init().doReadUserData(response, BoilerplateWebapi_f);

                        doUpdateAdid(BoilerplateWebapi_f.Activity_);

                        if (isAuthenticatedToClientBanner()){
                            c().onAuthenticatedSdk(BoilerplateWebapi_f.Activity_);
                            if (isAuthenticatedToClientBanner())if (c().isIsc_banner_show())Garvitia.openBanner(BoilerplateWebapi_f.Activity_);
                        }

                        BoilerplateWebapi_f.OnInitIndoCasualListener_Success();
                    }
                }
                @Override
                public void onFailure(String response) {
                    Common.readuserdata=Common.readuserdata+" FROM doReadUserData FAIL "+response;
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url))return;

                    if (isAuthenticatedToClient())c().onAuthenticationSdkFailed(BoilerplateWebapi_f.Activity_, 0, "");

                    // "1" marks a transport failure in the last read error, separate from a stored
                    // failure body.
                    Common.setLastreaderror_doReadUserData("1");
                    isOffline(BoilerplateWebapi_f.Activity_, response);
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

    /**
     * Changes the password. A reply that passes the maintenance check calls the holder's listener.
     * Only the url is logged, not the query.
     */
    public void doUpdatePassword(final BoilerplateWebapi BoilerplateWebapi_) {
        try {

            final BoilerplateWebapi BoilerplateWebapi_f = (BoilerplateWebapi_ == null) ? BoilerplateWebapi.init() : BoilerplateWebapi_;

            String url_path = UrlApi.getUpdatePassword();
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

                    getCommon().log("doUpdatePassword " + " " + url.replace("https://", "https:/") + " " + " response_code " + response_code);
                    getCommon().log("doUpdatePassword " + " " + url.replace("https://", "https:/") + " " + " response ori " + response_);

                    String response = response_;

                    sharetext(BoilerplateWebapi_f.Activity_, url, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));

                    getCommon().log("doUpdatePassword " + " " + url.replace("https://", "https:/") + " " + " response using " + response);

                    doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                    if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)) {
                        return;
                    }

                    //action
                    BoilerplateWebapi_f.OnInitIndoCasualListener_Success();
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
            getCommon().log("doUpdatePassword " + " " + " url " + url.replace("https://", "https:/"));
            LibOkhttp_.setOkhttpPostPlain(
                    url
                    , WebApi.getHeaders()
                    , "doUpdatePassword "
                    , query
                    , InterfaceOkhttp_
            );


        } catch (Exception e) {
            getCommon().log("doUpdatePassword " + " " + " e " + e);
        }
    }

    /**
     * Updates the profile, then reloads the user data through doInitIndosdkPLogin_doReadUserData
     * with the holder's listener. The listener therefore hears of success only after the fresh
     * user data has been parsed.
     */
    public void doUpdateProfile(final BoilerplateWebapi BoilerplateWebapi_) {
        try {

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
                    // response_code is final here, so the test override works on a copy; a
                    // non-empty test body forces that copy to 200.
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
            getCommon().log("doUpdateProfile " + " " + " e " + e);
        }
    }

    /**
     * Shows a long toast for a failed request on the UI thread. A failure text containing
     * java.net.ConnectException or javax.net.ssl.SSLHandshakeException also stores "1" under a
     * status key and uses the domain-not-found text; anything else gets the offline text. A null
     * activity makes the call throw inside the try, where it is swallowed.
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
     * Decides whether a reply must stop the caller, toasting the reason on the UI thread. It
     * returns true for any non-200 code with the undermaintenancerc text, and for a 200 code whose
     * body is not a success reply, with the server's error message or the undermaintenancerj text;
     * otherwise it returns false. For example, code 200 with a failure body and no message toasts
     * the rj text and returns true.
     */
    public boolean isMaintenanceToast(int response_code, final BoilerplateWebapi BoilerplateWebapi_f, final String response){
        try{

            boolean sudahdihandle=false;

            if(response_code != 200){

                //etoast
                sudahdihandle=true;

                // With no activity on the holder this call throws, and the catch then makes the
                // method return false.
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

                    // An empty server message falls back to a resource text, so the toast is never
                    // blank.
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
     * Registers or logs in a play-now account, with mode picking the ending. Every reply that
     * passes the maintenance check is stored in responsedoRegisterPlaynow and parsed into the
     * holder. AutoReg toasts and calls the holder's listener on success. SwitchAccount and
     * loginpure finish through doInitIndosdkPLogin_doReadUserData_direct, close the screen on
     * success, and then tell the switch-account listener or complete a pending login_getUserId.
     */
    public void doRegisterPlaynow(final BoilerplateWebapi BoilerplateWebapi_, final int mode) {
        try {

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
                    // A non-empty test body replaces the reply and forces the copied code to 200,
                    // before the crash report, sharing and the maintenance check.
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

                    if (isMaintenanceToast(response_code_, BoilerplateWebapi_f, response)) {
                        return;
                    }

                    //action
                    responsedoRegisterPlaynow = response;

                    // The flag is set before doRegisterGarvitia so the parse sees this request as
                    // coming from play-now.
                    BoilerplateWebapi_f.isfromplaynow = true;
                    // The play-now reply is parsed by the same doRegisterGarvitia routine that
                    // account registration uses.
                    ParseJson_.doRegisterGarvitia(response, BoilerplateWebapi_f);

                    // AutoReg does not read user data here; doInitIndosdkPLogin's listener does
                    // that after its delay, using responsedoRegisterPlaynow.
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
                        // The switch-account flag is set before the user-data step, so
                        // isAuthenticatedToClient is already true when later reads report.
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

                // A transport failure that sendCheckApi does not claim shows the offline toast and
                // reaches the holder's callback; no mode listener is called.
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
            getCommon().log("doRegisterPlaynow " + " " + " e " + e);
        }
    }

    /**
     * Logs in with an account name and password. A reply that passes the maintenance check
     * refreshes device data, is parsed into the holder and is finished through
     * doInitIndosdkPLogin_doReadUserData_direct. On success the login toast shows, the username
     * and password are saved and the screen closes, before the pure-login or switch-account
     * ending.
     */
    public void doLoginGarvitia(final BoilerplateWebapi BoilerplateWebapi_) {
        try {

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

                    // A maintenance or failure reply stops here with only the toast; the holder's
                    // callback is not called.
                    if (isMaintenanceToast(response_code_, BoilerplateWebapi_f, response)) {
                        return;
                    }

                    //action
                    doUpdateDeviceDataforcedget(BoilerplateWebapi_f.Activity_);
                    ParseJson ParseJson_ = ParseJson.init();
                    ParseJson_.doRegisterGarvitia(response, BoilerplateWebapi_f);

                    // Set before doInitIndosdkPLogin_doReadUserData_direct runs. It counts for
                    // isAuthenticatedToClient but not for the banner check inside that method.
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

                    // A transport failure that sendCheckApi does not claim shows the offline toast
                    // and is passed to the holder's callback when it has one.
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
            getCommon().log("doLoginGarvitia " + " " + " e " + e);
        }
    }

    /**
     * Builds the headers for every form post made through setOkhttpPostPlain in this class: a
     * form-urlencoded Content-Type, Cache-Control no-cache and an sdkversion value. Each call
     * builds a new Headers object from literal values.
     */
    public static Headers getHeaders() {

        Headers Headers_;

        Headers.Builder headerBuilder = new Headers.Builder()
                .add("Content-Type", "application/x-www-form-urlencoded")
                .add("Cache-Control", "no-cache");

        // The SDK version sent to the server is written here as a literal string.
        headerBuilder.add("sdkversion", "2.5.45");

        Headers_ = headerBuilder.build();

        return Headers_;

    }
}
