// Stand-in for the launcher-badge controller (com.ss.android.newmedia.redbadge.RedBadgeController):
// the badge is cleared while the app is in front.
package com.ss.android.newmedia.redbadge;

import android.content.Context;

public class RedBadgeController {
    private static RedBadgeController instance;
    private final Context context;

    private RedBadgeController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized RedBadgeController getInstance(Context context) {
        if (instance == null) {
            instance = new RedBadgeController(context);
        }
        return instance;
    }

    public void onResume() {
        RedBadgeManager.getInstance().applyCount(context, 0);
    }

    public void onPause() {
    }
}
