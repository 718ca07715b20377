/*
 * Stand-in for a vendor service registry (com.bytedance.frameworks.core.service.ServiceManager, not served): the same registry as
 * com.bytedance.news.common.service.manager.ServiceManager under the name these callers import.
 */
package com.bytedance.frameworks.core.service;

public final class ServiceManager {
    private ServiceManager() {
    }

    public static <T> T getService(Class<T> clazz) {
        return com.bytedance.news.common.service.manager.ServiceManager.getService(clazz);
    }
}
