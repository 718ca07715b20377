// Stand-in for SmartRefreshLayout 1.0.4's RefreshHeader (obfuscated a.e).
package com.scwang.smartrefresh.layout.a;

public interface e extends f {
    /** onPullingDown */
    void a(float percent, int offset, int headerHeight, int extendHeight);

    /** onReleasing */
    void b(float percent, int offset, int headerHeight, int extendHeight);
}
