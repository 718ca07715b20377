// Stand-in for SmartRefreshLayout 1.0.5's OnRefreshLoadMoreListener under its plain name.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
    @Override
    void onRefresh(RefreshLayout layout);

    @Override
    void onLoadMore(RefreshLayout layout);
}
