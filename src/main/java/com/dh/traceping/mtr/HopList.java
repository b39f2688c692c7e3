package com.dh.traceping.mtr;

import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * The hops of the current trace, by TTL. The trace adds them, the pinger updates them and the
 * report reads them, each on its own thread.
 */
public final class HopList {
    private static final SortedSet<MtrHop> HOPS = new ConcurrentSkipListSet<>();

    private HopList() {
    }

    public static SortedSet<MtrHop> getHops() {
        return HOPS;
    }
}
