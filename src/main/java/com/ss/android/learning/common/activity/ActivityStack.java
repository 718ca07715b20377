/*
 * Keeps an ordered list of activities, oldest created first and most recently created at the tail,
 * and answers queries about that list. Nothing in this class adds to the list except the callbacks
 * that registerLifecycleCallbacks installs. Those callbacks append an activity when it is created
 * and drop it when it is destroyed, so registration has to happen before the queries return
 * anything useful. Every read and write of the list in this class holds the ActivityStack.class
 * monitor, through static synchronized methods or explicit synchronized blocks. Nested calls such
 * as getPreviousOfTopActivity into getPreviousActivity re-enter that same monitor.
 */
package com.ss.android.learning.common.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

public final class ActivityStack {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last element is the top activity. Every access in this class holds the
     * ActivityStack.class monitor.
     */
    static final LinkedList<Activity> activityStack = new LinkedList<>();

    public static void registerLifecycleCallbacks(Application application) {
        // If PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the body below is skipped; the same guard opens the other methods of this file.
        if (PatchProxy.isSupport(new Object[]{application}, null, changeQuickRedirect, true, 48, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, changeQuickRedirect, true, 48, new Class[]{Application.class}, Void.TYPE);
            return;
        }
        // The anonymous subclass overrides four lifecycle hooks. Its own static
        // changeQuickRedirect shadows the outer field for the guards inside it.
        final GoArticleClickListener goArticleClickListener = new GoArticleClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 56, new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 56, new Class[]{Activity.class, Bundle.class}, Void.TYPE);
                    return;
                }
                // Removing before adding moves an activity that is already present to the tail
                // instead of storing it twice, so the newly created activity becomes the top.
                synchronized (ActivityStack.class) {
                    activityStack.remove(activity); //避免重复
                    activityStack.add(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 57, new Class[]{Activity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, 57, new Class[]{Activity.class}, Void.TYPE);
                    return;
                }
                super.onActivityResumed(activity);
                com.ss.android.common.b.b.a(activity);
                com.bytedance.ttnet.config.a_2.a(activity).a(true);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 58, new Class[]{Activity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, 58, new Class[]{Activity.class}, Void.TYPE);
                    return;
                }
                super.onActivityPaused(activity);
                com.ss.android.common.b.b.b(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 59, new Class[]{Activity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, 59, new Class[]{Activity.class}, Void.TYPE);
                    return;
                }
                // Dropping the activity on destroy keeps finished activities out of the list;
                // removing one that is not present leaves the list unchanged.
                synchronized (ActivityStack.class) {
                    activityStack.remove(activity);
                }
            }
        };
        // This is the only place the list gets fed; after this call the hooks run on lifecycle
        // events of the application's activities.
        application.registerActivityLifecycleCallbacks(goArticleClickListener);
    }

    /**
     * Scans from the top down, compares by reference, and returns the element directly below the
     * given one. Example: for the list [A, B, C], C gives B, while A (nothing below it) or an
     * activity that is not in the list gives null.
     */
    public static Activity getPreviousActivity(Activity activity) {
        synchronized (ActivityStack.class) {
            if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 49, new Class[]{Activity.class}, Activity.class)) {
                return (Activity) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, 49, new Class[]{Activity.class}, Activity.class);
            }

            Activity previousActivity = null;

            final LinkedList<Activity> activities = activityStack;
            for (int index = activityStack.size() - 1; index >= 0; index--) {
                if (activities.get(index) == activity) {
                    final int pre = index - 1;
                    if (pre >= 0) {
                        previousActivity = activities.get(pre);
                    }
                }
            }
            return previousActivity;
        }
    }

    /**
     * Returns the tail without checking whether it is finishing. The empty check avoids the
     * NoSuchElementException that getLast throws on an empty list.
     */
    public static synchronized Activity getTopActivity() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 50, new Class[0], Activity.class)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 50, new Class[0], Activity.class);
        }

        return activityStack.isEmpty() ? null : activityStack.getLast();
    }

    /**
     * @return 存活的topActivity
     */
    public static synchronized Activity getTopAliveActivity() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 51, new Class[0], Activity.class)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 51, new Class[0], Activity.class);
        }

        // Pops finishing activities off the top until it reaches a live one or the list is empty,
        // so this call changes the list. Example: for [A, B, C] with C finishing, it removes C and
        // returns B; if B is finishing too, B is removed next and A is returned. The recursion
        // goes at most as deep as the list size.
        Activity act = getTopActivity();
        if (act != null && act.isFinishing()) {
            activityStack.removeLast();
            return getTopAliveActivity();
        } else {
            return act;
        }
    }

    public static synchronized Activity[] getAllActivities() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 52, new Class[0], Activity[].class)) {
            return (Activity[]) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 52, new Class[0], Activity[].class);
        }

        // Copies into an array of exact size, so callers get a snapshot they can iterate while the
        // list changes; an empty list gives a zero-length array.
        Activity[] activities = new Activity[activityStack.size()];
        return activityStack.toArray(activities);
    }

    public static synchronized Activity getPreviousOfTopActivity() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 53, new Class[0], Activity.class)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 53, new Class[0], Activity.class);
        }

        // First prunes finishing activities from the top, then looks one below the survivor.
        // Example: for [A, B] with both alive it returns A; an empty list yields null.
        return getPreviousActivity(getTopAliveActivity());
    }

    /*保证在onCreated之后调用才有效*/
    public static synchronized boolean isTopActivity(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 54, new Class[]{Activity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, 54, new Class[]{Activity.class}, Boolean.TYPE);
        }

        // A null argument returns false before the list is touched. Otherwise equality is tested
        // against the pruned top, so this check can also shrink the list.
        if (activity == null) {
            return false;
        }

        return activity.equals(getTopAliveActivity());
    }

    public static void finishAll() {
        synchronized (ActivityStack.class) {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 55, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 55, new Class[0], Void.TYPE);
                return;
            }

            // Iterating the array snapshot keeps later removals by onActivityDestroyed out of this
            // loop. Activities that are already finishing are skipped, and the monitor is held for
            // the whole loop.
            for (Activity act : getAllActivities()) {
                if (!act.isFinishing()) {
                    act.finish();
                }
            }
        }
    }
}
