package com.ss.android.learning.utils;

import android.content.Context;

/**
 * Clean-up when a plain web view is destroyed.
 */
public class WebViewUtils {

    /**
     * The input method keeps the destroyed view's window; this lets it go.
     */
    public static void cleanup(Context context) {
        InputMethodLeakFixer.clearInputMethodViews(context);
    }
}
