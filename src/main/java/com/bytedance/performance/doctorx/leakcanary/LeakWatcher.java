/*
 * Offers a shared instance and watch calls; watch passes an empty description to
 * watchWithDescription.
 */
package com.bytedance.performance.doctorx.leakcanary;

public final class LeakWatcher {
    public static final LeakWatcher instance = new LeakWatcher();

    public LeakWatcher() {
    }

    public void watch(Object watchedObject) {
        this.watchWithDescription(watchedObject, "");
    }

    public void watchWithDescription(Object watchedObject, String description) {
    }
}
