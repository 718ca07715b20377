// Stand-in for the plugin-update service's plugin state (com.bytedance.morpheus.core.a_2).
package com.bytedance.morpheus.core;

public class a_2 {
    private final String packageName;
    private final int status;

    public a_2(String packageName, int status) {
        this.packageName = packageName;
        this.status = status;
    }

    public int b() {
        return status;
    }

    @Override
    public String toString() {
        return packageName + ":" + status;
    }
}
