/*
 * Starts one guest session with framework logging on and checks where each non-login call lands.
 * Adjust calls are read from Adjust's recorded calls, Firebase events from GameHost, requests from
 * the server on StandInServer.PORT, and log lines from the DHUnion:DHLogger tag. Toasts are
 * checked as well. After the start, Adjust checks count only the calls made past a size taken just
 * before, so earlier events are not counted twice. A last check shows that no step tried a refused
 * connection.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.dh.framework.utils.DHSPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/**
 * What the game's scripts send to the platform besides login and pay: the start's openApp event,
 * exec (YNTongji events through the two tables, updatefinish, profileFun and the other types),
 * submitStatistics and the login parameter.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformEventsTest {

    /**
     * Keeps only the trackEvent entries among the Adjust calls from index before to the end.
     * Passing 0 counts every call since the start.
     */
    private static List<String> trackedAfter(int before) {
        List<String> calls = Adjust.recordedCallsForTest();
        List<String> tracked = new ArrayList<>();
        for (String call : calls.subList(before, calls.size())) {
            if (call.startsWith("trackEvent")) {
                tracked.add(call);
            }
        }
        return tracked;
    }

    @Test
    public void theGamesEventsReachAdjustFirebaseTheServerAndTheLog() throws Exception {
        StandInServer server = StandInServer.start(StandInServer.PORT);
        // the framework's log setting, as a tester sets it
        DHSPUtils.getInstance(RuntimeEnvironment.getApplication()).getSharedPreferences().edit().putString("dh_log", "true").commit();
        List<String> refused = GameHost.refuseOutsideConnections();
        List<String> firebase = GameHost.firebaseEvents();
        GameActivity game = GameHost.startAsGuest();
        // Only the start has run so far, and it tracks exactly one event.
        assertEquals("[trackEvent ogrj8c {}]", trackedAfter(0).toString());

        int before = Adjust.recordedCallsForTest().size();
        PlatformDianhun.exec("garvitia", "YNTongji", "startTutorial");
        PlatformDianhun.exec("garvitia", "YNTongji", "firstCharge");
        // noSuchEvent is in neither table, and of these three calls just one becomes an Adjust
        // event.
        PlatformDianhun.exec("garvitia", "YNTongji", "noSuchEvent");
        // Waits for firstCharge's Firebase name, first_recharge, to arrive before Adjust is
        // checked.
        assertTrue(GameHost.runUntil(() -> firebase.toString().contains("first_recharge")));
        assertEquals("[trackEvent c30twx {}]", trackedAfter(before).toString());

        PlatformDianhun.exec("garvitia", "updatefinish", "v2");
        assertTrue(GameHost.runUntil(() -> server.recorded.containsKey("cdn")));
        Map<String, String> cdn = server.recorded.get("cdn").get(0);
        assertEquals("finish", cdn.get("status"));
        // The type is a fixed prefix plus the argument, so v2 gives indoglobalcdn_v2.
        assertEquals("indoglobalcdn_v2", cdn.get("type"));

        // other types go to the channel as the event type: a guest's profile asks for a binding first
        PlatformDianhun.exec("garvitia", "profileFun", "");
        assertEquals(game.getString(id.fn.R.string.translation_pleasebinding), ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        PlatformDianhun.exec("garvitia", "showAd", "");
        // showAd shows no toast, because the toast count is unchanged.
        assertEquals(toasts, ShadowToast.shownToastCount());

        PlatformDianhun.submitStatistics("loading", "success", "step 3");
        PlatformDianhun.submitStatistics("loading", "timeout", "step 4");
        // A null result logs nothing.
        PlatformDianhun.submitStatistics("loading", null, "step 5");
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DHUnion:DHLogger")) {
            logged.add((item.type == Log.ERROR ? "E " : "D ") + item.msg);
        }
        // A success result logs at debug and timeout logs at error. Each line is the event, 401
        // and the message wrapped as a log field.
        assertEquals("[D loading 401 {\"log\":\"step 3\"}, E loading 401 {\"log\":\"step 4\"}]", logged.toString());

        // The login parameter is Base64 of a JSON object: the given time stamp as ts, and fch,
        // adch and adsub each set to "1".
        JSONObject param = new JSONObject(new String(Base64.getDecoder().decode(PlatformDianhun.getLoginParam("1700000000")), StandardCharsets.UTF_8));
        assertEquals("{\"ts\":\"1700000000\",\"fch\":\"1\",\"adch\":\"1\",\"adsub\":\"1\"}", param.toString());
        assertEquals("[]", refused.toString());
    }
}
