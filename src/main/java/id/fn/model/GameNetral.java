/*
 * Holds global feature switches and settings as static fields, with one shared instance in self.
 * The final flags are compile-time constants, so code guarded by them is fixed at build time,
 * while the non-final ones can be changed by any caller at run time. logclass, str_code_sdk and
 * f_pay_test are computed once, in textual order, when the class initialises.
 */
package id.fn.model;

import id.fn.controller.Common;

public class GameNetral {

    public GameNetral(){}

    /**
     * Created once during class initialisation; init() itself still returns a new instance on
     * every call.
     */
    public static final GameNetral self = init();
    public static GameNetral init(){
        GameNetral return_ = new GameNetral();
        return return_;
    }

    /**
     * Carries a slash on both sides, so joining it between other path parts needs no extra
     * separator.
     */
    public static final String API_VERSION = "/v2.3/";
    public static String baseurl = "";
    public static boolean isLandscapeScreen = false;
    public static String sktest = "";

    public static Common c(){
        return Common.c();
    }

    public static boolean f_landscape_only = false;
    public static boolean f_noUserCenterAndEvent = false;
    public static boolean f_onlyOneLoginVendor = false;

    static final String logclass;

    static {
        // Calling c() here makes Common initialise before logclass is assigned; its return value
        // is unused.
        c();
        logclass = "GameNetral    " + "2.5.45 20220917 doupu rev ";
    }

    public static boolean f_russian_translation_ifun = false;
    public static boolean f_cn_translation = false;
    public static boolean f_garvitia_thailand = false;
    public static boolean f_oppo_sdk = false;
    public static boolean f_oppo_sdk_only = false;
    public static boolean f_sp_mod = false;
    public static boolean f_facebook_autoreg_fix = true;
    public static boolean f_screenorientation_disabled = true;
    public static boolean f_vivo_active = false;
    public static boolean f_adjust_event_internal_sdk = true;
    public static boolean f_topup_activity = true;

    public static boolean f_is_core_testing = false;

    public static boolean f_playfun_autor = false;
    public static boolean f_show_logx = false;
    public static boolean f_floating_button_disabled = true;
    public static boolean f_toast_alert_loginsuccess = true;

    /**
     * logclass is assigned in the static block rather than as a constant expression, so this is
     * computed when the class initialises. It works because the block above runs first in textual
     * order.
     */
    public static final String str_code_sdk = logclass + " true";

    public static boolean f_topup_3rd_party_test = false;
    public static final boolean f_mod_deviceid_test = false;
    public static boolean f_auto_register = true;
    public static final boolean f_sdk_garvitia = false;
    public static boolean f_floating_service = false;

    public static final boolean f_l3k_oppo_mode = false;
    public static final boolean f_l3k_mode = false;
    public static final boolean f_l3kw_mode = false;

    public static final boolean f_sdk_dynamic = false;
    public static final boolean f_no_facebook = false;

    public static final boolean f_modeAutoRegister = true;
    public static final boolean f_disable_autoregister = false;
    public static final boolean f_disable_autoregis_white = false;
    public static final boolean f_auto_playnow = false;
    public static final boolean f_noService_timeReport = true;
    public static final boolean f_ifun_thailand_autor = false;
    public static final boolean f_ifun_cn_mode = false;

    public static final boolean f_sf_mode = false;
    public static final boolean f_sf_oppo_mode = false;

    public static final boolean f_disable_logout = true;
    public static final boolean f_static_url = false;
    public static boolean f_cn_bt_logo = false;
    public static final boolean f_registerReferalCodeGarvitia = true;
    public static final boolean f_google_pay_check_test = false;
    public static final boolean f_disableReadFilePermanent = false;
    public static final boolean f_floating_nimotv = false;
    public static final boolean f_fun_arena_mode = false;

    public static boolean f_payment_error_test = false;
    /**
     * Copied once from f_is_core_testing when the class initialises; changing that flag later does
     * not update this one.
     */
    public static boolean f_pay_test = f_is_core_testing ? true : false;

    public static final boolean f_oppo_sdk_minimalist = false;
    public static final boolean f_oppo_sdk_permanen_disabled = true;
    public static final boolean f_oppotopup = false;

}
