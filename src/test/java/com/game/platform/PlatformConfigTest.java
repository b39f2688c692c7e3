/*
 * Checks the two event-token tables: a known name yields its Adjust or Firebase token, and a
 * missing name yields the text "null". createRole has only an Adjust entry.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlatformConfigTest {

    @Test
    public void knownEventsGiveTheirTokensAndUnknownOnesTheTextNull() {
        assertEquals("1x2ig5", PlatformConfig.getAdjustToken("createRole"));
        assertEquals("null", PlatformConfig.getAdjustToken("noSuchEvent"));
        assertEquals("first_recharge", PlatformConfig.getFirebaseToken("firstCharge"));
        assertEquals("null", PlatformConfig.getFirebaseToken("createRole"));
    }
}
