/*
 * Turns on debug tooling for the held Application as soon as it is constructed. It starts the
 * performance monitor with heap dumps and memory, leak and thread monitoring all off, starts the
 * app-log parameter verifier, and raises logging verbosity for both the general and the RPC
 * logger.
 */
package com.ss.android.learning.common.application;

import android.app.Application;

import com.bytedance.common.utility.Logger;
import com.bytedance.rpc.log.LogLevel;
import com.bytedance.rpc.m;

public class AppDebugConfigurator extends ApplicationHolder {
    public AppDebugConfigurator(Application application) {
        super(application);
        // Runs inside the constructor, after super has stored the Application, so getApplication()
        // already returns it here.
        initDebugTools();
    }

    public void initDebugTools() {
        com.bytedance.performance.doctorx.DoctorX.start(getApplication(), new com.bytedance.performance.doctorx.DoctorConfig.Builder()
                .setDumpHeap(false)
                .setMonitorMemory(false)
                .setMonitorLeak(false)
                .setMonitorThread(false)
                .build());

        // 测试app_log参数是否正常上报
        com.ss.android.module.verify_applog.AppLogVerifyStarter verifier = com.ss.android.module.verify_applog.AppLogVerifyStarter.getInstance();
        verifier.start(getApplication(), String.valueOf(1207), null, true);

        Logger.setLogLevel(2);

        m.a(LogLevel.VERBOSE);
    }

    public com.bytedance.performance.doctorx.leakcanary.LeakWatcher getLeakCanaryInstance() {
        // Reads the holder's static field at call time; nothing in this class assigns it.
        return com.bytedance.performance.doctorx.leakcanary.holder.LeakWatcherHolder.watcher;
    }
}
