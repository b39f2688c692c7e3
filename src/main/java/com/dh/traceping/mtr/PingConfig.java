package com.dh.traceping.mtr;

import java.net.InetAddress;

/**
 * What a TraceTask or PingTask sends. count is the number of probes per TTL for a trace, and the
 * number of rounds for a pinger (0: until stopped); interval is the pause in seconds after each
 * round. The system ping picks the local address and fills the payload itself, so local, payload
 * and signature are not used.
 */
public class PingConfig {
    final InetAddress target;
    final float interval;
    final int count;
    final int firstTtl;
    final int maxTtl;
    final int packetSize;
    final boolean noFragment;

    public PingConfig(InetAddress target, InetAddress local, float interval, int count, int firstTtl, int maxTtl,
                      int packetSize, boolean noFragment, String payload, String signature) {
        this.target = target;
        this.interval = interval;
        this.count = count;
        this.firstTtl = firstTtl;
        this.maxTtl = maxTtl;
        this.packetSize = packetSize;
        this.noFragment = noFragment;
    }
}
