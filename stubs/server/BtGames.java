/*
 * Stand-in server, BT games side (see StandInServer): the popup/roulette config, server age, roles,
 * reward, item and limited-purchase lists, claims and roulette draws, in the shapes ParseJson and
 * Btgameprocess read. A role is (server id, role id). Its top-up total is the sum of the platform
 * order prices behind its accepted Google payments; reward tiers open at that total. Each roulette
 * gives a role 10 points a day; a special draw adds 10 to the grand-prize progress (full at 100).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import static server.StandInServer.API;
import static server.StandInServer.fail;
import static server.StandInServer.get;
import static server.StandInServer.ok;

class BtGames {

    static final String EVENT = "bt-event-1";
    static final String GRAND_PRIZE = "grand-prize-1";
    static final int DAILY_POINTS = 10;
    /** Gift codes a popup's claim button sends (button_action_dest of the sections with "claim"). */
    static final Set<String> GIFTS = Set.of("gift-create-role", "gift-level-up");
    /** Reward list: type, tier name, tier code, reward code, name, value, top-up needed. */
    static final String[][] REWARDS = {
            {"basic", "Welcome", "t-welcome", "r-gold-100", "Gold", "100", "0"},
            {"basic", "Welcome", "t-welcome", "r-gem-5", "Gem", "5", "0"},
            {"basic", "Top-up 10", "t-10", "r-gold-1000", "Gold", "1000", "10"},
            {"special", "Top-up 50", "t-50", "r-mount-1", "Mount", "1", "50"},
    };
    /** Items sold in the BT shop and the limited list: goods id, name, price text; the free one is claimed. */
    static final String[][] ITEMS = {{"bt-pack-1", "Starter pack", "$1"}, {"bt-pack-5", "Growth pack", "$5"}};
    static final String FREE_ITEM = "bt-free-daily";

    private final StandInServer s;
    private final Random random = new Random();
    /** id_server to the time it was first seen. */
    private final Map<String, Long> serverOpened = new HashMap<>();
    /** role key to its last reported level, name and server name. */
    private final Map<String, Map<String, String>> roles = new HashMap<>();
    /** role key + "|" + code: rewards, gifts, the grand prize and daily free items taken. */
    private final Set<String> claimed = new HashSet<>();
    /** role key + "|" + roulette + "|" + day to points spent, and role key + "|" + roulette to progress. */
    private final Map<String, Integer> spent = new HashMap<>();
    private final Map<String, Integer> progress = new HashMap<>();

    BtGames(StandInServer s) {
        this.s = s;
        route("/device/bt_config", this::config);
        route("/ops/server/info", this::serverInfo);
        route("/ops/role/create", this::role);
        route("/ops/role/select", this::role);
        route("/ops/reward/load", this::rewards);
        route("/ops/reward/claim", this::claim);
        route("/trx/bt_item/load", p -> items(p, false));
        route("/trx/bt_limited/load", p -> items(p, true));
        route("/trx/bt_limited/claim", this::claimFree);
        route("/trx/bt_vendor/load", this::vendor);
        route("/ops/roulette_basic/load", p -> roulette(p, "basic"));
        route("/ops/roulette_special/load", p -> roulette(p, "special"));
        route("/ops/roulette_basic/draw", p -> draw(p, "basic"));
        route("/ops/roulette_special/draw", p -> draw(p, "special"));
        route("/ops/grandprize/claim", this::grandPrize);
    }

    private void route(String suffix, Function<Map<String, String>, JsonObject> h) {
        s.routes.put(API + suffix, h);
    }

    /** The requests name the server either id_server or server_id. */
    private static String server(Map<String, String> p) {
        return get(p, "id_server").isEmpty() ? get(p, "server_id") : get(p, "id_server");
    }

    private static String roleKey(Map<String, String> p) {
        return server(p) + "|" + get(p, "role_id");
    }

    private static JsonObject noRole() {
        return fail("-1", "server and role are required");
    }

    // ---- config, server age, roles -----------------------------------------------------------

    private JsonObject config(Map<String, String> p) {
        JsonObject d = new JsonObject();
        d.add("popup-create-role", popup("create-role", "claim", "gift-create-role", ""));
        d.add("popup-select-role", popup("select-role", "purchase", "bt-pack-1", ""));
        d.add("popup-level-up-reward", popup("level-up", "claim", "gift-level-up", "10,20,30"));
        d.add("popup-level-up-purchase", popup("level-up-pack", "purchase", "bt-pack-5", "15,25"));
        // one event holds both reward types: the list is loaded with the special section's code,
        // claims are sent with the basic section's
        for (String r : new String[]{"special", "basic"}) {
            JsonObject o = section("rewards-" + r);
            o.addProperty("code_event", EVENT);
            d.add("popup-rewards-" + r, o);
        }
        JsonObject shop = section("purchase");
        for (String k : new String[]{"tab-btn", "tab-btn-hover", "section-btn", "section-btn-hover", "bg-list-item",
                "btn-purchase", "bg-list-reward", "bg-list-reward-hover", "btn-claim-enable", "btn-claim-disable"}) {
            shop.addProperty(k, s.imageUrl("bt-" + k));
        }
        d.add("bt-games-purchase", shop);
        for (String r : new String[]{"basic", "special"}) {
            JsonObject o = section(r + "-roulette");
            o.addProperty("draw1value", "1");
            o.addProperty("draw2value", "5");
            o.addProperty("bgroulette", s.imageUrl("bt-" + r + "-roulette"));
            o.addProperty("btn-1draw", s.imageUrl("bt-draw-1"));
            o.addProperty("btn-5draw", s.imageUrl("bt-draw-5"));
            d.add(r + "-roulette", o);
        }
        JsonObject limited = section("limited");
        for (String k : new String[]{"bg-purchase-odd", "bg-purchase-even", "btn-purchase-odd", "btn-purchase-even"}) {
            limited.addProperty(k, s.imageUrl("bt-" + k));
        }
        d.add("limited-roullete-purchase", limited);
        JsonObject o = ok();
        o.add("data", d);
        return o;
    }

    private JsonObject section(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("is_show", "1");
        o.addProperty("is_follow_server_open", "1");
        o.addProperty("max_day_server_open", "30");
        o.addProperty("background_image", s.imageUrl("bt-" + name + "-bg"));
        o.addProperty("button-close-image", s.imageUrl("bt-close"));
        return o;
    }

    private JsonObject popup(String name, String action, String dest, String levels) {
        JsonObject o = section(name);
        o.addProperty("button_action", action);
        o.addProperty("button_action_dest", dest);
        o.addProperty("button_image", s.imageUrl("bt-" + action));
        o.addProperty("button_position_x", "0");
        o.addProperty("button_position_y", "0");
        if (!levels.isEmpty()) o.addProperty("level_list", levels);
        return o;
    }

    /** Whole days since the server was first seen (by a role or by this question). */
    private JsonObject serverInfo(Map<String, String> p) {
        String server = server(p);
        if (server.isEmpty()) return fail("-1", "id_server is missing");
        long opened = serverOpened.computeIfAbsent(server, k -> System.currentTimeMillis());
        long age = (System.currentTimeMillis() - opened) / 86_400_000L;
        JsonObject o = ok();
        o.addProperty("server_age", String.valueOf(age));
        o.addProperty("age_value", age + " days");
        return o;
    }

    private JsonObject role(Map<String, String> p) {
        if (get(p, "id_user").isEmpty() || server(p).isEmpty() || get(p, "role_id").isEmpty()) return noRole();
        if (!s.sdk.users.containsKey(get(p, "id_user"))) return fail("-12", "Unknown account");
        s.record("role", p);
        serverOpened.putIfAbsent(server(p), System.currentTimeMillis());
        Map<String, String> r = roles.computeIfAbsent(roleKey(p), k -> new HashMap<>());
        for (String k : new String[]{"id_user", "role_level", "server_name", "ign", "role_vip", "role_power"}) {
            if (p.containsKey(k)) r.put(k, get(p, k));
        }
        return ok();
    }

    // ---- rewards -----------------------------------------------------------------------------

    /** Top-up total of a role in currency units: platform order prices (hundredths) of its paid orders. */
    private BigDecimal topUp(String roleKey) {
        long cents = 0;
        for (Map<String, String> pay : s.sdk.payments) {
            if (roleKey.equals(server(pay) + "|" + get(pay, "customer_id"))) {
                Map<String, String> order = s.platform.orders.get(get(pay, "game_order_id"));
                if (order != null) cents += Long.parseLong(order.get("price"));
            }
        }
        return BigDecimal.valueOf(cents, 2);
    }

    private JsonObject rewards(Map<String, String> p) {
        if (server(p).isEmpty() || get(p, "role_id").isEmpty()) return noRole();
        String role = roleKey(p);
        BigDecimal total = topUp(role);
        JsonArray a = new JsonArray();
        if (EVENT.equals(get(p, "code"))) {
            for (String[] r : REWARDS) {
                JsonObject o = new JsonObject();
                o.addProperty("type", r[0]);
                o.addProperty("tier_name", r[1]);
                o.addProperty("tier_code", r[2]);
                o.addProperty("reward_code", r[3]);
                o.addProperty("reward_name", r[4]);
                o.addProperty("reward_value", r[5]);
                o.addProperty("amount_reach", r[6]);
                o.addProperty("claimable", total.compareTo(new BigDecimal(r[6])) >= 0);
                o.addProperty("is_claimed", claimed.contains(role + "|" + r[3]));
                o.addProperty("img_url", s.imageUrl("bt-" + r[3]));
                o.addProperty("desc", r[4] + " x" + r[5]);
                a.add(o);
            }
        }
        JsonObject o = ok();
        o.addProperty("role_revenue", total.stripTrailingZeros().toPlainString());
        o.add("data", a);
        return o;
    }

    /**
     * With a tier code: the named reward, or every reward of the tier when none is named, that the
     * role's top-up reaches and it has not taken. Without one: a popup gift, once per role.
     */
    private JsonObject claim(Map<String, String> p) {
        if (server(p).isEmpty() || get(p, "role_id").isEmpty()) return noRole();
        String role = roleKey(p), code = get(p, "code"), tier = get(p, "tier_code"), reward = get(p, "reward");
        if (tier.isEmpty()) {
            if (!GIFTS.contains(code)) return fail("-40", "Unknown gift " + code);
            if (!claimed.add(role + "|" + code)) return fail("-41", "This gift was already claimed");
            return ok();
        }
        if (!EVENT.equals(code)) return fail("-40", "Unknown event " + code);
        BigDecimal total = topUp(role);
        int taken = 0;
        for (String[] r : REWARDS) {
            if (!r[2].equals(tier) || !(reward.isEmpty() || reward.equals(r[3]))) continue;
            if (total.compareTo(new BigDecimal(r[6])) < 0) continue;
            if (claimed.add(role + "|" + r[3])) taken++;
        }
        if (taken == 0) return fail("-41", "Nothing to claim");
        JsonObject o = ok();
        o.addProperty("claimed", String.valueOf(taken));
        return o;
    }

    // ---- shop and limited purchase -----------------------------------------------------------

    private JsonObject items(Map<String, String> p, boolean limited) {
        if (server(p).isEmpty() || get(p, "role_id").isEmpty()) return noRole();
        String role = roleKey(p);
        JsonArray a = new JsonArray();
        for (String[] it : ITEMS) {
            JsonObject o = item(it[0], it[1], it[2]);
            // "1": can be bought (the screens let only such rows be bought); a role buys each once
            o.addProperty("is_purchase", bought(role, it[0]) ? "0" : "1");
            o.addProperty("is_claim", "0");
            a.add(o);
        }
        if (limited) {
            JsonObject o = item(FREE_ITEM, "Daily gift", "Free");
            o.addProperty("is_purchase", "0");
            o.addProperty("is_claim", claimed.contains(role + "|" + FREE_ITEM + "|" + StandInServer.today()) ? "0" : "1");
            a.add(o);
        }
        JsonObject o = ok();
        o.addProperty("end_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")
                .format(System.currentTimeMillis() + 7 * 86_400_000L));
        o.add("data", a);
        return o;
    }

    private JsonObject item(String id, String name, String price) {
        JsonObject o = new JsonObject();
        o.addProperty("goods_id", id);
        o.addProperty("code", id);
        o.addProperty("name", name);
        o.addProperty("amount", price);
        o.addProperty("desc", name);
        o.addProperty("img_url", s.imageUrl(id));
        o.addProperty("addon_limit", 0);
        JsonArray reward = new JsonArray();
        reward.add(name);
        o.add("reward", reward);
        return o;
    }

    private boolean bought(String role, String goodsId) {
        for (Map<String, String> pay : s.sdk.payments) {
            if (role.equals(server(pay) + "|" + get(pay, "customer_id")) && goodsId.equals(get(pay, "goods_id"))) return true;
        }
        return false;
    }

    private JsonObject claimFree(Map<String, String> p) {
        if (server(p).isEmpty() || get(p, "role_id").isEmpty()) return noRole();
        if (!FREE_ITEM.equals(get(p, "code_item"))) return fail("-40", "This item is not free");
        if (!claimed.add(roleKey(p) + "|" + FREE_ITEM + "|" + StandInServer.today())) {
            return fail("-41", "Today's gift was already claimed");
        }
        return ok();
    }

    /** BT items are paid on the web: the payment page's URL, which never completes a payment. */
    private JsonObject vendor(Map<String, String> p) {
        if (!s.sdk.users.containsKey(get(p, "id_user"))) return fail("-12", "Unknown account");
        if (get(p, "goods_id").isEmpty()) return fail("-1", "goods_id is missing");
        JsonObject o = ok();
        o.addProperty("url", s.pageUrl("pay", "order_id", get(p, "order_id"), "goods_id", get(p, "goods_id"),
                "server_id", server(p), "role_id", get(p, "customer_id")));
        return o;
    }

    // ---- roulettes ---------------------------------------------------------------------------

    private int pointsLeft(String role, String roulette) {
        return DAILY_POINTS - spent.getOrDefault(role + "|" + roulette + "|" + StandInServer.today(), 0);
    }

    private JsonObject roulette(Map<String, String> p, String roulette) {
        if (server(p).isEmpty() || get(p, "role_id").isEmpty()) return noRole();
        String role = roleKey(p);
        JsonArray a = new JsonArray();
        for (int i = 1; i <= 8; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", roulette + "-" + i);
            o.addProperty("type", "");
            o.addProperty("reward_code", roulette + "-" + i);
            o.addProperty("tier_code", "");
            o.addProperty("desc", "Prize " + i);
            o.addProperty("img_url", s.imageUrl("bt-" + roulette + "-" + i));
            o.addProperty("xposition", 0);
            o.addProperty("yposition", 0);
            a.add(o);
        }
        JsonObject o = ok();
        o.addProperty("count_attemp", String.valueOf(pointsLeft(role, roulette)));
        o.addProperty("specialpoint", String.valueOf(pointsLeft(role, roulette)));
        if (roulette.equals("special")) {
            o.addProperty("special_reward_miles", String.valueOf(progress.getOrDefault(role + "|special", 0)));
            o.addProperty("special_reward", GRAND_PRIZE);
            o.addProperty("special_image", s.imageUrl("bt-" + GRAND_PRIZE));
            o.addProperty("is_special_reward_claimed", claimed.contains(role + "|" + GRAND_PRIZE) ? "1" : "0");
        } else {
            o.addProperty("rare-item", s.imageUrl("bt-basic-rare"));
        }
        o.add("data", a);
        return o;
    }

    /** A draw of n points: n prizes picked at random among the 8 slots. */
    private JsonObject draw(Map<String, String> p, String roulette) {
        if (server(p).isEmpty() || get(p, "role_id").isEmpty()) return noRole();
        int n;
        try {
            n = Integer.parseInt(get(p, "draw"));
        } catch (NumberFormatException e) {
            n = 0;
        }
        if (n <= 0) return fail("-1", "draw must be a positive number");
        String role = roleKey(p);
        if (pointsLeft(role, roulette) < n) return fail("-42", "Not enough points");
        spent.merge(role + "|" + roulette + "|" + StandInServer.today(), n, Integer::sum);
        if (roulette.equals("special")) progress.merge(role + "|special", 10 * n, (x, y) -> Math.min(100, x + y));
        JsonArray a = new JsonArray();
        for (int i = 0; i < n; i++) {
            int slot = 1 + random.nextInt(8);
            JsonObject o = new JsonObject();
            o.addProperty("id", roulette + "-" + slot);
            o.addProperty("img_url", s.imageUrl("bt-" + roulette + "-" + slot));
            a.add(o);
        }
        JsonObject o = ok();
        o.addProperty("count_attemp", String.valueOf(pointsLeft(role, roulette)));
        o.add("data", a);
        return o;
    }

    private JsonObject grandPrize(Map<String, String> p) {
        if (server(p).isEmpty() || get(p, "role_id").isEmpty()) return noRole();
        String role = roleKey(p);
        if (!GRAND_PRIZE.equals(get(p, "code_item"))) return fail("-40", "Unknown prize " + get(p, "code_item"));
        if (progress.getOrDefault(role + "|special", 0) < 100) return fail("-43", "The progress is not full yet");
        if (!claimed.add(role + "|" + GRAND_PRIZE)) return fail("-41", "The grand prize was already claimed");
        return ok();
    }
}
