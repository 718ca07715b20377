/*
 * Stand-in for an obfuscated vendor service registry (com.bytedance.frameworks.a.a.b, not served):
 * a(Class, factory) registers and a(Class) looks up, in the same registry as
 * com.bytedance.news.common.service.manager.ServiceManager.
 */
package com.bytedance.frameworks.a.a;

import com.bytedance.news.common.service.manager.ServiceManager;

public final class b {
    private b() {
    }

    public static <T> void a(Class<T> clazz, a<T> factory) {
        ServiceManager.registerService(clazz, factory);
    }

    public static <T> T a(Class<T> clazz) {
        return ServiceManager.getService(clazz);
    }
}
