/*
 * A RecyclerView that shows the over-scroll edge effect whenever it is dragged past either end,
 * however short its content.
 */
package com.ss.android.learning.containers.main.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 书城预售横滑列表：滑到两端时仍显示越界回弹效果。
 */
public class OverScrollRecycleView extends RecyclerView {

    public OverScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }
}
