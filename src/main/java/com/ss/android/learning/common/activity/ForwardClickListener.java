package com.ss.android.learning.common.activity;

/**
 * A part of a screen that follows the screen's lifecycle through LifecycleComponent.
 */
public interface ForwardClickListener {
    void onCreate();

    void onStart();

    void onResume();

    void onShow();

    void onPause();

    void onStop();

    void onDestroy();
}
