/*
 * Stand-in server, platform side (see StandInServer): the com.dh platform server's login verify,
 * order creation, page URLs by key, token exchange, and the network report that
 * com.dh.traceping.Tools sends. Answers use "code": 0 is success for verify, orders and the report;
 * 1 is success for page URLs and token exchange, where "msg" carries the result.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.get;

class Platform {

    /** Page keys the platform server knows; each opens /page/<key> on this server. */
    static final Set<String> PAGES = Set.of("personalInformation", "questionnaire", "userAgreement", "privacyPolicy",
            "childrenPrivacyPolicy", "customerService", "notice", "selfServiceQuery");

    private final StandInServer s;
    /** dhorder to the order's fields; "price" is in hundredths. */
    final Map<String, Map<String, String>> orders = new HashMap<>();
    /** SDK user id to platform account id, and issued platform tokens to what they were issued for. */
    private final Map<String, String> accounts = new HashMap<>();
    private final Map<String, Map<String, String>> tokens = new HashMap<>();

    Platform(StandInServer s) {
        this.s = s;
        s.routes.put("/platform/login/verify", this::verify);
        s.routes.put("/platform/order/create", this::order);
        s.routes.put("/platform/page/url", this::page);
        s.routes.put("/platform/token/exchange", this::exchange);
        s.routes.put("/clientnetwork", this::report);
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Accepts only a userId/token pair that the SDK API side issued and that is still current. */
    private JsonObject verify(Map<String, String> p) {
        SdkApi.User u = s.sdk.users.get(get(p, "userId"));
        if (u == null || get(p, "token").isEmpty() || !get(p, "token").equals(u.token)) {
            return answer(1, "Login could not be verified");
        }
        String accountid = accounts.computeIfAbsent(u.id, k -> s.nextId("9"));
        String token = StandInServer.newToken();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> issued = new LinkedHashMap<>(p);
        issued.put("accountid", accountid);
        tokens.put(token, issued);
        JsonObject d = new JsonObject();
        d.addProperty("accountid", accountid);
        d.addProperty("account", get(p, "username").isEmpty() ? u.username : get(p, "username"));
        d.addProperty("token", token);
        d.addProperty("logintype", u.loginType);
        d.addProperty("timestamp", timestamp);
        d.addProperty("sign", md5(accountid + token + timestamp));
        JsonObject o = answer(0, "ok");
        o.add("data", d);
        return o;
    }

    /** A new order id each time; the price (in units) comes back in hundredths. */
    private JsonObject order(Map<String, String> p) {
        if (get(p, "proId").isEmpty()) return answer(1, "proId is missing");
        BigDecimal price;
        try {
            price = new BigDecimal(get(p, "price")).movePointRight(2).setScale(0, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return answer(1, "price is not a number");
        }
        if (price.signum() <= 0) return answer(1, "price must be above zero");
        String dhorder = s.nextId("DH");
        Map<String, String> order = new LinkedHashMap<>(p);
        order.put("price", price.toPlainString());
        orders.put(dhorder, order);
        JsonObject d = new JsonObject();
        d.addProperty("dhorder", dhorder);
        d.addProperty("proid", get(p, "proId"));
        d.addProperty("price", price.toPlainString());
        d.addProperty("areaid", get(p, "areaId"));
        d.addProperty("roleid", get(p, "roleId"));
        d.addProperty("proname", get(p, "proName"));
        JsonObject o = answer(0, "ok");
        o.add("data", d);
        return o;
    }

    private JsonObject page(Map<String, String> p) {
        String key = get(p, "key");
        if (!PAGES.contains(key)) return answer(0, "Unknown page key " + key);
        Map<String, String> q = new LinkedHashMap<>(p);
        q.remove("key");
        String[] kv = new String[q.size() * 2];
        int i = 0;
        for (Map.Entry<String, String> e : q.entrySet()) {
            kv[i++] = e.getKey();
            kv[i++] = e.getValue();
        }
        return answer(1, s.pageUrl(key, kv));
    }

    /** A new token for the caller's fields; there must be some besides appid and channel_id. */
    private JsonObject exchange(Map<String, String> p) {
        Map<String, String> fields = new LinkedHashMap<>(p);
        fields.remove("appid");
        fields.remove("channel_id");
        if (fields.isEmpty()) return answer(0, "Nothing to exchange");
        String token = StandInServer.newToken();
        tokens.put(token, new LinkedHashMap<>(p));
        return answer(1, token);
    }

    private JsonObject report(Map<String, String> p) {
        if (!"mtr".equals(get(p, "appid")) || get(p, "data").isEmpty()) return answer(1, "appid mtr and data are required");
        s.record("network", p);
        return answer(0, "ok");
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
