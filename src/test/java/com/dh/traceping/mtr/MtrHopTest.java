/*
 * Checks the hop's summary string before any result and after four results, one of them lost.
 */
package com.dh.traceping.mtr;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MtrHopTest {

    @Test
    public void statsCountLossRoundTripsAndJitter() {
        MtrHop hop = new MtrHop(5, "10.0.0.1");
        assertEquals("0/0-100.0-0.00-0.00/0.00/0.00-0.00/0.00", hop.getStats());
        hop.addResult(10);
        hop.addResult(-1);
        hop.addResult(20);
        hop.addResult(14);
        assertEquals("5: 10.0.0.1", hop.toString());
        // Three of four answered, so loss is 25.0; 10, 20 and 14 average 14.67 with spread 4.11,
        // and the steps 10 and 6 average 8.00 with a peak of 10.00.
        assertEquals("4/3-25.0-4.11-10.00/14.67/20.00-8.00/10.00", hop.getStats());
    }
}
