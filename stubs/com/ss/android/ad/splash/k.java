// Stand-in for the splash-ad SDK's ad view provider (com.ss.android.ad.splash.k): no ad has been
// fetched or stored, so it hands out no ad view and the caller moves on.
package com.ss.android.ad.splash;

import android.content.Context;
import android.view.ViewGroup;

public class k {
    private c interactionListener;

    public void a(c listener) {
        interactionListener = listener;
    }

    /** The view of the ad ready to show, or null when there is none. */
    public ViewGroup a(Context context) {
        return null;
    }
}
