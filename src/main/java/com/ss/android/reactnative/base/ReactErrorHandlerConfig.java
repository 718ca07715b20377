package com.ss.android.reactnative.base;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;

/**
 * The handler that React root views give their React context for native-module errors, and a
 * switch that turns it off.
 */
public class ReactErrorHandlerConfig {
    private final NativeModuleCallExceptionHandler exceptionHandler;
    private final boolean handlerDisabled;

    public ReactErrorHandlerConfig(NativeModuleCallExceptionHandler exceptionHandler, boolean handlerDisabled) {
        this.exceptionHandler = exceptionHandler;
        this.handlerDisabled = handlerDisabled;
    }

    public NativeModuleCallExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    public boolean isHandlerDisabled() {
        return handlerDisabled;
    }
}
