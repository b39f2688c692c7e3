/*
 * Stand-in server, SDK API side (see StandInServer): devices, guest (play-now), official and
 * Facebook/Google accounts, sessions, bindings, profile, web-page URLs, vendor lists and payment
 * notifications. Answers follow what ParseJson reads: "s" = "1" on success, otherwise "s" = "0" with
 * d.ec / d.m. Passwords are compared as they arrive (the client encrypts them before sending).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import static server.StandInServer.API;
import static server.StandInServer.fail;
import static server.StandInServer.get;
import static server.StandInServer.ok;

class SdkApi {

    static final class User {
        final String id;
        String token = "", username = "", password = "", name = "", email = "", phone = "", gender = "",
                city = "", region = "", birthDate = "", question = "", answer = "", loginType = "",
                playnowKey = "", facebookId = "", googleId = "", lastLogin = "", lastUpdate = "";
        boolean playnow, verified;
        /** The official account this one was bound to (bind existing account). */
        User bound;

        User(String id) {
            this.id = id;
        }

        boolean official() {
            return !username.isEmpty();
        }
    }

    /** The game's in-app products in the store (their product ids), a JSON array in the config's sku_lists. */
    static final String PRODUCTS = "[\"gems.100\",\"gems.500\"]";

    private final StandInServer s;
    final Map<String, User> users = new LinkedHashMap<>();
    /** device_id to id_device_register, and what each registered device sent. */
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, Map<String, String>> deviceData = new HashMap<>();
    /** Vendor-list references and what the order held. */
    private final Map<String, Map<String, String>> references = new HashMap<>();
    private final Set<String> usedPurchaseTokens = new HashSet<>();
    /** Accepted Google payments (the notification's fields plus "id"). */
    final List<Map<String, String>> payments = new ArrayList<>();

    SdkApi(StandInServer s) {
        this.s = s;
        route("/device/register", this::registerDevice);
        route("/device/update_device", this::updateDevice);
        route("/device/firebase", this::firebase);
        route("/device/firebase_check", this::firebaseCheck);
        route("/device/event_tracker_list", this::eventNames);
        route("/user/register_playnow", this::playnow);
        route("/user/update_playnowkey", this::updatePlaynowKey);
        route("/user/register_garvitia", this::register);
        route("/user/login_garvitia", this::login);
        route("/user/forgot_password", this::forgotPassword);
        route("/user/email_verification", this::emailVerification);
        route("/user/register_3rd", this::register3rd);
        route("/user/read_token", this::readToken);
        route("/user/read_user", this::readUser);
        route("/user/read_binding", this::readBinding);
        route("/user/update_password", this::updatePassword);
        route("/user/update_profile", this::updateProfile);
        route("/user/bind_new_account", this::bindNew);
        route("/user/bind_existing_account", this::bindExisting);
        route("/user/bind_facebook", p -> bind3rd(p, "2"));
        route("/user/bind_google", p -> bind3rd(p, "3"));
        route("/webview/term_and_condition", p -> url(s.pageUrl("terms-and-conditions")));
        route("/webview/eula", p -> url(s.pageUrl("eula")));
        route("/webview/term_of_service", p -> url(s.pageUrl("terms-of-service")));
        route("/webview/privacy_policy", p -> url(s.pageUrl("privacy-policy")));
        route("/webview/customer_service", p -> url(s.pageUrl("customer-service", "id_user", get(p, "id_user"))));
        route("/webview/event", p -> url(s.pageUrl("event", "id_user", get(p, "id_user"))));
        route("/webview/banner", p -> url(s.pageUrl("banner")));
        route("/webview/custom", this::custom);
        route("/ops/cdn/info", p -> recorded("cdn", p));
        route("/trx/vendor/load", this::vendors);
        route("/trx/otr/load", this::webPayment);
        route("/notification/payment/google", p -> payment(p, "google"));
        route("/notification/payment/google_pending", p -> payment(p, "google_pending"));
        route("/notification/payment/failed", p -> recorded("payment_failed", p));
        s.routes.put("/crash/info", p -> recorded("crash", p));
    }

    private void route(String suffix, Function<Map<String, String>, JsonObject> h) {
        s.routes.put(API + suffix, h);
    }

    // ---- users and sessions ------------------------------------------------------------------

    private User newUser(String loginType) {
        User u = new User(s.nextId(""));
        u.loginType = loginType;
        u.lastUpdate = StandInServer.now();
        users.put(u.id, u);
        return u;
    }

    private User user(Map<String, String> p) {
        return users.get(get(p, "id_user"));
    }

    /** The user whose current token is the one sent under the given key, or null. */
    private User session(Map<String, String> p, String tokenKey) {
        User u = user(p);
        String token = get(p, tokenKey);
        return u != null && !token.isEmpty() && token.equals(u.token) ? u : null;
    }

    private User byUsername(String username) {
        for (User u : users.values()) {
            if (u.official() && u.username.equalsIgnoreCase(username)) return u;
        }
        return null;
    }

    private User byProvider(String type, String providerId) {
        for (User u : users.values()) {
            if (providerId.equals(type.equals("2") ? u.facebookId : u.googleId)) return u;
        }
        return null;
    }

    private static JsonObject tokenError() {
        return fail("-39", "Your session has ended, please log in again");
    }

    private static JsonObject unknownUser() {
        return fail("-12", "Unknown account");
    }

    /** A new session: a new token, so the earlier one stops working. */
    private JsonObject signIn(User u) {
        u.token = StandInServer.newToken();
        u.lastLogin = StandInServer.now();
        return userAnswer(u);
    }

    /** The fields ParseJson.doRegisterGarvitia / doReadUserData and the profile screens read. */
    JsonObject userAnswer(User u) {
        JsonObject o = ok();
        o.addProperty("id_user", u.id);
        o.addProperty("token", u.token);
        o.addProperty("username", u.official() || u.bound == null ? u.username : u.bound.username);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("phone", u.phone);
        o.addProperty("gender", u.gender);
        o.addProperty("city", u.city);
        o.addProperty("region", u.region);
        o.addProperty("birth_date", u.birthDate);
        o.addProperty("is_playnow", u.playnow ? "1" : "0");
        if (u.playnow) o.addProperty("playnow_key", u.playnowKey);
        o.addProperty("login_type", u.loginType);
        o.addProperty("login_with", loginWith(u.loginType));
        o.addProperty("verified", u.verified ? "1" : "0");
        o.addProperty("is_verified", u.verified ? "1" : "0");
        bindings(u, o);
        o.addProperty("is_secure", u.playnow ? "0" : "1");
        o.addProperty("lastlogin", u.lastLogin);
        o.addProperty("lastupdate", u.lastUpdate);
        return o;
    }

    private static void bindings(User u, JsonObject o) {
        o.addProperty("is_bind_garvitia", u.official() || u.bound != null ? "1" : "0");
        o.addProperty("is_bind_facebook", u.facebookId.isEmpty() ? "0" : "1");
        o.addProperty("is_bind_google", u.googleId.isEmpty() ? "0" : "1");
    }

    private static String loginWith(String loginType) {
        switch (loginType) {
            case "0": return "Guest";
            case "1": return "Official account";
            case "2": return "Facebook";
            case "3": return "Google";
            default: return "";
        }
    }

    private static JsonObject done(String message) {
        JsonObject o = ok();
        o.addProperty("message", message);
        return o;
    }

    // ---- devices -----------------------------------------------------------------------------

    private JsonObject registerDevice(Map<String, String> p) {
        String device = get(p, "device_id");
        String id = devices.get(device);
        if (id == null) {
            id = s.nextId("D");
            if (!device.isEmpty()) devices.put(device, id);
        }
        deviceData.put(id, new LinkedHashMap<>(p));
        JsonObject o = ok();
        o.addProperty("id_device_register", id);
        JsonObject c = new JsonObject();
        c.addProperty("is_login_fb_show", "1");
        c.addProperty("is_login_google_show", "1");
        c.addProperty("is_login_vivo_show", "0");
        c.addProperty("is_login_oppo_show", "0");
        c.addProperty("is_login_huawei_show", "0");
        c.addProperty("is_banner_show", "1");
        c.addProperty("api_url", "");
        c.addProperty("sku_lists", PRODUCTS);
        c.addProperty("is_developer_option_access", "1");
        c.addProperty("is_emulator_access", "1");
        c.addProperty("is_broadband_access", "1");
        c.addProperty("is_root_access", "1");
        o.add("config", c);
        return o;
    }

    private JsonObject updateDevice(Map<String, String> p) {
        Map<String, String> d = deviceData.get(get(p, "id_device_register"));
        if (d == null) return fail("-20", "Unknown device");
        d.putAll(p);
        return ok();
    }

    private JsonObject firebase(Map<String, String> p) {
        Map<String, String> d = deviceData.get(get(p, "id_device_register"));
        if (d == null) return fail("-20", "Unknown device");
        d.put("firebase_id", get(p, "firebase_id"));
        d.put("app_instance_id", get(p, "app_instance_id"));
        return ok();
    }

    private JsonObject firebaseCheck(Map<String, String> p) {
        Map<String, String> d = deviceData.get(get(p, "id_device_register"));
        if (d == null) return fail("-20", "Unknown device");
        JsonObject o = ok();
        o.addProperty("is_registered", get(d, "firebase_id").isEmpty() ? "0" : "1");
        return o;
    }

    /** The event catalogue Garvitia.getEventName looks names up in. */
    private JsonObject eventNames(Map<String, String> p) {
        JsonArray a = new JsonArray();
        String[][] events = {{"create_role", "crrole"}, {"level_up", "lvlup1"}, {"tutorial_complete", "tutdon"}, {"purchase", "purch1"}};
        for (String[] e : events) {
            JsonObject o = new JsonObject();
            o.addProperty("event_name", e[0]);
            o.addProperty("adjust_token", e[1]);
            o.addProperty("firebase_name", e[0]);
            a.add(o);
        }
        JsonObject o = ok();
        o.add("data", a);
        return o;
    }

    // ---- accounts ----------------------------------------------------------------------------

    private JsonObject playnow(Map<String, String> p) {
        String key = get(p, "playnow_key");
        if (key.isEmpty()) return fail("-1", "playnow_key is missing");
        User u = null;
        for (User x : users.values()) {
            if (key.equals(x.playnowKey)) u = x;
        }
        if (u == null) {
            u = newUser("0");
            u.playnow = true;
            u.playnowKey = key;
            u.name = "Guest " + u.id;
        }
        return signIn(u);
    }

    private JsonObject updatePlaynowKey(Map<String, String> p) {
        User u = user(p);
        if (u == null) return unknownUser();
        if (!u.playnowKey.equals(get(p, "old_key"))) return fail("-15", "The play-now key does not match");
        if (get(p, "new_key").isEmpty()) return fail("-1", "new_key is missing");
        u.playnowKey = get(p, "new_key");
        return ok();
    }

    private JsonObject register(Map<String, String> p) {
        String username = get(p, "username");
        if (username.isEmpty() || get(p, "password").isEmpty()) return fail("-1", "Username and password are required");
        if (byUsername(username) != null) return fail("-11", "Username is already taken");
        User u = newUser("1");
        u.username = username;
        u.password = get(p, "password");
        u.name = get(p, "name");
        u.email = get(p, "email");
        return signIn(u);
    }

    private JsonObject login(Map<String, String> p) {
        User u = byUsername(get(p, "username"));
        if (u == null) return fail("-12", "Unknown username");
        if (!u.password.equals(get(p, "password"))) return fail("-10", "Wrong password");
        return signIn(u);
    }

    private JsonObject forgotPassword(Map<String, String> p) {
        String email = get(p, "email");
        for (User u : users.values()) {
            if (u.official() && !email.isEmpty() && email.equalsIgnoreCase(u.email)) {
                mail(u, "Reset your password");
                return done("A reset link was sent to " + u.email);
            }
        }
        return fail("-12", "No account uses this e-mail");
    }

    private JsonObject register3rd(Map<String, String> p) {
        String type = get(p, "type"), id = get(p, "api_user_id");
        if (!(type.equals("2") || type.equals("3")) || id.isEmpty() || get(p, "token").isEmpty()) {
            return fail("-1", "type, token and api_user_id are required");
        }
        User u = byProvider(type, id);
        if (u == null) {
            u = newUser(type);
            if (type.equals("2")) u.facebookId = id; else u.googleId = id;
            u.name = get(p, "name");
            u.email = get(p, "email");
        }
        return signIn(u);
    }

    private JsonObject readToken(Map<String, String> p) {
        User u = session(p, "token");
        if (u == null) return tokenError();
        JsonObject o = ok();
        o.addProperty("id_user", u.id);
        o.addProperty("token", u.token);
        return o;
    }

    private JsonObject readUser(Map<String, String> p) {
        User u = session(p, "token");
        return u == null ? tokenError() : userAnswer(u);
    }

    private JsonObject readBinding(Map<String, String> p) {
        User u = user(p);
        if (u == null) return unknownUser();
        JsonObject o = ok();
        o.addProperty("id_user", u.id);
        bindings(u, o);
        return o;
    }

    private JsonObject updatePassword(Map<String, String> p) {
        User u = session(p, "token");
        if (u == null) return tokenError();
        if (!u.official()) return fail("-16", "This account has no password");
        if (!u.password.equals(get(p, "current_password"))) return fail("-10", "Wrong password");
        if (get(p, "new_password").isEmpty()) return fail("-1", "new_password is missing");
        u.password = get(p, "new_password");
        u.lastUpdate = StandInServer.now();
        return done("Password changed");
    }

    /**
     * Only adds the mail to the server's recorded list under "mail". Unlike a real mail service,
     * nothing leaves the process, even though the forgot-password and verification answers report
     * the mail as sent.
     */
    private void mail(User u, String subject) {
        Map<String, String> mail = new LinkedHashMap<>();
        mail.put("to", u.email);
        mail.put("id_user", u.id);
        mail.put("subject", subject);
        s.record("mail", mail);
    }

    /** A verification mail to the signed-in account's e-mail. */
    private JsonObject emailVerification(Map<String, String> p) {
        User u = session(p, "token");
        if (u == null) return tokenError();
        if (u.email.isEmpty()) return fail("-1", "This account has no e-mail");
        mail(u, "Verify your e-mail");
        return done("A verification e-mail was sent to " + u.email);
    }

    private JsonObject updateProfile(Map<String, String> p) {
        User u = user(p);
        if (u == null) return unknownUser();
        if (p.containsKey("email") && !get(p, "email").equalsIgnoreCase(u.email)) {
            u.email = get(p, "email");
            u.verified = false;
        }
        if (p.containsKey("name")) u.name = get(p, "name");
        if (p.containsKey("phone")) u.phone = get(p, "phone");
        if (p.containsKey("gender")) u.gender = get(p, "gender");
        if (p.containsKey("city")) u.city = get(p, "city");
        if (p.containsKey("birth_date")) u.birthDate = get(p, "birth_date");
        if (p.containsKey("question")) u.question = get(p, "question");
        if (p.containsKey("answer")) u.answer = get(p, "answer");
        if (p.containsKey("region")) u.region = get(p, "region");
        u.lastUpdate = StandInServer.now();
        return done("Profile updated");
    }

    // ---- bindings ----------------------------------------------------------------------------

    private JsonObject bindNew(Map<String, String> p) {
        User u = session(p, "token");
        if (u == null) return tokenError();
        if (u.official() || u.bound != null) return fail("-14", "This account is already bound to an official account");
        String username = get(p, "username");
        if (username.isEmpty() || get(p, "password").isEmpty()) return fail("-1", "Username and password are required");
        if (byUsername(username) != null) return fail("-11", "Username is already taken");
        u.username = username;
        u.password = get(p, "password");
        if (!get(p, "name").isEmpty()) u.name = get(p, "name");
        if (!get(p, "email").isEmpty()) u.email = get(p, "email");
        u.playnow = false;
        u.lastUpdate = StandInServer.now();
        return done("Account bound to " + username);
    }

    private JsonObject bindExisting(Map<String, String> p) {
        User u = session(p, "token");
        if (u == null) return tokenError();
        if (u.official() || u.bound != null) return fail("-14", "This account is already bound to an official account");
        User target = byUsername(get(p, "username"));
        if (target == null) return fail("-12", "Unknown username");
        if (!target.password.equals(get(p, "password"))) return fail("-10", "Wrong password");
        u.bound = target;
        u.playnow = false;
        u.lastUpdate = StandInServer.now();
        return done("Account bound to " + target.username);
    }

    private JsonObject bind3rd(Map<String, String> p, String type) {
        User u = user(p);
        if (u == null) return unknownUser();
        String id = get(p, "api_user_id");
        if (id.isEmpty() || get(p, "token").isEmpty()) return fail("-1", "token and api_user_id are required");
        User other = byProvider(type, id);
        if (other != null && other != u) return fail("-13", "This " + loginWith(type) + " account is linked to another account");
        String current = type.equals("2") ? u.facebookId : u.googleId;
        if (!current.isEmpty() && !current.equals(id)) return fail("-14", "This account is already bound to " + loginWith(type));
        if (type.equals("2")) u.facebookId = id; else u.googleId = id;
        if (u.email.isEmpty()) u.email = get(p, "email");
        u.playnow = false;
        u.lastUpdate = StandInServer.now();
        return done("Account bound to " + loginWith(type));
    }

    // ---- web pages ---------------------------------------------------------------------------

    private static JsonObject url(String url) {
        JsonObject o = ok();
        o.addProperty("url", url);
        return o;
    }

    /** Sharing links and other custom pages; Instagram sharing downloads an image, so it gets one. */
    private JsonObject custom(Map<String, String> p) {
        String kind = get(p, "kind");
        if (kind.isEmpty()) return fail("-1", "kind is missing");
        return url(kind.equals("instagram") ? s.imageUrl("share-instagram") : s.pageUrl("custom", "kind", kind));
    }

    private JsonObject recorded(String kind, Map<String, String> p) {
        s.record(kind, p);
        return ok();
    }

    // ---- payments ----------------------------------------------------------------------------

    /**
     * Vendors for an order: Google Play everywhere, plus a web payment where the order names a
     * country or, as the SDK's top-up names none, where the player's language is not English (the
     * stand-in's market without local payments). goods_code, the product bought from the store,
     * is the order's goods_id.
     */
    private JsonObject vendors(Map<String, String> p) {
        if (user(p) == null) return unknownUser();
        String goods = get(p, "goods_id");
        if (goods.isEmpty()) return fail("-1", "goods_id is missing");
        String reference = s.nextId("R");
        references.put(reference, new LinkedHashMap<>(p));
        JsonArray a = new JsonArray();
        a.add(vendor("1", "google", "Google Play", goods));
        if (!get(p, "country_code").isEmpty() || !get(p, "language").matches("|en")) a.add(vendor("2", "webpay", "Web payment", goods));
        JsonObject o = ok();
        o.addProperty("reference", reference);
        o.add("data", a);
        return o;
    }

    private JsonObject vendor(String id, String code, String name, String goods) {
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("code", code);
        v.addProperty("name", name);
        v.addProperty("icon_url", s.imageUrl("vendor-" + code));
        v.addProperty("goods_code", goods);
        v.addProperty("is_ads", "0");
        return v;
    }

    /** The third-party (web) payment: the page's URL. The page never completes the payment. */
    private JsonObject webPayment(Map<String, String> p) {
        if (user(p) == null) return unknownUser();
        if (!get(p, "vendor_id").equals("2")) return fail("-17", "This vendor has no web payment");
        return url(s.pageUrl("pay", "order_id", get(p, "order_id"), "goods_id", get(p, "goods_id"),
                "vendor_id", get(p, "vendor_id"), "id_user", get(p, "id_user")));
    }

    /**
     * A Google payment notification is accepted once per purchase token, and only with a token the
     * billing stand-in issues for this product: "pt." + gems_code + "." + a UUID. A pending one
     * (google_pending) is only recorded, once: nothing is paid until the purchase's own "google"
     * notification comes.
     */
    private JsonObject payment(Map<String, String> p, String kind) {
        if (user(p) == null) return unknownUser();
        String product = get(p, "gems_code"), token = get(p, "purchase_token");
        if (!validPurchaseToken(product, token)) return fail("-31", "The purchase token is not valid for " + product);
        if (!usedPurchaseTokens.add(kind + " " + token)) return fail("-33", "This purchase was already processed");
        if (kind.equals("google_pending")) return recorded("payment_pending", p);
        Map<String, String> pay = new LinkedHashMap<>(p);
        pay.put("id", s.nextId("P"));
        pay.put("kind", kind);
        payments.add(pay);
        JsonObject o = ok();
        o.addProperty("id", pay.get("id"));
        return o;
    }

    static boolean validPurchaseToken(String product, String token) {
        String prefix = "pt." + product + ".";
        if (product.isEmpty() || !token.startsWith(prefix)) return false;
        String rest = token.substring(prefix.length());
        try {
            return UUID.fromString(rest).toString().equalsIgnoreCase(rest);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
