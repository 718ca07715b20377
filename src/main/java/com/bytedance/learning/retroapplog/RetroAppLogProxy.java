/*
 * Creates dynamic proxies for logging interfaces. Each call to an interface method goes to a
 * LogMethod built from that method's annotations, which sends the event, and the call then returns
 * null. A single process-wide instance, created lazily through a holder class, keeps a
 * Method-to-LogMethod cache shared by all the proxies it creates.
 */
package com.bytedance.learning.retroapplog;

import com.bytedance.learning.retroapplog.log.RetroAppLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RetroAppLogProxy {
    private final Map<Method, LogMethod> logMethodCache = new ConcurrentHashMap<>();

    private RetroAppLogProxy() {
    }

    /**
     * Every proxied call returns null; for a method with a primitive return type, unboxing that
     * null in the proxy throws NullPointerException.
     */
    public static <T> T create(Class<T> service) {
        return getInstance().createProxy(service);
    }

    private static RetroAppLogProxy getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches this class, and class
     * initialisation guarantees it is created once.
     */
    private static class InstanceHolder {
        private static RetroAppLogProxy INSTANCE = new RetroAppLogProxy();
    }

    private <T> T createProxy(Class<T> clazz) {
        return (T) Proxy.newProxyInstance(
                clazz.getClassLoader(),
                new Class[]{clazz},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
                        // Methods declared by Object are answered by the handler itself.
                        if (method.getDeclaringClass() == Object.class) {
                            // So equals, hashCode and toString reflect the anonymous handler, not
                            // the interface.
                            return method.invoke(this, args);
                        }
                        getLogMethod(method).invoke(args);
                        return null;
                    }
                });
    }

    private LogMethod getLogMethod(Method method) {
        // Lock-free fast path; the synchronized block re-checks the cache, so two threads that
        // miss at the same moment still build only one LogMethod per Method.
        LogMethod logMethod = logMethodCache.get(method);
        if (logMethod != null) {
            RetroAppLogger.debug("getLogMethod(): match cache");
            return logMethod;
        }
        synchronized (logMethodCache) {
            logMethod = logMethodCache.get(method);
            if (logMethod != null) {
                return logMethod;
            }
            logMethod = new LogMethod(method);
            logMethodCache.put(method, logMethod);
        }
        return logMethod;
    }
}
