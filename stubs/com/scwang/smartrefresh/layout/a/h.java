// Stand-in for SmartRefreshLayout 1.0.4's RefreshLayout interface under its obfuscated name (library not
// served). Members as the app calls them; SmartRefreshLayout does the work.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface h extends RefreshLayout {
    /** setEnableRefresh */
    h a(boolean enable);

    /** setEnableLoadmore */
    h b(boolean enable);

    /** setEnableAutoLoadmore: start loading when the content is scrolled to its end */
    h c(boolean enable);

    /** setEnableLoadmoreWhenContentNotFull */
    h d(boolean enable);

    /** setLoadmoreFinished: no more data, the footer says so and load-more stops */
    h f(boolean finished);

    /** setHeaderHeight in dp */
    h b(float dp);

    /** setRefreshHeader */
    h a(e header);

    /** setRefreshFooter */
    h a(d footer);

    /** setOnRefreshListener */
    h a(com.scwang.smartrefresh.layout.e.c listener);

    /** setOnLoadmoreListener */
    h a(com.scwang.smartrefresh.layout.e.a listener);

    /** setOnRefreshLoadmoreListener */
    h a(com.scwang.smartrefresh.layout.e.d listener);

    /** setOnMultiPurposeListener */
    h b(com.scwang.smartrefresh.layout.e.b listener);

    /** finishRefresh */
    h l();

    /** finishLoadmore */
    h m();

    /** finishRefresh(delayed) */
    h e(int delayed);

    /** finishRefresh(delayed) */
    h h(int delayed);

    /** finishLoadmore(delayed) */
    h f(int delayed);

    /** isEnableLoadmore */
    boolean p();

    e getRefreshHeader();

    d getRefreshFooter();

    RefreshState getState();
}
