// Stand-in for the splash-ad SDK's image loader interface (com.ss.android.ad.splash.l).
package com.ss.android.ad.splash;

import android.widget.ImageView;

public interface l {
    void a(ImageView view, String localPath, int splashType, f loadCallback);
}
