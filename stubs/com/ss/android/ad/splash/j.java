// Stand-in for the splash-ad SDK's ad manager (com.ss.android.ad.splash.j): keeps the listeners
// and settings the app hands over; its view provider k never has an ad ready.
package com.ss.android.ad.splash;

public class j {
    d eventListener;
    l imageLoader;
    o network;
    boolean enabled;
    a_2 config;
    long validityRange;
    int maxRequestTimes;
    boolean testMode;
    int splashTheme;
    private final k viewProvider = new k();

    public j a(d listener) {
        eventListener = listener;
        return this;
    }

    public j a(l loader) {
        imageLoader = loader;
        return this;
    }

    public j a(o net) {
        network = net;
        return this;
    }

    public j a(boolean enable) {
        enabled = enable;
        return this;
    }

    public j a(a_2 adConfig) {
        config = adConfig;
        return this;
    }

    public j a(long range) {
        validityRange = range;
        return this;
    }

    public j a(int times) {
        maxRequestTimes = times;
        return this;
    }

    public j b(boolean test) {
        testMode = test;
        return this;
    }

    public j b(int themeResId) {
        splashTheme = themeResId;
        return this;
    }

    public k d() {
        return viewProvider;
    }
}
