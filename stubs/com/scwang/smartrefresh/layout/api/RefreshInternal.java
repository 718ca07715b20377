// Stand-in for SmartRefreshLayout 1.0.4's RefreshInternal: what headers and footers share.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** refreshing or loading starts */
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /** returns how long the finished state stays shown, in ms */
    int onFinish(RefreshLayout layout, boolean success);
}
