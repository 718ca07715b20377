/*
 * Stand-in for the vendor event bus (com.ss.android.messagebus.MessageBus, not served).
 * register() collects the object's @Subscriber methods (its class and superclasses); post() calls
 * each one whose parameter type accepts the event. Every post, one made on the main thread too, is
 * delivered later on the main thread, where the subscribers (screens, presenters) do their work: the
 * poster goes on first, as its callers expect (AudioService posts a lesson's completion and then
 * reads the timer label that the audio pages reset on it). One subscriber's failure is logged and
 * does not keep the event from the others.
 */
package com.ss.android.messagebus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageBus {
    private static final String TAG = "MessageBus";
    private static volatile MessageBus sDefault;

    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private Handler mainHandler;

    public static MessageBus getInstance() {
        if (sDefault == null) {
            synchronized (MessageBus.class) {
                if (sDefault == null) {
                    sDefault = new MessageBus();
                }
            }
        }
        return sDefault;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1 && !overridden(methods, m)) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        synchronized (subscribers) {
            subscribers.put(subscriber, methods);
        }
    }

    private static boolean overridden(List<Method> found, Method m) {
        for (Method f : found) {
            if (f.getName().equals(m.getName()) && f.getParameterTypes()[0] == m.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    public void unregister(Object subscriber) {
        synchronized (subscribers) {
            subscribers.remove(subscriber);
        }
    }

    public void post(final Object event) {
        if (event == null) {
            return;
        }
        Looper main = Looper.getMainLooper();
        if (main == null) {
            deliver(event);
            return;
        }
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(main);
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(event);
            }
        });
    }

    private void deliver(Object event) {
        List<Map.Entry<Object, List<Method>>> targets;
        synchronized (subscribers) {
            targets = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> target : targets) {
            synchronized (subscribers) {
                // A subscriber unregistered by an earlier one during this delivery gets nothing.
                if (!subscribers.containsKey(target.getKey())) {
                    continue;
                }
            }
            for (Method m : target.getValue()) {
                if (m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(target.getKey(), event);
                    } catch (IllegalAccessException e) {
                        Log.w(TAG, "cannot call " + m, e);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof Error) {
                            throw (Error) e.getCause();
                        }
                        // A failing subscriber is logged; the others still get the event.
                        Log.w(TAG, "subscriber " + m + " failed", e.getCause());
                    }
                }
            }
        }
    }
}
