// Stand-in for the plugin-update service's state listener (com.bytedance.morpheus.core.b).
package com.bytedance.morpheus.core;

public interface b {
    void a(a_2 state);
}
