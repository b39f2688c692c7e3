package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.game.platform.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import id.fn.controller.Common;
import server.StandInServer;

/** Topups that the store does not pay end in onTopupFailed. */
@RunWith(RobolectricTestRunner.class)
public class GarvitiaTopupUnpaidTest {

    @Test
    public void aCancelledPurchaseOrOneBehindAPendingPurchaseFails() {
        Activity game = GameHost.startAsGuest();
        // the store answers unpaid (the buyer cancelled); the server hears of the failed payment
        List<Object> cancelled = GarvitiaTopupTest.topup(game, "order-1", "gems.100");
        assertTrue(GameHost.runUntil(() -> !cancelled.isEmpty() && reported("payment_failed", "order-1")));
        assertEquals("[failed]", cancelled.toString());
        // while an earlier purchase is pending, a new one does not start
        BillingClient.setUpPurchaseForTest("gems.500", Purchase.PurchaseState.PENDING);
        List<Object> pending = GarvitiaTopupTest.topup(game, "order-2", "gems.500");
        assertTrue(GameHost.runUntil(() -> reported("payment_pending", "order-2")));
        List<Object> behind = GarvitiaTopupTest.topup(game, "order-3", "gems.100");
        assertTrue(GameHost.runUntil(() -> !behind.isEmpty()));
        assertEquals("[failed]", behind.toString());
        assertEquals(Common.c().GooglePurchaseFailed_stuck, ShadowToast.getTextOfLatestToast());
        assertTrue(pending.isEmpty());
    }

    /** Tells whether the server stand-in recorded a report of that kind about the order. */
    static boolean reported(String kind, String orderId) {
        for (Map<String, String> p : StandInServer.start(StandInServer.PORT).recorded.getOrDefault(kind, List.of())) {
            if (p.toString().contains(orderId)) {
                return true;
            }
        }
        return false;
    }
}
