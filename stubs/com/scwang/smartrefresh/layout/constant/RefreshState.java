// Stand-in for SmartRefreshLayout 1.0.4's RefreshState. The order is the one the app's LoadMoreFooter
// switches on by ordinal (1 idle, 2 pulling up, 3 loading, 4 release to load, 5 refreshing, 8 load released).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    PullDownToRefresh, None, PullToUpLoad, Loading, ReleaseToLoad, Refreshing, ReleaseToRefresh, RefreshReleased,
    LoadReleased, RefreshFinish, LoadFinish
}
