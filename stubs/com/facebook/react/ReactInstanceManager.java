// Stand-in for React Native's instance manager (com.facebook.react.ReactInstanceManager): the JS
// engine is not here, so no React context is ever created.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

public class ReactInstanceManager {
    public ReactContext getCurrentReactContext() {
        return null;
    }
}
