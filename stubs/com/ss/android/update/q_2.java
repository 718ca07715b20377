// Stand-in for the app-update service's strategy info (com.ss.android.update.q_2): the activity an
// update dialog would show over.
package com.ss.android.update;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class q_2 {
    public WeakReference<Activity> a;
}
