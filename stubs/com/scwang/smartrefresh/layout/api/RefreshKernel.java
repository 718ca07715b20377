// Stand-in for SmartRefreshLayout 1.0.4's RefreshKernel: handed to headers and footers when they join the
// layout; the app calls nothing on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
