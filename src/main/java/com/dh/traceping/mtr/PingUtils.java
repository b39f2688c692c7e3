package com.dh.traceping.mtr;

import com.dh.logsdk.log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sends single probes through the system's ping (on Android /system/bin/ping), which may send ICMP
 * where an app may not. One probe is one ping process; reset() ends those still running.
 */
public final class PingUtils {
    /** "64 bytes from 10.0.0.1: icmp_seq=1 ttl=64 time=0.045 ms": the target answered. */
    private static final Pattern ECHO = Pattern.compile("bytes from ([0-9a-fA-F.:]+?):? .*time=([0-9.]+)");
    /** "From 10.0.0.1 icmp_seq=1 Time to live exceeded": a hop on the way answered. */
    private static final Pattern FROM = Pattern.compile("^From ([0-9a-fA-F.:]+?):? ");

    private static final Set<Process> RUNNING = ConcurrentHashMap.newKeySet();

    /**
     * Who answered one probe; rtt is the round trip in ms, or -1 when a hop on the way answered
     * instead of the target.
     */
    public static final class Reply {
        public final String from;
        public final double rtt;

        Reply(String from, double rtt) {
            this.from = from;
            this.rtt = rtt;
        }

        public boolean isEcho() {
            return rtt >= 0;
        }
    }

    private PingUtils() {
    }

    /**
     * One probe to address, waiting a second at most; a ttl of 0 keeps the system's default.
     * Null when nothing answered or ping can't run.
     */
    public static Reply ping(String address, int ttl, int packetSize, boolean noFragment) {
        List<String> command = new ArrayList<>(Arrays.asList("ping", "-n", "-c", "1", "-W", "1",
                "-s", String.valueOf(packetSize)));
        if (ttl > 0) {
            command.addAll(Arrays.asList("-t", String.valueOf(ttl)));
        }
        if (noFragment) {
            command.addAll(Arrays.asList("-M", "do"));
        }
        command.add(address);
        Process process = null;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            RUNNING.add(process);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                Matcher echo = ECHO.matcher(line);
                if (echo.find()) {
                    return new Reply(echo.group(1), Double.parseDouble(echo.group(2)));
                }
                Matcher from = FROM.matcher(line);
                if (from.find()) {
                    return new Reply(from.group(1), -1);
                }
            }
        } catch (IOException e) {
            Log.e("ping " + address + ": " + e);
        } finally {
            if (process != null) {
                RUNNING.remove(process);
                process.destroy();
            }
        }
        return null;
    }

    public static void reset() {
        for (Process process : RUNNING) {
            process.destroy();
        }
        RUNNING.clear();
    }
}
