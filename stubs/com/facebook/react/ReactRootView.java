// Stand-in for React Native's root view (com.facebook.react.ReactRootView). The served React Native
// (0.20.1) lacks setRootViewTag and its JS engine loads on no machine here, so this view takes the
// app's start call, gets a root tag, and shows an empty view: no JS bundle runs in it.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private static int nextRootViewTag = 1;
    private ReactInstanceManager reactInstanceManager;
    private String jsModuleName;
    private Bundle launchOptions;
    private int rootViewTag;

    public ReactRootView(Context context) {
        super(context);
    }

    public ReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReactRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle options) {
        reactInstanceManager = manager;
        jsModuleName = moduleName;
        launchOptions = options;
        synchronized (ReactRootView.class) {
            setRootViewTag(nextRootViewTag++);
        }
    }

    public void setRootViewTag(int tag) {
        rootViewTag = tag;
    }
}
