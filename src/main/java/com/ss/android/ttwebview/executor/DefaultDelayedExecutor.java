/*
 * Runs posted tasks after their delays on one daemon thread, one at a time, in the order in which
 * each falls due.
 */
package com.ss.android.ttwebview.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs the tasks one after another on a single background thread.
 */
public class DefaultDelayedExecutor implements DelayedExecutor {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ttwebview-executor");
            thread.setDaemon(true);
            return thread;
        }
    });

    @Override
    public void postDelayed(Runnable task, long delayMs) {
        // A negative delay is clamped to 0, so the task runs as soon as the thread is free.
        executor.schedule(task, Math.max(delayMs, 0), TimeUnit.MILLISECONDS);
    }
}
