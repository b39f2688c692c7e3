package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import id.fn.activity.SwitchAccountActivity;
import id.fn.controller.Common;
import server.StandInServer;

/**
 * The auto login's error path: the stored user's session has ended on the server (the account
 * signed in elsewhere since). The SDK drops the stored user, says why, opens the account switch,
 * and the game gets no login. (Its own class: the SDK initialises once per process.)
 */
@RunWith(RobolectricTestRunner.class)
public class GarvitiaEndedSessionTest {

    @Test
    public void aStoredSessionThatTheServerEndedIsDroppedAndTheAccountSwitchOpens() throws Exception {
        StandInServer.start(StandInServer.PORT);
        String key = UUID.randomUUID().toString();
        JSONObject guest = GameHost.sdkApi("/user/register_playnow", "playnow_key=" + key);
        Context app = ApplicationProvider.getApplicationContext();
        Common.setget_preference_str_crypt(guest.getString("id_user"), app, Common.set_id, "sdkidfn1122setLa3322stUserId");
        Common.setget_preference_str_crypt(guest.getString("token"), app, Common.set_id, "sdkidfn1122La2423ecurityToken");
        // the same guest signs in elsewhere: the stored token is no longer current
        GameHost.sdkApi("/user/register_playnow", "playnow_key=" + key);

        GameActivity game = GameHost.start();
        GameHost.showNext(game, SwitchAccountActivity.class);
        assertTrue(ShadowToast.showedToast("Your session has ended, please log in again"));
        assertEquals("", Common.getUserId(app));
        assertTrue(GameHost.runUntil(() -> GameHost.gameLogged("login result code: 1")));
        assertFalse(GameHost.scriptGot("success|"));
    }
}
