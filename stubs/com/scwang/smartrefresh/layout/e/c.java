// Stand-in for SmartRefreshLayout 1.0.4's OnRefreshListener (obfuscated e.c).
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.a.h;

public interface c {
    /** onRefresh */
    void a_(h layout);
}
