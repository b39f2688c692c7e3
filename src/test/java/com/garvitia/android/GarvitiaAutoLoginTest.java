package com.garvitia.android;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import id.fn.activity.LoginpureActivity;
import id.fn.controller.Common;
import server.StandInServer;

/**
 * The SDK's auto login: on a later start, with a user stored in the app's data, the SDK reads that
 * user from the server and the game gets the login without any screen. (Its own class: the SDK
 * initialises once per process.)
 */
@RunWith(RobolectricTestRunner.class)
public class GarvitiaAutoLoginTest {

    @Test
    public void aLaterStartLogsTheStoredUserInWithoutAScreen() throws Exception {
        StandInServer.start(StandInServer.PORT);
        // the app's data as an earlier start left it: a guest's id and token
        JSONObject guest = GameHost.sdkApi("/user/register_playnow", "playnow_key=" + UUID.randomUUID());
        String id = guest.getString("id_user");
        Context app = ApplicationProvider.getApplicationContext();
        Common.setget_preference_str_crypt(id, app, Common.set_id, "sdkidfn1122setLa3322stUserId");
        Common.setget_preference_str_crypt(guest.getString("token"), app, Common.set_id, "sdkidfn1122La2423ecurityToken");

        GameActivity game = GameHost.start();
        assertTrue(GameHost.runUntil(() -> GameHost.scriptGot("success|")
                && Common.getStrk_JSONReadUserData(app).contains(id)));
        for (Intent next; (next = shadowOf(game.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(LoginpureActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
