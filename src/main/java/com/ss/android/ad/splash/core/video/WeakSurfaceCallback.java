/*
 * Forwards the three SurfaceHolder callbacks to a target held only by a weak reference, so
 * registering this wrapper with a holder does not keep the target alive; once the target has been
 * collected, every event is dropped without error.
 */
package com.ss.android.ad.splash.core.video;

import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;

import java.lang.ref.WeakReference;

/**
 * SurfaceHolder.Callback的包装类，提供弱引用功能
 */
public class WeakSurfaceCallback implements Callback {

    private WeakReference<Callback> callbackRef;

    public WeakSurfaceCallback(Callback callback) {
        this.callbackRef = new WeakReference<Callback>(callback);
    }

    /**
     * Returns null once the wrapped callback has been garbage-collected.
     */
    public Callback getCallback() {
        return callbackRef.get();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Callback callback = callbackRef.get();
        if (callback != null) {
            callback.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Callback callback = callbackRef.get();
        if (callback != null) {
            callback.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Callback callback = callbackRef.get();
        if (callback != null) {
            callback.surfaceDestroyed(holder);
        }
    }

}
