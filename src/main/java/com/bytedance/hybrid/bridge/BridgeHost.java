/*
 * Base for a bridge view that holds its Activity and View weakly, with static helpers that look up
 * a view's BridgeView in DelegateRegistry. getDelegate reports a missing delegate to the
 * registry's ErrorReporter, and findActivity builds on that lookup.
 */
package com.bytedance.hybrid.bridge;

import android.app.Activity;
import android.view.View;

import com.bytedance.hybrid.bridge.api.BridgeView;

import java.lang.ref.WeakReference;

public abstract class BridgeHost implements BridgeView {
    /**
     * Weak references keep the host from holding the Activity or View alive, so both getters can
     * return null once either is collected.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<View> viewRef;

    public BridgeHost(Activity activity, View view) {
        this.activityRef = new WeakReference<>(activity);
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public Activity getActivity() {
        return this.activityRef.get();
    }

    @Override
    public View getView() {
        return this.viewRef.get();
    }

    public static void unbind(BridgeView bridge) {
        if (bridge != null) {
            DelegateRegistry.getInstance().put(bridge.getView(), BridgeView.class, bridge, false);
        }

    }

    public static BridgeView getDelegate(View view) {
        BridgeView bridge = DelegateRegistry.getInstance().get(view, BridgeView.class, BridgeView.class);
        if (bridge == null) {
            ErrorReporter reporter = BridgeRegistry.getInstance().getErrorHandler();
            if (reporter != null) {
                reporter.report(new IllegalAccessException("host view has not been delegated"));
            }
        }

        return bridge;
    }

    public static Activity findActivity(View view) {
        // Returns null when the view has no delegate or when the delegate's Activity has been
        // collected; only the first case is reported.
        BridgeView bridge = getDelegate(view);
        return bridge == null ? null : bridge.getActivity();
    }
}
