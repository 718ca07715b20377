/*
 * Stand-in for the vendor service registry (com.bytedance.news.common.service.manager.ServiceManager,
 * not served). registerService binds a class to a factory; getService builds the instance on first
 * use and returns that one instance from then on; for a class nobody registered it returns null.
 */
package com.bytedance.news.common.service.manager;

import java.util.HashMap;
import java.util.Map;

public final class ServiceManager {
    private static final Map<Class<?>, ServiceFactory<?>> FACTORIES = new HashMap<>();
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private ServiceManager() {
    }

    public static <T> void registerService(Class<T> clazz, ServiceFactory<T> factory) {
        synchronized (ServiceManager.class) {
            FACTORIES.put(clazz, factory);
            INSTANCES.remove(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        ServiceFactory<?> factory;
        synchronized (ServiceManager.class) {
            if (INSTANCES.containsKey(clazz)) {
                return (T) INSTANCES.get(clazz);
            }
            factory = FACTORIES.get(clazz);
        }
        if (factory == null) {
            return null;
        }
        // The factory runs outside the lock: a factory may itself look up other services.
        T created = (T) factory.create();
        synchronized (ServiceManager.class) {
            if (INSTANCES.containsKey(clazz)) {
                return (T) INSTANCES.get(clazz);
            }
            if (created != null) {
                INSTANCES.put(clazz, created);
            }
            return created;
        }
    }
}
