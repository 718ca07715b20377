/*
 * Callback for scroll offset changes and scroll state transitions that carry the current vertical
 * offset.
 */
package com.ss.android.learning.components.webview.callbacks;

public interface WebViewScrollListener {
    void onScrollChanged(int l, int t, int oldL, int oldT);
    void onScrollStateChanged(int newState, int scrollY, boolean init, boolean dragged);
}
