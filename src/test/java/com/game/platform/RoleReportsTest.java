package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.dh.framework.manager.CacheManager;
import com.garvitia.android.Garvitia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/**
 * The game's role reports: PlatformDianhun.submitLoginInfo hands the role to the channel, which
 * tells the SDK's server on create and enter; Garvitia.registerNewRole does the same with its own
 * argument order.
 */
@RunWith(RobolectricTestRunner.class)
public class RoleReportsTest {
    private final StandInServer server = StandInServer.start(StandInServer.PORT);

    /** The role reports the server got for the role, oldest first. */
    private List<Map<String, String>> reports(String roleId) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> r : new ArrayList<>(server.recorded.getOrDefault("role", new ArrayList<>()))) {
            if (roleId.equals(r.get("role_id"))) {
                found.add(r);
            }
        }
        return found;
    }

    private static void submit(String action, String level, String vip) {
        PlatformDianhun.submitLoginInfo(action, "r7", "Hero", 7, "Server 7", level, "1700000000", "o1", 100, vip, "", "50");
    }

    @Test
    public void theGameReportsItsRolesOnceLoggedIn() {
        GameActivity game = GameHost.start();
        Garvitia.registerNewRole(game, "Knight", "Server 9", "r9", "9");
        assertEquals(game.getString(id.fn.R.string.translation_not_login), ShadowToast.getTextOfLatestToast());

        GameHost.startAsGuest();
        submit("createRole", "1", "0");
        assertTrue(GameHost.runUntil(() -> reports("r7").size() == 1));
        Map<String, String> created = reports("r7").get(0);
        assertEquals("7", created.get("id_server"));
        assertEquals("Server 7", created.get("server_name"));
        assertEquals("Hero", created.get("ign"));
        assertTrue(Adjust.recordedCallsForTest().toString(), Adjust.recordedCallsForTest().contains("trackEvent 1x2ig5 {}"));

        submit("loginSuccess", "5", "2");
        assertTrue(GameHost.runUntil(() -> reports("r7").size() == 2));
        assertEquals("5", reports("r7").get(1).get("role_level"));
        assertEquals("2", reports("r7").get(1).get("role_vip"));

        // level-up and exit reach the channel's user info only; a charge changes none of it
        submit("levelUp", "6", "2");
        assertTrue(CacheManager.getString("gameUserInfo").contains("\"roleLevel\":\"6\""));
        submit("exitGame", "6", "3");
        assertTrue(CacheManager.getString("gameUserInfo").contains("\"roleVipLevel\":\"3\""));
        submit("onChargeSuccess", "9", "9");
        assertTrue(CacheManager.getString("gameUserInfo").contains("\"roleLevel\":\"6\""));

        // registerNewRole takes (ign, server name, role id, server id)
        Garvitia.registerNewRole(game, "Knight", "Server 9", "r9", "9");
        assertTrue(GameHost.runUntil(() -> reports("r9").size() == 1));
        assertEquals("9", reports("r9").get(0).get("id_server"));
        assertEquals("Server 9", reports("r9").get(0).get("server_name"));
        assertEquals("Knight", reports("r9").get(0).get("ign"));
        assertEquals(2, reports("r7").size());
    }
}
