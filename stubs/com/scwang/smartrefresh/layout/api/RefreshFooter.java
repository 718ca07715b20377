// Stand-in for SmartRefreshLayout 1.0.x's RefreshFooter.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight);

    /** returns whether the footer shows it */
    boolean setLoadMoreFinished(boolean finished);
}
