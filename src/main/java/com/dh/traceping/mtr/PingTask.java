package com.dh.traceping.mtr;

import android.os.AsyncTask;

import com.dh.logsdk.log.Log;

/**
 * Pings every hop of HopList that answered the trace, round after round, and keeps each hop's
 * statistics. It ends when stopped, after count rounds (0: no limit) or when HopList is emptied.
 */
public class PingTask extends AsyncTask<PingConfig, Void, Void> {
    private volatile boolean stopped = false;
    private boolean verbose = false;

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void stop() {
        stopped = true;
    }

    @Override
    protected Void doInBackground(PingConfig... configs) {
        PingConfig config = configs[0];
        for (int round = 0; !stopped && (config.count == 0 || round < config.count); round++) {
            if (HopList.getHops().isEmpty()) {
                break;
            }
            for (MtrHop hop : HopList.getHops()) {
                if (stopped) {
                    break;
                }
                if (hop.getAddress() != null) {
                    PingUtils.Reply reply = PingUtils.ping(hop.getAddress(), 0, config.packetSize, config.noFragment);
                    hop.addResult(reply != null && reply.isEcho() ? reply.rtt : -1);
                    if (verbose) {
                        Log.d(hop + " " + hop.getStats());
                    }
                }
            }
            try {
                Thread.sleep((long) (config.interval * 1000));
            } catch (InterruptedException e) {
                break;
            }
        }
        stopped = true;
        return null;
    }
}
