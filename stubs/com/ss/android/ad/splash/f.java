// Stand-in for the splash-ad SDK's image load callback (com.ss.android.ad.splash.f).
package com.ss.android.ad.splash;

public interface f {
    void a();
}
