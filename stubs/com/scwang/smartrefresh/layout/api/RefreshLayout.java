// Stand-in for SmartRefreshLayout 1.0.x's public RefreshLayout API (library not served): the members that
// callers use under their plain names. The obfuscated a.h extends it; SmartRefreshLayout implements both.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setHeaderHeight(float dp);

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh(boolean success);
}
