// Stand-in for the service framework's registry (com.bytedance.frameworks.a.a.b): a service is
// made by its registered creator on first use and then shared.
package com.bytedance.frameworks.a.a;

import java.util.HashMap;
import java.util.Map;

public class b {
    private static final Map<Class<?>, a<?>> CREATORS = new HashMap<>();
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static synchronized <T> void a(Class<T> type, a<T> creator) {
        CREATORS.put(type, creator);
        SERVICES.remove(type);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T a(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            a<?> creator = CREATORS.get(type);
            if (creator != null) {
                service = creator.create();
                SERVICES.put(type, service);
            }
        }
        return (T) service;
    }
}
