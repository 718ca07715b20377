// Stand-in for the launcher-badge settings (com.ss.android.newmedia.redbadge.setting.RedBadgeSettings):
// keeps whether the badge is shown and its arguments in the app's preferences.
package com.ss.android.newmedia.redbadge.setting;

import android.content.Context;
import android.content.SharedPreferences;

public class RedBadgeSettings {
    private static RedBadgeSettings instance;
    private final SharedPreferences prefs;

    private RedBadgeSettings(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("red_badge_settings", Context.MODE_PRIVATE);
    }

    public static synchronized RedBadgeSettings getInstance(Context context) {
        if (instance == null) {
            instance = new RedBadgeSettings(context);
        }
        return instance;
    }

    public void setShowBadge(boolean show) {
        prefs.edit().putBoolean("show_badge", show).apply();
    }

    public boolean isShowBadge() {
        return prefs.getBoolean("show_badge", false);
    }

    public void setBadgeArgs(String args) {
        prefs.edit().putString("badge_args", args).apply();
    }
}
