/*
 * Stand-in for a vendor service registry (com.bytedance.frameworks.base.service.ServiceProvider, not served): the same registry as
 * com.bytedance.news.common.service.manager.ServiceManager under the name these callers import.
 */
package com.bytedance.frameworks.base.service;

import com.bytedance.news.common.service.manager.ServiceManager;

public final class ServiceProvider {
    private ServiceProvider() {
    }

    public static <T> T getService(Class<T> clazz) {
        return ServiceManager.getService(clazz);
    }
}
