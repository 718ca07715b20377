// Stand-in for the splash-ad SDK's view helpers (com.ss.android.ad.splash.utils.UiUtils).
package com.ss.android.ad.splash.utils;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class UiUtils {
    public static float dip2Px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Clips the view to rounded corners of the given radius in pixels. */
    public static void setViewVisibility(View view, final int radius) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(radius > 0);
    }
}
