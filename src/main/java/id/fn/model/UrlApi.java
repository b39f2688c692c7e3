/*
 * Builds relative request paths for the remote API. Every getter joins the current API_VERSION
 * prefix to a fixed suffix at call time, except getCrashInfo, which returns its suffix alone. The
 * host part is kept separately through setBase and getBase and is never joined to these paths
 * here, so callers combine the two themselves. Because API_VERSION is a public, non-final field
 * read on each call, reassigning it changes every later path without touching the getters.
 */
package id.fn.model;

public class UrlApi {
    /**
     * Holds whatever setBase last stored; none of the path getters read it.
     */
    private static String base = "";
    /**
     * Shared prefix for the path getters; with this default, getRegisterDevice returns
     * "/2.5/idfn/device/register". None of these methods read GameRNF.API_VERSION, which is a
     * separate constant.
     */
    public static String API_VERSION = "/2.5/idfn";

    public static String getBase() {
        return base;
    }

    /**
     * Stores the argument as given, with no check, so a null or malformed value reaches whatever
     * later reads getBase.
     */
    public static void setBase(String base) {
        UrlApi.base = base;
    }

    /**
     * The prefix is joined on each call rather than cached, which is what lets a changed
     * API_VERSION take effect immediately.
     */
    public static String getRegisterDevice() {
        String b = API_VERSION + "/device/register";
        return b;
    }
    /**
     * The second path segment groups the endpoints under /ops, /trx, /device, /user, /webview or
     * /notification. Within a group the getters differ only in their trailing segments.
     */
    public static String getLoadbtlistreward() {
        String b = API_VERSION + "/ops/reward/load";
        return b;
    }
    public static String getGrandprizeclaimreward() {
        String b = API_VERSION + "/ops/grandprize/claim";
        return b;
    }
    public static String getloadlistlimitedpurchase() {
        String b = API_VERSION + "/trx/bt_limited/load";
        return b;
    }
    public static String getLoadlistroulettespecial() {
        String b = API_VERSION + "/ops/roulette_special/load";
        return b;
    }
    public static String getLoadlistroulettenormal() {
        String b = API_VERSION + "/ops/roulette_basic/load";
        return b;
    }
    public static String getServerageinfo() {
        String b = API_VERSION + "/ops/server/info";
        return b;
    }
    public static String getLoadbtlistitem() {
        String b = API_VERSION + "/trx/bt_item/load";
        return b;
    }
    public static String getClaimreward() {
        String b = API_VERSION + "/ops/reward/claim";
        return b;
    }


    /**
     * Returns "/crash/info" with no API_VERSION prefix, whatever version is set; it is the only
     * getter here built that way.
     */
    public static String getCrashInfo() {
        String b = "/crash/info";
        return b;
    }

    public static String getRegisterGarvitia() {
        String b = API_VERSION + "/user/register_garvitia";
        return b;
    }

    public static String getDailyroulettespecial() {
        String b = API_VERSION + "/ops/roulette_special/draw";
        return b;
    }
    /**
     * Returns the /trx/vendor path, while getLoadbtlistvendor below returns /trx/bt_vendor, so the
     * two give different paths.
     */
    public static String getLoavPy() {
        String b = API_VERSION + "/trx/vendor/load";
        return b;
    }
    /**
     * Returns /trx/bt_limited/claim, the claim counterpart of the /trx/bt_limited/load path
     * returned by getloadlistlimitedpurchase.
     */
    public static String getDailyclaimreward() {
        String b = API_VERSION + "/trx/bt_limited/claim";
        return b;
    }
    public static String getLoadbtlistvendor() {
        String b = API_VERSION + "/trx/bt_vendor/load";
        return b;
    }
    public static String getDrawroulettenormal() {
        String b = API_VERSION + "/ops/roulette_basic/draw";
        return b;
    }
    public static String getRegisterLoginPlaynow() {
        String b = API_VERSION + "/user/register_playnow";
        return b;
    }
    public static String getLoadbtgamesconfig() {
        String b = API_VERSION + "/device/bt_config";
        return b;
    }
    public static String getCreateRole() {
        String b = API_VERSION + "/ops/role/create";
        return b;
    }
    public static String getSelectRole() {
        String b = API_VERSION + "/ops/role/select";
        return b;
    }



    public static String getUpdatePlaynowkey() {
        String b = API_VERSION + "/user/update_playnowkey";
        return b;
    }

    public static String getUpdateDevicedata() {
        String b = API_VERSION + "/device/update_device";
        return b;
    }

    public static String getFirebaseRegister() {
        String b = API_VERSION + "/device/firebase";
        return b;
    }


    public static String getForgotPassword() {
        String b = API_VERSION + "/user/forgot_password";
        return b;
    }

    public static String getLoginGarvitia() {
        String b = API_VERSION + "/user/login_garvitia";
        return b;
    }

    public static String getRegister3rdParty() {
        String b = API_VERSION + "/user/register_3rd";
        return b;
    }

    public static String getCustomerService() {
        String b = API_VERSION + "/webview/customer_service";
        return b;
    }

    public static String getEmailVerification() {
        String b = API_VERSION + "/user/email_verification";
        return b;
    }

    /**
     * Follows the same pattern as the get methods even though its name starts with do; it only
     * returns a path and sends nothing.
     */
    public static String doFirebasecheck() {
        String b = API_VERSION + "/device/firebase_check";
        return b;
    }

    public static String getBanner() {
        String b = API_VERSION + "/webview/banner";
        return b;
    }

    public static String getPrivacyPolicy() {
        String b = API_VERSION + "/webview/privacy_policy";
        return b;
    }

    public static String getEvent() {
        String b = API_VERSION + "/webview/event";
        return b;
    }

    public static String getBindingNewAccount() {
        String b = API_VERSION + "/user/bind_new_account";
        return b;
    }

    public static String getBindingExistingAccount() {
        String b = API_VERSION + "/user/bind_existing_account";
        return b;
    }

    public static String getBindingFacebook() {
        String b = API_VERSION + "/user/bind_facebook";
        return b;
    }

    /**
     * The normal and pending Google payment paths differ only in their last segment, google versus
     * google_pending.
     */
    public static String getPaymentGoogle() {
        String b = API_VERSION + "/notification/payment/google";
        return b;
    }
    public static String getPaymentGooglePending() {
        String b = API_VERSION + "/notification/payment/google_pending";
        return b;
    }

    public static String getBindingGoogle() {
        String b = API_VERSION + "/user/bind_google";
        return b;
    }

    public static String getReadToken() {
        String b = API_VERSION + "/user/read_token";
        return b;
    }

    public static String getReadUserData() {
        String b = API_VERSION + "/user/read_user";
        return b;
    }

    public static String getReadBinding() {
        String b = API_VERSION + "/user/read_binding";
        return b;
    }

    public static String getUpdatePassword() {
        String b = API_VERSION + "/user/update_password";
        return b;
    }

    public static String getUpdateProfile() {
        String b = API_VERSION + "/user/update_profile";
        return b;
    }

    public static String getalleventname() {
        String b = API_VERSION + "/device/event_tracker_list";
        return b;
    }

    public static String getTermsandcondition() {
        String b = API_VERSION + "/webview/term_and_condition";
        return b;
    }

    public static String getCDNInfo() {
        String b = API_VERSION + "/ops/cdn/info";
        return b;
    }
    public static String getTermsOfService() {
        String b = API_VERSION + "/webview/term_of_service";
        return b;
    }
    public static String getWebviewCustom() {
        String b = API_VERSION + "/webview/custom";
        return b;
    }
    public static String getEULA() {
        String b = API_VERSION + "/webview/eula";
        return b;
    }

    /**
     * Returns /trx/otr/load, a different path from the /trx/vendor/load returned by getLoavPy.
     */
    public static String getLoavTiga() {
        String b = API_VERSION + "/trx/otr/load";
        return b;
    }

    /**
     * Shares the /notification/payment prefix with the two Google payment paths above.
     */
    public static String getPaymentFailed() {
        String b = API_VERSION + "/notification/payment/failed";
        return b;
    }
}
