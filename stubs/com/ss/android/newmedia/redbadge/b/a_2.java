// Stand-in for the launcher-badge SDK's account hook (com.ss.android.newmedia.redbadge.b.a_2):
// keeps the session the badge requests would carry. There is no badge server here.
package com.ss.android.newmedia.redbadge.b;

import android.content.Context;

public class a_2 {
    private static a_2 instance;
    private String session;

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void d(String newSession) {
        session = newSession;
    }
}
