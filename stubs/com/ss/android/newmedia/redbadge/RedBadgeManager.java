// Stand-in for the launcher-badge manager (com.ss.android.newmedia.redbadge.RedBadgeManager). The
// badge on the launcher icon is a device feature not here: the count is kept and logged, and it is
// 0 while the badge setting is off.
package com.ss.android.newmedia.redbadge;

import android.content.Context;
import android.util.Log;

import com.ss.android.newmedia.redbadge.setting.RedBadgeSettings;

public class RedBadgeManager {
    private static final RedBadgeManager INSTANCE = new RedBadgeManager();
    private int count;

    public static RedBadgeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void applyCount(Context context, int newCount) {
        count = RedBadgeSettings.getInstance(context).isShowBadge() ? Math.max(newCount, 0) : 0;
        Log.i("RedBadgeManager", "badge count " + count);
    }
}
