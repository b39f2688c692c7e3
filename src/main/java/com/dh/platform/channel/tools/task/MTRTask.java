package com.dh.platform.channel.tools.task;

import android.app.Activity;
import android.content.Context;

import com.dh.logsdk.log.Log;
import com.dh.traceping.Tools;

import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * A network diagnosis of one host: com.dh.traceping.Tools traces it, pings its hops for time
 * seconds and reports the result. The diagnoses share Tools' static trace, pinger and hop list, so
 * enqueue() queues them and Tools' executor runs one at a time, by priority, then in the order
 * they came.
 */
public class MTRTask {
    private static final PriorityQueue<MTRTask> QUEUE = new PriorityQueue<>(11, new Comparator<MTRTask>() {
        @Override
        public int compare(MTRTask a, MTRTask b) {
            int byPriority = a.priority.compareTo(b.priority);
            return byPriority != 0 ? byPriority : Long.compare(a.order, b.order);
        }
    });
    private static boolean running = false;
    private static long enqueued = 0;

    private final Context context;
    private final String appid;
    private final String areaid;
    private final String uid;
    private final String host;
    private final int time;
    private TaskPriority priority = TaskPriority.DEFAULT;
    private long order;

    /**
     * A diagnosis of its own, for a host that failed: the report takes appid and the role from the
     * cache.
     */
    public MTRTask(Context context, String host, int time) {
        this(context, "", "", "", host, time);
    }

    /**
     * With an Activity, the domestic build asks the player's consent before tracing.
     */
    public MTRTask(Context context, String appid, String areaid, String uid, String host, int time) {
        this.context = context;
        this.appid = appid;
        this.areaid = areaid;
        this.uid = uid;
        this.host = host;
        this.time = time;
    }

    public MTRTask setPriority(TaskPriority priority) {
        this.priority = priority;
        return this;
    }

    public void enqueue() {
        synchronized (QUEUE) {
            order = enqueued++;
            QUEUE.add(this);
            if (running) {
                return;
            }
            running = true;
        }
        Tools.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    MTRTask task;
                    synchronized (QUEUE) {
                        task = QUEUE.poll();
                        if (task == null) {
                            running = false;
                            return;
                        }
                    }
                    try {
                        task.run();
                    } catch (RuntimeException e) {
                        Log.e("MTRTask " + task.host + ": " + e);
                    }
                }
            }
        });
    }

    /**
     * Starts the diagnosis and holds the queue until its report is sent, a second after the trace
     * time.
     */
    private void run() {
        Tools tools = context instanceof Activity
                ? new Tools((Activity) context, appid, areaid, uid, host, time)
                : new Tools(context, appid, areaid, uid, host, time);
        tools.doTrace();
        try {
            Thread.sleep((time + 1) * 1000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
