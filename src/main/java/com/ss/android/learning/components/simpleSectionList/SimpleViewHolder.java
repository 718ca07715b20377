/*
 * Base view holder that remembers the viewType it was created for and offers empty hooks, to which
 * SimpleRecyclerAdapter forwards attach, detach, recycle and destroy events.
 */
package com.ss.android.learning.components.simpleSectionList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int viewType;

    public SimpleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        // init() runs from the constructor, so a subclass override runs before that subclass's own
        // field initializers.
        init();
    }

    public void init() {
    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    public void onViewRecycled() {
    }

    public void onViewRecycleSuccess() {
    }

    public void onViewRecycleOverflow() {
    }

    public void destroy() {
    }
}
