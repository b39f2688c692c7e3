package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import id.fn.R;
import id.fn.activity.CheckAllGameActivity;
import id.fn.controller.CheckAllGameActivityController;
import id.fn.controller.Common;
import server.StandInServer;

/**
 * The SDK's settings: the CDN status (kept until the device is registered), the language sent with
 * requests, the prelaunch API base and its reset, and the testers' screen (CheckAllGameActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static String stored(Activity activity, String key) {
        return Common.setget_preference_str_crypt("", activity, Common.get_id, key);
    }

    @Test
    public void settingsTakeEffect() {
        StandInServer server = StandInServer.start(StandInServer.PORT);
        List<String> refused = GameHost.refuseOutsideConnections();
        GameActivity game = GameHost.start();
        // before the device is registered the status waits, then goes with the registration
        Garvitia.cdnStatus(game, "start", "bundle");
        assertFalse(server.recorded.containsKey("cdn"));
        assertTrue(GameHost.runUntil(() -> server.recorded.containsKey("cdn")));
        Map<String, String> cdn = server.recorded.get("cdn").get(0);
        assertEquals("start bundle", cdn.get("status") + " " + cdn.get("type"));

        // requests carry the language set, its three-letter code made two
        Garvitia.setLanguage("ind", game);
        Garvitia.cdnStatus(game, "finish", "bundle");
        assertTrue(GameHost.runUntil(() -> server.recorded.get("cdn").size() == 2));
        assertEquals("id", server.recorded.get("cdn").get(1).get("language"));

        // the prelaunch base is an outside address: no request is under way or made while it is on
        long quiet = System.currentTimeMillis() + 3000;
        GameHost.runUntil(() -> System.currentTimeMillis() > quiet);
        String standIn = Common.strApiMakerWebview("");
        Garvitia.setIsPrelaunch(true, game);
        assertEquals("setIsPrelaunch() : " + game.getString(R.string.mustbeforesdkinit), ShadowToast.getTextOfLatestToast());
        assertFalse(Common.strApiMakerWebview("").startsWith(standIn));
        assertEquals("1", stored(game, "idfn20rmov33api9977d3url"));
        Garvitia.setIsPrelaunchReset(game);
        assertEquals("", stored(game, "idfn20rmov33api9977d3url"));
        // the main activity's next start reads the base from the settings again
        Garvitia.initializeMainActivity(game);
        assertEquals(standIn, Common.strApiMakerWebview(""));

        CheckAllGameActivityController.startActivity(game);
        Activity testers;
        while (!((testers = GameHost.showNext(game)) instanceof CheckAllGameActivity)) {
            // the screens started before
        }
        testers.findViewById(R.id.restartnoadid).performClick();
        assertEquals("restartnoadid, Please Restart", ShadowToast.getTextOfLatestToast());
        assertEquals("1", stored(game, "idfn20r776artnoadid"));
        assertEquals("", Common.c().getAdid(game));
        testers.findViewById(R.id.cangetadid).performClick();
        assertEquals("", stored(game, "idfn20r776artnoadid"));
        // without the multi-vendor settings the game buttons are blank and do nothing
        assertEquals("", ((Button) testers.findViewById(R.id.BTN_0)).getText().toString());
        testers.findViewById(R.id.BTN_0).performClick();
        assertEquals("cangetadid, Please Restart", ShadowToast.getTextOfLatestToast());
        assertFalse(stored(game, "idfn20id_dev117ce_register").isEmpty());
        testers.findViewById(R.id.restart).performClick();
        assertEquals("", stored(game, "idfn20id_dev117ce_register"));
        testers.findViewById(R.id.BTN_ClosePopup).performClick();
        assertTrue(testers.isFinishing());
        assertEquals("[]", refused.toString());
    }
}
