package com.bytedance.flutterbridge.channel;

import com.bytedance.flutterbridge.annotations.ChannelMethod;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The @ChannelMethod methods of one channel target, by call name. The target is held weakly, so a
 * registry outliving it answers no more calls.
 */
public class ChannelRegistry {
    public final WeakReference<Object> targetRef;
    private final Map<String, ChannelHandler> handlers = new HashMap<>();

    public ChannelRegistry(Object target) {
        targetRef = new WeakReference<>(target);
        for (Method method : target.getClass().getMethods()) {
            ChannelMethod annotation = method.getAnnotation(ChannelMethod.class);
            if (annotation != null) {
                handlers.put(annotation.name(), new ChannelHandler(method));
            }
        }
    }

    public ChannelHandler getHandler(String name) {
        return handlers.get(name);
    }
}
