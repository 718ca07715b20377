// Stand-in for the splash-ad SDK's ad loader (com.ss.android.ad.splash.i): follows the app's
// foreground state; with no ad server it never loads anything.
package com.ss.android.ad.splash;

public class i {
    private boolean started;

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    public void onDestroy() {
        started = false;
    }
}
