// Stand-in for the APM SDK's agent (com.bytedance.apm.ApmAgent). There is no APM server here: it
// keeps the app's trace and start configs and logs them.
package com.bytedance.apm;

import android.content.Context;
import android.util.Log;

import com.bytedance.apm.config.ApmStartConfig;
import com.bytedance.apm.trace.TraceConfig;

public class ApmAgent {
    private static final ApmAgent INSTANCE = new ApmAgent();
    private TraceConfig traceConfig;
    private ApmStartConfig startConfig;

    public static ApmAgent getInstance() {
        return INSTANCE;
    }

    public ApmAgent setTraceConfig(TraceConfig config) {
        traceConfig = config;
        return this;
    }

    public void init(Context context) {
        Log.i("ApmAgent", "init trace=" + traceConfig);
    }

    public void start(ApmStartConfig config) {
        startConfig = config;
        Log.i("ApmAgent", "start " + config);
    }
}
