// Stand-in for SmartRefreshLayout 1.0.4's RefreshFooter (obfuscated a.d).
package com.scwang.smartrefresh.layout.a;

public interface d extends f {
    /** onPullingUp */
    void a(float percent, int offset, int footerHeight, int extendHeight);

    /** onPullReleasing */
    void b(float percent, int offset, int footerHeight, int extendHeight);

    /** setLoadmoreFinished: returns whether the footer shows it */
    boolean a(boolean finished);
}
