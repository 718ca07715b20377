// Stand-in for React Native's back-button fallback (com.facebook.react.modules.core.DefaultHardwareBackBtnHandler).
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
