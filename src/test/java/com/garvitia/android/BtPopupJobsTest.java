/*
 * Calls each of the three BT entry points on a fresh guest and follows the Btpopup1Activity it
 * opens. The popup's extras record where it came from and what its button does. Its button claims
 * a gift, chains to the select-role popup, or opens a payment page. A level-up for the same role
 * is tried twice, and the server refuses the second claim.
 */
package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import id.fn.R;
import id.fn.activity.Btpopup1Activity;
import id.fn.activity.WebviewActivity;

/**
 * The BT popups that the game's role calls open (Btpopup1Activity): BTlevelup, createRole and
 * selectRoleForBTGames, against the server stand-in's BT config (gifts are claimed once a role).
 */
@RunWith(RobolectricTestRunner.class)
public class BtPopupJobsTest {

    /**
     * Runs after each test so guard state left by one popup test does not reach the next.
     */
    @After
    public void rearmGuards() {
        BtScreens.rearmGuards();
    }

    @Test
    public void levelUpOpensTheRewardPopupWhoseGiftIsClaimedOnceAndThenRefused() {
        GameActivity game = Accounts.guest();
        Garvitia.BTlevelup(game, "s1", "lv1", "Server 1", "Hero", "10", "ID", null);
        Activity popup = GameHost.showNext(game, Btpopup1Activity.class);
        assertEquals("btlevelup", popup.getIntent().getStringExtra("frommethod"));
        popup.findViewById(R.id.buttonimg).performClick();
        // A claimed gift finishes the popup after the click, so the looper runs until it is
        // finishing.
        assertTrue("a claimed gift closes the popup", GameHost.runUntil(popup::isFinishing));

        // The second call is made only once Garvitia.isCallLoadbtgamesconfig is 1. It uses the
        // same role lv1 at level 20, so its claim is refused with a toast.
        assertTrue(GameHost.runUntil(() -> Garvitia.isCallLoadbtgamesconfig == 1));
        Garvitia.BTlevelup(game, "s1", "lv1", "Server 1", "Hero", "20", "ID", null);
        Activity again = GameHost.showNext(game, Btpopup1Activity.class);
        again.findViewById(R.id.buttonimg).performClick();
        assertTrue(GameHost.runUntil(() -> "This gift was already claimed".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse("a refused claim leaves the popup open", again.isFinishing());
    }

    @Test
    public void aNewRoleClaimsItsGiftAndTheSelectRolePopupFollows() {
        GameActivity game = Accounts.guest();
        Garvitia.createRole(game, "s1", "cr1", "Server 1", "Hero");
        Activity popup = GameHost.showNext(game, Btpopup1Activity.class);
        // createRole's popup carries gift-create-role as its button destination. Claiming it opens
        // a second popup whose frommethod is selectrole, and the first popup finishes.
        assertEquals("gift-create-role", popup.getIntent().getStringExtra("button_action_dest"));
        popup.findViewById(R.id.buttonimg).performClick();
        Activity select = GameHost.showNext(game, Btpopup1Activity.class);
        assertEquals("selectrole", select.getIntent().getStringExtra("frommethod"));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void selectingARoleOffersAPackWhosePurchaseOpensThePaymentPage() {
        GameActivity game = Accounts.guest();
        // Buying the pack opens WebviewActivity, whose url carries the pack's goods id from the
        // config and the role id sr1 passed here.
        Garvitia.selectRoleForBTGames(game, "s1", "sr1", "5", "Server 1", "Hero", "0", "100", "ID", null);
        Activity popup = GameHost.showNext(game, Btpopup1Activity.class);
        assertEquals("purchase", popup.getIntent().getStringExtra("button_action"));
        popup.findViewById(R.id.buttonimg).performClick();
        String url = GameHost.showNext(game, WebviewActivity.class).getIntent().getStringExtra("url");
        assertTrue(url, url.contains("goods_id=bt-pack-1") && url.contains("role_id=sr1"));
    }
}
