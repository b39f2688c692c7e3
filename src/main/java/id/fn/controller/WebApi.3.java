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
 * Issues the bt-games config and roulette-list requests and routes the config response to popups
 * or follow-up calls. The LibOkhttp and Btgameprocess handles are held per WebApi instance, so
 * state set on Btgameprocess_ here stays in place for later calls on the same instance.
 */
public class WebApi {
    LibOkhttp LibOkhttp_ = LibOkhttp.init();
    Btgameprocess Btgameprocess_ = Btgameprocess.init();

    /**
     * Handles a config response by checking the request flags in a fixed order: create role,
     * recharge pack, level up, select role, rewards. The first flag that is set wins and returns.
     * Only one branch runs even if several flags are true.
     */
    public void doLoadbtgamesconfigprocess(final BoilerplateWebapi BoilerplateWebapi_f, final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_,final InterfaceCallbackOkhttp InterfaceCallbackOkhttp_for_remoteactivity, int response_code, String response) {
        try
        {
            // If isS rejects the response, nothing is dispatched and control falls through to the
            // final log line.
            if(ParseJson.isS(response))
            {
                if(BoilerplateWebapi_f.isforbtcreaterole)
                {
                    // If is_show or is_follow_server_open is null, the equals calls throw a
                    // NullPointerException. The outer catch logs it and nothing is shown.
                    final Boilerplatedatabtgamesapi t = ParseJson.getdatadoLoadbtgamesconfig(response, Enumm.doLoadbtgamesconfig_popup_create_role);
                    String is_show_from_doLoadbtgamesconfig_popup_create_role = t.is_show;
                    String is_follow_server_open_from_doLoadbtgamesconfig_popup_create_role = t.is_follow_server_open;
                    if(is_show_from_doLoadbtgamesconfig_popup_create_role.equals("1"))
                    {
                        if(is_follow_server_open_from_doLoadbtgamesconfig_popup_create_role.equals("1"))
                        {
                            // Builds a fresh request from the caller's identity fields rather than
                            // reusing the caller's object. No remote-activity callback is passed
                            // on from this branch.
                            BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                            BoilerplateWebapi_.Activity_ = BoilerplateWebapi_f.Activity_;
                            BoilerplateWebapi_.id_server = BoilerplateWebapi_f.id_server;
                            BoilerplateWebapi_.role_id = BoilerplateWebapi_f.role_id;
                            BoilerplateWebapi_.setServer_name(BoilerplateWebapi_f.getServer_name());
                            BoilerplateWebapi_.setIgn(BoilerplateWebapi_f.getIgn());
                            BoilerplateWebapi_.doServerageinfo(BoilerplateWebapi_f.Activity_, BoilerplateWebapi_f.id_server);
                            BoilerplateWebapi_.isforbtcreaterole = BoilerplateWebapi_f.isforbtcreaterole;
                            InterfaceCallbackOkhttp InterfaceCallbackOkhttpme = null;
                            doServerageinfo(BoilerplateWebapi_, InterfaceCallbackOkhttpme, t,null);
                            return;
                        } else {
                            // The create-role popup always requests a background image, whatever
                            // iscreatebgimage holds on the caller's object.
                            Btgameprocess_.iscreateimagebg = true;
                            Btgameprocess_.showPopupcreaterole(BoilerplateWebapi_f, t);
                            return;
                        }
                    }
                    else
                    {
                        // Falls back to the select-role popup by switching flags and reparsing the
                        // same response. The recursion ends because isforbtcreaterole is now
                        // false. These flag changes stay on the caller's object after return. If
                        // isforbtrechargepack or isforbtlevelup is also set, that branch runs
                        // instead of select role.
                        BoilerplateWebapi_f.isforbtcreaterole = false;
                        BoilerplateWebapi_f.isforbtselectrole = true;
                        BoilerplateWebapi_f.iscreatebgimage = true;
                        // The same response_code and response are passed again, so the JSON is
                        // parsed a second time.
                        doLoadbtgamesconfigprocess(BoilerplateWebapi_f,InterfaceCallbackOkhttp_,InterfaceCallbackOkhttp_for_remoteactivity,response_code,response);
                        return;
                    }
                }
                if(BoilerplateWebapi_f.isforbtrechargepack)
                {
                    // No popup config is parsed for recharge packs. An empty data object is sent,
                    // and the raw response travels in reponseapi instead.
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
                    // Each flag records whether the role's level appears in that popup's level
                    // list. More than one can be true.
                    boolean doLoadbtgamesconfig_popup_level_up_reward = false;
                    boolean doLoadbtgamesconfig_popup_level_up_purchase = false;
                    boolean doLoadbtgamesconfig_popup_level_up_dev = false;
                    String[] r;
                    // Matching is exact string equality, so role_level "10" matches "10" but not
                    // "010". A null list or null role_level throws inside the try, and the
                    // exception is swallowed, leaving that flag false.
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
                    // When several lists contain the level, reward takes priority over purchase,
                    // and purchase over dev. The chosen popup's config is the one parsed.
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
                        // The level is in none of the lists. Return quietly, skipping the final
                        // "no process" log.
                        return;
                    }
                    String is_show_from_doLoadbtgamesconfig_popup_create_role = t.is_show;
                    String is_follow_server_open_from_doLoadbtgamesconfig_popup_create_role = t.is_follow_server_open;
                    // All three flags are passed on in both paths below, so the receiver sees
                    // every list that matched, not only the one whose config was parsed.
                    if(is_show_from_doLoadbtgamesconfig_popup_create_role.equals("1"))
                    {
                        if(is_follow_server_open_from_doLoadbtgamesconfig_popup_create_role.equals("1"))
                        {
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
                            // Unlike the create-role and reward paths, level up passes the
                            // remote-activity callback through.
                            doServerageinfo(BoilerplateWebapi_, InterfaceCallbackOkhttpme, t,InterfaceCallbackOkhttp_for_remoteactivity);
                            return;
                        } else {
                            // These are fields of Btgameprocess_, assigned before the popup call.
                            // They keep their values after return until another call overwrites
                            // them.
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
                        // A hidden level-up popup ends silently, with no fallback and no log.
                        return;
                    }
                }
                if(BoilerplateWebapi_f.isforbtselectrole)
                {
                    // Reached either directly or through the create-role fallback above, where
                    // isforbtselectrole has just been set.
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
                            // Only the remote-activity callback and iscreateimagebg are set here.
                            // The level-up flags on Btgameprocess_ keep whatever an earlier call
                            // left.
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
                    // Same hand-off as recharge pack: an empty data object with the raw response
                    // in reponseapi. Here isforbtrewards is copied across and isforbtrechargepack
                    // is not.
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
            // After an exception, control continues to the next line, so the failure is logged
            // twice.
            Common.log("doLoadbtgamesconfigprocess no process with " + e);
        }

        // Reached when isS rejects the response, when no flag is set, or after a caught exception.
        Common.log("doLoadbtgamesconfigprocess no process ");
    }

    /**
     * Posts the special-roulette query. A null request object is replaced by a fresh init() so
     * query, Activity_ and sendCheckApi can still be read from it.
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
                    // When sendCheckApi returns true, the response is consumed there and nothing
                    // below runs.
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(response_code), url)) {
                        return;
                    }
                    getCommon();
                    Common.log("doLoadlistroulettespecial  " +url.replace("https://","https:/")+ "  response_code " +response_code);
                    getCommon();
                    Common.log("doLoadlistroulettespecial  " +url.replace("https://","https:/")+ "  response ori " +response);
                    getCommon();
                    String testResponse = Common.getTestDoLoadlistroulettespecial();
                    // A non-empty test response replaces the server reply and forces the code to
                    // 200. The caller then gets the test data even if the real request returned an
                    // error status.
                    if(!TextUtils.isEmpty(testResponse))
                    {
                        response = testResponse;
                        response_code = 200;
                    }
                    getCommon();
                    Common.log("doLoadlistroulettespecial  " +url.replace("https://","https:/")+ "  response using " +response);
                    // sharetext and doCrashInfo run for every response, including non-200 ones,
                    // before the status check.
                    sharetext(BoilerplateWebapi_f.Activity_,url, BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
                    doCrashInfo(response_code,response,url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);
                    // On any status other than 200 the caller's callback is never invoked. The
                    // caller gets no signal for this case.
                    if (response_code != 200) {
                        return;
                    }
                    if (InterfaceCallbackOkhttp_ != null) {
                        InterfaceCallbackOkhttp_.onSuccess(response_code, response);
                    }
                }

                @Override
                public void onFailure(String response) {
                    // On failure only sendCheckApi is consulted. InterfaceCallbackOkhttp_ is never
                    // called, so callers waiting on it get no result.
                    if (BoilerplateWebapi_f.sendCheckApi(response, String.valueOf(""), url)) {
                        return;
                    }
                }
            };
            // The query is read again inside onSuccess. Changes to the request object between
            // sending and the reply show up in sharetext and doCrashInfo.
            String query = BoilerplateWebapi_f.getQuery();
            String queryOri = BoilerplateWebapi_f.getQueryOri();
            getCommon();
            Common.log("doLoadlistroulettespecial   url " + url);
            getCommon();
            Common.log("doLoadlistroulettespecial   queryOri " + queryOri);
            getCommon();
            Common.log("doLoadlistroulettespecial   query " + query);
            // The query is sent as a plain POST body. The string argument labels the call in
            // LibOkhttp.
            LibOkhttp_.setOkhttpPostPlain(url, getHeaders(), "doLoadlistroulettespecial ", query, InterfaceOkhttp_);
        } catch (Exception e) {
            getCommon();
            Common.log("doLoadlistroulettespecial   e " + e);
        }
    }

    /**
     * Same flow as doLoadlistroulettespecial, but with the normal-roulette path and its own
     * test-response override.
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
                    // A non-empty test response replaces the server reply and forces status 200
                    // before any of the checks below.
                    String testResponse = Common.getTestDoLoadlistroulettenormal();
                    if(!TextUtils.isEmpty(testResponse))
                    {
                        response = testResponse;
                        response_code = 200;
                    }
                    // Here sharetext runs before the "response using" log, but both still run
                    // before the status check.
                    sharetext(BoilerplateWebapi_f.Activity_,url, BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
                    getCommon();
                    Common.log("doLoadlistroulettenormal  " +url.replace("https://","https:/")+ "  response using " +response);
                    doCrashInfo(response_code,response,url, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_,false);
                    // Non-200 replies stop here without notifying InterfaceCallbackOkhttp_.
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
}
