package com.ss.android.learning.utils;

import com.bytedance.learning.serviceInjector.interfaces.IServiceProvider;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Static lookup of a service implementation by its class. The lookup is delegated entirely to
 * ServiceManager.
 */
public class ServiceLocator implements IServiceProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static <T> T locateService(Class<T> serviceClass) {
        if (PatchProxy.isSupport(new Object[]{serviceClass}, null, changeQuickRedirect, true, 8707, new Class[]{Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{serviceClass}, null, changeQuickRedirect, true, 8707, new Class[]{Class.class}, Object.class);
        }
        return ServiceManager.getService(serviceClass);
    }
}
