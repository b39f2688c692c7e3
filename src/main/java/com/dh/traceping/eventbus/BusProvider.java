package com.dh.traceping.eventbus;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The network diagnosis' event bus. Tools registers and unregisters on background threads (the
 * MTR queue, the report thread), so the bus takes calls from any thread.
 */
public final class BusProvider {
    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
