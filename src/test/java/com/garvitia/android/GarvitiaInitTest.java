package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.TextUtils;

import androidx.test.core.app.ApplicationProvider;

import com.adjust.sdk.Adjust;
import com.game.platform.GameActivity;
import com.game.platform.GameApplication;
import com.game.platform.GameHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import id.fn.controller.Common;

/**
 * The SDK's set-up as the program runs it: the Application's InitApplication (an older version's
 * stored login moved into encrypted storage, Adjust started), then the launcher's SDK init (device
 * registered, config read, init reported to the game, then the login: with auto-login off and no
 * stored user, the login screen).
 */
@RunWith(RobolectricTestRunner.class)
public class GarvitiaInitTest {

    /** The game on a device where an older version of it kept the login in its plain and private stores. */
    public static class UpdatedGame extends GameApplication {
        @Override
        public void onCreate() {
            String garvitia = "shared.preferences.garvitia";
            Common.setget_preference_str_plain("pn-key-1", this, Common.set_id, "sdkidfn1122setLast44PlayNow333Token");
            Common.setget_preference_str_plain("77", this, Common.set_id, "sdkidfn1122setLa3322stUserId");
            Common.setget_preference_str_plain("token-77", this, Common.set_id, "sdkidfn1122L3425stToken");
            Common.setget_preference_str_modeprivate("ana", this, Common.set_id, "shared_preferences.garvitia.last_username", garvitia);
            Common.setget_preference_str_modeprivate("secret", this, Common.set_id, "shared_preferences.garvitia.last_password", garvitia);
            Common.setget_preference_str_plain("null", this, Common.set_id, "ad23r43id");
            Adjust.resetForTest();
            super.onCreate();
        }
    }

    @Test
    @Config(application = UpdatedGame.class)
    public void theApplicationMovesAnOlderVersionsLoginIntoEncryptedStorageAndStartsAdjust() {
        Context app = ApplicationProvider.getApplicationContext();
        assertEquals("77", Common.getUserId(app));
        assertEquals("token-77", Common.getLastSecurityToken(app));
        assertEquals("pn-key-1", Common.getLastPlayNowToken(app));
        assertEquals("ana", Common.getLastUsername(app));
        assertEquals("secret", Common.c().getLastPassword(app));
        // the stored text "null" is no advertising id
        assertEquals("", Common.setget_preference_str_crypt("", app, Common.get_id, "ad23r43id"));
        // the old stores are emptied
        assertEquals("", Common.setget_preference_str_plain("", app, Common.get_id, "sdkidfn1122L3425stToken"));
        assertEquals("", Common.setget_preference_str_modeprivate("", app, Common.get_id,
                "shared_preferences.garvitia.last_username", "shared.preferences.garvitia"));
        assertTrue(Adjust.recordedCallsForTest().toString(), Adjust.recordedCallsForTest().get(0).startsWith("onCreate"));
    }

    /** ... where the older version kept a user id but no token for it. */
    public static class UpdatedGameWithoutToken extends GameApplication {
        @Override
        public void onCreate() {
            Common.setget_preference_str_plain("pn-key-2", this, Common.set_id, "sdkidfn1122setLast44PlayNow333Token");
            Common.setget_preference_str_plain("78", this, Common.set_id, "sdkidfn1122setLa3322stUserId");
            super.onCreate();
        }
    }

    @Test
    @Config(application = UpdatedGameWithoutToken.class)
    public void aStoredUserIdWithoutItsTokenIsNotMoved() {
        Context app = ApplicationProvider.getApplicationContext();
        assertEquals("", Common.getUserId(app));
        assertEquals("pn-key-2", Common.getLastPlayNowToken(app));
    }

    @Test
    public void theGameStartsTheSdkWhichRegistersTheDeviceReadsItsConfigAndOpensTheLoginScreen() throws Exception {
        GameActivity game = GameHost.start();
        GameHost.loginScreen(game);
        // the SDK reported its init (result 1 or 2) and the game got it as init success
        assertTrue(Common.isInitSDK);
        assertTrue(GameHost.gameLogged("Dianhun init result code: 0"));
        String device = Common.setget_preference_str_crypt("", game, Common.get_id, "idfn20id_dev117ce_register");
        assertFalse(TextUtils.isEmpty(device));
        // the server knows the device that the SDK registered
        assertEquals("1", GameHost.sdkApi("/device/update_device", "id_device_register=" + device).getString("s"));
        // the device's config, as the server sent it
        assertEquals("1", Common.setget_preference_str_crypt("", game, Common.get_id, "idfn20i4logi9fb3sw"));
        assertTrue(Common.c().isIsc_banner_show());
        JSONObject config = new JSONObject(Common.setget_preference_str_crypt("", game, Common.get_id, "idfn20con48fig"));
        assertEquals(device, config.getString("id_device_register"));
    }
}
