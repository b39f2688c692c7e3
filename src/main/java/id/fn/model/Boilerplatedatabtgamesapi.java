/*
 * Holds settings for an event overlay as strings filled in by callers: image URLs, button
 * positions, tab names, roulette and limited-purchase switches, cached responses and event codes.
 * The three set...file methods map a remote image URL to a local path. That path is the activity's
 * cache directory, then LibOkhttp.folderbt, then the URL's last segment. Each method stores the
 * path in its matching *_file field and returns it. They only compute the path; they do not
 * download or check any file. A failure in any of them is swallowed, and the method returns
 * whatever the field already held.
 */
package id.fn.model;

import android.app.Activity;
import android.text.TextUtils;

import id.fn.library.LibOkhttp;

public class Boilerplatedatabtgamesapi {

    public static Boilerplatedatabtgamesapi init(){
        Boilerplatedatabtgamesapi BoilerplateWebapi_ = new Boilerplatedatabtgamesapi();
        return BoilerplateWebapi_;
    }

    /**
     * Starts as an empty array rather than null, so callers can read its length before it is
     * filled.
     */
    public String[] level_list = {};
    public String json = "";
    public String is_show = "";

    public String is_follow_server_open = "";
    public String max_day_server_open = "";

    public String button_position_x = "";
    public String button_position_y = "";
    public String button_image = "";
    public String tabname = "";

    public String tab_divider = "";
    public String tabbg = "";
    public String bgroulette = "";
    public String draw1 = "";
    public String draw2 = "";
    public String draw1value = "";
    public String draw2value = "";
    public String background_image = "";
    public String button_action = "";
    public String button_action_dest = "";
    public String server_age = "";
    public String age_value = "";
    public String button_position_close_x = "";
    public String button_position_close_y = "";
    public String button_close_image = "";
    public String desc_bg = "";

    public String isshowdoloadlistlimitedpurchase = "";
    public String isshowpopuprewardsspecial = "";
    public String isshowbtgamespurchase = "";
    public String isshowpopuprewardsbasic = "";
    public String isshowdoLoadbtgamesconfig_basic_roulette = "";
    public String isshowdoLoadbtgamesconfig_special_roulette = "";
    public String responsedoloadlistlimitedpurchase = "";
    public String responsebtroulette = "";
    public String responsedoLoadlistroulettespecial = "";
    public String responsedoLoadlistroulettenormal = "";

    public String codeevent_claim = "";
    public String codeevent_claimspecial = "";

    public String tabname_purchase = "";
    public String tabname_claim = "";
    public String tabname_specialclaim = "";

    public String button_close_image_file = "";
    public String button_image_file = "";
    public String background_image_file = "";
    public String high_btn = "";
    public String width_btn = "";
    public String code_event = "";

    public String imgtabbtn = "";
    public String imgtabbtnhover = "";
    public String imgsectionbtn = "";
    public String imgbglistreward = "";
    public String imgbglistrewardhover = "";
    public String imgbgrecharge = "";
    public String imgbtnclaimdisable = "";
    public String imgbtnclaimenable = "";
    public String imgbgheadermid = "";
    public String imgbgrightdesc = "";
    public String imgbgheaderdesc = "";
    public String imgdescseparator = "";
    public String imgsectionbtnhover = "";
    public String imgbgdescclaim = "";
    public String imgbtnpurchase = "";
    public String imgbglistitem = "";
    public String imgbgaddon = "";
    public String imgbgseparateaddon = "";
    public String btclaim = "";
    public String bgclaim = "";
    public String imgbglistplus = "";

    public String imgbgaddonitem = "";
    public String img_prize = "";
    public String img_miles_value = "";
    public String imgbtnpurchaseeven = "";

    public String imgtabname = "";
    public String imggrandprize = "";
    public String imgbgrollrighton = "";
    public String imgbgrollrightoff = "";
    public String imgmilesfull = "";
    public String imgbgrollleftoff = "";
    public String imgbgrolllefton = "";
    public String imgbtnpurchaseodd = "";
    public String imgbgpurchaseeven = "";
    public String imgbgpurchaseodd = "";
    public String imgdesctext = "";
    public String imgtabhighlight = "";
    public String imgrollcount = "";
    public String imgrbtn1draw = "";
    public String imgrbtn5draw = "";
    public String imgtabselected = "";
    public String imgmilesempty = "";
    public String rare_item = "";

    /**
     * Takes the text after the last '/' as the file name. For button_image "x/y/btn.png", the path
     * is cacheDir + folderbt + "/btn.png". folderbt is joined directly to the cache directory, so
     * it must begin with its own separator.
     */
    public String setButton_image_file(Activity Activity_) {
        try {
            String folderimage = LibOkhttp.folderbt;
            String url = button_image;
            // An empty or null URL returns the earlier value unchanged, which stays empty until a
            // path has been set.
            if(TextUtils.isEmpty(url))return button_image_file;
            // split drops trailing empty strings, so "x/y/" yields "y". A URL that is only "/"
            // yields an empty array, and the index below then throws into the catch.
            String[] str_split = url.split("/");
            String url_name = str_split[str_split.length - 1];
            // A null Activity_ throws here, and the catch returns the field unchanged.
            String path = Activity_.getCacheDir() + folderimage + "/" + url_name;
            button_image_file = path;
        } catch (Exception e) {}
        return button_image_file;
    }
    /**
     * Same mapping as setButton_image_file, applied to button_close_image and stored in
     * button_close_image_file.
     */
    public String setbutton_close_image_file(Activity Activity_) {
        try {
            String folderimage = LibOkhttp.folderbt;
            String url = button_close_image;
            if(TextUtils.isEmpty(url))return button_close_image_file;
            String[] str_split = url.split("/");
            String url_name = str_split[str_split.length - 1];
            String path = Activity_.getCacheDir() + folderimage + "/" + url_name;
            button_close_image_file = path;
        } catch (Exception e) {}
        return button_close_image_file;
    }
    /**
     * Same mapping as setButton_image_file, applied to background_image and stored in
     * background_image_file.
     */
    public String setBackground_image_file(Activity Activity_) {
        try {
            String folderimage = LibOkhttp.folderbt;
            String url = background_image;
            if(TextUtils.isEmpty(url))return background_image_file;
            String[] str_split = url.split("/");
            String url_name = str_split[str_split.length - 1];
            String path = Activity_.getCacheDir() + folderimage + "/" + url_name;
            background_image_file = path;
        } catch (Exception e) {}
        return background_image_file;
    }
}
