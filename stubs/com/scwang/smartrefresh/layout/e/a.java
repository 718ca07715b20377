// Stand-in for SmartRefreshLayout 1.0.4's OnLoadmoreListener (obfuscated e.a).
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface a {
    /** onLoadmore */
    void a(RefreshLayout layout);
}
