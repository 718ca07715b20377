// Stand-in for SmartRefreshLayout 1.0.4's OnRefreshLoadmoreListener (obfuscated e.d).
package com.scwang.smartrefresh.layout.e;

public interface d extends c, a_2 {
}
