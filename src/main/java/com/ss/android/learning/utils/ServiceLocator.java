package com.ss.android.learning.utils;

import com.bytedance.learning.serviceInjector.interfaces.IServiceProvider;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.service.ServiceProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Static lookup of a service implementation by its class. The lookup is delegated entirely to
 * ServiceManager.
 * The instance (getInstance) also holds the services registered here with a ServiceProvider, each
 * made once; a class not registered here is looked up in ServiceManager.
 */
public class ServiceLocator implements IServiceProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static <T> T locateService(Class<T> serviceClass) {
        if (PatchProxy.isSupport(new Object[]{serviceClass}, null, changeQuickRedirect, true, 8707, new Class[]{Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{serviceClass}, null, changeQuickRedirect, true, 8707, new Class[]{Class.class}, Object.class);
        }
        return ServiceManager.getService(serviceClass);
    }

    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private final Map<Class<?>, ServiceProvider<?>> providers = new HashMap<>();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public static ServiceLocator getContainer() {
        return INSTANCE;
    }

    public <T> void register(Class<T> serviceClass, ServiceProvider<T> provider) {
        register(serviceClass, provider, true);
    }

    /**
     * A lazy service is made at its first lookup, any other one at once. Registering a class again
     * replaces it.
     */
    public <T> void register(Class<T> serviceClass, ServiceProvider<T> provider, boolean lazy) {
        synchronized (this) {
            providers.put(serviceClass, provider);
            services.remove(serviceClass);
            notifyAll();
        }
        if (!lazy) {
            getService(serviceClass);
        }
    }

    public <T> T getService(Class<T> serviceClass) {
        synchronized (this) {
            if (providers.containsKey(serviceClass)) {
                Object service = services.get(serviceClass);
                if (service == null) {
                    service = providers.get(serviceClass).create();
                    if (service != null) {
                        services.put(serviceClass, service);
                    }
                }
                return (T) service;
            }
        }
        return locateService(serviceClass);
    }

    /**
     * Waits up to timeoutMillis for the class to be registered here before looking it up.
     */
    public <T> T getWithTimeout(Class<T> serviceClass, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (this) {
            long left;
            while (!providers.containsKey(serviceClass) && (left = end - System.currentTimeMillis()) > 0) {
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return getService(serviceClass);
    }

    public <T> T get(Class<T> serviceClass) {
        return getService(serviceClass);
    }

    public <T> T obtain(Class<T> serviceClass) {
        return getService(serviceClass);
    }

    public <T> T obtain(Class<T> serviceClass, long timeoutMillis) {
        return getWithTimeout(serviceClass, timeoutMillis);
    }

    public <T> T obtainService(Class<T> serviceClass) {
        return getService(serviceClass);
    }

    public <T> T findService(Class<T> serviceClass) {
        return getService(serviceClass);
    }
}
