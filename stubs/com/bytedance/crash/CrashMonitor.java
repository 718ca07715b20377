// Stand-in for the crash SDK's monitor (com.bytedance.crash.CrashMonitor): keeps the app's
// custom-data callbacks for the reports CrashReporter keeps.
package com.bytedance.crash;

import java.util.ArrayList;
import java.util.List;

public class CrashMonitor {
    static final List<CustomDataCallback> CALLBACKS = new ArrayList<>();

    public static synchronized void addCustomDataCallback(CustomDataCallback callback, CrashType type) {
        CALLBACKS.add(callback);
    }
}
