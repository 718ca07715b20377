// Stand-in for the splash-ad SDK's network interface (com.ss.android.ad.splash.o), which the app
// implements: fetch the ad list, send a tracking url, download a file.
package com.ss.android.ad.splash;

public interface o {
    m a(String url);

    boolean b(String url);

    boolean a(String url, String destPath, b downloadListener);
}
