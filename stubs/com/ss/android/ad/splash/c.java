// Stand-in for the splash-ad SDK's interaction listener (com.ss.android.ad.splash.c).
package com.ss.android.ad.splash;

import android.view.View;

public interface c {
    /** The ad was clicked. */
    void a(View view, h adInfo);

    /** The ad finished or was skipped. */
    void a(View view);
}
