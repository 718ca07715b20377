/*
 * Forwards the surface holder's created, changed and destroyed events to whichever
 * SurfaceCallbacks was set last. An event that arrives while no callbacks are set is dropped.
 */
package com.ss.android.ad.splash.core.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The splash video's surface. Its holder events reach the SurfaceCallbacks through a
 * WeakSurfaceCallback, so the view does not keep the callbacks' owner alive.
 */
public class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Stays null until setSurfaceCallbacks is called. Events that come before that reach no one,
     * so set it before the surface can be created.
     */
    private SurfaceCallbacks surfaceCallbacks;

    public VideoSurfaceView(Context context) {
        this(context, null);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once per view, so each holder event passes through the wrapper before it
        // reaches the surface methods below.
        getHolder().addCallback(new WeakSurfaceCallback(this));
    }

    /**
     * The callbacks can be replaced or cleared with null at any time, and later events go only to
     * the new value.
     */
    public void setSurfaceCallbacks(SurfaceCallbacks callbacks) {
        surfaceCallbacks = callbacks;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (surfaceCallbacks != null) {
            surfaceCallbacks.onSurfaceCreated(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (surfaceCallbacks != null) {
            surfaceCallbacks.onSurfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (surfaceCallbacks != null) {
            surfaceCallbacks.onSurfaceDestroyed(holder);
        }
    }
}
