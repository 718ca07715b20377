package com.ss.android.ttwebview.executor;

/**
 * Runs tasks after a delay, off the WebView's thread.
 */
public interface DelayedExecutor {
    void postDelayed(Runnable task, long delayMs);
}
