// Stand-in for the splash-ad SDK's entry point (com.ss.android.ad.splash.e). There is no ad
// server here: the SDK keeps the app's set-up, and no ad is ever ready.
package com.ss.android.ad.splash;

import android.content.Context;
import android.util.Log;

public class e {
    private static j manager;
    private static i loader;

    /** Initialises the SDK for this process. */
    public static synchronized void a(Context context) {
        Log.i("SplashAd", "init " + context.getPackageName());
        b(context);
    }

    /** The ad manager that takes the app's listeners and settings. */
    public static synchronized j b(Context context) {
        if (manager == null) {
            manager = new j();
        }
        return manager;
    }

    /** The ad loader that follows the app's foreground state. */
    public static synchronized i c(Context context) {
        if (loader == null) {
            loader = new i();
        }
        return loader;
    }

    /** The display settings of the splash screen. */
    public static j d(Context context) {
        return b(context);
    }
}
