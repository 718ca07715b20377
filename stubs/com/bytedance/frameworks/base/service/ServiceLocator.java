/*
 * Stand-in for a vendor service registry (com.bytedance.frameworks.base.service.ServiceLocator, not served): the same registry as
 * com.bytedance.news.common.service.manager.ServiceManager under the name these callers import.
 */
package com.bytedance.frameworks.base.service;

import com.bytedance.news.common.service.manager.ServiceManager;

public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> T get(Class<T> clazz) {
        return ServiceManager.getService(clazz);
    }
}
