// Stand-in for SmartRefreshLayout 1.0.4's OnRefreshListener (obfuscated e.c): the same listener as
// listener.OnRefreshListener, which callers name in its plain form.
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface c extends OnRefreshListener {
    /** onRefresh */
    void a_(RefreshLayout layout);

    @Override
    default void onRefresh(RefreshLayout layout) {
        a_(layout);
    }
}
