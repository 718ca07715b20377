// Stand-in for SmartRefreshLayout 1.0.4's RefreshKernel: handed to headers and footers when they join the
// layout; the app calls nothing on it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.a.h;

public interface RefreshKernel {
    h getRefreshLayout();
}
