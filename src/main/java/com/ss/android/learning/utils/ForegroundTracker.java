/*
 * Tracks whether the app has any started activity and publishes foreground/background changes to
 * java.util.Observable observers. As activity lifecycle callbacks, it counts activities between
 * onStart and onStop in static state. Only the transitions 0→1 and 1→0 flip inBackground and
 * notify observers with the new value. Start, stop and destroy events are also forwarded to the ad
 * loader that SplashAdManager returns for each activity.
 */
package com.ss.android.learning.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.splash.SplashAdManager;

import java.util.Observable;

public class ForegroundTracker extends Observable implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect redirector;
    public static final String TAG = "b";
    /**
     * Lazily created singleton; the counters below are static, so they are shared no matter which
     * instance receives callbacks.
     */
    private static ForegroundTracker instance;
    /**
     * Starts false, so isInBackground() reports foreground until the first activity has started
     * and then stopped.
     */
    private static boolean inBackground;
    /**
     * Number of activities currently between onStart and onStop.
     */
    private static int startedCount;

    /**
     * The synchronized method and the inner block both lock the class object. The lock is
     * reentrant, so the nesting keeps two threads from both creating an instance.
     */
    public static synchronized ForegroundTracker getInstance() {
        ForegroundTracker foregroundTracker;
        synchronized (ForegroundTracker.class) {
            if (PatchProxy.isSupport(new Object[0], null, redirector, true, 8365, new Class[0], ForegroundTracker.class)) {
                foregroundTracker = (ForegroundTracker) PatchProxy.accessDispatch(new Object[0], null, redirector, true, 8365, new Class[0], ForegroundTracker.class);
            } else {
                if (instance == null) {
                    instance = new ForegroundTracker();
                }
                foregroundTracker = instance;
            }
        }
        return foregroundTracker;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    /**
     * Private, so instances come only from getInstance().
     */
    private ForegroundTracker() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirector, false, 8366, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirector, false, 8366, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // Only the first started activity notifies. Example: activity A starts (0→1, observers get
        // false). When A opens B, B's onStart runs before A's onStop (1→2→1), so no background
        // event is sent in between.
        if (startedCount == 0) {
            inBackground = false;
            // Observable.notifyObservers does nothing unless setChanged() was called first.
            setChanged();
            notifyObservers(Boolean.valueOf(inBackground));
        }
        startedCount++;
        SplashAdManager.getAdLoader(activity).onStart();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirector, false, 8367, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirector, false, 8367, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // The count is decremented before the check so that the last stop, 1→0, is the one that
        // reports background (true).
        startedCount--;
        if (startedCount == 0) {
            inBackground = true;
            setChanged();
            notifyObservers(Boolean.valueOf(inBackground));
        }
        SplashAdManager.getAdLoader(activity).onStop();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirector, false, 8368, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirector, false, 8368, new Class[]{Activity.class}, Void.TYPE);
        } else {
            SplashAdManager.getAdLoader(activity).onDestroy();
        }
    }
}
