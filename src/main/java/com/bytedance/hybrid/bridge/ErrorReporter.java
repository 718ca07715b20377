package com.bytedance.hybrid.bridge;

/**
 * Receives the errors of the bridge.
 */
public interface ErrorReporter {
    void report(Throwable throwable);
}
