/*
 * Gets game popups ready and starts them. Each popup takes its settings from a shared JSON string,
 * loads list data through WebApi, and needs its images saved on disk before its activity can
 * start. A public entry method sets one isshow… flag and starts a chain of steps: parse the
 * configs, send the requests, and in each callback set a ready flag and call a gate method. The
 * gate method returns early until every part it waits for has arrived. Named isReady… booleans or
 * the so array (one slot per unique image URL) track the downloads. When a gate passes,
 * showPopupprocessunfiltered picks one popup by flag priority and starts its controller.
 */
package id.fn.library;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import custom.ListenerBTrewards;

import id.fn.controller.Btpopup1ActivityController;
import id.fn.controller.BtpurchaseActivityController;
import id.fn.controller.BtrechargepackActivityController;
import id.fn.controller.Common;
import id.fn.controller.ParseJson;
import id.fn.controller.WebApi;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Boilerplatedatabtgamesapi;
import id.fn.model.Enumm;
import id.fn.model.InterfaceCallbackOkhttp;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;

/**
 * Async callbacks write the instance fields, so one instance carries a flow from its entry method
 * to the activity start. Two booleans are cleared: the two list-ready flags in
 * getshowPopupbtrewardsrequirement. The one-shot guard goes from true to false. Every other
 * boolean here is only ever set to true, so a second flow on the same instance starts with the
 * first flow's flags still set.
 */
public class Btgameprocess {
    public Activity Activity_;
    /**
     * Returns a new instance on every call, not a shared one, so callback state written by one
     * flow does not reach another instance.
     */
    public static Btgameprocess init() {
        Btgameprocess instance = new Btgameprocess();

        return instance;
    }

    /**
     * Holds unique image URLs, filled through setgetallimage_showPopupbtrewards. It stays null
     * until the first URL is added, or until a download loop creates it empty. Its index order
     * matches the slots of the so array built from it.
     */
    ArrayList<String> ArrayList_getallimage;

    public ListenerBTrewards listenerBTrewards_ = null;

    /**
     * Default listener that does nothing. Callers can replace this public field to be told when a
     * level-up or select-role popup is skipped, or when the select-role popup is about to open.
     */
    public InterfaceCallbackOkhttp InterfaceCallbackOkhttp_for_remoteactivity = new InterfaceCallbackOkhttp() {
        @Override
        public void setOriginActivity(Activity Activity_) {

        }

        @Override
        public void onSuccess(int response_code, String response) {
        }

        @Override
        public void onFailure(String error) {

        }
    };

    /**
     * Sends a fixed onSuccess(0, "") to the given listener. A null listener is ignored, so callers
     * need not check for one.
     */
    public void InterfaceCallbackOkhttp_for_remoteactivity_onSuccess(InterfaceCallbackOkhttp InterfaceCallbackOkhttp_for_remoteactivity_){
        if(null == InterfaceCallbackOkhttp_for_remoteactivity_) return;
        InterfaceCallbackOkhttp_for_remoteactivity_.onSuccess(0, "");
    }

    /**
     * One readiness flag per image of the role and level-up popups. showPopupprocess opens a popup
     * only when all thirteen flags it lists are true. Each flag becomes true when its image is
     * already on disk, when its download ends, or at once when that popup's config has is_show
     * other than "1".
     */
    public boolean isReadyBackgroundshowPopupcreaterole = false;
    public boolean isReadyButtonshowPopupcreaterole = false;
    public boolean isReadyBackgroundshowPopupselectrole = false;
    public boolean isReadyButtonshowPopupselectrole = false;
    public boolean isReadyBackgroundshowPopuplevelupreward = false;
    public boolean isReadyButtonshowPopuplevelupreward = false;
    public boolean isReadyBackgroundshowPopupleveluppurchase = false;
    public boolean isReadyButtonshowPopupleveluppurchase = false;
    public boolean isReadybcloseshowPopuplevelupdev = false;
    public boolean isReadyBackgroundshowPopuplevelupdev = false;
    public boolean isReadyButtonshowPopuplevelupdev = false;

    public boolean isReadybcloseshowPopuplevelupreward = false;
    public boolean isReadybcloseshowPopupleveluppurchase = false;

    public boolean isReadyBackgroundshowPopuprewardsspecial = false;
    public boolean isReadyButtonshowPopuprewardsspecial = false;

    /**
     * Mode flags set by the public entry methods. showPopupprocessunfiltered tests them in a fixed
     * order, so only the first one set picks the activity that starts.
     */
    public boolean isshowPopuppbtrewards = false;
    public boolean isshowrechargepack = false;
    public boolean isshowPopupcreaterole = false;
    public boolean isshowPopupselectrole = false;
    public boolean isshowPopuplevelup = false;

    /**
     * When true, the current window is captured and blurred into Common.bitmapappbg before a popup
     * starts. Nothing in this class sets it, so it stays false unless a caller writes the public
     * field.
     */
    public boolean iscreateimagebg = false;

    /**
     * When true, a failed image download still marks its readiness flag, so the popup opens
     * without that image. If a caller sets it to false, one failed download leaves its flag false
     * and showPopupprocess never passes.
     */
    public boolean isallowfailure = true;

    /**
     * Parsed config objects, one per popup or section. They start as empty init() objects and are
     * replaced by ParseJson.getdatadoLoadbtgamesconfig results from the JSON string passed to the
     * entry methods.
     */
    public Boilerplatedatabtgamesapi doLoadbtgamesconfig_popup_create_role = Boilerplatedatabtgamesapi.init();
    public Boilerplatedatabtgamesapi doLoadbtgamesconfig_popup_select_role = Boilerplatedatabtgamesapi.init();
    public Boilerplatedatabtgamesapi doLoadbtgamesconfig_popup_level_up_reward = Boilerplatedatabtgamesapi.init();
    public Boilerplatedatabtgamesapi doLoadbtgamesconfig_popup_rewards_special = Boilerplatedatabtgamesapi.init();
    public Boilerplatedatabtgamesapi doLoadbtgamesconfig_popup_rewards_basic = Boilerplatedatabtgamesapi.init();
    public Boilerplatedatabtgamesapi doLoadbtgamesconfig_popup_level_up_dev = Boilerplatedatabtgamesapi.init();
    public Boilerplatedatabtgamesapi doLoadbtgamesconfig_popup_level_up_purchase = Boilerplatedatabtgamesapi.init();

    public Boilerplatedatabtgamesapi doLoadbtgamesconfig_bt_games_purchase = Boilerplatedatabtgamesapi.init();

    public Boilerplatedatabtgamesapi doLoadbtgamesconfig_basic_roulette = Boilerplatedatabtgamesapi.init();
    public Boilerplatedatabtgamesapi doLoadbtgamesconfig_special_roulette = Boilerplatedatabtgamesapi.init();
    public Boilerplatedatabtgamesapi doLoadbtgamesconfig_limited_roullete_purchase = Boilerplatedatabtgamesapi.init();

    /**
     * Set when the item list and reward list requests finish, whether they succeed or fail.
     * isshowPopuppbtrewardsgenerateimage waits for both.
     */
    public boolean isReadydoLoadbtlistitem = false;
    public boolean isReadydoLoadbtlistreward = false;

    /**
     * String visibility markers. The code writes "1" to show a section, "0" after a failed or
     * empty response, and "" to hide a section when the result is handed to an activity.
     */
    public String isshow_doLoadbtgamesconfig_popup_rewards_special = "";
    public String isshow_doLoadbtgamesconfig_popup_rewards_basic = "";
    public String isshow_doLoadbtgamesconfig_bt_games_purchase = "";
    /**
     * Choose which level-up config opens, tested in the order reward, purchase, dev. Nothing in
     * this class sets them, so a caller must set one. If none is true, the level-up branch starts
     * no activity.
     */
    public boolean isdoLoadbtgamesconfig_popup_level_up_reward = false;
    public boolean isdoLoadbtgamesconfig_popup_level_up_purchase = false;
    public boolean isdoLoadbtgamesconfig_popup_level_up_dev = false;

    public String isshowpopuprewardsspecial = "";
    public String isshowbtgamespurchase = "";
    public String isshowpopupreward = "";
    public String isshowdoloadlistlimitedpurchase = "";
    public String isshowdoLoadbtgamesconfig_basic_roulette = "";
    public String isshowdoLoadbtgamesconfig_special_roulette = "";
    public String isshowbtroulette = "";

    /**
     * Server-side switches copied in by showrechargepack. Only the exact value "1" sends the
     * matching request. A value of "0" also forces the matching roulette section to "" just before
     * the recharge pack opens.
     */
    public String isshowdoLoadbtgamesconfig_basic_roulette_global = "";
    public String isshowdoLoadbtgamesconfig_special_roulette_global = "";
    public String isshowbtroulette_global = "";

    /**
     * isshowbtgamespurchaseapi becomes "0" when the item list request fails or returns no data.
     * The purchase tab is then cleared in the rewards branch of showPopupprocessunfiltered.
     */
    public String isshowbtgamespurchaseapi = "";
    public String isshowpopuprewardsbasic = "";

    /**
     * Entry point for the rewards and purchase popup. It sets the mode flag first, because
     * getshowPopupbtrewardsrequirement only sends its requests while that flag is true.
     */
    public void showPopupbtrewards(
            // activity context
            BoilerplateWebapi BoilerplateWebapi_
            , Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_
    ){
        isshowPopuppbtrewards = true;
        getshowPopupbtrewardsrequirement(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
    }

    /**
     * Entry point for the recharge pack. The three global switches must be stored before
     * showrechargepackprocess runs, because that method reads them to decide which requests to
     * send.
     */
    public void showrechargepack(
            // activity context
            BoilerplateWebapi BoilerplateWebapi_
            , Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_

            , String isshowdoLoadbtgamesconfig_basic_roulette_global_
            , String isshowdoLoadbtgamesconfig_special_roulette_global_
            , String isshowbtroulette_global_
    ){
        isshowdoLoadbtgamesconfig_basic_roulette_global
                = isshowdoLoadbtgamesconfig_basic_roulette_global_;
        isshowdoLoadbtgamesconfig_special_roulette_global
                = isshowdoLoadbtgamesconfig_special_roulette_global_;
        isshowbtroulette_global
                = isshowbtroulette_global_;

        isshowrechargepack = true;
        showrechargepackprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
    }

    /**
     * Parses three configs, then starts three list loads: special roulette, normal roulette and
     * limited purchase. Each load has its own callback. Each callback sets its done flag and calls
     * showrechargepackprocessfilter, which goes on only after all three flags are true. A
     * switched-off load calls its own onFailure straight away, so the filter still gets all three
     * signals.
     */
    public void showrechargepackprocess(
            BoilerplateWebapi BoilerplateWebapi_
            , Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_
    ){
        Activity_ = BoilerplateWebapi_.Activity_;
        final String json = Boilerplatedatabtgamesapi_.json;

        // These configs add their image fields to the download list later, in
        // showrechargepackprocessfilter.
        doLoadbtgamesconfig_basic_roulette
                = ParseJson.getdatadoLoadbtgamesconfig(json
                , Enumm.doLoadbtgamesconfig_basic_roulette);
        doLoadbtgamesconfig_special_roulette
                = ParseJson.getdatadoLoadbtgamesconfig(json
                , Enumm.doLoadbtgamesconfig_special_roulette);
        doLoadbtgamesconfig_limited_roullete_purchase
                = ParseJson.getdatadoLoadbtgamesconfig(json
                , Enumm.doLoadbtgamesconfig_limited_roullete_purchase);

        // Keeps the raw response for image extraction and for the recharge pack activity. It marks
        // the section "1" unless ParseJson.isS rejects the response or the data count is zero; for
        // example, a successful response with zero entries ends as "0".
        InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
            @Override
            public void setOriginActivity(Activity Activity_) {

            }

            @Override
            public void onSuccess(int response_code, String response) {
                responsedoLoadlistroulettespecial = response;
                isdoLoadlistroulettespecial = true;
                isshowdoLoadbtgamesconfig_special_roulette = "1";
                if(!ParseJson.isS(response)){
                    isshowdoLoadbtgamesconfig_special_roulette = "0";
                }
                if(ParseJson.getDataCount(response) == 0){
                    isshowdoLoadbtgamesconfig_special_roulette = "0";
                }

                showrechargepackprocessfilter(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }

            @Override
            public void onFailure(String error) {
                // A failure still sets the done flag. Without it, showrechargepackprocessfilter
                // would wait for this request forever.
                isshowdoLoadbtgamesconfig_special_roulette = "0";
                isdoLoadlistroulettespecial = true;
                showrechargepackprocessfilter(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }


        };
        // A fresh request object per call, filled from the caller's role level, server id and role
        // id. The caller's own object is never reused as the request.
        BoilerplateWebapi BoilerplateWebapi_doLoadbtlistreward = BoilerplateWebapi.init();
        BoilerplateWebapi_doLoadbtlistreward.Activity_ = Activity_;
        BoilerplateWebapi_doLoadbtlistreward.doLoadlistroulettespecial(
                Activity_
                , BoilerplateWebapi_.role_level
                , BoilerplateWebapi_.id_server
                , BoilerplateWebapi_.role_id
        );
        // When the switch is anything other than "1", no network call is made. onFailure("") runs
        // at once on this thread, marks the section "0" and counts the request as done.
        if(isshowdoLoadbtgamesconfig_special_roulette_global.equals("1")) {
            WebApi.init().doLoadlistroulettespecial(
                    BoilerplateWebapi_doLoadbtlistreward,
                    InterfaceCallbackOkhttp_
            );
        }
        else {
            InterfaceCallbackOkhttp_.onFailure("");
        }


        // Same pattern as the special roulette callback, for the normal roulette list and its own
        // done flag and marker.
        InterfaceCallbackOkhttp InterfaceCallbackOkhttpme_doLoadbtlistreward = new InterfaceCallbackOkhttp() {
            @Override
            public void setOriginActivity(Activity Activity_) {

            }

            @Override
            public void onSuccess(int response_code, String response) {
                responsedoLoadlistroulettenormal = response;
                isdoLoadlistroulettenormal = true;
                isshowdoLoadbtgamesconfig_basic_roulette = "1";
                if(!ParseJson.isS(response)){
                    isshowdoLoadbtgamesconfig_basic_roulette = "0";
                }
                if(ParseJson.getDataCount(response) == 0){
                    isshowdoLoadbtgamesconfig_basic_roulette = "0";
                }

                showrechargepackprocessfilter(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }

            @Override
            public void onFailure(String error) {
                isshowdoLoadbtgamesconfig_basic_roulette = "0";
                isdoLoadlistroulettenormal = true;
                showrechargepackprocessfilter(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }


        };
        BoilerplateWebapi BoilerplateWebapi_doLoadbtlistreward1 = BoilerplateWebapi.init();
        BoilerplateWebapi_doLoadbtlistreward1.Activity_ = Activity_;
        BoilerplateWebapi_doLoadbtlistreward1.doLoadlistroulettenormal(
                Activity_
                , BoilerplateWebapi_.role_level
                , BoilerplateWebapi_.id_server
                , BoilerplateWebapi_.role_id
        );
        // The normal roulette request depends on the basic switch. For example, basic "0" and
        // special "1" send only the special request here.
        if(isshowdoLoadbtgamesconfig_basic_roulette_global.equals("1")) {
            WebApi.init().doLoadlistroulettenormal(
                    BoilerplateWebapi_doLoadbtlistreward1,
                    InterfaceCallbackOkhttpme_doLoadbtlistreward
            );
        }
        else {
            InterfaceCallbackOkhttpme_doLoadbtlistreward.onFailure("");
        }


        // Same pattern for the limited purchase list. Its marker is copied directly into the
        // recharge pack data later, with no later re-check.
        InterfaceCallbackOkhttp InterfaceCallbackOkhttpme_doloadlistlimitedpurchase = new InterfaceCallbackOkhttp() {
            @Override
            public void setOriginActivity(Activity Activity_) {

            }

            @Override
            public void onSuccess(int response_code, String response) {
                responsedoloadlistlimitedpurchase = response;
                isdoloadlistlimitedpurchase = true;
                isshowdoloadlistlimitedpurchase = "1";
                if(!ParseJson.isS(response)){
                    isshowdoloadlistlimitedpurchase = "0";
                }
                if(ParseJson.getDataCount(response) == 0){
                    isshowdoloadlistlimitedpurchase = "0";
                }

                showrechargepackprocessfilter(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }

            @Override
            public void onFailure(String error) {
                isshowdoloadlistlimitedpurchase = "0";
                isdoloadlistlimitedpurchase = true;
                showrechargepackprocessfilter(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }


        };
        BoilerplateWebapi BoilerplateWebapi_doloadlistlimitedpurchase = BoilerplateWebapi.init();
        BoilerplateWebapi_doloadlistlimitedpurchase.Activity_ = Activity_;
        BoilerplateWebapi_doloadlistlimitedpurchase.doloadlistlimitedpurchase(
                Activity_
                , BoilerplateWebapi_.role_level
                , BoilerplateWebapi_.id_server
                , BoilerplateWebapi_.role_id
        );
        // The limited purchase request is gated by isshowbtroulette_global, not by the two
        // roulette switches.
        if(isshowbtroulette_global.equals("1")) {
            WebApi.init().doloadlistlimitedpurchase(
                    BoilerplateWebapi_doloadlistlimitedpurchase,
                    InterfaceCallbackOkhttpme_doloadlistlimitedpurchase
            );
        }
        else {
            InterfaceCallbackOkhttpme_doloadlistlimitedpurchase.onFailure("");
        }
    }
    /**
     * The join point for the three recharge pack requests. Each callback calls it, and it goes on
     * only once all three done flags are true. It then collects the image URLs from the three
     * responses and the three configs, and makes sure each one is on disk before the popup starts.
     */
    public void showrechargepackprocessfilter(
            BoilerplateWebapi BoilerplateWebapi_
            , Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_
    ){
        // Returns until the last of the three callbacks arrives, whatever order they come in.
        if(!isdoloadlistlimitedpurchase
                || !isdoLoadlistroulettenormal
                || !isdoLoadlistroulettespecial
        ) return;
        ParseJson parseJson = ParseJson.init();
        // A fixed buffer of 555 slots. Each ParseJson call continues from the index the previous
        // call returned, and the last index is used as the count of filled slots.
        String[] allimages = new String[555];
        int index = 0;
        index = parseJson.getimageforDoLoadbtlistitem(
                responsedoloadlistlimitedpurchase, allimages, index);
        index = parseJson.getimageforDoLoadbtlistitem(
                responsedoLoadlistroulettenormal, allimages, index);
        index = parseJson.getimageforDoLoadbtlistitem(
                responsedoLoadlistroulettespecial, allimages, index);

        // Empty slots are skipped. A literal "null" becomes "", which
        // setgetallimage_showPopupbtrewards then drops, so such entries never reach the download
        // list.
        for(int i=0; i<index; i++) {
            if(!TextUtils.isEmpty(allimages[i])){
                String image = allimages[i];
                if(image.equals("null")) image = "";

                setgetallimage_showPopupbtrewards(image);
            }
        }

        // Adds every non-empty image field of the three configs. A URL already in the list is not
        // added again.
        isshowPopuppbtrewardsgenerateimageconfig(doLoadbtgamesconfig_basic_roulette);
        isshowPopuppbtrewardsgenerateimageconfig(doLoadbtgamesconfig_special_roulette);
        isshowPopuppbtrewardsgenerateimageconfig(doLoadbtgamesconfig_limited_roullete_purchase);

        // Guarantees a list exists, so an empty result still gives a zero-length so array and not
        // a null dereference.
        if(null == ArrayList_getallimage){
            ArrayList_getallimage = new ArrayList<>();
        }
        // One completion slot per unique URL. A slot is non-empty once its image is known to be on
        // disk, from the cache or from a finished download.
        so = new String[ArrayList_getallimage.size()];
        Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_download = Boilerplatedatabtgamesapi.init();
        for(int i=0; i< ArrayList_getallimage.size(); i++) {
            String url = ArrayList_getallimage.get(i);
            if(url.equals("null")) url = "";

            Boilerplatedatabtgamesapi_download.background_image = url;

            // The image's local path comes from the reused download object. An empty path, or a
            // path with no file behind it, means the image must be fetched.
            String s1 = Boilerplatedatabtgamesapi_download.setBackground_image_file(Activity_);
            boolean b = TextUtils.isEmpty(s1);
            if(!b){
                File f = new File(s1);
                b = f.exists();
            }
            if(!b){
                // Keeps a final copy of the loop index, because the anonymous callback runs later
                // and must mark its own slot, not the last value of i.
                final int imageIndex = i;
                InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process();
                    }

                    @Override
                    public void onFailure(String error) {
                        process();
                    }


                    void process(){
                        so[imageIndex] = "1";
                        isshowrechargepackprocessfilter(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
                    }
                };
                // Success and failure both mark the slot, so an image that fails to download does
                // not stop the recharge pack from opening.
                WebApi.init().downloadandsaveImage(url, folderimage, Activity_, InterfaceCallbackOkhttp_);
            }
            else {

                // A cached image marks its slot at once. For example, with URLs [a, b, c] where a
                // is downloading, the checks after b and c return early, and a's callback is the
                // one that passes the check.
                so[i] = "1";
                isshowrechargepackprocessfilter(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }

        }
        // With no URLs, the loop never calls the check, so it runs once here to open the popup.
        if(so.length == 0) isshowrechargepackprocessfilter(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
    }
    /**
     * Returns while any so slot is still empty. When every slot is set, the recharge pack is
     * started through showPopupprocessunfiltered. Unlike the rewards path, there is no one-shot
     * guard here.
     */
    public void isshowrechargepackprocessfilter(
            BoilerplateWebapi BoilerplateWebapi_
            , Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_
    ){

        for(int i=0; i<so.length; i++){
            if(TextUtils.isEmpty(so[i])) return;
        }

        showPopupprocessunfiltered(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
    }

    /**
     * Entry point for the level-up popup. If the stored flag for this server and role is already
     * "1", no popup opens, and only the remote listener is notified.
     */
    public void showPopuplevelup(
            // activity context
            BoilerplateWebapi BoilerplateWebapi_
            , Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_
    ){
        // Reads the encrypted preference stored under a fixed prefix joined with the server id and
        // role id. Each server and role pair is therefore tracked on its own.
        String value_level = Common.setget_preference_str_crypt("",
                BoilerplateWebapi_.Activity_, Common.get_id
                , "sdkidfn1122xblvup12" + BoilerplateWebapi_.id_server
                        + BoilerplateWebapi_.role_id);
        // Returning here skips image loading entirely, so the level-up config is not even parsed.
        if(value_level.equals("1")){
            //manual emit callback
            InterfaceCallbackOkhttp_for_remoteactivity_onSuccess(InterfaceCallbackOkhttp_for_remoteactivity);

            return;
        }

        isshowPopuplevelup = true;
        getallimage(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
    }

    /**
     * Same stored-flag check as the level-up entry, with its own key prefix. When the flag is "1",
     * the select-role popup is skipped for that server and role.
     */
    public void showPopupselectrole(
            // activity context
            BoilerplateWebapi BoilerplateWebapi_
            , Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_
    ){
        String value_role = Common.setget_preference_str_crypt("",
                BoilerplateWebapi_.Activity_, Common.get_id
                , "sdkidfn1122xcsrole99serve" + BoilerplateWebapi_.id_server
                        + BoilerplateWebapi_.role_id);
        if(value_role.equals("1")){
            //manual emit callback
            InterfaceCallbackOkhttp_for_remoteactivity_onSuccess(InterfaceCallbackOkhttp_for_remoteactivity);

            return;
        }

        isshowPopupselectrole= true;
        getallimage(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
    }

    /**
     * Does not check a stored flag, so every call goes on to load the images.
     */
    public void showPopupcreaterole(
            // activity context
            BoilerplateWebapi BoilerplateWebapi_
            , Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_
    ){
        isshowPopupcreaterole = true;
        getallimage(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
    }

    /**
     * One-shot guard. isshowPopuppbtrewardsgenerateimageprocess clears it when it first opens the
     * rewards popup, so further completion calls do not start the activity again.
     */
    boolean isshowPopuppbtrewardsgenerateimageprocess = true;

    /**
     * Parses the purchase and reward configs, then, in rewards mode only, loads the item list and
     * the reward list side by side. Both callbacks call isshowPopuppbtrewardsgenerateimage, which
     * waits for both ready flags.
     */
    public void getshowPopupbtrewardsrequirement(
            // activity context
            BoilerplateWebapi BoilerplateWebapi_
            , Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_
    ){
        Activity_ = BoilerplateWebapi_.Activity_;
        final String json = Boilerplatedatabtgamesapi_.json;

        // Parsed on every call, even outside rewards mode. The rewards branch of
        // showPopupprocessunfiltered later reads their tab names and event codes.
        doLoadbtgamesconfig_bt_games_purchase
                = ParseJson.getdatadoLoadbtgamesconfig(json
                , Enumm.doLoadbtgamesconfig_bt_games_purchase);
        doLoadbtgamesconfig_popup_rewards_special
                = ParseJson.getdatadoLoadbtgamesconfig(
                        json, Enumm.doLoadbtgamesconfig_popup_rewards_special);
        doLoadbtgamesconfig_popup_rewards_basic
                = ParseJson.getdatadoLoadbtgamesconfig(
                json, Enumm.doLoadbtgamesconfig_popup_rewards_basic);

        // Both ready flags are cleared before the requests are sent, so the join waits for these
        // responses and not earlier ones.
        if(isshowPopuppbtrewards) {
            isReadydoLoadbtlistitem = false;
            isReadydoLoadbtlistreward = false;
            // Kept in fields because isshowPopuppbtrewardsgenerateimageprocess takes no parameters
            // and needs them to start the popup.
            BoilerplateWebapi_isshowPopuppbtrewards = BoilerplateWebapi_;
            Boilerplatedatabtgamesapi_isshowPopuppbtrewards = Boilerplatedatabtgamesapi_;
            responsedoLoadbtlistitem = "";

            // Stores the item list and marks it ready. It can only lower the purchase marker to
            // "0", on a rejected or empty response. It never raises it.
            InterfaceCallbackOkhttp InterfaceCallbackOkhttp_doLoadbtlistitem = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(int response_code, String response) {
                    responsedoLoadbtlistitem = response;
                    isReadydoLoadbtlistitem = true;
                    if(!ParseJson.isS(response)){
                        isshowbtgamespurchaseapi = "0";
                    }
                    if(ParseJson.getDataCount(response) == 0){
                        isshowbtgamespurchaseapi = "0";
                    }

                    isshowPopuppbtrewardsgenerateimage(BoilerplateWebapi_
                            , Boilerplatedatabtgamesapi_);
                }

                @Override
                public void onFailure(String error) {
                    isshowbtgamespurchaseapi = "0";
                    isReadydoLoadbtlistitem = true;
                    isshowPopuppbtrewardsgenerateimage(BoilerplateWebapi_
                            , Boilerplatedatabtgamesapi_);
                }


            };
            BoilerplateWebapi BoilerplateWebapi_doLoadbtlistitem = BoilerplateWebapi.init();
            BoilerplateWebapi_doLoadbtlistitem.Activity_ = BoilerplateWebapi_.Activity_;

            // A new request object holds the activity, role level, server id and role id. WebApi
            // then sends it with the callback above.
            BoilerplateWebapi_doLoadbtlistitem.doLoadbtlistitem(
                    BoilerplateWebapi_.Activity_
                    , BoilerplateWebapi_.role_level
                    , BoilerplateWebapi_.id_server
                    , BoilerplateWebapi_.role_id
            );
            WebApi.init().doLoadbtlistitem(
                    BoilerplateWebapi_doLoadbtlistitem,
                    InterfaceCallbackOkhttp_doLoadbtlistitem
            );

            // Cleared so that a failed reward request leaves an empty response, not one from an
            // earlier call.
            responsedoLoadbtlistreward = "";

            // Same join pattern for the reward list. A rejected or empty response sets
            // isshowpopupreward to "0", which hides both reward tabs later.
            InterfaceCallbackOkhttp InterfaceCallbackOkhttp_doLoadbtlistreward = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(int response_code, String response) {
                    responsedoLoadbtlistreward = response;
                    if(!ParseJson.isS(responsedoLoadbtlistreward)){
                        isshowpopupreward = "0";
                    }
                    if(ParseJson.getDataCount(response) == 0){
                        isshowpopupreward = "0";
                    }

                    isReadydoLoadbtlistreward = true;

                    isshowPopuppbtrewardsgenerateimage(BoilerplateWebapi_
                            , Boilerplatedatabtgamesapi_);
                }

                @Override
                public void onFailure(String error) {
                    isshowpopupreward = "0";
                    isReadydoLoadbtlistreward = true;

                    isshowPopuppbtrewardsgenerateimage(BoilerplateWebapi_
                            , Boilerplatedatabtgamesapi_);
                }


            };
            BoilerplateWebapi BoilerplateWebapi_doLoadbtlistreward = BoilerplateWebapi.init();
            BoilerplateWebapi_doLoadbtlistreward.Activity_ = BoilerplateWebapi_.Activity_;
            // The reward list request uses the event code from the special-rewards config, parsed
            // just above.
            String code_event = doLoadbtgamesconfig_popup_rewards_special.code_event;
            BoilerplateWebapi_doLoadbtlistreward.doLoadbtlistreward(
                    BoilerplateWebapi_.Activity_
                    , BoilerplateWebapi_.id_server
                    , BoilerplateWebapi_.role_id
                    , code_event
            );
            WebApi.init().doLoadbtlistreward(
                    BoilerplateWebapi_doLoadbtlistreward,
                    InterfaceCallbackOkhttp_doLoadbtlistreward
            );
        }
    }

    /**
     * Runs after both list requests are ready. It collects the image URLs from the two responses
     * and the three configs, then marks each so slot when its image is already cached or its
     * download ends. isshowPopuppbtrewardsgenerateimageprocess opens the popup once all slots are
     * set.
     */
    public void isshowPopuppbtrewardsgenerateimage(
            BoilerplateWebapi BoilerplateWebapi_
            , Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_
    ){
        // The first of the two callbacks returns here. The second one goes on.
        boolean b = isReadydoLoadbtlistitem && isReadydoLoadbtlistreward;
        if(!b) return;
        ParseJson parseJson = ParseJson.init();
        String[] allimages = new String[555];
        int index = 0;

        // Items fill the buffer first, and rewards continue from the index the items left off at.
        index = parseJson.getimageforDoLoadbtlistitem(
                responsedoLoadbtlistitem, allimages, index);
        index = parseJson.getimageforDoLoadbtlistreward(
                responsedoLoadbtlistreward, allimages, index);

        for(int i=0; i<index; i++) {
            if(!TextUtils.isEmpty(allimages[i])) {
                String image = allimages[i];
                if (image.equals("null")) image = "";

                setgetallimage_showPopupbtrewards(image);
            }
        }
        // Config images are added after the list images, so a URL found in both stays at the
        // earlier list position.
        isshowPopuppbtrewardsgenerateimageconfig(doLoadbtgamesconfig_bt_games_purchase);
        isshowPopuppbtrewardsgenerateimageconfig(doLoadbtgamesconfig_popup_rewards_special);
        isshowPopuppbtrewardsgenerateimageconfig(doLoadbtgamesconfig_popup_rewards_basic);

        if(null == ArrayList_getallimage){
            ArrayList_getallimage = new ArrayList<>();
        }
        // Replaces the shared so array. The recharge pack filter uses this same field, so the two
        // flows must not overlap on one instance.
        so = new String[ArrayList_getallimage.size()];
        Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_download = Boilerplatedatabtgamesapi.init();
        for(int i=0; i< ArrayList_getallimage.size(); i++) {
            String url = ArrayList_getallimage.get(i);
            if(url.equals("null")) url = "";

            Boilerplatedatabtgamesapi_download.background_image = url;

            String s1 = Boilerplatedatabtgamesapi_download.setBackground_image_file(Activity_);
            boolean b2 = TextUtils.isEmpty(s1);
            if(!b2){
                File f = new File(s1);
                b2 = f.exists();
            }
            // A download marks its slot on success or failure alike. Each finished image calls the
            // completion check, guarded by the one-shot flag.
            if(!b2){
                final int imageIndex = i;
                InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process();
                    }

                    @Override
                    public void onFailure(String error) {
                        process();
                    }


                    void process(){
                        so[imageIndex] = "1";
                        isshowPopuppbtrewardsgenerateimageprocess();
                    }
                };
                WebApi.init().downloadandsaveImage(url, folderimage, Activity_, InterfaceCallbackOkhttp_);
            }
            else {
                so[i] = "1";
                isshowPopuppbtrewardsgenerateimageprocess();
            }

        }
        // Covers the case with no images at all. Without it the popup would never open, because no
        // loop iteration would call the check.
        if(so.length == 0) isshowPopuppbtrewardsgenerateimageprocess();

    }

    /**
     * Adds to the download list every non-empty image field of one config. Some fields are read
     * twice. That is harmless, because setgetallimage_showPopupbtrewards ignores URLs already in
     * the list.
     */
    public void isshowPopuppbtrewardsgenerateimageconfig(
            Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_){
        String tmpval = "";

        tmpval = Boilerplatedatabtgamesapi_.imgtabbtn;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.background_image;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgheadermid;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbtnpurchase;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbglistitem;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.btclaim;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.bgclaim;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgaddon;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgseparateaddon;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbglistplus;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgaddonitem;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.img_prize;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.rare_item;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.img_miles_value;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.tab_divider;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.tabbg;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.bgroulette;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.desc_bg;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgtabbtnhover;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgsectionbtn;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbglistreward;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbglistrewardhover;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgrecharge;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbtnclaimdisable;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbtnclaimenable;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgrightdesc;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgheaderdesc;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgdescseparator;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgsectionbtnhover;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgdescclaim;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbtnpurchaseeven;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imggrandprize;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgrollrighton;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgrollrightoff;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgmilesfull;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgrollleftoff;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgrolllefton;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbtnpurchaseodd;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgpurchaseeven;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgtabhighlight;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgrollcount;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgrbtn1draw;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgrbtn5draw;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgtabselected;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.img_miles_value;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgmilesempty;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbtnpurchaseeven;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imggrandprize;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgrollrighton;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgrollrightoff;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgmilesfull;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgrollleftoff;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgrolllefton;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbtnpurchaseodd;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgbgpurchaseodd;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgtabhighlight;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgrollcount;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgrbtn1draw;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgrbtn5draw;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgtabselected;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
        tmpval = Boilerplatedatabtgamesapi_.imgmilesempty;
        if(!TextUtils.isEmpty(tmpval)) setgetallimage_showPopupbtrewards(tmpval);
    }

    /**
     * Per-image completion slots shared by the recharge pack and rewards flows. A zero-length
     * start means a check run before any flow begins passes at once.
     */
    String[] so = new String[0];
    /**
     * Returns while any slot is empty. Once all slots are filled, the one-shot guard lets exactly
     * one call open the rewards popup with the objects stored at request time.
     */
    public void isshowPopuppbtrewardsgenerateimageprocess(){
        for(int i=0; i<so.length; i++){
            if(TextUtils.isEmpty(so[i])) return;
        }

        if(isshowPopuppbtrewardsgenerateimageprocess){
            isshowPopuppbtrewardsgenerateimageprocess = false;
            showPopupprocessunfiltered(BoilerplateWebapi_isshowPopuppbtrewards
                    , Boilerplatedatabtgamesapi_isshowPopuppbtrewards);
        }
    }

    /**
     * Another version of the rewards image step. It takes only the two list responses, skips the
     * config images and does not remove duplicates. It sizes so to the raw slot count, so every
     * filled index, even an empty one, needs its own cache check or download.
     */
    public void isshowPopuppbtrewardsgenerateimageold(){
        boolean b = isReadydoLoadbtlistitem && isReadydoLoadbtlistreward;
        if(!b) return;
        // Here the buffer has 400 slots, not 555.
        String[] allimages = new String[400];
        ParseJson parseJson = ParseJson.init();
        int index = 0;

        index = parseJson.getimageforDoLoadbtlistitem(
                responsedoLoadbtlistitem, allimages, index);
        index = parseJson.getimageforDoLoadbtlistreward(
                responsedoLoadbtlistreward, allimages, index);

        int max = index;
        so = new String[max];
        Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_download = Boilerplatedatabtgamesapi.init();
        for(int i=0; i<max; i++) {
            String url = "";
            // Each image is wrapped in its own try block, so an exception on one index is logged
            // and the loop goes on to the next.
            try {
                if (!TextUtils.isEmpty(allimages[i])) url = allimages[i];
                if (url.equals("null")) url = "";

                Boilerplatedatabtgamesapi_download.background_image = url;

                String s1 = Boilerplatedatabtgamesapi_download.setBackground_image_file(Activity_);
                boolean b2 = TextUtils.isEmpty(s1);
                if (!b2) {
                    File f = new File(s1);
                    b2 = f.exists();
                }

                // Logs the cache result, the index and the URL for each image.
                Common.log("b " + b2 + " i " + i + " url " + url);

                if (!b2) {
                    final int imageIndex = i;
                    InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                        @Override
                        public void setOriginActivity(Activity Activity_) {

                        }

                        @Override
                        public void onSuccess(int response_code, String response) {
                            process();
                        }

                        @Override
                        public void onFailure(String error) {
                            process();
                        }


                        void process() {

                            so[imageIndex] = "1";
                            isshowPopuppbtrewardsgenerateimageprocess();
                        }
                    };
                    WebApi.init().downloadandsaveImage(url, folderimage, Activity_, InterfaceCallbackOkhttp_);
                } else {
                    so[i] = "1";
                    isshowPopuppbtrewardsgenerateimageprocess();
                }
            }
            catch (Exception e){
                Common.log(" e " + e + "");
            }
        }

    }

    /**
     * Adds a URL to ArrayList_getallimage only when it is non-empty, parses as a URI and is not
     * already in the list. Duplicates are found by a linear scan with equals. For example, adding
     * "a", "b", "a" leaves [a, b].
     */
    public void setgetallimage_showPopupbtrewards(String url){
        if(TextUtils.isEmpty(url)) return;

        // URI.create throws IllegalArgumentException on invalid syntax, so such strings are
        // dropped quietly and never reach the download calls.
        try {
            URI.create(url);
        }
        catch (Exception e){
            return;
        }

        // The first URL creates the list and returns at once, because there is nothing to compare
        // it with yet.
        if(null == ArrayList_getallimage){
            ArrayList_getallimage = new ArrayList<>();
            ArrayList_getallimage.add(url);

            return;
        }
        for(int i=0; i<ArrayList_getallimage.size(); i++){
            String urll = ArrayList_getallimage.get(i);
            if(url.equals(urll)) return;
        }

        ArrayList_getallimage.add(url);
    }

    /**
     * Parses the five role and level-up configs and makes sure each needed image is on disk. Every
     * image sets its own readiness flag and then calls showPopupprocess. Whichever call finds all
     * thirteen flags true opens the popup. Popups whose is_show is not "1" set all their flags at
     * once, so they never block the others.
     */
    public void getallimage(final BoilerplateWebapi BoilerplateWebapi_
            , final Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_
    ){

        final String json = Boilerplatedatabtgamesapi_.json;
        // All five configs are parsed whichever mode is active, because showPopupprocess waits for
        // the images of all of them.
        doLoadbtgamesconfig_popup_create_role
                = ParseJson.getdatadoLoadbtgamesconfig(json
                , Enumm.doLoadbtgamesconfig_popup_create_role);
        doLoadbtgamesconfig_popup_select_role
                = ParseJson.getdatadoLoadbtgamesconfig(json
                , Enumm.doLoadbtgamesconfig_popup_select_role);
        doLoadbtgamesconfig_popup_level_up_reward
                = ParseJson.getdatadoLoadbtgamesconfig(json
                , Enumm.doLoadbtgamesconfig_popup_level_up_reward);
        doLoadbtgamesconfig_popup_level_up_dev
                = ParseJson.getdatadoLoadbtgamesconfig(json
                , Enumm.doLoadbtgamesconfig_popup_level_up_dev);
        doLoadbtgamesconfig_popup_level_up_purchase
                = ParseJson.getdatadoLoadbtgamesconfig(json
                , Enumm.doLoadbtgamesconfig_popup_level_up_purchase);

        // Only the exact string "1" loads images. Any other value, "" included, marks both
        // create-role flags ready at once.
        if(doLoadbtgamesconfig_popup_create_role.is_show.equals("1")){
            String url = doLoadbtgamesconfig_popup_create_role.background_image;

            String s1 = doLoadbtgamesconfig_popup_create_role.setBackground_image_file(BoilerplateWebapi_.Activity_);
            boolean b = TextUtils.isEmpty(s1);
            if(!b){
                File f = new File(s1);
                b = f.exists();
            }
            // The download callback sets the flag only through process(), so a failure counts only
            // while isallowfailure is true.
            if(!b){
                InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process();
                    }

                    @Override
                    public void onFailure(String error) {
                        if(isallowfailure) process();
                    }


                    void process(){
                        isReadyBackgroundshowPopupcreaterole = true;
                        showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
                    }
                };
                WebApi.init().downloadandsaveImage(url, folderimage, BoilerplateWebapi_.Activity_, InterfaceCallbackOkhttp_);
            }
            else {
                isReadyBackgroundshowPopupcreaterole = true;
                showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }

            // The button image goes through the same check on its own. It can arrive before or
            // after the background, in either order.
            String url2 = doLoadbtgamesconfig_popup_create_role.button_image;

            String s2 = doLoadbtgamesconfig_popup_create_role.setButton_image_file(BoilerplateWebapi_.Activity_);
            boolean b2 = TextUtils.isEmpty(s2);
            if(!b2){
                File f = new File(s2);
                b2 = f.exists();
            }
            if(!b2){
                InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process();
                    }

                    @Override
                    public void onFailure(String error) {
                        if(isallowfailure) process();
                    }


                    void process(){
                        isReadyButtonshowPopupcreaterole = true;
                        showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
                    }
                };
                WebApi.init().downloadandsaveImage(url2, folderimage, BoilerplateWebapi_.Activity_, InterfaceCallbackOkhttp_);
            }
            else {
                isReadyButtonshowPopupcreaterole = true;
                showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }

        }
        else {
            isReadyBackgroundshowPopupcreaterole = true;
            isReadyButtonshowPopupcreaterole = true;
            showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
        }

        // The level-up reward close button is loaded even when that popup is hidden. The
        // create-role and select-role popups borrow its local file path as their own close button.
        String url_close = doLoadbtgamesconfig_popup_level_up_reward.button_close_image;

        String s_close = doLoadbtgamesconfig_popup_level_up_reward.setbutton_close_image_file(BoilerplateWebapi_.Activity_);
        boolean b_close = TextUtils.isEmpty(s_close);
        if(!b_close){
            File f = new File(s_close);
            b_close = f.exists();
        }
        if(!b_close){
            InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                @Override
                public void setOriginActivity(Activity Activity_) {

                }

                @Override
                public void onSuccess(int response_code, String response) {
                    process();
                }

                @Override
                public void onFailure(String error) {
                    if(isallowfailure) process();
                }


                void process(){

                    isReadybcloseshowPopuplevelupreward = true;
                    showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
                }
            };
            WebApi.init().downloadandsaveImage(url_close, folderimage, BoilerplateWebapi_.Activity_, InterfaceCallbackOkhttp_);
        }
        else {
            isReadybcloseshowPopuplevelupreward = true;
            showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
        }



        // Background and button of the level-up reward popup, each with its own readiness flag. A
        // hidden popup marks both ready at once.
        if(doLoadbtgamesconfig_popup_level_up_reward.is_show.equals("1")){

            String url = doLoadbtgamesconfig_popup_level_up_reward.background_image;

            String s1 = doLoadbtgamesconfig_popup_level_up_reward.setBackground_image_file(BoilerplateWebapi_.Activity_);
            boolean b1 = TextUtils.isEmpty(s1);
            if(!b1){
                File f = new File(s1);
                b1 = f.exists();
            }
            if(!b1){
                InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process();
                    }

                    @Override
                    public void onFailure(String error) {
                        if(isallowfailure) process();
                    }


                    void process(){
                        isReadyBackgroundshowPopuplevelupreward = true;
                        showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
                    }
                };
                WebApi.init().downloadandsaveImage(url, folderimage,
                        BoilerplateWebapi_.Activity_, InterfaceCallbackOkhttp_);
            }
            else {
                isReadyBackgroundshowPopuplevelupreward = true;
                showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }



            String url2 = doLoadbtgamesconfig_popup_level_up_reward.button_image;

            String s2 = doLoadbtgamesconfig_popup_level_up_reward.setButton_image_file(BoilerplateWebapi_.Activity_);
            boolean b2 = TextUtils.isEmpty(s2);
            if(!b2){
                File f = new File(s2);
                b2 = f.exists();
            }
            if(!b2){
                InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process();
                    }

                    @Override
                    public void onFailure(String error) {
                        if(isallowfailure) process();
                    }


                    void process(){

                        isReadyButtonshowPopuplevelupreward = true;
                        showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
                    }
                };
                WebApi.init().downloadandsaveImage(url2, folderimage,
                        BoilerplateWebapi_.Activity_, InterfaceCallbackOkhttp_);
            }
            else {
                isReadyButtonshowPopuplevelupreward = true;
                showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }

        }
        else {
            isReadyBackgroundshowPopuplevelupreward = true;
            isReadyButtonshowPopuplevelupreward = true;
            showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
        }

        // The dev variant has three images: background, button and close button. All three flags
        // are set at once when it is hidden.
        if(doLoadbtgamesconfig_popup_level_up_dev.is_show.equals("1")){

            String url = doLoadbtgamesconfig_popup_level_up_dev.background_image;

            String s1 = doLoadbtgamesconfig_popup_level_up_dev.setBackground_image_file(BoilerplateWebapi_.Activity_);
            boolean b1 = TextUtils.isEmpty(s1);
            if(!b1){
                File f = new File(s1);
                b1 = f.exists();
            }
            if(!b1){
                InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process();
                    }

                    @Override
                    public void onFailure(String error) {
                        if(isallowfailure) process();
                    }


                    void process(){

                        isReadyBackgroundshowPopuplevelupdev = true;
                        showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
                    }
                };
                WebApi.init().downloadandsaveImage(url, folderimage,
                        BoilerplateWebapi_.Activity_, InterfaceCallbackOkhttp_);
            }
            else {
                isReadyBackgroundshowPopuplevelupdev = true;
                showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }

            String url2 = doLoadbtgamesconfig_popup_level_up_dev.button_image;

            String s2 = doLoadbtgamesconfig_popup_level_up_dev.setButton_image_file(BoilerplateWebapi_.Activity_);
            boolean b2 = TextUtils.isEmpty(s2);
            if(!b2){
                File f = new File(s2);
                b2 = f.exists();
            }
            if(!b2){
                InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process();
                    }

                    @Override
                    public void onFailure(String error) {
                        if(isallowfailure) process();
                    }


                    void process(){

                        isReadyButtonshowPopuplevelupdev = true;
                        showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
                    }
                };
                WebApi.init().downloadandsaveImage(url2, folderimage,
                        BoilerplateWebapi_.Activity_, InterfaceCallbackOkhttp_);
            }
            else {
                isReadyButtonshowPopuplevelupdev = true;
                showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }


            // Unlike the reward variant, the dev close button is fetched only when the dev popup
            // is shown.
            String url3 = doLoadbtgamesconfig_popup_level_up_dev.button_close_image;

            String s3 = doLoadbtgamesconfig_popup_level_up_dev.setbutton_close_image_file(BoilerplateWebapi_.Activity_);
            boolean b3 = TextUtils.isEmpty(s3);
            if(!b3){
                File f = new File(s3);
                b3 = f.exists();
            }
            if(!b3){
                InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process();
                    }

                    @Override
                    public void onFailure(String error) {
                        if(isallowfailure) process();
                    }


                    void process(){

                        isReadybcloseshowPopuplevelupdev = true;
                        showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
                    }
                };
                WebApi.init().downloadandsaveImage(url3, folderimage, BoilerplateWebapi_.Activity_, InterfaceCallbackOkhttp_);
            }
            else {
                isReadybcloseshowPopuplevelupdev= true;
                showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }


        }
        else {
            isReadybcloseshowPopuplevelupdev = true;
            isReadyBackgroundshowPopuplevelupdev = true;
            isReadyButtonshowPopuplevelupdev = true;
            showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
        }


        // The purchase variant loads its close button first, then the background, then the button,
        // each with its own flag.
        if(doLoadbtgamesconfig_popup_level_up_purchase.is_show.equals("1")){

            String url = doLoadbtgamesconfig_popup_level_up_purchase.button_close_image;

            String s1 = doLoadbtgamesconfig_popup_level_up_purchase.setbutton_close_image_file(BoilerplateWebapi_.Activity_);
            boolean b1 = TextUtils.isEmpty(s1);
            if(!b1){
                File f = new File(s1);
                b1 = f.exists();
            }
            if(!b1){
                InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process();
                    }

                    @Override
                    public void onFailure(String error) {
                        if(isallowfailure) process();
                    }


                    void process(){

                        isReadybcloseshowPopupleveluppurchase = true;
                        showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
                    }
                };
                WebApi.init().downloadandsaveImage(url, folderimage,
                        BoilerplateWebapi_.Activity_, InterfaceCallbackOkhttp_);
            }
            else {
                isReadybcloseshowPopupleveluppurchase = true;
                showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }

            String url2 = doLoadbtgamesconfig_popup_level_up_purchase.background_image;

            String s2 = doLoadbtgamesconfig_popup_level_up_purchase.setBackground_image_file(BoilerplateWebapi_.Activity_);
            boolean b2 = TextUtils.isEmpty(s2);
            if(!b2){
                File f = new File(s2);
                b2 = f.exists();
            }
            if(!b2){
                InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process();
                    }

                    @Override
                    public void onFailure(String error) {
                        if(isallowfailure) process();
                    }


                    void process(){

                        isReadyBackgroundshowPopupleveluppurchase = true;
                        showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
                    }
                };
                WebApi.init().downloadandsaveImage(url2, folderimage,
                        BoilerplateWebapi_.Activity_, InterfaceCallbackOkhttp_);
            }
            else {
                isReadyBackgroundshowPopupleveluppurchase = true;
                showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }



            String url3 = doLoadbtgamesconfig_popup_level_up_purchase.button_image;

            String s3 = doLoadbtgamesconfig_popup_level_up_purchase.setButton_image_file(BoilerplateWebapi_.Activity_);
            boolean b3 = TextUtils.isEmpty(s3);
            if(!b3){
                File f = new File(s3);
                b3 = f.exists();
            }
            if(!b3){
                InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process();
                    }

                    @Override
                    public void onFailure(String error) {
                        if(isallowfailure) process();
                    }


                    void process(){

                        isReadyButtonshowPopupleveluppurchase = true;
                        showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
                    }
                };
                WebApi.init().downloadandsaveImage(url3, folderimage,
                        BoilerplateWebapi_.Activity_, InterfaceCallbackOkhttp_);
            }
            else {
                isReadyButtonshowPopupleveluppurchase = true;
                showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }

        }
        else {
            isReadybcloseshowPopupleveluppurchase = true;
            isReadyBackgroundshowPopupleveluppurchase = true;
            isReadyButtonshowPopupleveluppurchase = true;
            showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
        }


        // Select-role images come last. Its readiness pair is part of the same thirteen-flag
        // check.
        if(doLoadbtgamesconfig_popup_select_role.is_show.equals("1")){

            String url = doLoadbtgamesconfig_popup_select_role.background_image;

            String s1 = doLoadbtgamesconfig_popup_select_role.setBackground_image_file(BoilerplateWebapi_.Activity_);
            boolean b1 = TextUtils.isEmpty(s1);
            if(!b1){
                File f = new File(s1);
                b1 = f.exists();
            }
            if(!b1){
                InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process();
                    }

                    @Override
                    public void onFailure(String error) {
                        if(isallowfailure) process();
                    }


                    void process(){

                        isReadyBackgroundshowPopupselectrole = true;
                        showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
                    }
                };
                WebApi.init().downloadandsaveImage(url, folderimage,
                        BoilerplateWebapi_.Activity_, InterfaceCallbackOkhttp_);
            }
            else {
                isReadyBackgroundshowPopupselectrole = true;
                showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }

            String url2 = doLoadbtgamesconfig_popup_select_role.button_image;

            String s2 = doLoadbtgamesconfig_popup_select_role.setButton_image_file(BoilerplateWebapi_.Activity_);
            boolean b2 = TextUtils.isEmpty(s2);
            if(!b2){
                File f = new File(s2);
                b2 = f.exists();
            }
            if(!b2){
                InterfaceCallbackOkhttp InterfaceCallbackOkhttp_ = new InterfaceCallbackOkhttp() {
                    @Override
                    public void setOriginActivity(Activity Activity_) {

                    }

                    @Override
                    public void onSuccess(int response_code, String response) {
                        process();
                    }

                    @Override
                    public void onFailure(String error) {
                        if(isallowfailure) process();
                    }


                    void process(){

                        isReadyButtonshowPopupselectrole = true;
                        showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
                    }
                };
                WebApi.init().downloadandsaveImage(url2, folderimage,
                        BoilerplateWebapi_.Activity_, InterfaceCallbackOkhttp_);
            }
            else {
                isReadyButtonshowPopupselectrole = true;
                showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
            }


        }
        else {
            isReadyBackgroundshowPopupselectrole = true;
            isReadyButtonshowPopupselectrole = true;
            showPopupprocess(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
        }
    }

    /**
     * Gate for the image-driven popups. It returns until all thirteen readiness flags are true,
     * then stores the activity and starts the popup through showPopupprocessunfiltered.
     */
    public void showPopupprocess(BoilerplateWebapi BoilerplateWebapi_
            , Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_){
        if(!isReadyButtonshowPopupcreaterole
                || !isReadyBackgroundshowPopupcreaterole
                || !isReadyButtonshowPopupselectrole
                || !isReadyBackgroundshowPopupselectrole
                || !isReadyButtonshowPopuplevelupreward
                || !isReadyBackgroundshowPopuplevelupreward
                || !isReadybcloseshowPopuplevelupreward
                || !isReadyBackgroundshowPopupleveluppurchase
                || !isReadyButtonshowPopupleveluppurchase
                || !isReadybcloseshowPopupleveluppurchase
                || !isReadyBackgroundshowPopuplevelupdev
                || !isReadyButtonshowPopuplevelupdev
                || !isReadybcloseshowPopuplevelupdev
        ) return;

        // Stored so that other methods downloading into this instance use the same activity.
        Activity_ = BoilerplateWebapi_.Activity_;

        showPopupprocessunfiltered(
                BoilerplateWebapi_, Boilerplatedatabtgamesapi_
        );
    }
    public void showPopupprocessforisshowPopuppbtrewards(
            BoilerplateWebapi BoilerplateWebapi_,
            Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_
    ){
        showPopupprocessunfiltered(BoilerplateWebapi_, Boilerplatedatabtgamesapi_);
    }
    /**
     * Starts the chosen activity without any readiness check, so callers must have finished
     * loading before calling it. The priority order is create role, level up, select role,
     * recharge pack, then rewards. Only the first mode flag that is set takes effect.
     */
    public void showPopupprocessunfiltered(final BoilerplateWebapi BoilerplateWebapi_,
                                    final Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_) {

        // The screenshot uses the drawing cache of the root view. The cache is switched on before
        // the read and off afterwards.
        if (iscreateimagebg) {
            // get screen shoot of background
            View view = BoilerplateWebapi_.Activity_.getWindow()
                    .getDecorView()
                    .getRootView();
            view.setDrawingCacheEnabled(true);
            // Copies the cached bitmap, so the crop and blur below work on a bitmap the view does
            // not own.
            Common.bitmapappbg = Bitmap.createBitmap(view.getDrawingCache());

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;

            // cut off the top offset, then blur the screenshot
            int offsetpixelsY = 60;
            int screenheight = Math.round(Common
                    .getScreenHeight(BoilerplateWebapi_.Activity_));
            int screenwidth = Math.round(Common
                    .getScreenWidth(BoilerplateWebapi_.Activity_));
            // Removes the top 60 rows and keeps the full screen width. For example, a 1080x1920
            // screen gives a 1080x1860 bitmap starting at y=60. Bitmap.createBitmap throws if the
            // captured bitmap is smaller than the screen size asked for.
            Common.bitmapappbg = Bitmap.createBitmap(Common.bitmapappbg,
                    0,
                    offsetpixelsY,
                    screenwidth,
                    screenheight - offsetpixelsY);
            Common.bitmapappbg = Common.fastblur(Common.bitmapappbg,
                    1.0f, 6);
            view.setDrawingCacheEnabled(false);
        }


        // Runs on the UI thread, because download callbacks can arrive on other threads and the
        // activity must be started from the main one.
        if(isshowPopupcreaterole){
            BoilerplateWebapi_.Activity_.runOnUiThread(new Runnable(){
                public void run() {
                    // Create role has no close button config of its own here. It reuses the local
                    // file from the level-up reward close button, which getallimage always loads.
                    doLoadbtgamesconfig_popup_create_role.button_close_image_file
                            = doLoadbtgamesconfig_popup_level_up_reward.button_close_image_file;

                    Btpopup1ActivityController.startActivity(
                            BoilerplateWebapi_.Activity_
                            , BoilerplateWebapi_
                            , Boilerplatedatabtgamesapi_
                            , ParseJson.getdatadoLoadbtgamesconfigtype(
                                    Enumm.doLoadbtgamesconfig_popup_select_role)
                            , doLoadbtgamesconfig_popup_create_role
                            , ""
                    );


                }
            });
        }
        else if(isshowPopuplevelup){
            // Chooses the first level-up variant whose flag is set. The tag "btlevelup" is passed
            // to the controller together with the default type.
            BoilerplateWebapi_.Activity_
                    .runOnUiThread(new Runnable(){
                        public void run() {

                            Boilerplatedatabtgamesapi doLoadbtgamesconfigme = null;

                            if(isdoLoadbtgamesconfig_popup_level_up_reward)
                                doLoadbtgamesconfigme = doLoadbtgamesconfig_popup_level_up_reward;
                            else if(isdoLoadbtgamesconfig_popup_level_up_purchase)
                                doLoadbtgamesconfigme = doLoadbtgamesconfig_popup_level_up_purchase;
                            else if(isdoLoadbtgamesconfig_popup_level_up_dev)
                                doLoadbtgamesconfigme = doLoadbtgamesconfig_popup_level_up_dev;

                            // When no variant flag is set, this branch starts nothing and the
                            // remote listener is not called.
                            if(null != doLoadbtgamesconfigme) {

                                Btpopup1ActivityController.startActivity(
                                        BoilerplateWebapi_.Activity_
                                        , BoilerplateWebapi_
                                        , Boilerplatedatabtgamesapi_
                                        , ParseJson.getdatadoLoadbtgamesconfigtype(
                                                Enumm.defaulttype)
                                        , doLoadbtgamesconfigme
                                        , "btlevelup"
                                );
                            }
                        }
                    });
        }
        else if(isshowPopupselectrole){

            //manual emit callback
            InterfaceCallbackOkhttp_for_remoteactivity_onSuccess(InterfaceCallbackOkhttp_for_remoteactivity);
            // The remote listener has already been told before the popup is posted. The activity
            // itself starts about 10 ms later, from a Handler on the main looper.
            BoilerplateWebapi_.Activity_
                    .runOnUiThread(new Runnable(){
                        public void run() {
                            // Handler() with no argument binds to the current thread's looper.
                            // Inside runOnUiThread that is the main looper.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    doLoadbtgamesconfig_popup_select_role
                                            .button_close_image_file
                                            = doLoadbtgamesconfig_popup_level_up_reward
                                            .button_close_image_file;

                                    Btpopup1ActivityController.startActivity(
                                            BoilerplateWebapi_.Activity_
                                            , BoilerplateWebapi_
                                            , Boilerplatedatabtgamesapi_
                                            , ParseJson.getdatadoLoadbtgamesconfigtype(
                                                    Enumm.defaulttype)
                                            , doLoadbtgamesconfig_popup_select_role
                                            , "selectrole"
                                    );
                                }
                            }, 10);

                        }
                    });
            // Return stops any code after the if chain from running for select role.
            return;
        }

        else if(isshowrechargepack){
            // Decided again from the saved responses, now with an untyped count. Zero entries hide
            // the section with "", and any entries show it with "1", whatever the callback decided
            // before.
            if(ParseJson.getDataCountWithType(
                    responsedoLoadlistroulettenormal, "") == 0
            ){
                isshowdoLoadbtgamesconfig_basic_roulette = "";
            }
            else {
                isshowdoLoadbtgamesconfig_basic_roulette = "1";
            }

            if(ParseJson.getDataCountWithType(
                    responsedoLoadlistroulettespecial, "") == 0
            ){
                isshowdoLoadbtgamesconfig_special_roulette = "";
            }
            else {
                isshowdoLoadbtgamesconfig_special_roulette = "1";
            }

            // A global "0" wins over the count. For example, a normal roulette response with 3
            // entries still ends as "" when the basic switch is "0".
            if(isshowdoLoadbtgamesconfig_basic_roulette_global.equals("0")){
                isshowdoLoadbtgamesconfig_basic_roulette = "";
            }
            if(isshowdoLoadbtgamesconfig_special_roulette_global.equals("0")){
                isshowdoLoadbtgamesconfig_special_roulette = "";
            }

            // The final markers and the raw responses are copied into the caller's data object, so
            // the recharge pack activity gets everything through that one object.
            Boilerplatedatabtgamesapi_.isshowdoLoadbtgamesconfig_basic_roulette
                    = isshowdoLoadbtgamesconfig_basic_roulette;
            Boilerplatedatabtgamesapi_.isshowdoLoadbtgamesconfig_special_roulette
                    = isshowdoLoadbtgamesconfig_special_roulette;

            Boilerplatedatabtgamesapi_.isshowdoloadlistlimitedpurchase
                    = isshowdoloadlistlimitedpurchase;

            Boilerplatedatabtgamesapi_.responsedoloadlistlimitedpurchase
                    = responsedoloadlistlimitedpurchase;

            Boilerplatedatabtgamesapi_.responsedoLoadlistroulettenormal
                    = responsedoLoadlistroulettenormal;

            Boilerplatedatabtgamesapi_.responsedoLoadlistroulettespecial
                    = responsedoLoadlistroulettespecial;

            Boilerplatedatabtgamesapi_.responsebtroulette
                    = responsebtroulette;


            // Started directly from the current thread, without runOnUiThread, unlike the other
            // branches.
            BtrechargepackActivityController.startActivity(
                    BoilerplateWebapi_.Activity_
                    , BoilerplateWebapi_
                    , Boilerplatedatabtgamesapi_);
            return;

        }
        else if(isshowPopuppbtrewards){
            // The rewards branch sets the final tab visibility on the UI thread and then opens the
            // purchase activity with both raw list responses.
            BoilerplateWebapi_.Activity_
                    .runOnUiThread(new Runnable(){
                        public void run() {
                            // A "0" purchase marker clears the purchase tab. Any other value
                            // leaves the caller's current setting.
                            if(isshowbtgamespurchaseapi.equals("0")){
                                isshowbtgamespurchase = "";
                            }

                            // A failed or empty reward list hides both reward tabs. Otherwise each
                            // tab is hidden only if the response has no entries of its own type,
                            // "basic" or "special".
                            if(isshowpopupreward.equals("0")){
                                isshowpopuprewardsspecial = "";
                                isshowpopuprewardsbasic = "";
                            }
                            else {
                                if(ParseJson.getDataCountWithType(
                                        responsedoLoadbtlistreward, "basic") == 0
                                ){
                                    isshowpopuprewardsbasic = "";
                                }
                                if(ParseJson.getDataCountWithType(
                                        responsedoLoadbtlistreward, "special") == 0
                                ){
                                    isshowpopuprewardsspecial = "";
                                }
                            }

                            // The caller's data object also gets the tab names and event codes
                            // from the three configs parsed in getshowPopupbtrewardsrequirement.
                            Boilerplatedatabtgamesapi_.isshowpopuprewardsspecial
                                    = isshowpopuprewardsspecial;

                            Boilerplatedatabtgamesapi_.isshowbtgamespurchase
                                    = isshowbtgamespurchase;
                            Boilerplatedatabtgamesapi_.isshowpopuprewardsbasic
                                    = isshowpopuprewardsbasic;

                            Boilerplatedatabtgamesapi_.tabname_purchase
                                    = doLoadbtgamesconfig_bt_games_purchase.tabname;
                            Boilerplatedatabtgamesapi_.tabname_claim
                                    = doLoadbtgamesconfig_popup_rewards_basic.tabname;
                            Boilerplatedatabtgamesapi_.tabname_specialclaim
                                    = doLoadbtgamesconfig_popup_rewards_special.tabname;
                            Boilerplatedatabtgamesapi_.codeevent_claim
                                    = doLoadbtgamesconfig_popup_rewards_basic.code_event;
                            Boilerplatedatabtgamesapi_.codeevent_claimspecial
                                    = doLoadbtgamesconfig_popup_rewards_special.code_event;

                            BtpurchaseActivityController.startActivity(
                                    BoilerplateWebapi_.Activity_
                                    , BoilerplateWebapi_
                                    , Boilerplatedatabtgamesapi_
                                    , responsedoLoadbtlistitem
                                    , responsedoLoadbtlistreward
                            );
                        }
                    });
        }
    }


    /**
     * Raw JSON responses, kept between the request callbacks and the final activity start, where
     * they are handed over as they are.
     */
    String responsedoloadlistlimitedpurchase = "";
    String responsebtroulette = "";
    String responsedoLoadbtlistitem = "";
    String responsedoLoadbtlistreward = "";

    /**
     * Download target directory shared by every image fetch in this class. It comes from LibOkhttp
     * in the same package.
     */
    String folderimage = LibOkhttp.folderbt;



    /**
     * Response and done flag for each recharge pack request. The flags start false and are only
     * set true by the callbacks, whether the request succeeded or failed.
     */
    String responsedoLoadlistroulettespecial = "";
    boolean isdoLoadlistroulettespecial = false;

    String responsedoLoadlistroulettenormal = "";
    boolean isdoLoadlistroulettenormal = false;

    boolean isbtroulette = false;
    boolean isdoloadlistlimitedpurchase = false;

    /**
     * Caller objects saved by getshowPopupbtrewardsrequirement.
     * isshowPopuppbtrewardsgenerateimageprocess reads them, so they must be set before any rewards
     * image completes.
     */
    BoilerplateWebapi BoilerplateWebapi_isshowPopuppbtrewards;
    Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_isshowPopuppbtrewards;
}
