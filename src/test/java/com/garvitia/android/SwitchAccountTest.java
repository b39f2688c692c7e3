/*
 * Robolectric tests of switching account, logging out and the user centre, each starting from a
 * guest's game. The told list records SwitchAccountListener callbacks in order. It is a
 * CopyOnWriteArrayList so callbacks can add while the test reads without a lock. The tests check
 * which screen opens next, which toast shows, which user id Common holds afterwards, and which URL
 * a web page loaded.
 */
package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import custom.ListenerGetUserId;
import custom.SwitchAccountListener;
import id.fn.R;
import id.fn.activity.BindingarActivity;
import id.fn.activity.LoginMainAccountActivity;
import id.fn.activity.LoginpureActivity;
import id.fn.activity.SwitchAccountActivity;
import id.fn.activity.UserCenterActivity;
import id.fn.activity.WebviewActivity;
import id.fn.controller.Common;

/** Garvitia.switch_account, Garvitia.logout and Garvitia.usercenter from a guest's game. */
@RunWith(RobolectricTestRunner.class)
public class SwitchAccountTest {

    /**
     * The tests compare this list with List.of(...), so both the number and the order of callbacks
     * count.
     */
    private final List<String> told = new CopyOnWriteArrayList<>();
    private final SwitchAccountListener listener = new SwitchAccountListener() {
        @Override
        public void OnSwitchAccountClicked() {
            told.add("clicked");
        }

        @Override
        public void OnAfterSuccessLoginFromSwitchAccount() {
            told.add("logged in");
        }
    };

    /**
     * Uses Robolectric's WebView shadow to read the last URL loaded into web_view, without loading
     * a page.
     */
    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void switchAccountLogsInAsAnotherAccountAndTellsTheListener() throws Exception {
        GameActivity game = Accounts.guest();
        // Kept to show that a failed login leaves the guest logged in.
        String guest = Common.getUserId(game);
        String other = Accounts.register(game, "switcher", "secret1");

        Garvitia.switch_account(game, listener);
        // "clicked" is reported at once by switch_account, before the switch screen is even shown.
        assertEquals(List.of("clicked"), told);
        Activity screen = GameHost.showNext(game);
        assertTrue(screen instanceof SwitchAccountActivity);
        screen.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        Activity login = GameHost.showNext(screen);
        assertTrue(login instanceof LoginMainAccountActivity);

        Accounts.fill(login, R.id.ET_Username, "switcher");
        Accounts.fill(login, R.id.ET_Password, "wrong");
        login.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        assertTrue(GameHost.runUntil(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong password calls no listener method and keeps the guest's user id.
        assertEquals(List.of("clicked"), told);
        assertEquals(guest, Common.getUserId(game));

        Accounts.fill(login, R.id.ET_Password, "secret1");
        login.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        // The successful login answers asynchronously, so the test waits for the second callback.
        assertTrue(GameHost.runUntil(() -> told.size() == 2));
        assertEquals(List.of("clicked", "logged in"), told);
        assertEquals(other, Common.getUserId(game));
        // After logging in with a main account, Common.isPlaynow is false.
        assertFalse(Common.isPlaynow);
    }

    @Test
    public void logoutForgetsTheAccountSoTheNextLoginAsksAgain() {
        GameActivity game = Accounts.guest();
        // Logout clears both the user id and the security token and calls neither listener method.
        Garvitia.logout(game, listener);
        assertEquals("", Common.getUserId(game));
        assertEquals("", Common.getLastSecurityToken(game));
        assertTrue(told.isEmpty());

        List<String> answered = new CopyOnWriteArrayList<>();
        Garvitia.login_getUserId(new ListenerGetUserId() {
            @Override
            public void onSuccess(String userId, String username, String json, String token) {
                answered.add(userId);
            }

            @Override
            public void onFailure() {
                answered.add("failure");
            }
        }, game);
        // With no account left, login_getUserId opens the LoginpureActivity screen.
        assertTrue(Accounts.next(game) instanceof LoginpureActivity);
        // Advancing the main looper by five seconds shows the call keeps waiting on the screen:
        // neither onSuccess nor onFailure is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(answered.toString(), answered.isEmpty());
    }

    @Test
    public void theUserCentreOpensProfileEventsSupportAndSwitch() {
        GameActivity game = Accounts.guest();
        String guest = Common.getUserId(game);
        Garvitia.usercenter(game, listener);
        Activity centre = GameHost.showNext(game);
        assertTrue(centre instanceof UserCenterActivity);

        // a guest's profile asks for binding first
        centre.findViewById(R.id.CV_ViewProfile).performClick();
        // A guest's profile card leads to BindingarActivity with a toast instead of the profile.
        Activity binding = Accounts.next(centre);
        assertTrue(binding instanceof BindingarActivity);
        assertEquals("Please bind your account first.", ShadowToast.getTextOfLatestToast());

        centre.findViewById(R.id.CV_GameEvent).performClick();
        Activity event = Accounts.next(centre);
        assertTrue(event instanceof WebviewActivity);
        // The event page URL carries the guest's id as id_user, and so does the support page
        // below.
        assertEquals("http://127.0.0.1:18731/page/event?id_user=" + guest, loaded(event));

        centre.findViewById(R.id.CV_CustomerSupport).performClick();
        Activity support = Accounts.next(centre);
        assertEquals("http://127.0.0.1:18731/page/customer-service?id_user=" + guest, loaded(support));

        assertTrue(told.isEmpty());
        // The CV_BindAccount card opens SwitchAccountActivity and reports "clicked", which told
        // must not hold before.
        centre.findViewById(R.id.CV_BindAccount).performClick();
        Activity switcher = GameHost.showNext(centre);
        assertTrue(switcher instanceof SwitchAccountActivity);
        assertEquals(List.of("clicked"), told);
        // opened from the user centre, the switch screen can be closed
        assertEquals(View.VISIBLE, switcher.findViewById(R.id.BTN_ClosePopup).getVisibility());
    }
}
