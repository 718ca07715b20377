// Stand-in for the plugin host's config (com.bytedance.a.b.a_2): debug switch and the processes
// that load no plugins.
package com.bytedance.a.b;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private boolean debug;
    private final List<String> excludedProcesses = new ArrayList<>();

    public a_2 a(boolean isDebug) {
        debug = isDebug;
        return this;
    }

    public a_2 a(String processName) {
        excludedProcesses.add(processName);
        return this;
    }

    /** Ends the set-up. */
    public a_2 a() {
        return this;
    }
}
