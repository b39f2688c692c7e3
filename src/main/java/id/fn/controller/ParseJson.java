/*
 * Turns JSON response strings from the server into shared SDK state, encrypted preferences and
 * model objects for login, binding, payment and in-game event screens. Most methods parse the
 * string into a JSONObject, read fields with optString defaults and swallow every exception, so
 * bad input yields an empty string, false, zero, an empty array or a freshly initialized model.
 * Static helpers reach the shared Common instance through c(), while the instance methods persist
 * values through Common.setget_preference_str_crypt, passing Common.set_id when storing and
 * Common.get_id when reading back. The btgames readers map an Enumm value to a section key under
 * "data" and fill caller-supplied lists of BoilerplateItemRView. The image collectors write into a
 * caller-sized array from a cursor index and return the advanced cursor.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.garvitia.android.Garvitia;

import id.fn.R;
import id.fn.model.BoilerplateItemRView;
import id.fn.model.BoilerplatePay;
import id.fn.model.BoilerplatePaymu;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Boilerplatedatabtgamesapi;
import id.fn.model.Enumm;
import id.fn.model.UrlApi;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Declares no fields, so each instance method works only on its arguments and on Common, and any
 * instance gives the same result as another.
 */
public class ParseJson {

    /**
     * Creates a new instance on every call; nothing is cached.
     */
    public static ParseJson init()
    {

        ParseJson parseJson = new ParseJson();
        return parseJson;

    }

    /**
     * Delegates to Common.c(), so each call here acts on whatever instance that returns at the
     * moment of the call.
     */
    public static Common c()
    {
        return  Common.c();
    }

    /**
     * Reads the asset-services JSON into flags on c().gm() and into the URL base held by UrlApi.
     * Every flag compares its field to exactly "1", so a missing key or a value such as "true"
     * sets the flag false.
     */
    public static void doReadAssetsServices(String JSON, Context activity)
    {

        c().isIsConfigMultiVendor();

        // The steps run in order inside one try, so a failure partway leaves the earlier flags
        // written and the later ones untouched; unparseable JSON changes nothing.
        try {


            JSONObject jsonObject = new JSONObject(JSON);

            // One field drives two flags: isLandscapeScreen and f_landscape_only both take the
            // same value, so after this call they always agree.
            String is_landscape_screen = jsonObject.optString("is_landscape_screen", "");
            if (is_landscape_screen.equals("1")) {

                c().gm().isLandscapeScreen = true;

            }else{

                c().gm().isLandscapeScreen = false;

            }

            if (is_landscape_screen.equals("1")) {

                c().gm().f_landscape_only = true;

            }else{

                c().gm().f_landscape_only = false;

            }

            String is_one_login_vendor = jsonObject.optString("is_one_login_vendor", "");
            if (is_one_login_vendor.equals("1")) {

                c().gm().f_onlyOneLoginVendor = true;

            }else{

                c().gm().f_onlyOneLoginVendor = false;

            }


            String remove_usercenter_event = jsonObject.optString("remove_usercenter_event", "");
            if (remove_usercenter_event.equals("1")) {

                c().gm().f_noUserCenterAndEvent = true;

            }else{

                c().gm().f_noUserCenterAndEvent = false;

            }


            // The same sku_test value reaches two places: c().sample_sku here and c().gm().sktest
            // after the URL base is set.
            String sku_test = jsonObject.optString("sku_test", "");
            c().sample_sku = sku_test;

            // "base" is Base64-decoded with DEFAULT flags and the bytes become a String in the
            // platform default charset. Input that is not valid Base64 makes decode throw
            // IllegalArgumentException, which skips UrlApi.setBase and the sktest assignment
            // below.
            String base = jsonObject.optString("base", "");
            byte[] data = Base64.decode(base, Base64.DEFAULT);
            String text = new String(data);

            UrlApi.setBase(text);


            String sku_test1 = jsonObject.optString("sku_test", "");
            c().gm().sktest = sku_test1;




        }catch (Exception e) {}

    }

    /**
     * Reports whether the response "token" equals the token held by boilerplateWebapi. A null
     * webapi returns false before parsing, and unparseable JSON also returns false.
     */
    public boolean isTokenValid(String JSON, BoilerplateWebapi boilerplateWebapi)
    {

        if (boilerplateWebapi == null) {

            return false;
        }

        try {


            JSONObject jsonObject = new JSONObject(JSON);
            String token = jsonObject.optString("token", "");

            if (token.equals(boilerplateWebapi.getDoReadToken_token())) {

                return true;
            }


        }catch (Exception e) {}


        return false;

    }



    /**
     * Maps seven Enumm values to section keys and returns data.<key>.is_follow_server_open as a
     * raw string. Any other value, including the three extra types the shared mapper
     * getdatadoLoadbtgamesconfigtype knows, returns an empty string here.
     */
    public static String is_follow_server_open_from_doLoadbtgamesconfig(String JSON, Enumm typee)
    {
        try {

            String data = "";
            switch (typee){
                case doLoadbtgamesconfig_popup_create_role:
                    data = "popup-create-role";
                    break;
                case doLoadbtgamesconfig_popup_select_role:
                    data = "popup-select-role";
                    break;
                case doLoadbtgamesconfig_popup_level_up_reward:
                    data = "popup-level-up-reward";
                    break;
                case doLoadbtgamesconfig_popup_rewards_special:
                    data = "popup-rewards-special";
                    break;

                case  doLoadbtgamesconfig_basic_roulette:
                    data = "basic-roulette";
                    break;
                case  doLoadbtgamesconfig_special_roulette:
                    data = "special-roulette";
                    break;

                case doLoadbtgamesconfig_limited_roullete_purchase:
                    data = "limited-roullete-purchase";
                    break;

                default:
                    return "";

            }

            JSONObject jsonObject = new JSONObject(JSON);
            JSONObject jsoncategory = jsonObject.optJSONObject("data");
            // A response with no "data" object returns an empty string without touching any
            // section.
            if (jsoncategory == null) {

                return "";
            }


            // When the section key is absent, optJSONObject returns null and the following
            // optString throws NullPointerException, which the catch turns into an empty string.
            JSONObject jsonObject1 = jsoncategory.optJSONObject(data);
            String is_follow_server_open = jsonObject1.optString("is_follow_server_open", "");

            return is_follow_server_open;

        }catch (Exception e){


        }

        return "";

    }


    /**
     * Same lookup as the method above but reads "is_show". Its switch covers only the seven types
     * listed; getdatadoLoadbtgamesconfig_is_show uses the shared mapper and also covers the
     * level-up purchase, level-up dev, basic rewards and bt-games purchase sections.
     */
    public static String is_show_from_doLoadbtgamesconfig(String JSON, Enumm typee)
    {
        try {

            String data = "";
            switch (typee){
                case doLoadbtgamesconfig_popup_create_role:
                    data = "popup-create-role";
                    break;
                case doLoadbtgamesconfig_popup_select_role:
                    data = "popup-select-role";
                    break;
                case doLoadbtgamesconfig_popup_level_up_reward:
                    data = "popup-level-up-reward";
                    break;
                case doLoadbtgamesconfig_popup_rewards_special:
                    data = "popup-rewards-special";
                    break;

                case  doLoadbtgamesconfig_basic_roulette:
                    data = "basic-roulette";
                    break;
                case  doLoadbtgamesconfig_special_roulette:
                    data = "special-roulette";
                    break;


                case doLoadbtgamesconfig_limited_roullete_purchase:
                    data = "limited-roullete-purchase";
                    break;

                default:
                    return "";

            }

            JSONObject jsonObject = new JSONObject(JSON);
            JSONObject jsoncategory = jsonObject.optJSONObject("data");
            if (jsoncategory == null) {

                return "";
            }


            JSONObject jsonObject1 = jsoncategory.optJSONObject(data);
            String is_show = jsonObject1.optString("is_show", "");

            return is_show;

        }catch (Exception e){


        }

        return "";

    }


    /**
     * Stores only "is_secure", under the same preference key that doRegisterGarvitia and
     * doReadUserData write, so whichever of them runs last decides the stored value. A null
     * boilerplateWebapi throws inside the try and nothing is stored.
     */
    public void doBindingGarvitia(String JSON, BoilerplateWebapi boilerplateWebapi)
    {

        try {
            JSONObject jsonObject = new JSONObject(JSON);
            String is_secure = jsonObject.optString("is_secure", "");
            Common.setget_preference_str_crypt(is_secure, boilerplateWebapi.Activity_, Common.set_id, "idfn20is51cure");

        }catch (Exception e) {}

    }

    /**
     * Persists a login or registration response: play-now state, user id, login type, token,
     * play-now key, verification and secure flags, and fires tracking events. c().isPlaynow is set
     * first because the user-id, token and play-now-key steps below all branch on it.
     */
    public void doRegisterGarvitia(String JSON, BoilerplateWebapi boilerplateWebapi)
    {

        try {




            JSONObject jsonObject = new JSONObject(JSON);
            String is_playnow = jsonObject.optString("is_playnow", "");

            if (is_playnow.equals("1")) {

                c().isPlaynow = true;

            }else{

                c().isPlaynow = false;
            }

            // The raw string is stored, not the boolean, so a later read gets back "1", "0" or
            // whatever the server sent.
            Common.setget_preference_str_crypt(is_playnow, boilerplateWebapi.Activity_, Common.set_id, "sdkidfn1122Last44343UserPlayNow");


            String id_user = jsonObject.optString("id_user", "");
            Common.setget_preference_str_crypt(id_user, boilerplateWebapi.Activity_, Common.set_id, "sdkidfn1122setLa3322stUserId");

            // In play-now mode the user id is also kept under a second key beside the regular one.
            if (c().isPlaynow) {

                Common.setget_preference_str_crypt(id_user, boilerplateWebapi.Activity_, Common.set_id, "sdkidfn1122setLa3322stUserIdPnow");

            }

            String login_type = jsonObject.optString("login_type", "");
            Common.setget_preference_str_crypt(login_type, boilerplateWebapi.Activity_, Common.set_id, "sdkidfn1122t2233euser");


            // Tracks whether the generic login event is still owed. If isfromplaynow is set, the
            // guest play-now event fires and the generic one is skipped; otherwise login_type goes
            // to setAdjustFirebaseLoginEventFromlogintype. The register event for login_type "1"
            // is independent of both, so one response can send a register event and a login event.
            boolean aduseradjust = true;

            if (login_type.equals("1")) {

                if (boilerplateWebapi.isfromregister) {

                    Common.setAdjustFirebaseRegisterAccount(boilerplateWebapi.Activity_);

                }


            }



            if (boilerplateWebapi.isfromplaynow) {

                Common.setAdjustFirebaseLoginEvent(Enumm.loginplaynowguest, boilerplateWebapi.Activity_);
                aduseradjust = false;
            }

            if (aduseradjust) {

                Common.setAdjustFirebaseLoginEventFromlogintype(login_type, boilerplateWebapi.Activity_);

            }


            String token = jsonObject.optString("token", "");
            // The token always goes under the main security-token key; play-now mode writes it
            // under a second key as well.
            if (c().isPlaynow) {

                Common.setget_preference_str_crypt(token, boilerplateWebapi.Activity_, Common.set_id, "sdkidfn1122La2423ecurityToken");
                Common.setget_preference_str_crypt(token, boilerplateWebapi.Activity_, Common.set_id, "sdkidfn1122setLast44PlayNow333Token");


            } else {

                Common.setget_preference_str_crypt(token, boilerplateWebapi.Activity_, Common.set_id, "sdkidfn1122La2423ecurityToken");
            }


            if (c().isPlaynow) {

                String playnow_key = jsonObject.optString("playnow_key", "");
                Common.setget_preference_str_crypt(playnow_key, boilerplateWebapi.Activity_, Common.set_id, "idfn20pl555aynowkey");

            }

            // "verified" is stored first, and "is_verified" overwrites the same key only when it
            // is non-empty. For example, verified "0" with is_verified "1" leaves "1" stored.
            String verified = jsonObject.optString("verified", "");
            Common.setget_preference_str_crypt(verified, boilerplateWebapi.Activity_, Common.set_id, "idfn20v3ri3");


            String is_verified = jsonObject.optString("is_verified", "");
            if (!TextUtils.isEmpty(is_verified)) {

                Common.setget_preference_str_crypt(is_verified, boilerplateWebapi.Activity_, Common.set_id, "idfn20v3ri3");

            }


            String is_secure = jsonObject.optString("is_secure", "");
            Common.setget_preference_str_crypt(is_secure, boilerplateWebapi.Activity_, Common.set_id, "idfn20is51cure");


        }catch (Exception e) {}

    }

    /**
     * Adjusts a binding-status JSON using the login-button visibility flags that doInitIndosdk
     * saved from its config block. For each of five platforms whose stored flag is "0", empty or
     * the literal "null", is_bind_<platform> is set to "-1". Unparseable input is returned
     * unchanged.
     */
    public static String bindingModif(String JSON, Activity activity)
    {


        try {

            JSONObject jsonObject = new JSONObject(JSON);

            // Reading with Common.get_id and an empty first argument returns the stored value;
            // this key is the one doInitIndosdk writes from is_login_fb_show.
            String is_bind_facebook = c().setget_preference_str_crypt("", activity, Common.get_id, "idfn20i4logi9fb3sw");
            if (is_bind_facebook.equals("0") || is_bind_facebook.equals("") || is_bind_facebook.equals("null")) {
                // put replaces any existing value. Because isAllBinding only checks for "0", a
                // platform rewritten to "-1" no longer counts as unbound there.
                jsonObject.put("is_bind_facebook", "-1");
            }

            String is_bind_google = c().setget_preference_str_crypt("", activity, Common.get_id, "idfn20isl811googleshw");
            if (is_bind_google.equals("0") || is_bind_google.equals("") || is_bind_google.equals("null")) {
                jsonObject.put("is_bind_google", "-1");
            }

            String is_bind_vivo = c().setget_preference_str_crypt("", activity, Common.get_id, "idfn20i4logi9vivo3sw");
            if (is_bind_vivo.equals("0") || is_bind_vivo.equals("") || is_bind_vivo.equals("null")) {
                jsonObject.put("is_bind_vivo", "-1");
            }


            String is_bind_oppo = c().setget_preference_str_crypt("", activity, Common.get_id, "idfn20i4logi9oppo3sw");
            if (is_bind_oppo.equals("0") || is_bind_oppo.equals("") || is_bind_oppo.equals("null")) {
                jsonObject.put("is_bind_oppo", "-1");
            }

            String is_bind_huawei = c().setget_preference_str_crypt("", activity, Common.get_id, "idfn20i4logi9huawei3sw");
            if (is_bind_huawei.equals("0") || is_bind_huawei.equals("") || is_bind_huawei.equals("null")) {
                jsonObject.put("is_bind_huawei", "-1");
            }

            // The text is rebuilt by JSONObject.toString, so key order and spacing can differ from
            // the input even when no flag changed.
            String JSON1 = jsonObject.toString();

            return JSON1;

        }catch (Exception e) {}


        return JSON;
    }


    /**
     * Returns false as soon as any of the five checked is_bind_* fields equals exactly "0".
     * Missing fields, "-1" and every other value count as bound, and unparseable JSON returns
     * true. Example: {"is_bind_google":"0","is_bind_vivo":"-1"} gives false. is_bind_huawei is not
     * among the fields checked.
     */
    public static boolean isAllBinding(String JSON)
    {

        try {

            JSONObject jsonObject = new JSONObject(JSON);

            boolean isAllBinding = true;

            String is_bind_vivo = jsonObject.optString("is_bind_vivo", "");
            if (is_bind_vivo.equals("0")) {

                isAllBinding = false;

            }

            String is_bind_oppo = jsonObject.optString("is_bind_oppo", "");
            if (is_bind_oppo.equals("0")) {

                isAllBinding = false;

            }

            String is_bind_google = jsonObject.optString("is_bind_google", "");
            if (is_bind_google.equals("0")) {

                isAllBinding = false;

            }

            String is_bind_facebook = jsonObject.optString("is_bind_facebook", "");
            if (is_bind_facebook.equals("0")) {

                isAllBinding = false;

            }

            String is_bind_garvitia = jsonObject.optString("is_bind_garvitia", "");
            if (is_bind_garvitia.equals("0")) {

                isAllBinding = false;

            }


            return isAllBinding;

        }catch (Exception e) {}


        return true;
    }



    /**
     * Looks for error code "-39" in d.ec of an error response; on a match it calls
     * c().resetuseridandtoken with the message from d.m and returns true. A response without a "d"
     * object throws on the optString call and falls through to false.
     */
    public static boolean istokenerror(String JSON, Activity activity)
    {

        String message = "";
        try {


            JSONObject jsonObject = new JSONObject(JSON);
            JSONObject jsonObjectd = jsonObject.optJSONObject("d");
            message = jsonObjectd.optString("m", "");
            String ec = jsonObjectd.optString("ec", "");


            if (ec.equals("-39")) {

                c().resetuseridandtoken(activity, message);

                return true;

            }

        }catch (Exception e)
        {

        }

        return false;
    }

    /**
     * Returns the raw "versionlimit" string, or an empty string when the key is missing or the
     * JSON does not parse.
     */
    public static String getversionlimit(String JSON)
    {
        String versionlimit ="";
        try {
            JSONObject jsonObject = new JSONObject(JSON);
            versionlimit = jsonObject.optString("versionlimit","");
        }catch (Exception e)
        {

        }
        return versionlimit;
    }

    /**
     * True only when "s" is exactly the string "1"; the numeric value 1 also matches, because
     * optString turns it into "1".
     */
    public static boolean isS(String JSON)
    {

        try {
            JSONObject jsonObject = new JSONObject(JSON);

            String s = jsonObject.optString("s","");

            boolean asif = s.equals("1") ? true : false;

            if (asif) {

                return true;
            }

        }catch (Exception e)
        {

        }

        return false;
    }

    /**
     * Fills server_age and age_value on a new model. On a parse failure the model comes back with
     * whatever Boilerplatedatabtgamesapi.init() set.
     */
    public static Boilerplatedatabtgamesapi doServerageinfo(String JSON)
    {
        Boilerplatedatabtgamesapi boilerplatedatabtgamesapi = Boilerplatedatabtgamesapi.init();
        try {
            JSONObject jsonObject = new JSONObject(JSON);


            boilerplatedatabtgamesapi.server_age = jsonObject.optString("server_age","");
            boilerplatedatabtgamesapi.age_value = jsonObject.optString("age_value","");


        }catch (Exception e)
        {

        }

        return boilerplatedatabtgamesapi;


    }


    /**
     * Shared Enumm-to-key mapping for the btgames config sections, with ten cases. Unmatched
     * values return an empty string, which callers check with TextUtils.isEmpty. A null typee
     * makes the switch throw NullPointerException; each caller in this class calls it inside a
     * try.
     */
    public static String getdatadoLoadbtgamesconfigtype(Enumm typee)
    {

        String data = "";

        switch (typee){
            case doLoadbtgamesconfig_popup_create_role:
                data = "popup-create-role";
                break;
            case doLoadbtgamesconfig_popup_select_role:
                data = "popup-select-role";
                break;
            case doLoadbtgamesconfig_popup_level_up_reward:
                data = "popup-level-up-reward";
                break;
            case doLoadbtgamesconfig_popup_rewards_special:
                data = "popup-rewards-special";
                break;

            case  doLoadbtgamesconfig_basic_roulette:
                data = "basic-roulette";
                break;
            case  doLoadbtgamesconfig_special_roulette:
                data = "special-roulette";
                break;


            case doLoadbtgamesconfig_limited_roullete_purchase:
                data = "limited-roullete-purchase";
                break;

            case doLoadbtgamesconfig_popup_level_up_purchase:
                data = "popup-level-up-purchase";
                break;



            case doLoadbtgamesconfig_popup_level_up_dev:
                data = "popup-level-up-dev";
                break;

            case doLoadbtgamesconfig_popup_rewards_basic:
                data = "popup-rewards-basic";
                break;

            case doLoadbtgamesconfig_bt_games_purchase:
                data = "bt-games-purchase";
                break;
        }

        return data;

    }

    /**
     * Builds a string array parallel to "data", taking img_url for Enumm.getimg or id for
     * Enumm.getid. Any other typee returns an empty array at the first element, but with an empty
     * "data" the type is never checked and a zero-length array comes back anyway.
     */
    public static String [] getimagedrawroulette(String JSON, Enumm typee)
    {
        String [] a = new String[0];
        try {
            JSONObject jsonObject = new JSONObject(JSON);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            // The array is assigned before the loop, so if an element is not an object and throws,
            // the caller still receives this array with that slot and the slots after it left
            // null. A missing "data" array throws here and the initial empty array is returned.
            a = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jobData = jsonArray.optJSONObject(i);

                String s = "";
                if (typee == Enumm.getimg) {
                    s = jobData.optString("img_url", "");
                }else if (typee == Enumm.getid) {
                    s = jobData.optString("id", "");
                }else{

                    return new String[0];

                }

                a[i] = s;

            }
        }catch(Exception e) {}

        return a;
    }


    /**
     * Reads data.<section>.level_list and splits it on commas with no trimming, so "1, 2" gives
     * "1" and " 2". A missing section or empty list yields an empty array.
     */
    public static String [] getlevellist(String JSON, Enumm typee)
    {
        String [] a = new String[0];
        try {

            String data = getdatadoLoadbtgamesconfigtype(typee);

            JSONObject jsonObject = new JSONObject(JSON);
            JSONObject jsoncategory = jsonObject.optJSONObject("data");
            JSONObject jsonObjectdata = jsoncategory.optJSONObject(data);
            String level_list = jsonObjectdata.optString("level_list", "");

            if (!TextUtils.isEmpty(level_list)) {


                a = level_list.split(",");

            }
        }catch(Exception e) {}

        return a;
    }

    /**
     * Counts the elements of the top-level "data" array; a missing array, a non-array value or
     * unparseable JSON gives 0.
     */
    public static int getDataCount(String JSON)
    {


        try {
            JSONObject jsonObject = new JSONObject(JSON);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray == null) {

                return 0;
            }
            return jsonArray.length();
        }catch (Exception e)
        {

        }

        return 0;
    }

    /**
     * Counts the "data" elements whose "type" equals typ exactly; entries that are not objects are
     * skipped. Example: types "a", "b", "a" with typ "a" give 2. A missing "data" array throws on
     * length() and 0 is returned.
     */
    public static int getDataCountWithType(String JSON, String typ)
    {

        int count = 0;

        try {
            JSONObject jsonObject = new JSONObject(JSON);
            JSONArray jsonArray = jsonObject.optJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObjectx = jsonArray.optJSONObject(i);
                if (jsonObjectx == null) {
                    continue;
                }

                String type = jsonObjectx.optString("type", "");

                if (type.equals(typ)) {

                    count = count + 1;
                }


            }

        }catch (Exception e)
        {

        }

        return count;
    }

    /**
     * Reads is_show for any section the shared mapper knows, returning an empty string for an
     * unknown type, a missing "data" object, or a missing section.
     */
    public static String getdatadoLoadbtgamesconfig_is_show(String JSON,Enumm typee) {

        try {

            String data = getdatadoLoadbtgamesconfigtype(typee);
            if (TextUtils.isEmpty(data)) {

                return "";
            }

            JSONObject jsonObject = new JSONObject(JSON);
            JSONObject jsoncategory = jsonObject.optJSONObject("data");
            if (jsoncategory == null) {

                return "";
            }


            JSONObject jsonObject1 = jsoncategory.optJSONObject(data);
            String is_show = jsonObject1.optString("is_show", "");



            return is_show;

        }catch (Exception e ){

        }

        return "";

    }


    /**
     * Builds the full display model for one btgames section: image names, positions, draw labels,
     * action targets and the level list. The raw JSON is stored before any check, so even the
     * early returns for an unknown type or missing "data" carry it.
     */
    public static Boilerplatedatabtgamesapi getdatadoLoadbtgamesconfig(String JSON,Enumm typee) {

        Boilerplatedatabtgamesapi boilerplatedatabtgamesapi = Boilerplatedatabtgamesapi.init();

        try {


            boilerplatedatabtgamesapi.json = JSON;


            String data = getdatadoLoadbtgamesconfigtype(typee);

            if (TextUtils.isEmpty(data)) {

                return boilerplatedatabtgamesapi;
            }


            JSONObject jsonObject = new JSONObject(JSON);
            JSONObject jsoncategory = jsonObject.optJSONObject("data");
            if (jsoncategory == null) {

                return boilerplatedatabtgamesapi;
            }


            // If the section key is absent, the first optString below throws and the catch returns
            // the model holding only the raw JSON and init defaults.
            JSONObject jsonObject1 = jsoncategory.optJSONObject(data);
            boilerplatedatabtgamesapi.is_show = jsonObject1.optString("is_show", "");
            boilerplatedatabtgamesapi.tabbg = jsonObject1.optString("tab-bg", "");

            boilerplatedatabtgamesapi.draw1 = jsonObject1.optString("draw1", "");
            boilerplatedatabtgamesapi.draw2 = jsonObject1.optString("draw2", "");

            String draw1value = jsonObject1.optString("draw1value", "");
            // draw1value and draw2value fall back to "1" and "5" when missing or empty; for
            // example, a section with only draw2value "10" gives draw1value "1" and draw2value
            // "10".
            if (TextUtils.isEmpty(draw1value)) {
                draw1value = "1";
            }
            boilerplatedatabtgamesapi.draw1value = draw1value;

            String draw2value = jsonObject1.optString("draw2value", "");
            if (TextUtils.isEmpty(draw2value)) {
                draw2value = "5";
            }
            boilerplatedatabtgamesapi.draw2value = draw2value;



            boilerplatedatabtgamesapi.bgroulette = jsonObject1.optString("bgroulette", "");


            boilerplatedatabtgamesapi.tab_divider = jsonObject1.optString("tab_divider", "");
            boilerplatedatabtgamesapi.desc_bg = jsonObject1.optString("desc_bg", "");
            boilerplatedatabtgamesapi.is_follow_server_open = jsonObject1.optString("is_follow_server_open", "");

            // The button positions default to "0" instead of an empty string, so callers that
            // parse them as numbers get 0 when the server omits them.
            boilerplatedatabtgamesapi.button_position_x = jsonObject1.optString("button_position_x", "0");
            boilerplatedatabtgamesapi.button_position_y = jsonObject1.optString("button_position_y", "0");

            boilerplatedatabtgamesapi.background_image = jsonObject1.optString("background_image", "");

            boilerplatedatabtgamesapi.imgtabselected = jsonObject1.optString("tab-selected", "");
            boilerplatedatabtgamesapi.button_action = jsonObject1.optString("button_action", "");

            boilerplatedatabtgamesapi.imgbtnpurchaseodd = jsonObject1.optString("btn-purchase-odd", "");
            boilerplatedatabtgamesapi.imgbgpurchaseeven = jsonObject1.optString("bg-purchase-even", "");
            boilerplatedatabtgamesapi.imgbgpurchaseodd = jsonObject1.optString("bg-purchase-odd", "");
            boilerplatedatabtgamesapi.imgdesctext = jsonObject1.optString("desc-text", "");

            boilerplatedatabtgamesapi.imgtabhighlight = jsonObject1.optString("tab-highlight", "");
            boilerplatedatabtgamesapi.imgrollcount = jsonObject1.optString("img-roll-count", "");
            boilerplatedatabtgamesapi.imgrbtn1draw = jsonObject1.optString("btn-1draw", "");
            boilerplatedatabtgamesapi.imgrbtn5draw = jsonObject1.optString("btn-5draw", "");

            boilerplatedatabtgamesapi.imgmilesempty = jsonObject1.optString("img-miles-empty", "");
            boilerplatedatabtgamesapi.img_miles_value = jsonObject1.optString("img-miles-value", "");


            boilerplatedatabtgamesapi.img_prize = jsonObject1.optString("img_prize", "");
            boilerplatedatabtgamesapi.rare_item = jsonObject1.optString("rare-item", "");

            boilerplatedatabtgamesapi.imgmilesfull = jsonObject1.optString("img-miles-full", "");

            boilerplatedatabtgamesapi.imggrandprize = jsonObject1.optString("img-grandprize", "");

            boilerplatedatabtgamesapi.imgbgrollleftoff = jsonObject1.optString("bg-roll-left-off", "");
            boilerplatedatabtgamesapi.imgbgrolllefton = jsonObject1.optString("bg-roll-left-on", "");
            boilerplatedatabtgamesapi.imgbgrollrightoff = jsonObject1.optString("bg-roll-right-off", "");
            boilerplatedatabtgamesapi.imgbgrollrighton = jsonObject1.optString("bg-roll-right-on", "");

            boilerplatedatabtgamesapi.imggrandprize = jsonObject1.optString("img-grandprize", "");
            boilerplatedatabtgamesapi.imgtabname = jsonObject1.optString("tab-name", "");

            boilerplatedatabtgamesapi.imgbtnpurchaseeven = jsonObject1.optString("btn-purchase-even", "");
            boilerplatedatabtgamesapi.code_event = jsonObject1.optString("code_event", "");
            boilerplatedatabtgamesapi.button_position_close_y = jsonObject1.optString("button-close-position-y", "");
            boilerplatedatabtgamesapi.button_position_close_x = jsonObject1.optString("button-close-position-x", "");

            boilerplatedatabtgamesapi.button_close_image = jsonObject1.optString("button-close-image", "");
            boilerplatedatabtgamesapi.button_action_dest = jsonObject1.optString("button_action_dest", "");
            boilerplatedatabtgamesapi.high_btn = jsonObject1.optString("high_btn", "");

            boilerplatedatabtgamesapi.width_btn = jsonObject1.optString("width_btn", "");

            boilerplatedatabtgamesapi.code_event = jsonObject1.optString("code_event", "");
            boilerplatedatabtgamesapi.max_day_server_open = jsonObject1.optString("max_day_server_open", "");
            boilerplatedatabtgamesapi.button_image = jsonObject1.optString("button_image", "");

            boilerplatedatabtgamesapi.tabname = jsonObject1.optString("tab-name", "");
            boilerplatedatabtgamesapi.tabname = jsonObject1.optString("tab-name", "");

            boilerplatedatabtgamesapi.imgtabbtn = jsonObject1.optString("tab-btn", "");
            boilerplatedatabtgamesapi.imgbgheadermid = jsonObject1.optString("bg-header-mid", "");
            boilerplatedatabtgamesapi.imgbtnpurchase = jsonObject1.optString("btn-purchase", "");
            boilerplatedatabtgamesapi.imgbglistitem = jsonObject1.optString("bg-list-item", "");
            boilerplatedatabtgamesapi.btclaim = jsonObject1.optString("btclaim", "");
            boilerplatedatabtgamesapi.bgclaim = jsonObject1.optString("bgclaim", "");
            boilerplatedatabtgamesapi.imgbgaddon = jsonObject1.optString("bg-addon", "");
            boilerplatedatabtgamesapi.imgbgseparateaddon = jsonObject1.optString("bg-separate-addon", "");
            boilerplatedatabtgamesapi.imgbglistplus = jsonObject1.optString("bg-list-plus", "");
            boilerplatedatabtgamesapi.imgbgaddonitem = jsonObject1.optString("bg-addon-item", "");


            boilerplatedatabtgamesapi.imgtabbtnhover = jsonObject1.optString("tab-btn-hover", "");
            boilerplatedatabtgamesapi.imgsectionbtn = jsonObject1.optString("section-btn", "");
            boilerplatedatabtgamesapi.imgbglistreward = jsonObject1.optString("bg-list-reward", "");
            boilerplatedatabtgamesapi.imgbglistrewardhover = jsonObject1.optString("bg-list-reward-hover", "");
            boilerplatedatabtgamesapi.imgbgdescclaim = jsonObject1.optString("bg-desc-claim", "");
            boilerplatedatabtgamesapi.imgbgrecharge = jsonObject1.optString("btn-recharge", "");

            boilerplatedatabtgamesapi.imgbtnclaimdisable = jsonObject1.optString("btn-claim-disable", "");
            boilerplatedatabtgamesapi.imgbtnclaimenable = jsonObject1.optString("btn-claim-enable", "");
            boilerplatedatabtgamesapi.imgbgrightdesc = jsonObject1.optString("bg-right-desc", "");
            boilerplatedatabtgamesapi.imgbgheaderdesc = jsonObject1.optString("bg-header-desc", "");
            boilerplatedatabtgamesapi.imgdescseparator = jsonObject1.optString("img-desc-separator", "");

            boilerplatedatabtgamesapi.imgsectionbtnhover = jsonObject1.optString("section-btn-hover", "");

            // level_list is split on commas only when non-empty; otherwise the model keeps the
            // value init() gave it.
            String level_list = jsonObject1.optString("level_list", "");
            try {
                if (!TextUtils.isEmpty(level_list)) {
                    boilerplatedatabtgamesapi.level_list = level_list.split(",");
                }
            }catch (Exception e){

            }


        }catch (Exception e ){

        }

        return boilerplatedatabtgamesapi;

    }

    /**
     * Persists a user-data response: user id, token, username, play-now state, verification,
     * secure flag and per-platform binding flags. Unlike doRegisterGarvitia, the token goes under
     * both token keys whatever the play-now state, and is_verified overwrites the verification key
     * even when empty.
     */
    public void doReadUserData(String JSON,BoilerplateWebapi boilerplateWebapi)
    {
        try {
            JSONObject jsonObject = new JSONObject(JSON);

            String id_user = jsonObject.optString("id_user", "");
            Common.setget_preference_str_crypt(id_user, boilerplateWebapi.Activity_, Common.set_id, "sdkidfn1122setLa3322stUserId");




            // The raw response is kept twice, in a static field on Common and through
            // setStrk_JSONReadUserData, and the token likewise goes to Common.v_temporarytoken
            // before being stored.
            Common.v_temporaryJSONReadUserData = JSON;
            c().setStrk_JSONReadUserData(boilerplateWebapi.Activity_, JSON);

            String token = jsonObject.optString("token", "");
            Common.v_temporarytoken = token;
            Common.setget_preference_str_crypt(token, boilerplateWebapi.Activity_, Common.set_id, "sdkidfn1122La2423ecurityToken");

            Common.setget_preference_str_crypt(token, boilerplateWebapi.Activity_, Common.set_id, "sdkidfn1122setLast44PlayNow333Token");

            String username = jsonObject.optString("username", "");
            // optString returns the four-letter string "null" for a JSON null value, so this turns
            // a null username into an empty string before it is stored.
            if (username.equals("null")) {

                username = "";
            }

            Common.setget_preference_str_crypt(username, boilerplateWebapi.Activity_, Common.set_id, "sdkidfn1122setLa3322stUserIdRUA");


            String is_playnow = jsonObject.optString("is_playnow", "");

            if (is_playnow.equals("1")) {

                c().isPlaynow = true;

            }else{

                c().isPlaynow = false;
            }

            Common.setget_preference_str_crypt(is_playnow, boilerplateWebapi.Activity_, Common.set_id, "sdkidfn1122Last44343UserPlayNow");


            String is_verified = jsonObject.optString("is_verified", "");
            Common.setget_preference_str_crypt(is_verified,boilerplateWebapi.Activity_,Common.set_id,"idfn20v3ri3");

            String is_secure = jsonObject.optString("is_secure", "");
            Common.setget_preference_str_crypt(is_secure,boilerplateWebapi.Activity_,Common.set_id,"idfn20is51cure");

            // These binding flags use their own preference keys, separate from the
            // login-visibility keys that bindingModif reads.
            String is_bind_garvitia = jsonObject.optString("is_bind_garvitia", "");
            Common.setget_preference_str_crypt(is_bind_garvitia, boilerplateWebapi.Activity_, Common.set_id, "idfn20isb93infun");

            String is_bind_facebook = jsonObject.optString("is_bind_facebook", "");
            Common.setget_preference_str_crypt(is_bind_facebook, boilerplateWebapi.Activity_, Common.set_id, "idfn20isb93fb");

            String is_bind_google = jsonObject.optString("is_bind_google", "");
            Common.setget_preference_str_crypt(is_bind_google, boilerplateWebapi.Activity_, Common.set_id, "idfn20isb93gogl");


            String is_bind_oppo = jsonObject.optString("is_bind_oppo", "");
            Common.setget_preference_str_crypt(is_bind_oppo, boilerplateWebapi.Activity_, Common.set_id, "idfn20isb93oppo");

            String is_bind_ios = jsonObject.optString("is_bind_ios", "");
            Common.setget_preference_str_crypt(is_bind_ios, boilerplateWebapi.Activity_, Common.set_id, "idfn20isb93ios");


        }catch (Exception e) {}

    }



    /**
     * Reads a normal-roulette response: top-level reward fields go into the returned header
     * object, and each "data" element becomes an item appended to the caller's list when that list
     * is non-null. specialprogress repeats special_reward_miles, and specialpoint comes from
     * "count_attemp".
     */
    public BoilerplateItemRView doLoadlistroulettenormal(String JSON, List<BoilerplateItemRView> boilerplateItemRViews, Boilerplatedatabtgamesapi item2)
    {

        BoilerplateItemRView arrayCellInfo = BoilerplateItemRView.init();

        try {
            JSONObject jsonObject = new JSONObject(JSON);
            JSONArray jsonArray = jsonObject.optJSONArray("data");

            arrayCellInfo.special_reward_miles = jsonObject.optString("special_reward_miles", "");
            arrayCellInfo.special_image = jsonObject.optString("special_image", "");
            arrayCellInfo.special_reward = jsonObject.optString("special_reward", "");

            arrayCellInfo.specialprogress = jsonObject.optString("special_reward_miles", "");
            arrayCellInfo.specialpoint = jsonObject.optString("count_attemp", "");
            arrayCellInfo.specialdraw2name = jsonObject.optString("specialdraw2name", "");
            arrayCellInfo.specialdraw1name = jsonObject.optString("specialdraw1name", "");

            arrayCellInfo.rare_item = jsonObject.optString("rare-item", "");

            if (jsonArray != null) {

                for (int i = 0; i < jsonArray.length(); i++)
                {

                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                    String type = jsonObject1.optString("type", "");

                    // processx is set true right before the test, so every element goes on to item
                    // construction.
                    boolean processx = true;

                    if (processx == true) {

                    }else{

                        continue;
                    }

                    BoilerplateItemRView boilerplateItemRView = new BoilerplateItemRView();
                    // optInt falls back to 0 when the position is missing or cannot be read as a
                    // number.
                    boilerplateItemRView.xposition = jsonObject1.optInt("xposition", 0);

                    boilerplateItemRView.yposition = jsonObject1.optInt("yposition", 0);

                    boilerplateItemRView.setJson(jsonObject1.toString());

                    boilerplateItemRView.setName("");

                    boilerplateItemRView.description = jsonObject1.optString("desc", "");

                    // Section-button images come from the section model item2, so every item
                    // shares them; a null item2 throws at the first element and the list keeps
                    // only the items added before it.
                    boilerplateItemRView.imgsectionbtn = item2.imgsectionbtn;
                    boilerplateItemRView.imgsectionbtnhover = item2.imgsectionbtnhover;

                    boilerplateItemRView.idbt = jsonObject1.optString("id", "");
                    boilerplateItemRView.reward_code = jsonObject1.optString("reward_code", "");

                    boilerplateItemRView.tier_code = jsonObject1.optString("tier_code", "");

                    String img_url = jsonObject1.optString("img_url", "");
                    boilerplateItemRView.imgroot = img_url;

                    if (boilerplateItemRViews != null) {

                        boilerplateItemRViews.add(boilerplateItemRView);

                    }

                }
            }





        }catch (Exception e) {}


        return arrayCellInfo;
    }


    /**
     * Same as doLoadlistroulettenormal but reads is_special_reward_claimed into the header and
     * does not read rare-item.
     */
    public BoilerplateItemRView doLoadlistroulettespecial(String JSON, List<BoilerplateItemRView> boilerplateItemRViews, Boilerplatedatabtgamesapi item2)
    {

        BoilerplateItemRView arrayCellInfo = BoilerplateItemRView.init();

        try {
            JSONObject jsonObject = new JSONObject(JSON);
            JSONArray jsonArray = jsonObject.optJSONArray("data");


            arrayCellInfo.special_reward_miles = jsonObject.optString("special_reward_miles", "");
            arrayCellInfo.special_image = jsonObject.optString("special_image", "");
            arrayCellInfo.special_reward = jsonObject.optString("special_reward", "");

            arrayCellInfo.specialprogress = jsonObject.optString("special_reward_miles", "");
            arrayCellInfo.specialpoint = jsonObject.optString("count_attemp", "");
            arrayCellInfo.specialdraw2name = jsonObject.optString("specialdraw2name", "");
            arrayCellInfo.specialdraw1name = jsonObject.optString("specialdraw1name", "");

            arrayCellInfo.is_special_reward_claimed = jsonObject.optString("is_special_reward_claimed", "");


            if (jsonArray != null) {

                for (int i = 0; i < jsonArray.length(); i++)
                {

                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);


                    String type = jsonObject1.optString("type", "");

                    boolean processx = true;

                    if (processx == true) {

                    }else{

                        continue;
                    }

                    BoilerplateItemRView boilerplateItemRView = new BoilerplateItemRView();
                    boilerplateItemRView.xposition = jsonObject1.optInt("xposition", 0);

                    boilerplateItemRView.yposition = jsonObject1.optInt("yposition", 0);

                    boilerplateItemRView.setJson(jsonObject1.toString());

                    boilerplateItemRView.setName("");

                    boilerplateItemRView.description = jsonObject1.optString("desc", "");


                    boilerplateItemRView.imgsectionbtn = item2.imgsectionbtn;
                    boilerplateItemRView.imgsectionbtnhover = item2.imgsectionbtnhover;

                    boilerplateItemRView.idbt = jsonObject1.optString("id", "");
                    boilerplateItemRView.reward_code = jsonObject1.optString("reward_code", "");

                    boilerplateItemRView.tier_code = jsonObject1.optString("tier_code", "");

                    String img_url = jsonObject1.optString("img_url", "");
                    boilerplateItemRView.imgroot = img_url;

                    if (boilerplateItemRViews != null) {

                        boilerplateItemRViews.add(boilerplateItemRView);

                    }
                }
            }





        }catch (Exception e) {}


        return arrayCellInfo;
    }

    /**
     * Like the roulette loaders above, but adds only elements whose "type" equals typestr, reads
     * specialpoint from "specialpoint" instead of "count_attemp", and copies no id or reward_code.
     * The list is used without a null check.
     */
    public BoilerplateItemRView doLoadbtroulette(String JSON , List<BoilerplateItemRView> boilerplateItemRViews, String typestr,Boilerplatedatabtgamesapi item2)
    {
        BoilerplateItemRView arrayCellInfo = BoilerplateItemRView.init();

        try {
            JSONObject jsonObject = new JSONObject(JSON);
            JSONArray jsonArray = jsonObject.optJSONArray("data");


            arrayCellInfo.specialprogress = jsonObject.optString("special_reward_miles", "");
            arrayCellInfo.specialpoint = jsonObject.optString("specialpoint", "");
            arrayCellInfo.specialdraw2name = jsonObject.optString("specialdraw2name", "");
            arrayCellInfo.specialdraw1name = jsonObject.optString("specialdraw1name", "");


            if (jsonArray != null) {

                for (int i = 0; i < jsonArray.length(); i++)
                {

                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);


                    String type = jsonObject1.optString("type", "");
                    if (!typestr.equals(type)) {

                        continue;
                    }


                        boolean processx = true;

                        if (processx == true) {

                        } else {

                            continue;
                        }

                        BoilerplateItemRView boilerplateItemRView = new BoilerplateItemRView();
                        boilerplateItemRView.xposition = jsonObject1.optInt("xposition", 0);

                        boilerplateItemRView.yposition = jsonObject1.optInt("yposition", 0);

                        boilerplateItemRView.setJson(jsonObject1.toString());

                        boilerplateItemRView.setName("");

                        boilerplateItemRView.description = jsonObject1.optString("desc", "");

                        boilerplateItemRView.imgsectionbtn = item2.imgsectionbtn;
                        boilerplateItemRView.imgsectionbtnhover = item2.imgsectionbtnhover;

                        boilerplateItemRView.tier_code = jsonObject1.optString("tier_code", "");

                        String img_url = jsonObject1.optString("img_url", "");
                        boilerplateItemRView.imgroot = img_url;

                        boilerplateItemRViews.add(boilerplateItemRView);



                }
            }



        }catch (Exception e) {}


        return arrayCellInfo;
    }



    /**
     * Collects one category entry per distinct tier_name among elements of type typestr. Names
     * already in the list, including entries from earlier calls, count as existing. Example: tiers
     * A, B, A with an empty list give two entries, A and B.
     */
    public void doLoadbtlistrewardGetcategory(String JSON, List<BoilerplateItemRView> boilerplateItemRViews, int type, String typestr, Boilerplatedatabtgamesapi item2)
    {
        try {

            JSONObject jsonObject = new JSONObject(JSON);
            JSONArray jsonArray = jsonObject.optJSONArray("data");




            if (jsonArray != null) {


                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonarrayy = jsonArray.optJSONObject(i);

                    String type1 = jsonarrayy.optString("type", "");

                    if (!typestr.equals(type1)) {
                        continue;
                    }

                    String tier_name = jsonarrayy.optString("tier_name", "");


                    boolean exists = false;

                    // Linear search of the list by getName(), so each element costs a scan of
                    // every entry collected so far.
                    for (int j = 0; j < boilerplateItemRViews.size(); j++)
                    {
                        if (boilerplateItemRViews.get(j).getName().equals(tier_name)) {

                            exists = true;
                            break;

                        }

                    }

                    if (exists == false) {

                        BoilerplateItemRView boilerplateItemRView = new BoilerplateItemRView();

                        boilerplateItemRView.setType(type);

                        boilerplateItemRView.setJson(jsonarrayy.toString());

                        boilerplateItemRView.setName(tier_name);

                        boilerplateItemRView.description = jsonarrayy.optString("desc", "");

                        boilerplateItemRView.imgsectionbtn = item2.imgsectionbtn;
                        boilerplateItemRView.imgsectionbtnhover = item2.imgsectionbtnhover;

                        boilerplateItemRView.tier_code = jsonarrayy.optString("tier_code", "");

                        boilerplateItemRViews.add(boilerplateItemRView);

                    }




                }

            }

        }catch (Exception e) {}

    }


    /**
     * Adds every reward whose type equals typestr and whose tier_name equals the given tier, such
     * as one of the names doLoadbtlistrewardGetcategory collects. Each item is named from
     * reward_name and takes reward-row images from item2.
     */
    public void doLoadbtlistreward(String JSON, List<BoilerplateItemRView> boilerplateItemRViews, int type, String typestr, String tier_name, Boilerplatedatabtgamesapi item2)
    {
        try {

            JSONObject jsonObject = new JSONObject(JSON);
            JSONArray jsonArray = jsonObject.optJSONArray("data");

            if (jsonArray != null) {

                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonarrayy = jsonArray.optJSONObject(i);

                    String type1 = jsonarrayy.optString("type", "");
                    String tier_name1 = jsonarrayy.optString("tier_name", "");

                    if (!(typestr.equals(type1) && tier_name.equals(tier_name1))) {
                        continue;
                    }



                    BoilerplateItemRView boilerplateItemRView = new BoilerplateItemRView();

                    boilerplateItemRView.setType(type);

                    boilerplateItemRView.setJson(jsonarrayy.toString());

                    boilerplateItemRView.imgroot = jsonarrayy.optString("img_url", "");

                    // optBoolean also accepts the strings "true" and "false"; anything else, or a
                    // missing key, gives false.
                    boilerplateItemRView.isclaimed = jsonarrayy.optBoolean("is_claimed", false);
                    boilerplateItemRView.claimable = jsonarrayy.optBoolean("claimable", false);

                    boilerplateItemRView.amount_reach = jsonarrayy.optString("amount_reach", "");

                    boilerplateItemRView.setGoods_code(jsonarrayy.optString("reward_code", ""));


                    boilerplateItemRView.imgbglistrewardhover = item2.imgbglistrewardhover;
                    boilerplateItemRView.imgbglistreward = item2.imgbglistreward;

                    boilerplateItemRView.tier_code = jsonarrayy.optString("tier_code", "");

                    boilerplateItemRView.reward_value = jsonarrayy.optString("reward_value", "");

                    boilerplateItemRView.setName(jsonarrayy.optString("reward_name", ""));

                    boilerplateItemRViews.add(boilerplateItemRView);

                }

            }

        }catch (Exception e) {}

    }

    /**
     * Appends one purchasable item per "data" element, with its addon arrays, and for the limited
     * roulette purchase section also sets a claim label, a joined reward description and
     * alternating row images. img_url holds the key name shared by the item and its addons.
     */
    public void doLoadbtlistitem(String JSON , List<BoilerplateItemRView> boilerplateItemRViews, int type, Activity activity, Boilerplatedatabtgamesapi item2, Enumm getEnum)
    {
        String img_url = "img_url";
        try {

            JSONObject jsonObject = new JSONObject(JSON);

            JSONArray jsonArray = jsonObject.optJSONArray("data");

            // addsize starts at the list's current size so the odd/even row styling continues
            // across calls that append to the same list.
            int addsize = 0;
            if (boilerplateItemRViews == null) {

            }else {
                addsize = boilerplateItemRViews.size();
            }


            if (jsonArray != null) {

                for (int i = 0; i < jsonArray.length(); i++)
                {

                    BoilerplateItemRView boilerplateItemRView = new BoilerplateItemRView();

                    boilerplateItemRView.setType(type);

                    JSONObject jsonarrayy = jsonArray.optJSONObject(i);

                    boilerplateItemRView.setJson(jsonarrayy.toString());


                    boilerplateItemRView.setGoodsid(jsonarrayy.optString("goods_id", ""));

                    boilerplateItemRView.goodsname = jsonarrayy.optString("name", "");

                    boilerplateItemRView.code_item = jsonarrayy.optString("code", "");


                    boilerplateItemRView.imgbtnpurchase = item2.imgbtnpurchase;
                    boilerplateItemRView.imgbglistitem = item2.imgbglistitem;

                    boilerplateItemRView.imgbgaddon = item2.imgbgaddon;
                    boilerplateItemRView.imgbgseparateaddon = item2.imgbgseparateaddon;
                    boilerplateItemRView.imgbglistplus = item2.imgbglistplus;
                    boilerplateItemRView.imgbgaddonitem = item2.imgbgaddonitem;


                    boilerplateItemRView.addon_limit = jsonarrayy.optInt("addon_limit", 0);

                    boilerplateItemRView.description = jsonarrayy.optString("desc", "");


                    boilerplateItemRView.imgroot = jsonarrayy.optString(img_url, "");

                    boilerplateItemRView.buttonname = jsonarrayy.optString("amount", "");

                    boilerplateItemRView.is_purchase = jsonarrayy.optString("is_purchase", "");
                    boilerplateItemRView.is_claim = jsonarrayy.optString("is_claim", "");
                    boilerplateItemRView.background_image = jsonarrayy.optString("background_image", "");
                    boilerplateItemRView.btn_bg = jsonarrayy.optString("btn_bg", "");

                    // Slot 0 of the addon-name array holds the item's own name and slot 0 of the
                    // goods-id array its own goods_id, each written between its pair of setter
                    // calls.
                    boilerplateItemRView.setSaddonBT();
                    boilerplateItemRView.getSaddon()[0] = jsonarrayy.optString("name", "");
                    boilerplateItemRView.setStraddonBT();

                    boilerplateItemRView.setGoodsids();
                    boilerplateItemRView.getGoodsids()[0] = jsonarrayy.optString("goods_id", "");
                    boilerplateItemRView.setStrBTgoodsids();

                    // Addon parsing has its own try, so a broken addon block leaves the item
                    // without addon arrays but still lets it be added below.
                    try {
                        JSONArray jsonaddon = jsonarrayy.optJSONArray("addon");

                        if (jsonaddon != null) {

                            boilerplateItemRView.countaddon = jsonaddon.length();

                            // The five addon arrays share the addon count as their length.
                            // indexitem starts at -1 in every slot, and indexitemori holds each
                            // slot's own index, 0, 1, 2 and so on.
                            boilerplateItemRView.imgaddon = new String[jsonaddon.length()];
                            boilerplateItemRView.textaddon = new String[jsonaddon.length()];
                            boilerplateItemRView.dataaddonjsonstr = new String[jsonaddon.length()];

                            boilerplateItemRView.indexitemori = new int[jsonaddon.length()];
                            boilerplateItemRView.indexitem = new int[jsonaddon.length()];

                            try {
                                for (int i2 = 0; i2 < boilerplateItemRView.indexitem.length; i2++)
                                {

                                    boilerplateItemRView.indexitem[i2] = -1;

                                }

                                boilerplateItemRView.goods_items = new String[jsonaddon.length()];

                            }catch (Exception e) {}

                            for (int i1 = 0; i1 < jsonaddon.length(); i1++)
                            {
                                JSONObject jsonObject1 = jsonaddon.optJSONObject(i1);

                                String value = jsonObject1.optString(img_url, "");
                                // Each addon image is stored as the result of getcachefile for its
                                // URL, unlike the item's own imgroot, which keeps the raw URL.
                                boilerplateItemRView.imgaddon[i1] = boilerplateItemRView.getcachefile(activity, value);

                                value = jsonObject1.optString("name", "");
                                boilerplateItemRView.textaddon[i1] = value;

                                boilerplateItemRView.indexitemori[i1] = i1;

                                value = jsonObject1.optString("goods_item", "");
                                boilerplateItemRView.goods_items[i1] = value;


                                value = jsonObject1.toString();
                                boilerplateItemRView.dataaddonjsonstr[i1] = value;


                            }
                        }



                    }catch (Exception e){}

                    if (getEnum == Enumm.doLoadbtgamesconfig_limited_roullete_purchase) {

                        // In this section an item with is_purchase "0" and is_claim "1" shows the
                        // translated claim label instead of the amount.
                        if (boilerplateItemRView.is_purchase.equals("0") && boilerplateItemRView.is_claim.equals("1")) {

                            boilerplateItemRView.buttonname = Common.getStringXML(R.string.translation_claim, activity);
                        }

                        try {

                            JSONArray jsonReward = jsonarrayy.optJSONArray("reward");
                            if (jsonReward != null) {

                                String buffer = "";

                                // Joins the reward strings with commas and an ampersand before the
                                // last: ["x"] gives "x", ["x","y"] gives "x & y", and
                                // ["x","y","z"] gives "x, y" then "x, y & z". A non-empty reward
                                // array replaces the description read from "desc".
                                for (int k = 0; k < jsonReward.length(); k++)
                                {
                                    String text = jsonReward.optString(k, "");

                                   if (k == 0) {

                                       buffer = text;

                                   }else if (k==jsonReward.length()-1) {

                                       buffer = buffer +" & " +text;

                                   }else {

                                       buffer = buffer + ", " + text;

                                   }


                                }

                                boilerplateItemRView.description = buffer;

                            }


                        }catch (Exception e) {}

                        // Row parity is based on the item's one-based position in the whole list.
                        // With two items already present, the first new item has j = 3 and gets
                        // the odd images, and the next gets j = 4 and the even ones.
                        int j = addsize + 1;

                        int m = j % 2;

                        if (m == 0) {


                            boilerplateItemRView.background_image = item2.imgbgpurchaseeven;

                            boilerplateItemRView.btn_bg = item2.imgbtnpurchaseeven;

                        }else {

                            boilerplateItemRView.background_image = item2.imgbgpurchaseodd;

                            boilerplateItemRView.btn_bg = item2.imgbtnpurchaseodd;

                        }



                    }



                    boilerplateItemRViews.add(boilerplateItemRView);

                    // Incremented only after a successful add, so parity follows items actually in
                    // the list.
                    addsize = addsize + 1;



                }



            }



        }catch (Exception e) {}

    }

    /**
     * True only when "dope" is the string "1"; unparseable JSON gives false.
     */
    public static boolean isModdev(String JSON)
    {

        try {


            JSONObject jsonObject = new JSONObject(JSON);
            String dope = jsonObject.optString("dope", "");


            if (dope.equals("1")) {

                return true;

            }



        }catch (Exception e){}


        return false;

    }

    /**
     * True only when "ida" is the string "1"; unparseable JSON gives false.
     */
    public static boolean isModadid(String JSON)
    {

        try {


            JSONObject jsonObject = new JSONObject(JSON);
            String ida = jsonObject.optString("ida", "");


            if (ida.equals("1")) {

                return true;

            }



        }catch (Exception e){}


        return false;

    }


    /**
     * True only when "apc" is the string "1"; the local variable reuses the name ida.
     */
    public static boolean isModCapi(String JSON)
    {

        try {


            JSONObject jsonObject = new JSONObject(JSON);
            String ida = jsonObject.optString("apc", "");


            if (ida.equals("1")) {

                return true;

            }



        }catch (Exception e){}


        return false;

    }





    /**
     * Shows a toast with the server's "message"; when it is empty, the toast shows the translated
     * success text followed by a space and the empty message. A null activity returns before
     * parsing.
     */
    public void doToastBindingWith(String JSON, Activity activity)
    {


        if (activity == null) {


            return;
        }

        try {

            JSONObject jsonObject = new JSONObject(JSON);
            String message = jsonObject.optString("message", "");
            if (!TextUtils.isEmpty(message)) {


                c().Toast(activity, message, 1);

            }else {

               String translation = c().getStringXML(R.string.translation_success, activity);
                message = translation + " " + message;
                c().Toast(activity, message, 1);


            }

        }catch (Exception e){}

    }


    /**
     * Shows a translated "login with" toast when the response names a login method. In play-now
     * mode it also warns when c().getAdid returns empty, so it relies on c().isPlaynow having
     * already been set by doRegisterGarvitia or doReadUserData.
     */
    public void doToastLoginWith(String JSON, Activity activity)
    {


        if (activity == null) {


            return;
        }

        try {

            JSONObject jsonObject = new JSONObject(JSON);
            String login_with = jsonObject.optString("login_with", "");
            if (!TextUtils.isEmpty(login_with)) {


                String translation = c().getStringXML(R.string.translation_login_with, activity);
                login_with = translation + " " + login_with;
                c().Toast(activity, login_with, 1);

            }

            if (c().isPlaynow) {


                String adid = c().getAdid(activity);


                if (TextUtils.isEmpty(adid)) {

                    String translation = c().getStringXML(R.string.translation_notsecure_relogin, activity);
                    c().Toast(activity, translation, 1);

                }

            }


        }catch (Exception e){}

    }





    /**
     * Returns the "url" field, or an empty string when it is missing or the JSON does not parse.
     */
    public String doGetUrl(String JSON)
    {
        String url = "";

        try {
            JSONObject jsonObject = new JSONObject(JSON);
            url = jsonObject.optString("url","");
        }catch (Exception e){}

        return url;
    }


    /**
     * Copies every "data" element's img_url, empty ones included, into a starting at index z and
     * returns the next free index. If the array runs out, the write throws before z advances; for
     * example, with length 5, z = 3 and four elements, slots 3 and 4 are written and 5 is
     * returned.
     */
    public int getimageforDoLoadbtlistreward(String JSON,String[] a, int z)
    {

        try {
            JSONObject jsonObject = new JSONObject(JSON);
            JSONArray jsonArray = jsonObject.optJSONArray("data");

            if (jsonArray != null) {


                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonarrayy = jsonArray.optJSONObject(i);

                    a[z] = jsonarrayy.optString("img_url", "");
                    z = z + 1;

                }

            }

        }catch (Exception e) {}

        return z;

    }


    /**
     * Collects image names for the item list into a starting at z: special_image first, then each
     * element's img_url, background_image, tab_divider and btn_bg, each only when non-empty. The
     * returned cursor tells the caller how many slots were used.
     */
    public int getimageforDoLoadbtlistitem(String JSON,String[] a, int z)
    {

        try {
            JSONObject jsonObject = new JSONObject(JSON);
            JSONArray jsonArray = jsonObject.optJSONArray("data");

            String special_image = jsonObject.optString("special_image", "");
            if (!TextUtils.isEmpty(special_image)) {

                a[z] = special_image;
                z = z + 1;
            }


            if (jsonArray != null) {


                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonarrayy = jsonArray.optJSONObject(i);

                    String img_url = jsonarrayy.optString("img_url", "");
                    if (!TextUtils.isEmpty(img_url)) {
                        a[z] = img_url;
                        z = z + 1;
                    }


                    String background_image = jsonarrayy.optString("background_image", "");
                    if (!TextUtils.isEmpty(background_image)) {
                        a[z] = background_image;
                        z = z + 1;
                    }

                    String tab_divider = jsonarrayy.optString("tab_divider", "");
                    if (!TextUtils.isEmpty(tab_divider)) {
                        a[z] = tab_divider;
                        z = z + 1;
                    }

                    String btn_bg = jsonarrayy.optString("btn_bg", "");
                    if (!TextUtils.isEmpty(btn_bg)) {
                        a[z] = btn_bg;
                        z = z + 1;
                    }


                    try {
                        JSONArray jsonaddon = jsonarrayy.optJSONArray("addon");

                        if (jsonaddon != null) {


                            // Every addon advances z even when its img_url is empty, leaving that
                            // slot as it was. An element with two addons, one without an image,
                            // moves z by 2 but writes only one slot.
                            for (int i1 = 0; i1 < jsonaddon.length(); i1++)
                            {

                                JSONObject jsonObject1 = jsonaddon.optJSONObject(i1);


                                String imgurll = jsonObject1.optString("img_url", "");
                                if (!TextUtils.isEmpty(imgurll)) {
                                    a[z] = imgurll;
                                }

                                z = z + 1;


                            }


                        }


                    }catch (Exception ee) {}


                }

            }

        }catch (Exception e) {}

        return z;

    }




    /**
     * Reads the "testall" array from Common's multi-vendor config string and returns one title per
     * entry, keeping positions aligned with getConfigMultivendor. Entries that are not objects
     * leave a null slot, and a missing array gives an empty array.
     */
    public static String[] getConfigMultivendorTitle()
    {

        String [] sa = new String[0];

        String JSON = c().getIsConfigMultiVendorString();

        try {

            JSONObject jsonObject = new JSONObject(JSON);
            JSONArray jsonArray = jsonObject.optJSONArray("testall");

            sa = new String[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObjecti = jsonArray.optJSONObject(i);
                if (jsonObjecti == null) {

                    continue;
                }


                String title = jsonObjecti.optString("title", "");
                sa[i] = title;

            }
        }catch (Exception e) {}

        return sa;

    }






    /**
     * Turns the response's end_time into remaining time as "Xd Yh Zm", or the translated expired
     * text once the end has passed. Before parsing with the pattern "yyyy-MM-dd HH:mm:ss ZZZ",
     * each "000+" in the value becomes "+". A missing value, or one the pattern rejects, returns
     * an empty string.
     */
    public static String getendtimedoLoadbtlistitem(String JSON, Activity activity)
    {

        try {

            JSONObject jsonObject = new JSONObject(JSON);
            String end_time = jsonObject.optString("end_time", "");

            if (TextUtils.isEmpty(end_time)) {

                return "";
            }

            String nee = end_time;

            String uu = "000+";
            String repl = "+";
            String newStr = nee.replace(uu, repl);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ");

            Date targetDate = dateFormat.parse(newStr);


            Calendar now = Calendar.getInstance();
            // Fill calendar with current time
            now.setTimeInMillis(System.currentTimeMillis());

            // Changing the calendar's zone does not change its instant, so diff stays an absolute
            // millisecond gap whatever zone the formatter holds.
            now.setTimeZone(dateFormat.getTimeZone());


            Long diff = targetDate.getTime() - now.getTimeInMillis();


            // A zero or negative gap means the end time is now or past.
            if (diff <= 0) {

                return Common.getStringXML(R.string.timeexpiredx, activity);
            }

            // Whole days, leftover hours and minutes come straight from the remaining
            // milliseconds. For example, 2 days 3 hours left gives 2d 3h.
            int day  = (int) (diff / 86400000L);
            int hour = (int) ((diff / 3600000L) % 24);
            int minute = (int) ((diff / 60000L) % 60);

            // Seconds are dropped: a diff of 90,061,000 ms gives day 1, hour 25 % 24 = 1, minute
            // 1501 % 60 = 1, so "1d 1h 1m".
            String text = day+"d " + hour + "h "+minute+"m";



            return text;




        }catch (Exception e){}

        return "";

    }


    /**
     * Selects entry number position from the multi-vendor "testall" array, stores its game_id,
     * sdk_key, sku_test and secret_key in Common, and returns the entry as JSON text. A position
     * outside the array, or an entry that is not an object, returns an empty string and stores
     * nothing.
     */
    public static String getConfigMultivendor(int position)
    {

        String result = "";

        try {

            String JSON = c().getIsConfigMultiVendorString();

            JSONObject jsonObject = new JSONObject(JSON);
            JSONArray jsonArray = jsonObject.optJSONArray("testall");

            for (int i = 0; i < jsonArray.length(); i++)
            {

                if (i == position) {

                    JSONObject jsonObjecti = jsonArray.optJSONObject(i);
                    if (jsonObjecti == null) {
                        return "";
                    }

                    // result is set before the setters run, so if one of them throws, the catch
                    // falls through and returns the entry JSON with only the earlier values
                    // stored.
                    result = jsonObjecti.toString();

                    String gameidmods = jsonObjecti.optString("game_id", "");
                    c().setGetGameIdMods(gameidmods);


                    String gameidmodskey = jsonObjecti.optString("sdk_key", "");
                    c().setGetSdkKeyMods(gameidmodskey);

                    String skusample = jsonObjecti.optString("sku_test", "");
                    c().sample_sku = skusample;

                    String secretkey = jsonObjecti.optString("secret_key", "");
                    c().setGetSecretKey(secretkey);


                    return result;


                }

            }

            return "";


        }catch (Exception e){}

        return result;


    }


    /**
     * Returns the raw "role_revenue" string, or an empty string on failure.
     */
    public static String getrolerevenuebt(String JSON)
    {
        try {

            JSONObject jsonObject = new JSONObject(JSON);
            String role_revenue = jsonObject.optString("role_revenue", "");
            return role_revenue;

        }catch (Exception e){}

        return "";
    }




    /**
     * Reads the error code from d.ec, the same field istokenerror checks; a response without "d"
     * gives an empty string.
     */
    public static String doGetErrorCode(String JSON)
    {
        String ec = "";

        try {
            JSONObject jsonObject = new JSONObject(JSON);
            JSONObject jsonObjectd = jsonObject.optJSONObject("d");
            ec = jsonObjectd.optString("ec","");
        }catch (Exception e) {}

        return ec;

    }

    /**
     * Reads the error message from d.m of the same error shape; the local variable is named ec but
     * holds the message.
     */
    public static String doGetErrorMessage(String JSON)
    {
        String ec = "";

        try {
            JSONObject jsonObject = new JSONObject(JSON);
            JSONObject jsonObjectd = jsonObject.optJSONObject("d");
            ec = jsonObjectd.optString("m","");
        }catch (Exception e) {}

        return ec;

    }





    /**
     * Builds the payment-vendor list: the top-level "reference" and one item per "data" element
     * with code, name, icon, vendor id, goods code and ads flag. The item array is handed to the
     * model before it is filled, so the model holds the same array the loop writes.
     */
    public static BoilerplatePaymu doLoavPaymu(String JSON)
    {

        BoilerplatePaymu boilerplatePaymu = BoilerplatePaymu.init();

        try {

            JSONObject jsonObject = new JSONObject(JSON);
            String reference = jsonObject.optString("reference", "");
            boilerplatePaymu.setReference(reference);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) {


                BoilerplateItemRView [] boilerplateItemRViews = new BoilerplateItemRView[jsonArray.length()];

                boilerplatePaymu.setBoilerplateItemRView_(boilerplateItemRViews);


                for (int i = 0; i < jsonArray.length(); i++) {

                    BoilerplateItemRView idp = new BoilerplateItemRView();

                    // Elements that are not objects still get an empty item in their slot rather
                    // than null, so callers can read every slot.
                    JSONObject jsonObjectd = jsonArray.optJSONObject(i);
                    if (jsonObjectd != null) {

                        idp.setJson(jsonObjectd.toString());

                        String code = jsonObjectd.optString("code", "");
                        idp.setCode(code);

                        String name = jsonObjectd.optString("name", "");
                        idp.setName(name);


                        String icon_url = jsonObjectd.optString("icon_url", "");
                        idp.setIcon_url(icon_url);

                        String id = jsonObjectd.optString("id", "");
                        idp.setVendor_id(id);

                        String goods_code = jsonObjectd.optString("goods_code", "");
                        // A non-empty sample SKU from c().getSample_sku_mod() replaces every
                        // vendor's goods_code.
                        String samplesku = c().getSample_sku_mod();
                        if (!TextUtils.isEmpty(samplesku)) {

                            goods_code = samplesku;
                        }
                        idp.setGoods_code(goods_code);


                        String is_ads = jsonObjectd.optString("is_ads", "");
                        idp.setIs_ads(is_ads);

                    }


                    boilerplatePaymu.getBoilerplateItemRView_()[i] = idp;

                }


            }


        }catch (Exception e) {}

        return boilerplatePaymu;





    }


    /**
     * Classifies the payment response by the number of "data" entries: more than one sets
     * isMultipayment, zero sets isTopup false, and exactly one stores that vendor's parameters and
     * marks it as a single payment.
     */
    public static BoilerplatePay doLoavPay(String JSON)
    {

        BoilerplatePay boilerplatePay = BoilerplatePay.init();

        try {

            JSONObject jsonObject = new JSONObject(JSON);


            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray == null) {
                boilerplatePay.isTopup = false;
            }

            int count = jsonArray.length();
            if (count == 0) {

                boilerplatePay.isTopup = false;
            }

            if (count > 1) {


                boilerplatePay.isMultipayment = true;

            }else if (count == 1) {


                // getJSONObject throws when the single entry is not an object, leaving the
                // single-payment flags as init set them.
                JSONObject jsonObject1 = jsonArray.getJSONObject(0);


                String code = jsonObject1.optString("code", "");

                String goods_code = jsonObject1.optString("goods_code", "");

                // reference comes from the top level of the response, while code, goods_code and
                // id come from the single vendor entry.
                String reference = jsonObject.optString("reference", "");

                String id = jsonObject1.optString("id", "");




                boilerplatePay.setLoadVendorParameter(code, goods_code, reference, id);


                // The check ignores case, so "Google" and "GOOGLE" also count as the Google single
                // payment; any other code is treated as third party.
                if (code.toLowerCase().equals("google")) {


                    boilerplatePay.isSinglePaymentGoogle = true;


                }else {


                    boilerplatePay.isSinglePaymentThirdParty = true;
                }


            }



        }catch (Exception e){}
        return boilerplatePay;

    }




    /**
     * Returns the "url" field like doGetUrl, but as a static method; both failure paths return the
     * same empty string.
     */
    public static String doLoavTiga(String JSON)
    {
        String url = "";

        try {
            JSONObject jsonObject = new JSONObject(JSON);
            url = jsonObject.optString("url","");
        }catch (Exception e) {
            return url;
        }

        return url;
    }

    /**
     * Stores only the response "id" on a new payment model.
     */
    public static BoilerplatePay doPaymentGoogle(String JSON)
    {

        BoilerplatePay boilerplatePay = BoilerplatePay.init();

        try {

            JSONObject jsonObject = new JSONObject(JSON);
            String id = jsonObject.optString("id", "");
            boilerplatePay.setId(id);


        }catch (Exception e) {}

        return boilerplatePay;

    }




    /**
     * Handles the SDK init response: stores the whole config, the device registration id and
     * per-platform login visibility, replays saved status entries to Garvitia.cdnStatus, and sets
     * access and banner flags on Common. Its login-visibility keys are the ones bindingModif reads
     * later.
     */
    public void doInitIndosdk(String JSON,BoilerplateWebapi boilerplateWebapi)
    {

        try {

            JSONObject jsonObject = new JSONObject(JSON);

            // The stored copy is re-serialized by toString, not the original string, and it is
            // written through the application context.
            String str = jsonObject.toString();
            Common.setget_preference_str_crypt(str, boilerplateWebapi.Activity_.getApplicationContext(), Common.set_id, "idfn20con48fig");

            String id_device_register = jsonObject.optString("id_device_register", "");
            c().setget_preference_str_crypt(id_device_register, boilerplateWebapi.Activity_, Common.set_id, "idfn20id_dev117ce_register");

            // Saved status entries are replayed only once the server has returned a device
            // registration id.
            if (!TextUtils.isEmpty(id_device_register)) {

                String idfn20cd342stus = Common.setget_preference_str_crypt("", boilerplateWebapi.Activity_, Common.get_id, "idfn20cd342stus");
                if (!TextUtils.isEmpty(idfn20cd342stus)) {

                    try {
                        // The saved list is cleared before it is replayed, so an exception partway
                        // through drops the remaining entries instead of retrying them on the next
                        // init.
                        Common.setget_preference_str_crypt("", boilerplateWebapi.Activity_, Common.set_id, "idfn20cd342stus");


                        JSONArray js = new JSONArray(idfn20cd342stus);
                        for (int i = 0; i < js.length(); i++)
                        {
                            // Each entry is turned back into text and parsed again; an element
                            // that is not an object makes getJSONObject throw, which ends the
                            // replay.
                            String isiarray = js.getJSONObject(i).toString();
                            JSONObject jsonObject1 = new JSONObject(isiarray);

                            String s =   jsonObject1.optString("s", "");
                            String t =   jsonObject1.optString("t", "");

                            Garvitia.cdnStatus(boilerplateWebapi.Activity_, s, t);


                        }

                    }catch (Exception e) {}


                }

            }

            // Without a "config" object none of the login, banner or access settings below change,
            // and the previous values remain.
            JSONObject jsonconfigobject = jsonObject.optJSONObject("config");
            if (jsonconfigobject != null) {

                String is_login_fb_show = jsonconfigobject.optString("is_login_fb_show", "");
                c().setget_preference_str_crypt(is_login_fb_show, boilerplateWebapi.Activity_, Common.set_id, "idfn20i4logi9fb3sw");

                String sku_lists = jsonconfigobject.optString("sku_lists", "");
                c().setget_preference_str_crypt(sku_lists, boilerplateWebapi.Activity_, Common.set_id, "sku2233lists");

                String is_banner_show = jsonconfigobject.optString("is_banner_show", "");
                c().setIsc_banner_show(false);
                Garvitia.isBannerOpen = true;
                // "1" turns the show flag on and sets Garvitia.isBannerOpen false; the two flags
                // always hold opposite values.
                if (is_banner_show.equals("1")) {


                    Garvitia.isBannerOpen = false;
                    c().setIsc_banner_show(true);

                }


                String api_url = jsonconfigobject.optString("api_url", "");
                c().setget_preference_str_crypt(api_url, boilerplateWebapi.Activity_, Common.set_id, "api9977d3url");

                String is_login_google_show = jsonconfigobject.optString("is_login_google_show", "");
                c().setget_preference_str_crypt(is_login_google_show, boilerplateWebapi.Activity_, Common.set_id, "idfn20isl811googleshw");

                String is_login_vivo_show = jsonconfigobject.optString("is_login_vivo_show", "");
                c().setget_preference_str_crypt(is_login_vivo_show, boilerplateWebapi.Activity_, Common.set_id, "idfn20i4logi9vivo3sw");

                String is_login_oppo_show = jsonconfigobject.optString("is_login_oppo_show", "");
                c().setget_preference_str_crypt(is_login_oppo_show, boilerplateWebapi.Activity_, Common.set_id, "idfn20i4logi9oppo3sw");

                String is_login_huawei_show = jsonconfigobject.optString("is_login_huawei_show", "");
                c().setget_preference_str_crypt(is_login_huawei_show, boilerplateWebapi.Activity_, Common.set_id, "idfn20i4logi9huawei3sw");




                is_login_oppo_show = jsonconfigobject.optString("is_login_oppo_show", "");
                c().setget_preference_str_crypt(is_login_oppo_show, boilerplateWebapi.Activity_, Common.set_id, "idfn20i4logi9oppo3sw");



                // Each access flag defaults to "1" and is disabled only by exactly "0"; a missing
                // key or a value such as "false" leaves the flag true.
                String is_developer_option_access = jsonconfigobject.optString("is_developer_option_access", "1");
                c().setIsc_developer_option_access(true);
                if (is_developer_option_access.equals("0")) {


                    c().setIsc_developer_option_access(false);

                }


                String is_emulator_access = jsonconfigobject.optString("is_emulator_access", "1");
                c().setIsc_emulator_access(true);
                if (is_emulator_access.equals("0")) {


                    c().setIsc_emulator_access(false);

                }


                String is_broadband_access = jsonconfigobject.optString("is_broadband_access", "1");
                c().setIsc_broadband_access(true);
                if (is_broadband_access.equals("0")) {


                    c().setIsc_broadband_access(false);

                }


                String is_root_access = jsonconfigobject.optString("is_root_access", "1");
                c().setIsc_root_access(true);
                if (is_root_access.equals("0")) {


                    c().setIsc_root_access(false);

                }







            }






        }catch (Exception e) {}

    }


}
