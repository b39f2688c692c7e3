/*
 * Follows a Google Play purchase that stays pending, from the topup until it settles. The billing
 * library is set up to answer with a PENDING purchase, and the test waits until the server has
 * recorded a payment_pending request. It also waits until the game's encrypted preference under
 * the key shown is empty. The test then has the buyer pay through the billing store and expects
 * the game's listener to get a Payment carrying the reported token.
 */
package id.fn.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.game.platform.GameHost;
import com.garvitia.android.GarvitiaTopupTest;
import com.garvitia.android.model.Payment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import id.fn.controller.Common;
import server.StandInServer;

/**
 * The pending-purchase solver: a purchase left pending is handed to the server and settles, with
 * the game's listener told, once the buyer pays.
 */
@RunWith(RobolectricTestRunner.class)
public class LibGooglePaymentPendingTest {

    @Test
    public void aPendingPurchaseIsReportedAndSettlesWhenTheBuyerPays() {
        Activity game = GameHost.startAsGuest();
        BillingClient.setUpPurchaseForTest("gems.100", Purchase.PurchaseState.PENDING);
        List<Object> results = GarvitiaTopupTest.topup(game, "order-1", "gems.100");
        // the solver's list empties once the server has taken the pending purchase
        assertTrue(GameHost.runUntil(() -> reported() != null
                && Common.setget_preference_str_crypt("", game, Common.get_id, "sdkidfn1122stu93g00glpy").isEmpty()));
        // Nothing reaches the game's listener while the purchase is only pending.
        assertTrue(results.isEmpty());
        // This returns false when no owned purchase of the product is pending; on true, each
        // connected client's listener is told of the PURCHASED state.
        assertTrue(BillingClient.payPendingPurchaseForTest("gems.100"));
        assertTrue(GameHost.runUntil(() -> !results.isEmpty()));
        Payment payment = (Payment) results.get(0);
        assertEquals("order-1", payment.getGameOrderId());
        // The Payment's token must equal the purchase_token that the game reported to the server
        // while the purchase was pending.
        assertEquals(reported().get("purchase_token"), payment.getPurchaseToken());
        assertTrue(GarvitiaTopupTest.storeEmpties());
    }

    /**
     * Gives the first payment_pending request recorded by the server on StandInServer.PORT, or
     * null while none has arrived; the wait above polls it until it appears.
     */
    private static Map<String, String> reported() {
        List<Map<String, String>> pending = StandInServer.start(StandInServer.PORT).recorded.get("payment_pending");
        return pending == null ? null : pending.get(0);
    }
}
