package id.fn.controller;

import android.app.Activity;
import android.text.TextUtils;
import id.fn.library.Btgameprocess;
import id.fn.library.LibOkhttp;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Boilerplatedatabtgamesapi;
import id.fn.model.Enumm;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.UrlApi;

/**
 * Each request here follows the same pattern: build the URL from a UrlApi path, send the query
 * with setOkhttpPostPlain, and pass a non-200 or rejected response nowhere but the logs and
 * sendCheckApi.
 */
public class WebApi {

    LibOkhttp LibOkhttp_ = LibOkhttp.init();
    Btgameprocess Btgameprocess_ = Btgameprocess.init();

    /**
     * Loads the limited purchase list and hands the response to the caller only when the final
     * response code is 200.
     */
    public void doloadlistlimitedpurchase(final BoilerplateWebapi BoilerplateWebapi_, final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_) {
        try {
            // A null BoilerplateWebapi_ is replaced by a fresh BoilerplateWebapi.init(), so the
            // rest of the method never checks it for null.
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

                    // When sendCheckApi returns true the response goes no further: nothing is
                    // logged, no crash info or share is made, and the caller hears nothing.
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(response_code), url)) {

                    } else {
                        getCommon().log("doloadlistlimitedpurchase  " + url.replace("https://", "https:/") + "  response_code " + response_code);
                        getCommon().log("doloadlistlimitedpurchase  " + url.replace("https://", "https:/") + "  response ori " + response);
                        process = true;

                        // a test response, when set, replaces the server's one
                        String result_test = getCommon().getTestDoloadlistlimitedpurchase();
                        // A non-empty test response also forces the code to 200, so it reaches the
                        // caller even when the server returned an error code.
                        if(!TextUtils.isEmpty(result_test)){
                            response = result_test;
                            response_code = 200;
                        }

                        getCommon().log("doloadlistlimitedpurchase  " + url.replace("https://", "https:/") + "  response using " + response);
                        doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                        sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));

                        // Only exactly 200 passes; any other code, 204 included, ends here without
                        // telling the caller.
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
                    // A failure is not forwarded to InterfaceCallbackOkhttp_; it only reaches
                    // sendCheckApi, with an empty string as the code.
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
            // An exception while setting up the request is only logged, and the caller's callback
            // is never called.
            getCommon().log("doloadlistlimitedpurchase   e " + e);

        }

    }


    /**
     * Loads the game config, hands it to the caller on 200, then runs doLoadbtgamesconfigprocess
     * unless the version limit or a parse error stops it.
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
                        // Unlike the limited purchase call, the test response keeps the server's
                        // code, so a non-200 still blocks it.
                        if(!TextUtils.isEmpty(result_test)){
                            response = result_test;
                        }

                        getCommon().log("doLoadbtgamesconfig  " + url.replace("https://", "https:/") + "  response using " + response);

                        sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
                        doCrashInfo(response_code, response, url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

                        if (response_code != 200) {
                            process = false;
                        }


                        if (process) {
                            // The caller gets the response before the version check, so it sees it
                            // even when the version check then stops the processing.
                            if (InterfaceCallbackOkhttp_ != null) {
                                InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                            }
                            try{
                                // When the limit is at least the installed version code, a toast
                                // asks for an update and processing stops. For example, a limit of
                                // 12 stops version 12 or lower and lets 13 through. An empty limit
                                // means no check.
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
                                // A limit or version code that is not a decimal integer throws
                                // from parseInt and also stops processing, with no toast.
                                process = false;
                            }
                            if (process) {
                                // Reached only for a 200 response that passed the version check.
                                doLoadbtgamesconfigprocess(BoilerplateWebapi_f,InterfaceCallbackOkhttp_,InterfaceCallbackOkhttp_for_remoteactivity,response_code,response);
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

            getCommon().log("doLoadbtgamesconfig   url " + url.replace("https://", "https:/"));
            getCommon().log("doLoadbtgamesconfig   queryOri " + queryOri);
            getCommon().log("doLoadbtgamesconfig   query " + query);
            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(),"doLoadbtgamesconfig ", query, InterfaceOkhttp_);


        } catch (Exception e) {
            getCommon().log("doLoadbtgamesconfig   e " + e.toString());

        }

    }


    /**
     * Fetches the server age and, depending on which isforbt flag is set on BoilerplateWebapi_,
     * shows one popup when the age is within its day limit.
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
                    // issuing decides whether the server age stage runs, and is reused further
                    // down as a scratch result of each day-limit comparison.
                    boolean issuing = true;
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

                        if (response_code != 200) {
                            // A non-200 response signals the remote activity callback and skips
                            // both the caller and the server age stage.
                            InterfaceCallbackOkhttp_for_remoteactivity_onSuccess(InterfaceCallbackOkhttp_for_remoteactivity);
                            process = false;
                            issuing = false;
                        }

                        if (process) {
                            if (InterfaceCallbackOkhttp_ != null) {
                                InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                            }
                            // Even on 200 the server age stage runs only when ParseJson.isS
                            // accepts the response.
                            issuing = ParseJson.isS(response);
                        }


                        if(issuing) {
                            Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_ = ParseJson.doServerageinfo(response);


                            // Boilerplatedatabtgamesapi_input is read here without a null check,
                            // so it must be non-null whenever a response gets this far.
                            String max_day_server_open_ = Boilerplatedatabtgamesapi_input.max_day_server_open;
                            String server_age_ = Boilerplatedatabtgamesapi_.server_age;

                            if(TextUtils.isEmpty(server_age_)){
                                issuing =false;
                            }
                            if (issuing) {

                                // An empty limit counts as 0, so only a server age of 0 passes.
                                // Age 0 shows the popup; age 1 does not.
                                if(TextUtils.isEmpty(max_day_server_open_)){
                                    max_day_server_open_ = "0";
                                }
                                // Both values must be decimal integer strings; parseInt throws
                                // otherwise, and this callback has no catch of its own.
                                int maxday_ = Integer.parseInt(max_day_server_open_);
                                int serverage_ = Integer.parseInt(server_age_);
                                // rewards and recharge pack check the server age per item themselves
                                if (BoilerplateWebapi_f.isforbtrewards || BoilerplateWebapi_f.isforbtrechargepack) {
                                    process = true;
                                    issuing = false;
                                } else {
                                    // Example: with a limit of 30, an age of 30 shows the popup
                                    // and an age of 31 goes to the else branch below.
                                    issuing = serverage_ <= maxday_;
                                    process = issuing;
                                }
                                if (process) {
                                    // The flags are checked in a fixed order: create role, level
                                    // up, recharge pack, select role, then rewards. Only the first
                                    // flag that is set is acted on.
                                    if (BoilerplateWebapi_f.isforbtcreaterole) {
                                        Btgameprocess_.iscreateimagebg = true;
                                        Btgameprocess_.showPopupcreaterole(BoilerplateWebapi_f, Boilerplatedatabtgamesapi_input);

                                    } else if (BoilerplateWebapi_f.isforbtlevelup) {
                                        Btgameprocess_.InterfaceCallbackOkhttp_for_remoteactivity = InterfaceCallbackOkhttp_for_remoteactivity;
                                        String id_common_check = "sdkidfn1122xsrv93aglvup" + BoilerplateWebapi_f.id_server;
                                        // The stored age for this server is read before the new
                                        // age is written, so the comparison sees the value from
                                        // the previous call.
                                        String set_ = Common.setget_preference_str_crypt(server_age_, BoilerplateWebapi_f.Activity_, Common.get_id, id_common_check);
                                        // a changed server age clears the stored level up state of the role
                                        if (!TextUtils.isEmpty(set_)) {
                                            if (!set_.equals(server_age_)) {
                                                id_common_check = "sdkidfn1122xblvup12" + BoilerplateWebapi_f.id_server + BoilerplateWebapi_f.role_id;
                                                Common.setget_preference_str_crypt("", BoilerplateWebapi_f.Activity_, Common.set_id, id_common_check);

                                            }
                                        }
                                        // The key is built again because the clearing branch may
                                        // have replaced it with the role-specific key.
                                        id_common_check = "sdkidfn1122xsrv93aglvup" + BoilerplateWebapi_f.id_server;
                                        String id_server_code_ = server_age_;
                                        Common.setget_preference_str_crypt(id_server_code_, BoilerplateWebapi_f.Activity_, Common.set_id, id_common_check);

                                        // These Btgameprocess_ fields are assigned before
                                        // showPopuplevelup is called.
                                        Btgameprocess_.isdoLoadbtgamesconfig_popup_level_up_reward = BoilerplateWebapi_f.isdoLoadbtgamesconfig_popup_level_up_reward;
                                        Btgameprocess_.isdoLoadbtgamesconfig_popup_level_up_purchase = BoilerplateWebapi_f.isdoLoadbtgamesconfig_popup_level_up_purchase;
                                        Btgameprocess_.isdoLoadbtgamesconfig_popup_level_up_dev = BoilerplateWebapi_f.isdoLoadbtgamesconfig_popup_level_up_dev;
                                        Btgameprocess_.iscreateimagebg = BoilerplateWebapi_f.iscreatebgimage;
                                        Btgameprocess_.showPopuplevelup(BoilerplateWebapi_f, Boilerplatedatabtgamesapi_input);

                                    } else if (BoilerplateWebapi_f.isforbtrechargepack) {
                                        ParseJson.init();
                                        // The three items come from
                                        // BoilerplateWebapi_f.reponseapi, not from this server age
                                        // response.
                                        Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_doLoadbtgamesconfig_limited_roullete_purchase = ParseJson.getdatadoLoadbtgamesconfig(BoilerplateWebapi_f.reponseapi, Enumm.doLoadbtgamesconfig_limited_roullete_purchase);
                                        Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_doLoadbtgamesconfig_basic_roulette = ParseJson.getdatadoLoadbtgamesconfig(BoilerplateWebapi_f.reponseapi, Enumm.doLoadbtgamesconfig_basic_roulette);
                                        Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_doLoadbtgamesconfig_special_roulette = ParseJson.getdatadoLoadbtgamesconfig(BoilerplateWebapi_f.reponseapi, Enumm.doLoadbtgamesconfig_special_roulette);
                                        boolean isvalidation = true;


                                        // is_show and is_follow_server_open must be non-null,
                                        // because equals is called on them directly.
                                        String isshowdoloadlistlimitedpurchase = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_limited_roullete_purchase.is_show;
                                        String isshowdoLoadbtgamesconfig_basic_roulette = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_basic_roulette.is_show;
                                        String isshowdoLoadbtgamesconfig_special_roulette = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_special_roulette.is_show;

                                        String is_follow_server_opendoloadlistlimitedpurchase = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_limited_roullete_purchase.is_follow_server_open;
                                        String is_follow_server_openoLoadbtgamesconfig_basic_roulette = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_basic_roulette.is_follow_server_open;
                                        String is_follow_server_opendoLoadbtgamesconfig_special_roulette = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_special_roulette.is_follow_server_open;

                                        // items that follow the server opening are hidden once the server is older than their limit
                                        if (!is_follow_server_opendoloadlistlimitedpurchase.equals("0")) {
                                            String max_day_server_openx = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_limited_roullete_purchase.max_day_server_open;
                                            if (TextUtils.isEmpty(max_day_server_openx)) {
                                                max_day_server_openx = "0";
                                            }
                                            // Example: an item with a limit of 7 on a server aged
                                            // 9 has its is_show "1" blanked, while an
                                            // is_follow_server_open of "0" skips the age test for
                                            // that item.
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
                                            // issuing is only scratch here and is not read after
                                            // this recharge pack block.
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


                                        // The pack is shown only when at least one item still has
                                        // is_show exactly "1" after the age tests.
                                        if (!isshowdoloadlistlimitedpurchase.equals("1") &&
                                                !isshowdoLoadbtgamesconfig_basic_roulette.equals("1") &&
                                                !isshowdoLoadbtgamesconfig_special_roulette.equals("1")) {
                                            isvalidation = false;
                                        }
                                        if (isvalidation) {
                                            Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_rechargepack = Boilerplatedatabtgamesapi.init();
                                            // The popup gets a fresh object carrying the config
                                            // JSON, plus the three possibly blanked is_show
                                            // values.
                                            Boilerplatedatabtgamesapi_rechargepack.json = BoilerplateWebapi_f.reponseapi;
                                            Btgameprocess_.iscreateimagebg = BoilerplateWebapi_f.iscreatebgimage;
                                            Btgameprocess_.showrechargepack(BoilerplateWebapi_f, Boilerplatedatabtgamesapi_rechargepack, isshowdoLoadbtgamesconfig_basic_roulette, isshowdoLoadbtgamesconfig_special_roulette, isshowdoloadlistlimitedpurchase);
                                        }

                                    } else if (BoilerplateWebapi_f.isforbtselectrole) {

                                        Btgameprocess_.InterfaceCallbackOkhttp_for_remoteactivity = InterfaceCallbackOkhttp_for_remoteactivity;

                                        // Same stored age check as level up, under its own keys,
                                        // so level up and select role track the server age apart
                                        // from each other.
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
                                        // Each rewards item's visibility is worked out from the
                                        // config and the server age, because the shared day limit
                                        // is skipped for rewards.
                                        Btgameprocess_.isshowpopuprewardsspecial = isforbtrewards_isshow(BoilerplateWebapi_f.reponseapi, Enumm.doLoadbtgamesconfig_popup_rewards_special, serverage_);
                                        Btgameprocess_.isshowpopuprewardsbasic = isforbtrewards_isshow(BoilerplateWebapi_f.reponseapi, Enumm.doLoadbtgamesconfig_popup_rewards_basic, serverage_);
                                        Btgameprocess_.isshowbtgamespurchase = isforbtrewards_isshow(BoilerplateWebapi_f.reponseapi, Enumm.doLoadbtgamesconfig_bt_games_purchase, serverage_);

                                        boolean isvalidation = true;
                                        if (isvalidation) {
                                            // The popup is skipped only when all three values are
                                            // exactly "0"; any other value, including empty, still
                                            // shows it.
                                            if (Btgameprocess_.isshowbtgamespurchase.equals("0") && Btgameprocess_.isshowpopuprewardsbasic.equals("0") && Btgameprocess_.isshowpopuprewardsspecial.equals("0")) {
                                                isvalidation = false;
                                            }
                                        }
                                        if (isvalidation) {
                                            if (BoilerplateWebapi_f.listenerBTrewards_ != null) {
                                                Btgameprocess_.listenerBTrewards_ = BoilerplateWebapi_f.listenerBTrewards_;
                                            }
                                            // This overwrites the json field of the caller's
                                            // Boilerplatedatabtgamesapi_input.
                                            Boilerplatedatabtgamesapi_input.json = BoilerplateWebapi_f.reponseapi;
                                            Btgameprocess_.iscreateimagebg = true;
                                            Btgameprocess_.showPopupbtrewards(BoilerplateWebapi_f, Boilerplatedatabtgamesapi_input);

                                        }


                                    }

                                } else {
                                    // server too old for create role: fall back to select role if its own limit allows
                                    if (BoilerplateWebapi_f.isforbtcreaterole) {
                                        // The background flag is set even when the select role
                                        // popup below is not shown.
                                        Btgameprocess_.iscreateimagebg = true;

                                        // The select role limit is read from
                                        // Boilerplatedatabtgamesapi_input.json, not from
                                        // reponseapi.
                                        Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_doLoadbtgamesconfig_popup_select_role = ParseJson.getdatadoLoadbtgamesconfig(Boilerplatedatabtgamesapi_input.json, Enumm.doLoadbtgamesconfig_popup_select_role);
                                        String max_day_server_openx = Boilerplatedatabtgamesapi_doLoadbtgamesconfig_popup_select_role.max_day_server_open;
                                        if (TextUtils.isEmpty(max_day_server_openx)) {
                                            max_day_server_openx = "0";
                                        }
                                        int maxday_x = Integer.parseInt(max_day_server_openx);
                                        int serverage_x = Integer.parseInt(server_age_);
                                        // Example: with a select role limit of 60 and a server
                                        // aged 45, select role is shown even though create role
                                        // was refused.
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
                    // The remote activity callback is signalled on failure before sendCheckApi,
                    // just as for a non-200 response.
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
            // A setup exception also signals the remote activity callback, which is not done in
            // the other two calls.
            InterfaceCallbackOkhttp_for_remoteactivity_onSuccess(InterfaceCallbackOkhttp_for_remoteactivity);
        }

    }

}
