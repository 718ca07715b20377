/*
 * Stand-in for a vendor service registry (com.bytedance.frameworks.service.locator.ServiceManager, not served): the same registry as
 * com.bytedance.news.common.service.manager.ServiceManager under the name these callers import.
 */
package com.bytedance.frameworks.service.locator;

public final class ServiceManager {
    private ServiceManager() {
    }

    public static <T> T getService(Class<T> clazz) {
        return com.bytedance.news.common.service.manager.ServiceManager.getService(clazz);
    }
}
