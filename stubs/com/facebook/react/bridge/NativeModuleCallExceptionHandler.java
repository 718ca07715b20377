// Stand-in for React Native's native-module error handler (com.facebook.react.bridge.NativeModuleCallExceptionHandler).
package com.facebook.react.bridge;

public interface NativeModuleCallExceptionHandler {
    void handleException(Exception e);
}
