// Stand-in for SmartRefreshLayout 1.0.4's OnLoadmoreListener as most callers name it (e.a_2): the same
// listener as e.a.
package com.scwang.smartrefresh.layout.e;

public interface a_2 extends a {
}
