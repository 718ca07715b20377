// Stand-in for SmartRefreshLayout 1.0.5's OnRefreshListener under its plain name.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout layout);
}
