/*
 * Stand-in for a vendor service registry (com.bytedance.frameworks.service.registry.ServiceRegistry,
 * not served): the same registry as com.bytedance.news.common.service.manager.ServiceManager under the
 * name these callers import.
 */
package com.bytedance.frameworks.service.registry;

import com.bytedance.news.common.service.manager.ServiceManager;

public final class ServiceRegistry {
    private ServiceRegistry() {
    }

    public static <T> void registerService(Class<T> clazz, ServiceCreator<T> creator) {
        ServiceManager.registerService(clazz, creator);
    }

    public static <T> T getService(Class<T> clazz) {
        return ServiceManager.getService(clazz);
    }
}
