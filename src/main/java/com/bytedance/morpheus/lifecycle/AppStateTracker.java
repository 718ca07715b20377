/*
 * Tracks whether the app is in the foreground by counting started activities through lifecycle
 * callbacks registered on the Application, and notifies AppStateListeners at each transition. A
 * single shared instance holds the count, the background flag and the listener list. register must
 * be called before any event fires. Listeners added later receive only the transitions that happen
 * after they are added.
 */
package com.bytedance.morpheus.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AppStateTracker {
    // number of started activities; zero means the app is in background
    private int activityCount = 0;
    /**
     * Starts true, so isBackground reports background until the first activity starts.
     */
    private boolean background = true;
    private List<AppStateListener> listeners = new ArrayList<>();
    /**
     * Set after the first foreground transition, so onFirstForeground is not dispatched again on
     * later ones.
     */
    boolean firstForegroundDone = false;

    private AppStateTracker() {
    }

    private static volatile AppStateTracker instance;

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance
     * exists.
     */
    public static AppStateTracker getInstance() {
        if (instance == null) {
            synchronized (AppStateTracker.class) {
                if (instance == null)
                    instance = new AppStateTracker();
            }
        }
        return instance;
    }

    public boolean isBackground() {
        return background;
    }

    public void addListener(@NonNull AppStateListener listener) {
        listeners.add(listener);
    }

    /**
     * Returns this so it can be chained after getInstance; each call registers another set of
     * callbacks on the application.
     */
    public AppStateTracker register(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only the start that takes the count from 0 to 1 is a foreground transition; a
                // second activity starting while one is visible just raises the count to 2.
                if (activityCount == 0) {
                    background = false;
                    // onFirstForeground is dispatched before onForeground, so on the first
                    // transition listeners get both, in that order.
                    if (!firstForegroundDone) {
                        for (AppStateListener listener : listeners) {
                            listener.onFirstForeground();
                        }
                        firstForegroundDone = true;
                    }
                    for (AppStateListener listener : listeners) {
                        listener.onForeground();
                    }
                }
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Decrementing before the check makes the stop that takes the count from 1 to 0
                // the background transition; stopping one of two started activities leaves 1 and
                // fires nothing.
                activityCount--;
                if (activityCount == 0) {
                    background = true;
                    for (AppStateListener listener : listeners) {
                        listener.onBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        return this;
    }
}
