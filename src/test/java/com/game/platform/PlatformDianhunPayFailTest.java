package com.game.platform;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pay call that the platform server refuses, or that the store does not pay, reaches the script as "fail". */
@RunWith(RobolectricTestRunner.class)
public class PlatformDianhunPayFailTest {

    @Test
    public void aRefusedOrUnpaidOrderReachesTheScriptAsFail() {
        GameHost.startAsGuest();
        // no product: the platform server creates no order
        PlatformDianhun.pay(7, "9100004", "role-1", "", "6", "s1", "100 gems", "hero", "game-order-1", "http://game.example/back");
        assertTrue(GameHost.runUntil(() -> GameHost.scriptGot("callLuaFunctionWithString(7, ")));
        assertTrue(GameHost.scriptGot("callLuaFunctionWithString(7, fail)"));
        // the store answers unpaid
        PlatformDianhun.pay(8, "9100004", "role-1", "gems.100", "6", "s1", "100 gems", "hero", "game-order-2", "http://game.example/back");
        assertTrue(GameHost.runUntil(() -> GameHost.scriptGot("callLuaFunctionWithString(8, ")));
        assertTrue(GameHost.scriptGot("callLuaFunctionWithString(8, fail)"));
    }
}
