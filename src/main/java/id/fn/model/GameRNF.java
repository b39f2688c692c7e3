/*
 * Holds global boolean switches and a few string constants as static fields, plus one shared
 * instance created at class load. Static fields initialise in declaration order. self is built
 * first. The static block then calls c() and builds logclass. Later fields such as str_code_sdk
 * and f_pay_test read values already set above them. The final flags are compile-time constants,
 * while the non-final ones can be reassigned at runtime by any caller.
 */
package id.fn.model;

import id.fn.controller.Common;

public class GameRNF {

    public static final String BASE_URL = "https://api.gameservice.example";
    public static final String API_VERSION = "/v2.3/";
    public static final String SKTEST = "com.example.60";


    /**
     * Each of these is final and initialised with a literal, so it is a constant expression that
     * Java inlines into the classes reading it; changing one means recompiling those readers.
     */
    public static final boolean f_disable_logout = true;
    public static final boolean f_modeAutoRegister = true;
    public static final boolean f_fun_arena_mode = false;
    public static final boolean f_ifun_cn_mode = false;
    public static final boolean f_static_url = false;
    public static final boolean f_disable_autoregister = false;
    public static final boolean f_disable_autoregis_white = false;
    public static final boolean f_disableReadFilePermanent = false;
    public static final boolean f_l3k_mode = false;
    public static final boolean f_l3k_oppo_mode = false;
    public static final boolean f_oppotopup = false;
    public static final boolean f_google_pay_check_test = false;
    public static final boolean f_sf_oppo_mode = false;
    public static final boolean f_sf_mode = false;
    public static final boolean f_registerReferalCodeGarvitia = true;
    public static final boolean f_floating_nimotv = false;
    public static final boolean f_oppo_sdk_permanen_disabled = true;
    public static final boolean f_oppo_sdk_minimalist = false;
    public static final boolean f_sdk_dynamic = false;
    public static final boolean f_mod_deviceid_test = false;
    public static final boolean f_ifun_thailand_autor = false;

    public static final boolean f_sdk_garvitia = false;

    public static final boolean f_l3kw_mode = false;
    public static final boolean f_auto_playnow = false;
    public static final boolean f_noService_timeReport = true;
    public static final boolean f_noUserCenterAndEvent = false;
    public static final boolean f_no_facebook = false;

    public static final boolean f_onlyOneLoginVendor = false;

    /**
     * Initialised before the static block below runs, so init() executes while logclass is still
     * null.
     */
    public static final GameRNF self = init();

    public static boolean isLandscapeScreen = false;

    /**
     * This is not a compile-time constant because the static block assigns it, so any static
     * initialiser placed above that block would see it as null.
     */
    static final String logclass;

    static {
        // Touch Common before the log tag is built
        c();
        logclass = "GameRNF    " + "2.5.45 20220917 doupu rev ";
    }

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
    public static boolean f_landscape_only = false;
    public static boolean f_show_logx = false;

	public static boolean f_floating_button_disabled = true;
	public static boolean f_toast_alert_loginsuccess = true;

	/**
	 * Evaluated once during class initialisation, after logclass and f_floating_button_disabled
	 * are set. It keeps the load-time value true and does not follow later changes to the flag.
	 */
	public static final String str_code_sdk = logclass + " "+f_floating_button_disabled;

	public static boolean f_russian_translation_ifun = false;
	public static boolean f_topup_3rd_party_test = false;
	public static boolean f_auto_register = true;
	public static boolean f_garvitia_thailand = false;
	public static boolean f_floating_service = false;
	public static boolean f_cn_translation = false;
	public static boolean f_cn_bt_logo = false;
	public static boolean f_payment_error_test = false;

	/**
	 * Copies f_is_core_testing once at class load (false here); assigning f_is_core_testing later
	 * does not change f_pay_test.
	 */
	public static boolean f_pay_test = f_is_core_testing;

    /**
     * Returns a new instance on every call; only the one stored in self is shared.
     */
    public static GameRNF init() {
        GameRNF g = new GameRNF();
        return g;
    }

    public static Common c() {
        return Common.c();
    }
}
