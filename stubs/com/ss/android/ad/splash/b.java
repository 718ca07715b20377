// Stand-in for the splash-ad SDK's download listener type (com.ss.android.ad.splash.b).
package com.ss.android.ad.splash;

public interface b {
}
