/*
 * Holds a volatile static LeakWatcher reference that any thread can set and read.
 */
package com.bytedance.performance.doctorx.leakcanary.holder;

import com.bytedance.performance.doctorx.leakcanary.LeakWatcher;

public final class LeakWatcherHolder {
    public static volatile LeakWatcher watcher;

    public LeakWatcherHolder() {
    }
}
