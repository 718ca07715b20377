package com.ss.android.reactnative.base;

import android.util.SparseArray;

import java.lang.ref.WeakReference;

/**
 * The React root views by root tag (held weakly), and the error handler config they apply.
 */
public class ReactViewRegistry {
    private static final ReactViewRegistry INSTANCE = new ReactViewRegistry();
    private final SparseArray<WeakReference<TTReactRootView>> views = new SparseArray<>();
    private ReactErrorHandlerConfig errorHandlerConfig;

    public static ReactViewRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(int rootViewTag, TTReactRootView view) {
        views.put(rootViewTag, new WeakReference<>(view));
    }

    public ReactErrorHandlerConfig getErrorHandlerConfig() {
        return errorHandlerConfig;
    }
}
