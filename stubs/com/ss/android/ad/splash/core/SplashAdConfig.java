// Stand-in for the splash-ad SDK's display settings (com.ss.android.ad.splash.core.SplashAdConfig):
// the app sets none of them, so each reads as not configured (0 or false) and the caller uses its
// bundled default.
package com.ss.android.ad.splash.core;

public class SplashAdConfig {
    public static int getWifiLoadedIconResId() {
        return 0;
    }

    public static boolean isShowWifiLoadedIcon() {
        return false;
    }

    public static int getSkipLoadingIconResId() {
        return 0;
    }

    public static int getSkipButtonPosition() {
        return 0;
    }

    public static int getLogoResId() {
        return 0;
    }

    public static int getSkipTextResId() {
        return 0;
    }
}
