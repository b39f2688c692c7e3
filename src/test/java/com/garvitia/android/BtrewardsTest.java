/*
 * Opens BtpurchaseActivity through Garvitia.BTrewards with a listener that appends every callback,
 * in order, to the game list. One test claims the first reward tier and waits for its toast. The
 * other checks that the order id the listener returns ends up in the payment page's url, and that
 * the recharge button calls back to the game and finishes the screen. The expected contents of
 * game are one entry per callback.
 */
package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import custom.ListenerBTrewards;
import id.fn.R;
import id.fn.activity.BtpurchaseActivity;
import id.fn.activity.WebviewActivity;

/**
 * BTrewards: the BT shop and reward screen (BtpurchaseActivity) with the server stand-in's items
 * and reward tiers (a tier opens at its top-up; a new role has topped up nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class BtrewardsTest {

    /** What reached the game's listener. */
    final List<String> game = new ArrayList<>();

    /**
     * onGenerateOrderId returns "game-order-" plus the goods id, so for bt-pack-1 the payment url
     * must carry order_id=game-order-bt-pack-1.
     */
    final ListenerBTrewards listener = new ListenerBTrewards() {
        @Override
        public String onGenerateOrderId(String goods_id) {
            game.add("order " + goods_id);
            return "game-order-" + goods_id;
        }

        @Override
        public void onPurchaseButtonClicked(String info) {
            game.add("recharge " + info);
        }
    };

    @After
    public void rearmGuards() {
        BtScreens.rearmGuards();
    }

    /**
     * Each test uses a fresh guest and its own role id, and waits for the screen to start.
     */
    private Activity rewards(String role) {
        GameActivity host = Accounts.guest();
        Garvitia.BTrewards(host, "s1", role, "Server 1", "Hero", "10", "ID", listener);
        return GameHost.showNext(host, BtpurchaseActivity.class);
    }

    @Test
    public void theScreenListsPacksAndTiersAndClaimsAReachedReward() {
        Activity screen = rewards("rw1");
        String text = GameHost.screenText(screen);
        assertTrue(text, text.contains("Starter pack") && text.contains("Growth pack"));
        // the stand-in's offer ends 7 days after it is read
        assertTrue(text, text.contains(" 6d 23h 59m"));
        // btclaim switches to the reward tiers; the image in row 0 claims the first tier.
        screen.findViewById(R.id.btclaim).performClick();
        BtScreens.row(screen, R.id.rvclaimitem, 0, R.id.imgclick).performClick();
        assertTrue(GameHost.runUntil(() -> "Reward claimed.".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aPackIsBoughtWithTheGamesOrderIdAndRechargeGoesBackToTheGame() {
        Activity screen = rewards("rw2");
        // Row 0 of the pack list is bt-pack-1; its click first asks the listener for an order id,
        // which records "order bt-pack-1", and then opens the payment page.
        BtScreens.row(screen, R.id.RecyclerView, 0, R.id.viewclick).performClick();
        String url = GameHost.showNext(screen, WebviewActivity.class).getIntent().getStringExtra("url");
        assertTrue(url, url.contains("order_id=game-order-bt-pack-1"));

        screen.findViewById(R.id.btclaim).performClick();
        screen.findViewById(R.id.rechargebutton).performClick();
        // Only two callbacks are expected: the order id request from the pack click, then
        // onPurchaseButtonClicked with "claim" from the recharge button.
        assertEquals("[order bt-pack-1, recharge claim]", game.toString());
        assertTrue(GameHost.runUntil(screen::isFinishing));
    }
}
