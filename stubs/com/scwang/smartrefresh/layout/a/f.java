// Stand-in for SmartRefreshLayout 1.0.4's RefreshInternal (obfuscated a.f): what headers and footers share.
package com.scwang.smartrefresh.layout.a;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface f {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** onInitialized */
    void a(RefreshKernel kernel, int height, int extendHeight);

    /** onHorizontalDrag */
    void a(float percentX, int offsetX, int offsetMax);

    /** isSupportHorizontalDrag */
    boolean a();

    /** onStateChanged */
    void a(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** onStartAnimator: refreshing or loading starts */
    void a(RefreshLayout layout, int height, int extendHeight);

    /** onFinish: returns how long the finished state stays shown, in ms */
    int a(RefreshLayout layout, boolean success);
}
