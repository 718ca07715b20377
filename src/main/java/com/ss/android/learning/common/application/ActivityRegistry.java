package com.ss.android.learning.common.application;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The activities that host their own engine (the Flutter wrapper) while they live: they register in
 * onCreate and leave in onDestroy. Held weakly, so a missed unregister does not keep one alive.
 */
public class ActivityRegistry {

    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public synchronized void register(Activity activity) {
        activities.add(activity);
    }

    public synchronized void unregister(Object activity) {
        activities.remove(activity);
    }
}
