package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.game.platform.GameHost;
import com.garvitia.android.controller.listener.TopupListener;
import com.garvitia.android.model.Payment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import id.fn.library.LibGooglePayment;

/**
 * Garvitia.topup through Google Play billing, from the program's start with a guest logged in: the
 * store's products, the billing flow, the server's payment check, the game's listener, and the
 * purchase acknowledged and consumed.
 */
@RunWith(RobolectricTestRunner.class)
public class GarvitiaTopupTest {

    @Test
    public void aPaidPurchaseIsCheckedByTheServerReachesTheGameAndIsConsumed() {
        Activity game = GameHost.startAsGuest();
        // the game's products, queried from the store when billing connects
        assertTrue(Garvitia.getInstance(game).getSkuDetails(game).contains("\"Sku\":\"gems.500\""));
        BillingClient.setUpPurchaseForTest("gems.100", Purchase.PurchaseState.PURCHASED);
        List<Object> results = topup(game, "order-1", "gems.100");
        assertTrue(GameHost.runUntil(() -> !results.isEmpty()));
        Payment payment = (Payment) results.get(0);
        assertEquals("order-1", payment.getGameOrderId());
        assertEquals("gems.100", payment.getSku());
        assertTrue(payment.getPurchaseToken().startsWith("pt.gems.100."));
        assertTrue(storeEmpties());
    }

    /** Starts a topup as the game does; the list gets the Payment, or "failed". */
    public static List<Object> topup(Activity game, String orderId, String goodsId) {
        List<Object> results = new ArrayList<>();
        // a topup within the click guard's delay after another is dropped, as a double tap is
        GameHost.runUntil(() -> Garvitia.isTopupButton == 1);
        Garvitia.getInstance(game).topup(game, orderId, "s1", "Server 1", "10", "role-1", "Hero", goodsId, "gems", "extra",
                new TopupListener() {
                    @Override
                    public void onTopupComplete(int aErrorCode, Payment payment) {
                        results.add(payment);
                    }

                    @Override
                    public void onTopupFailed() {
                        results.add("failed");
                    }
                });
        return results;
    }

    /** Tells whether the store comes to list no purchase (all acknowledged and consumed). */
    public static boolean storeEmpties() {
        String[] owned = {null};
        return GameHost.runUntil(() -> {
            LibGooglePayment.getBillingClient().queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                    (result, purchases) -> owned[0] = purchases.toString());
            return "[]".equals(owned[0]);
        });
    }
}
