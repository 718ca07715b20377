package com.ss.android.ad.splash.core.video;

import android.view.SurfaceHolder;

/**
 * Surface events of a VideoSurfaceView, each with the holder it comes from.
 */
public interface SurfaceCallbacks {
    void onSurfaceCreated(SurfaceHolder holder);

    void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height);

    void onSurfaceDestroyed(SurfaceHolder holder);
}
