// Stand-in for SmartRefreshLayout 1.0.4's OnMultiPurposeListener (obfuscated e.b): every pull, release,
// start, finish and state change of the header and footer.
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface b extends OnRefreshLoadMoreListener {
    /** onHeaderPulling */
    void a(com.scwang.smartrefresh.layout.api.RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    /** onHeaderReleasing */
    void b(com.scwang.smartrefresh.layout.api.RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    /** onFooterPulling */
    void a(com.scwang.smartrefresh.layout.api.RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);

    /** onFooterReleasing */
    void b(com.scwang.smartrefresh.layout.api.RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);

    /** onHeaderStartAnimator */
    void a(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight);

    /** onFooterStartAnimator */
    void a(com.scwang.smartrefresh.layout.api.RefreshFooter footer, int footerHeight, int extendHeight);

    /** onHeaderFinish */
    void a(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success);

    /** onFooterFinish */
    void a(com.scwang.smartrefresh.layout.api.RefreshFooter footer, boolean success);

    /** onStateChanged */
    void a(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
