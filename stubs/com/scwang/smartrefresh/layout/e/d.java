// Stand-in for SmartRefreshLayout 1.0.4's OnRefreshLoadmoreListener (obfuscated e.d).
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface d extends OnRefreshListener, OnLoadMoreListener {
}
