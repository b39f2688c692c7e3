/*
 * Drives the recharge pack screen from the SDK's BTrechargepack call through a guest account,
 * clicking list rows and roulette buttons and then reading back the texts, toasts and image
 * filters that the server's answers produce. Each test passes its own role id (rp1, rp2) to the
 * call. The screen's state lives on the server and comes back asynchronously, so every check after
 * a click polls through GameHost.runUntil instead of reading at once. After each test the static
 * BT guards are awaited so that the next test's call is not dropped.
 */
package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import id.fn.R;
import id.fn.activity.BtrechargepackActivity;
import id.fn.activity.WebviewActivity;
import id.fn.controller.BtrechargepackActivityController;
import id.fn.controller.Common;

/**
 * BTrechargepack: the recharge pack screen (BtrechargepackActivity) with the server stand-in's
 * limited purchase list (packs, a free daily gift) and roulettes (10 points a role a day; a special
 * draw of n points adds 10n to the grand prize's progress, which is claimable at 100).
 */
@RunWith(RobolectricTestRunner.class)
public class BtrechargepackTest {

    /**
     * Runs after every test, including a failed one, so that a later test's BT call never starts
     * while this test's guard is still held.
     */
    @After
    public void rearmGuards() {
        BtScreens.rearmGuards();
    }

    /**
     * Opens the screen as a game would: a fresh guest, BTrechargepack on server s1 for the given
     * role, then waits for BtrechargepackActivity to be the next started screen and returns it.
     */
    private static Activity rechargePack(String role) {
        GameActivity game = Accounts.guest();
        Garvitia.BTrechargepack(game, "s1", role, "Server 1", "Hero", "10", "ID");
        return GameHost.showNext(game, BtrechargepackActivity.class);
    }

    @Test
    public void theLimitedListBuysAPackOnThePaymentPageAndClaimsTheDailyGiftOnce() {
        Activity screen = rechargePack("rp1");
        String text = GameHost.screenText(screen);
        assertTrue(text, text.contains("Starter pack") && text.contains("Growth pack") && text.contains("Daily gift"));
        // Row 0 is the first pack; its button starts WebviewActivity with a payment url that must
        // name that pack and the role given to BTrechargepack.
        BtScreens.row(screen, R.id.rvrechargepack, 0, R.id.buttonclick).performClick();
        String url = GameHost.showNext(screen, WebviewActivity.class).getIntent().getStringExtra("url");
        assertTrue(url, url.contains("goods_id=bt-pack-1") && url.contains("role_id=rp1"));

        // Row 2 is the daily gift; while it is unclaimed its amount reads "Claim".
        TextView gift = (TextView) BtScreens.row(screen, R.id.rvrechargepack, 2, R.id.amount);
        assertEquals("Claim", gift.getText().toString());
        // Advances the main looper by Common.buttonAllDelay so that the pack click made just
        // before no longer holds back the gift's button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Common.buttonAllDelay));
        BtScreens.row(screen, R.id.rvrechargepack, 2, R.id.buttonclick).performClick();
        // The claim is confirmed by a "Success" toast before the list is reloaded.
        assertTrue(GameHost.runUntil(() -> "Success".equals(ShadowToast.getTextOfLatestToast())));
        // the list comes back from the server with the gift taken
        assertTrue(GameHost.runUntil(() -> "Free".contentEquals(
                ((TextView) BtScreens.row(screen, R.id.rvrechargepack, 2, R.id.amount)).getText())));
    }

    @Test
    public void twoSpecialDrawsFillTheProgressAndTheGrandPrizeIsClaimed() {
        Activity screen = rechargePack("rp2");
        // Switches to the roulette tab; the role starts with the day's 10 points.
        screen.findViewById(R.id.specialrewardbutton).performClick();
        TextView points = screen.findViewById(R.id.vsvaluet);
        View won = screen.findViewById(R.id.vgetitem);
        ImageView prize = screen.findViewById(R.id.imgprize);
        assertEquals("10", points.getText().toString());
        // Each draw5s costs 5 points, so the 10 points fall to 5 and then to 0; each draw adds 10
        // × 5 = 50 to the progress, so two draws reach the 100 at which the grand prize can be
        // claimed.
        for (String left : new String[]{"5", "0"}) {
            screen.findViewById(R.id.draw5s).performClick();
            assertTrue("the won prizes show", GameHost.runUntil(() -> won.getVisibility() == View.VISIBLE));
            assertEquals(left, points.getText().toString());
            screen.findViewById(R.id.oneclickbutton).performClick();
        }
        // The prize image loses its grey colour filter only once the progress is full.
        assertTrue("a full progress shows the prize in colour", GameHost.runUntil(() -> prize.getColorFilter() == null));
        // no points left: the draw is refused before any request
        screen.findViewById(R.id.draw5s).performClick();
        // A draw with 0 points leaves the count unchanged.
        assertEquals("0", points.getText().toString());

        prize.performClick();
        assertTrue(GameHost.runUntil(() -> "Success".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("a claimed prize is greyed", GameHost.runUntil(() -> prize.getColorFilter() != null));
    }

    @Test
    public void theScreenOpenedWithoutItsListsShowsNoTab() {
        // Starts the screen through the controller directly, without the BTrechargepack call and
        // its server lists, so none of the three tabs has data to show.
        GameActivity game = Accounts.guest();
        BtrechargepackActivityController.startActivity(game);
        Activity screen = GameHost.showNext(game, BtrechargepackActivity.class);
        for (int tab : new int[]{R.id.limitedpurchasebutton, R.id.specialrewardbutton, R.id.basicrewardbutton}) {
            assertEquals(View.GONE, screen.findViewById(tab).getVisibility());
        }
    }
}
