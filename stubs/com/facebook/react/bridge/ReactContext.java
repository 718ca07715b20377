// Stand-in for React Native's context (com.facebook.react.bridge.ReactContext): keeps the handler
// of native-module errors.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    private NativeModuleCallExceptionHandler exceptionHandler;

    public ReactContext(Context base) {
        super(base);
    }

    public void setNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler handler) {
        exceptionHandler = handler;
    }
}
