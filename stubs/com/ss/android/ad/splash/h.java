// Stand-in for the splash-ad SDK's ad info (com.ss.android.ad.splash.h).
package com.ss.android.ad.splash;

public class h {
    private final int actionType;
    private final String url;
    private final String title;

    public h(int actionType, String url, String title) {
        this.actionType = actionType;
        this.url = url;
        this.title = title;
    }

    /** 1 opens an in-app route, 2 a web page. */
    public int a() {
        return actionType;
    }

    public String b() {
        return url;
    }

    public String c() {
        return title;
    }
}
