package com.bytedance.flutterbridge.channel;

import java.lang.reflect.Method;

/**
 * A method of a channel target marked with @ChannelMethod.
 */
public class ChannelHandler {
    private final Method method;

    public ChannelHandler(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
