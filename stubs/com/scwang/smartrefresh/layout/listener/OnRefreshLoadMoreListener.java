// Stand-in for SmartRefreshLayout 1.0.5's OnRefreshLoadMoreListener under its plain name: the same
// listener as e.d, so an implementation can be handed to the layout.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.e.d;

public interface OnRefreshLoadMoreListener extends d {
    @Override
    void onRefresh(RefreshLayout layout);

    @Override
    void onLoadMore(RefreshLayout layout);
}
