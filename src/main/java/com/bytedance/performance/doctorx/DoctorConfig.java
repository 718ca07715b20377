/*
 * Holds monitoring switches, an interval and a list of ignored objects, built through a nested
 * Builder. The Builder's defaults turn memory, thread, IO, CPU and leak monitoring on and heap
 * dumping off. The private constructor means instances come only from Builder.build, which copies
 * each Builder field into the new config.
 */
package com.bytedance.performance.doctorx;

import java.util.LinkedList;

public class DoctorConfig {
    public boolean monitorMemory;
    public boolean monitorThread;
    public boolean monitorIo;
    public boolean monitorCpu;
    public boolean dumpHeap;
    public boolean monitorLeak;
    public long intervalMs;
    public LinkedList<Object> ignoredObjects;

    private DoctorConfig() {

    }

    public static class Builder {
        private boolean monitorMemory = true;
        private boolean monitorThread = true;
        private boolean monitorIo = true;
        private boolean monitorCpu = true;
        private boolean dumpHeap = false;
        private boolean monitorLeak = true;
        /**
         * No Builder method changes intervalMs, monitorIo, monitorCpu or ignoredObjects, so every
         * built config keeps these defaults, such as 1000 for intervalMs.
         */
        private long intervalMs = 1000;
        private LinkedList<Object> ignoredObjects = new LinkedList<>();

        public Builder setMonitorMemory(boolean monitor) {
            monitorMemory = monitor;
            return this;
        }

        public Builder setMonitorLeak(boolean monitor) {
            monitorLeak = monitor;
            return this;
        }

        public Builder setMonitorThread(boolean monitor) {
            monitorThread = monitor;
            return this;
        }


        public Builder setDumpHeap(boolean dump) {
            dumpHeap = dump;
            return this;
        }


        public DoctorConfig build() {
            DoctorConfig config = new DoctorConfig();
            config.monitorMemory = monitorMemory;
            config.monitorThread = monitorThread;
            config.monitorIo = monitorIo;
            config.monitorCpu = monitorCpu;
            // The list reference itself is assigned, so every config built from one Builder shares
            // a single list object.
            config.ignoredObjects = ignoredObjects;
            config.dumpHeap = dumpHeap;
            config.monitorLeak = monitorLeak;
            config.intervalMs = intervalMs;
            return config;
        }
    }
}
