// Stand-in for SmartRefreshLayout 1.0.4's DensityUtil (obfuscated f.b).
package com.scwang.smartrefresh.layout.f;

import android.content.res.Resources;

public class b {
    /** dp2px */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
