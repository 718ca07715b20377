/*
 * Singleton holding the bridge-wide hooks: the interceptor list checked by BridgeManager before
 * each call, the fallback BridgeHandler, and the optional ErrorReporter that bridge classes use to
 * report failures.
 */
package com.bytedance.hybrid.bridge;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.hybrid.bridge.api.BridgeInterceptor;
import com.bytedance.hybrid.bridge.api.BridgeMethod;

import java.util.ArrayList;
import java.util.List;

public class BridgeRegistry {
    private static volatile BridgeRegistry instance = null;
    /**
     * intercept checks these in list order; with none, every call is allowed.
     */
    private List<BridgeInterceptor> interceptors = new ArrayList<>();
    /**
     * Starts as DefaultBridgeHandler, which answers every request as not found.
     */
    private BridgeHandler handler = new DefaultBridgeHandler();
    /**
     * May be null, so each caller checks it before reporting.
     */
    private ErrorReporter errorHandler;

    public static BridgeRegistry getInstance() {
        if (null == instance) {
            synchronized (BridgeRegistry.class) {
                if (null == instance) {
                    instance = new BridgeRegistry();
                }
            }
        }

        return instance;
    }

    private BridgeRegistry() {
    }

    // Returns false as soon as one interceptor rejects the call.
    public boolean intercept(BridgeCallback callback, BridgeMethod handler) {
        if (null != this.interceptors && this.interceptors.size() >= 1) {
            for (BridgeInterceptor interceptor : this.interceptors) {
                if (!interceptor.intercept(callback, handler)) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    public BridgeHandler getHandler() {
        return this.handler;
    }

    public ErrorReporter getErrorHandler() {
        return this.errorHandler;
    }
}
