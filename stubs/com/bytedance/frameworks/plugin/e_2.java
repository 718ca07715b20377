// Stand-in for the plugin framework's install listener (com.bytedance.frameworks.plugin.e_2).
package com.bytedance.frameworks.plugin;

public interface e_2 {
    void a(String packageName, boolean success);

    void a(String packageName);
}
