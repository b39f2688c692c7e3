package com.dh.traceping.mtr;

import android.os.AsyncTask;

import com.dh.traceping.eventbus.BusProvider;
import com.dh.traceping.eventbus.TraceFinishedEvent;

/**
 * Finds the hops to the target: from firstTtl up to maxTtl, up to count probes at each TTL, until
 * the target itself answers. Each TTL becomes a hop of HopList; the result is posted as a
 * TraceFinishedEvent on the main thread.
 */
public class TraceTask extends AsyncTask<PingConfig, Void, TraceFinishedEvent> {

    @Override
    protected TraceFinishedEvent doInBackground(PingConfig... configs) {
        PingConfig config = configs[0];
        if (config.target == null) {
            return new TraceFinishedEvent(false, "unknown host");
        }
        String target = config.target.getHostAddress();
        for (int ttl = Math.max(1, config.firstTtl); ttl <= config.maxTtl && !isCancelled(); ttl++) {
            PingUtils.Reply reply = null;
            for (int i = 0; i < Math.max(1, config.count) && reply == null; i++) {
                reply = PingUtils.ping(target, ttl, config.packetSize, config.noFragment);
            }
            HopList.getHops().add(new MtrHop(ttl, reply == null ? null : reply.from));
            if (reply != null && reply.isEcho()) {
                return new TraceFinishedEvent(true, "");
            }
        }
        return new TraceFinishedEvent(false, target + " did not answer within " + config.maxTtl + " hops");
    }

    @Override
    protected void onPostExecute(TraceFinishedEvent event) {
        BusProvider.getInstance().post(event);
    }
}
