package com.ss.android.learning.containers.photoselect.listener;

import android.view.View;

/**
 * The photo screens' click listener, with a helper that sets one listener on several views.
 */
public abstract class PhotoClickListener implements View.OnClickListener {

    public static void setListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
