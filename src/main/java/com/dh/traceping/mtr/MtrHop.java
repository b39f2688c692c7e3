/*
 * addResult() is the running path: each call adds one probe and recomputes the loss, the
 * round-trip extremes and mean, the standard deviation and the jitter from the kept sums.
 * getStats() then formats these for the report. The setters overwrite one field each without
 * recomputing the others. Every method that touches the statistics is synchronized, because the
 * pinger writes them while the report reads them.
 */
package com.dh.traceping.mtr;

import java.util.Locale;

/**
 * One hop of a trace, at its TTL, with the pinger's statistics (times in ms). The address is null
 * when nothing answered at that TTL.
 */
public class MtrHop implements Comparable<MtrHop> {
    private final int ttl;
    private final String address;

    private int sentCount;
    private int receivedCount;
    /**
     * Starts at 100, so a hop that has sent nothing reads as fully lost.
     */
    private double lossPercent = 100.0;
    private double lastRtt;
    /**
     * A high start value, so that the first answer becomes the minimum; getStats prints 0 while
     * nothing has answered.
     */
    private double minRtt = 200000.0;
    private double maxRtt;
    private double avgRtt;
    private double stdDev;
    private double jitterAvg;
    private double jitterMax;
    private long lastTime;
    private double rttSum;
    private double rttSquareSum;

    public MtrHop(int ttl, String address) {
        this.ttl = ttl;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Counts one probe: rtt is its round trip, or below 0 when it got no answer. Jitter is the
     * change of the round trip from the last answer.
     */
    public synchronized void addResult(double rtt) {
        sentCount++;
        if (rtt >= 0) {
            receivedCount++;
            if (receivedCount > 1) {
                double jitter = Math.abs(rtt - lastRtt);
                // A running mean over the receivedCount - 1 gaps: round trips of 10, 14 and 12
                // give jitters of 4 and 2, so jitterAvg is 4 and then 3, and jitterMax is 4.
                jitterAvg += (jitter - jitterAvg) / (receivedCount - 1);
                jitterMax = Math.max(jitterMax, jitter);
            }
            lastRtt = rtt;
            lastTime = System.currentTimeMillis();
            rttSum += rtt;
            rttSquareSum += rtt * rtt;
            minRtt = Math.min(minRtt, rtt);
            maxRtt = Math.max(maxRtt, rtt);
            avgRtt = rttSum / receivedCount;
            // Variance is taken as the mean of squares minus the square of the mean, clamped at 0
            // against rounding. For 10, 14 and 12 it is 440/3 - 144 ≈ 2.67, so stdDev ≈ 1.63.
            stdDev = Math.sqrt(Math.max(0, rttSquareSum / receivedCount - avgRtt * avgRtt));
        }
        // Unanswered probes only raise sentCount: 4 sent and 3 received gives 25.0.
        lossPercent = (sentCount - receivedCount) * 100.0 / sentCount;
    }

    /**
     * snt/rcv-loss%-StDev-RTT min/avg/max-Jitter avg/max, the columns of the report's table.
     */
    public synchronized String getStats() {
        // Locale.US keeps the decimal point. The example above, with one probe lost, prints
        // 4/3-25.0-1.63-10.00/12.00/14.00-3.00/4.00.
        return String.format(Locale.US, "%d/%d-%.1f-%.2f-%.2f/%.2f/%.2f-%.2f/%.2f", sentCount, receivedCount,
                lossPercent, stdDev, receivedCount == 0 ? 0 : minRtt, avgRtt, maxRtt, jitterAvg, jitterMax);
    }

    @Override
    public String toString() {
        return ttl + ": " + (address == null ? "???" : address);
    }

    @Override
    public int compareTo(MtrHop other) {
        // Compares by TTL only, so in a sorted set two hops with the same TTL count as one.
        return Integer.compare(ttl, other.ttl);
    }

    public synchronized void setSentCount(int sentCount) {
        this.sentCount = sentCount;
    }

    public synchronized void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
    }

    public synchronized void setLossPercent(double lossPercent) {
        this.lossPercent = lossPercent;
    }

    public synchronized void setLastRtt(double lastRtt) {
        this.lastRtt = lastRtt;
    }

    public synchronized void setMinRtt(double minRtt) {
        this.minRtt = minRtt;
    }

    public synchronized void setMaxRtt(double maxRtt) {
        this.maxRtt = maxRtt;
    }

    public synchronized void setAvgRtt(double avgRtt) {
        this.avgRtt = avgRtt;
    }

    public synchronized void setStdDev(double stdDev) {
        this.stdDev = stdDev;
    }

    public synchronized void setJitterAvg(double jitterAvg) {
        this.jitterAvg = jitterAvg;
    }

    public synchronized void setJitterMax(double jitterMax) {
        this.jitterMax = jitterMax;
    }

    public synchronized void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public synchronized void setRttSum(double rttSum) {
        this.rttSum = rttSum;
    }

    public synchronized void setRttSquareSum(double rttSquareSum) {
        this.rttSquareSum = rttSquareSum;
    }
}
