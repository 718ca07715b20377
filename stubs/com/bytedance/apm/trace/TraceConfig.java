// Stand-in for the APM SDK's launch-trace settings (com.bytedance.apm.trace.TraceConfig).
package com.bytedance.apm.trace;

public class TraceConfig {
    private boolean enabled;
    private long threshold;

    public TraceConfig setEnabled(boolean enable) {
        enabled = enable;
        return this;
    }

    public TraceConfig setThreshold(long thresholdMs) {
        threshold = thresholdMs;
        return this;
    }

    @Override
    public String toString() {
        return "TraceConfig{enabled=" + enabled + ", threshold=" + threshold + "}";
    }
}
