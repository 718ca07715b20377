/*
 * Callbacks for the foreground, background and first-foreground transitions that AppStateTracker
 * dispatches.
 */
package com.bytedance.morpheus.lifecycle;

public interface AppStateListener {
    void onForeground();

    void onBackground();

    void onFirstForeground();
}
