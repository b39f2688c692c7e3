/*
 * Runs background tasks on one shared cached thread pool, which reuses idle threads and starts new
 * ones as needed.
 */
package com.dh.framework.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The framework's shared background threads.
 */
public final class ExecutorManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ExecutorManager() {
    }

    public static void post(Runnable task) {
        EXECUTOR.execute(task);
    }
}
