package com.game.platform;

import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game script's pay call: the platform server creates the order, the SDK's topup pays it
 * through Google Play, and the result (what 2) reaches the script's function.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformDianhunPayTest {

    @Test
    public void aPaidOrderReachesTheScriptAsSuccess() {
        GameHost.startAsGuest();
        BillingClient.setUpPurchaseForTest("gems.100", Purchase.PurchaseState.PURCHASED);
        PlatformDianhun.pay(7, "9100004", "role-1", "gems.100", "6", "s1", "100 gems", "hero", "game-order-1", "http://game.example/back");
        assertTrue(GameHost.runUntil(() -> GameHost.scriptGot("callLuaFunctionWithString(7, ")));
        assertTrue(GameHost.scriptGot("callLuaFunctionWithString(7, success)"));
    }
}
