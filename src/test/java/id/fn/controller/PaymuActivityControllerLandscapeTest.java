/*
 * Checks that Google Play, picked on the landscape vendor screen, pays the game's order. The game
 * starts as a guest, the configuration turns to landscape and the language is set before the
 * topup. The billing library is set up so that the next flow for "gems.100" succeeds, and the
 * portrait test's helpers wait for the vendor grid and click its first entry.
 */
package id.fn.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.game.platform.GameHost;
import com.garvitia.android.Garvitia;
import com.garvitia.android.GarvitiaTopupTest;
import com.garvitia.android.model.Payment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import id.fn.activity.PaymuLandscapeActivity;

/** The vendor screen in landscape; Google Play chosen there pays the order as the direct topup does. */
@RunWith(RobolectricTestRunner.class)
public class PaymuActivityControllerLandscapeTest {

    @Test
    public void googlePlayChosenOnTheVendorScreenPaysTheOrder() {
        Activity game = GameHost.startAsGuest();
        // the player turns the phone
        RuntimeEnvironment.setQualifiers("+land");
        Garvitia.setLanguage("ind", game);
        // Without this the billing flow would end USER_CANCELED with no purchase, and results
        // would stay empty.
        BillingClient.setUpPurchaseForTest("gems.100", Purchase.PurchaseState.PURCHASED);
        List<Object> results = GarvitiaTopupTest.topup(game, "order-1", "gems.100");
        Activity vendors = PaymuActivityControllerTest.showVendors(game, PaymuLandscapeActivity.class);
        PaymuActivityControllerTest.vendor(vendors, 0).performClick();
        assertTrue(GameHost.runUntil(() -> !results.isEmpty()));
        Payment payment = (Payment) results.get(0);
        assertEquals("order-1", payment.getGameOrderId());
        assertEquals("google", payment.getVendorId());
        // The prefix comes from the billing store, which names each token "pt." plus the product
        // id plus a random UUID.
        assertTrue(payment.getPurchaseToken().startsWith("pt.gems.100."));
        assertTrue(GarvitiaTopupTest.storeEmpties());
    }
}
