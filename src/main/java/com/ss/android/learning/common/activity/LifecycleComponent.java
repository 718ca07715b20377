/*
 * Forwards lifecycle events to a collection of ForwardClickListener objects held in the protected
 * listeners field, which this class never assigns. Each dispatch method returns early when
 * listeners is null or listeners.b() is true; otherwise it calls the matching hook on every
 * non-null listener in iteration order. The private paused flag is set by dispatchPause and
 * cleared by dispatchResume, dispatchShow and dispatchDestroy. dispatchDestroy may finally call
 * listeners.a(), depending on shouldClearChildren.
 */
package com.ss.android.learning.common.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LifecycleComponent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * While this stays null, each dispatch method sends nothing to listeners, though the paused
     * flag still changes where a method sets it.
     */
    protected com.bytedance.common.utility.collection.c<ForwardClickListener> listeners;
    /**
     * Written before the listener check, so it changes even when there are no listeners.
     */
    private boolean paused = false;

    public LifecycleComponent() {
    }

    public void dispatchCreate() {
        // When PatchProxy reports a redirect, the call goes to accessDispatch and nothing below
        // runs, including the paused update in the methods that set it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 68, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 68, new Class[0], Void.TYPE);
            return;
        }

        if (listeners == null || listeners.b()) {
            return;
        }
        // Null entries are skipped instead of failing the whole dispatch.
        for (ForwardClickListener listener : listeners) {
            if (listener != null) {
                listener.onCreate();
            }
        }
    }

    public void dispatchStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 69, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 69, new Class[0], Void.TYPE);
            return;
        }

        if (listeners == null || listeners.b()) {
            return;
        }
        for (ForwardClickListener listener : listeners) {
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    /**
     * This is the overridable entry point. The final dispatchPause holds the flag update and the
     * forwarding, so an override keeps that behaviour only if it still calls super.pause() or
     * dispatchPause().
     */
    public void pause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 70, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 70, new Class[0], Void.TYPE);
            return;
        }

        dispatchPause();
    }

    public final void dispatchPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 71, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 71, new Class[0], Void.TYPE);
            return;
        }

        paused = true;
        if (listeners == null || listeners.b()) {
            return;
        }
        for (ForwardClickListener listener : listeners) {
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    /**
     * Same split as pause: subclasses may override resume, while dispatchResume stays final.
     */
    public void resume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 73, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 73, new Class[0], Void.TYPE);
            return;
        }

        dispatchResume();
    }

    public final void dispatchResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 74, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 74, new Class[0], Void.TYPE);
            return;
        }

        paused = false;
        if (listeners == null || listeners.b()) {
            return;
        }
        for (ForwardClickListener listener : listeners) {
            if (listener != null) {
                listener.onResume();
            }
        }
    }

    /**
     * Unlike the other dispatchers that touch state, this one leaves the paused flag as it is.
     */
    public void dispatchStop() {
        if (listeners == null || listeners.b()) {
            return;
        }
        for (ForwardClickListener listener : listeners) {
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    public void dispatchShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 76, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 76, new Class[0], Void.TYPE);
            return;
        }

        // Showing clears the flag the same way dispatchResume does.
        paused = false;
        if (listeners == null || listeners.b()) {
            return;
        }
        for (ForwardClickListener listener : listeners) {
            if (listener != null) {
                listener.onShow();
            }
        }
    }

    public void dispatchDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 77, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 77, new Class[0], Void.TYPE);
            return;
        }

        paused = false;
        if (listeners == null || listeners.b()) {
            return;
        }
        for (ForwardClickListener listener : listeners) {
            if (listener != null) {
                listener.onDestroy();
            }
        }
        // Reached only after every listener has received onDestroy, and only when the early return
        // above was not taken.
        if (shouldClearChildren()) {
            listeners.a();
        }
    }

    /**
     * Defaults to true. A subclass can return false so that listeners.a() is not called at
     * destroy.
     */
    public boolean shouldClearChildren() {
        return true;
    }
}
