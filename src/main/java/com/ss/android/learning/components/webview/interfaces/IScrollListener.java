/*
 * Callbacks for scroll position changes and over-scroll, with new and old offsets.
 */
package com.ss.android.learning.components.webview.interfaces;

public interface IScrollListener {

    void onScrollChanged(int l, int t, int oldl, int oldt);

    void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
}
