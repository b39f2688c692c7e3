/*
 * Drives the script's account calls through the SDK screens. The first test starts as a guest and
 * registers an account. It then calls logout, steps from the user centre through the account
 * switcher to the main-account login, and logs in. Finally it checks the success string that
 * reached the script under the same callback number. The second test checks that linkAccount opens
 * the profile screen.
 */
package com.game.platform;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garvitia.android.Accounts;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.fn.R;
import id.fn.activity.LoginMainAccountActivity;
import id.fn.activity.ProfileSysActivity;
import id.fn.activity.SwitchAccountActivity;
import id.fn.activity.UserCenterActivity;

/** The game script's account calls: PlatformDianhun.logout and PlatformDianhun.linkAccount. */
@RunWith(RobolectricTestRunner.class)
public class PlatformAccountTest {

    @Test
    public void logoutOpensTheUserCentreAndASwitchedLoginReachesTheScript() throws Exception {
        GameActivity game = Accounts.guest();
        Accounts.register(game, "platformer", "pw1");
        // The count is taken before logout, so the wait below only ends on a login that happens
        // after it.
        int logins = Accounts.logins();

        // The 7 is the number the success call is matched under below.
        PlatformDianhun.logout(7);
        Activity centre = Accounts.next(game);
        assertTrue(centre instanceof UserCenterActivity);
        centre.findViewById(R.id.CV_BindAccount).performClick();
        Activity switcher = GameHost.showNext(centre);
        assertTrue(switcher instanceof SwitchAccountActivity);
        switcher.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        Activity login = GameHost.showNext(switcher);
        assertTrue(login instanceof LoginMainAccountActivity);
        Accounts.fill(login, R.id.ET_Username, "platformer");
        Accounts.fill(login, R.id.ET_Password, "pw1");
        login.findViewById(R.id.BTN_LoginWithMainAccount).performClick();

        assertTrue(GameHost.runUntil(() -> Accounts.logins() > logins));
        // The loop leaves `last` as the latest success call to callback 7, or as empty when there
        // is none, and then the match fails.
        String last = "";
        for (String call : Cocos2dxLuaJavaBridge.recordedCallsForTest()) {
            last = call.startsWith("callLuaFunctionWithString(7, success|") ? call : last;
        }
        // success|accountid|token|logintype|sign|loginParam|account: an official account's login
        assertTrue(last, last.matches("callLuaFunctionWithString\\(7, success\\|9\\d+\\|\\w+\\|1\\|\\w+\\|[^|]*\\|platformer\\)"));
    }

    @Test
    public void linkAccountOpensTheProfileScreen() throws Exception {
        GameActivity game = Accounts.guest();
        Accounts.register(game, "linker", "pw2");
        Accounts.switchTo(game, "linker", "pw2");
        PlatformDianhun.linkAccount(8);
        assertTrue(Accounts.next(game) instanceof ProfileSysActivity);
    }
}
