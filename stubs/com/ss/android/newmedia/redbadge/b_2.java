// Stand-in for the launcher-badge SDK's activity hook (com.ss.android.newmedia.redbadge.b_2): each
// activity reports its resume (a) and pause (b) here; c starts the badge work at app start, clearing
// a badge left from the last run. It hands on to RedBadgeController.
package com.ss.android.newmedia.redbadge;

import android.content.Context;

public class b_2 {
    private static b_2 instance;
    private final Context context;
    private final RedBadgeController controller;

    private b_2(Context context) {
        this.context = context.getApplicationContext();
        controller = RedBadgeController.getInstance(context);
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2(context);
        }
        return instance;
    }

    public void a() {
        controller.onResume();
    }

    public void b() {
        controller.onPause();
    }

    public void c() {
        RedBadgeManager.getInstance().applyCount(context, 0);
    }
}
