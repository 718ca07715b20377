/*
 * Process-wide holder of a single observable flag that views can bind to; getInstance creates the
 * one instance lazily with double-checked locking.
 */
package com.ss.android.learning.containers.main.models;

import androidx.databinding.ObservableField;

public class FeedDisplayManager {
    public ObservableField<Boolean> enabled = new ObservableField<>(false);

    /**
     * volatile ensures a thread that sees a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile FeedDisplayManager instance;

    public static FeedDisplayManager getInstance() {
        if (instance == null) {
            synchronized (FeedDisplayManager.class) {
                if (instance == null) {
                    instance = new FeedDisplayManager();
                }
            }
        }

        return instance;
    }

    public void setEnabled(boolean isEnabled) {
        enabled.set(isEnabled);
    }
}
