/*
 * Stand-in for the network library's config.AppConfig (not served by any registry): the switch for the
 * library's remote network configuration. This stand-in fetches no remote configuration (that would reach
 * the maker's config servers); it only keeps the switch.
 */
package com.bytedance.ttnet.config;

import android.content.Context;

public final class AppConfig {
    private static AppConfig sInstance;
    private volatile boolean enabled;

    private AppConfig() {
    }

    public static synchronized AppConfig getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppConfig();
        }
        return sInstance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
