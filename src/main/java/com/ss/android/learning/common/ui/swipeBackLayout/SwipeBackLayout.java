package com.ss.android.learning.common.ui.swipeBackLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 侧滑返回的容器；页面通过 SwipeBackListener 得知面板的滑动偏移
 */
public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SwipeBackListener {
        /**
         * The panel's offset from its resting place, in pixels; both are 0 once it settles back.
         */
        void onPanelSlide(float xOffset, float yOffset);
    }
}
