/*
 * Base class for the reading tab's list adapters. It creates a plain SimpleViewHolder for every
 * view type and forwards impression reports to an optional ImpressionPresenter. Subclasses supply
 * layouts and binding, and call recordImpression from their bind step. Until setImpressionRecorder
 * has been called, those reports are dropped.
 */
package com.ss.android.learning.containers.readingbook.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.simpleSectionList.SimpleClickableRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;

/**
 * 阅读 tab 页的 adapter 基类
 *
 * @param <T> item
 */
public abstract class BookBaseSubAdapter<T> extends SimpleClickableRecyclerAdapter<T, SimpleViewHolder> {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Stays null until setImpressionRecorder is called, and recordImpression checks for that.
     */
    private ImpressionPresenter impressionRecorder;

    public BookBaseSubAdapter(Context context) {
        super(context);
        // Starts with no diff callback. BookFeatureCategoryAdapter and BookGuessLikeAdapter
        // replace it in their constructors, while BookListAlbumAdapter keeps it.
        setDiffCallback(null);
    }

    /**
     * 设置曝光上报 recorder
     *
     * @param impressionRecorder impressionRecorder
     */
    public void setImpressionRecorder(@NonNull ImpressionPresenter impressionRecorder) {
        this.impressionRecorder = impressionRecorder;
    }

    @Override
    public SimpleViewHolder createViewHolder(View rootView, int viewType) {
        if (PatchProxy.isSupport(new Object[]{rootView, new Integer(viewType)}, this, BookBaseSubAdapter.patchRedirect, false, 4198, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class)) {
            return (SimpleViewHolder) PatchProxy.accessDispatch(new Object[]{rootView, new Integer(viewType)}, this, BookBaseSubAdapter.patchRedirect, false, 4198, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class);
        } else {
            // The view type is passed to the holder unchanged, so one holder class serves every
            // layout a subclass returns.
            return new SimpleViewHolder(rootView, viewType);
        }
    }

    /**
     * 记录曝光上报
     *
     * @param holder     ViewHolder
     * @param impressId  impressionId
     * @param gdExtJson0 gdExtJson0
     */
    public void recordImpression(RecyclerView.ViewHolder holder, String impressId, String gdExtJson0) {
        if (PatchProxy.isSupport(new Object[]{holder, impressId, gdExtJson0}, this, BookBaseSubAdapter.patchRedirect, false, 4199, new Class[]{RecyclerView.ViewHolder.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, impressId, gdExtJson0}, this, BookBaseSubAdapter.patchRedirect, false, 4199, new Class[]{RecyclerView.ViewHolder.class, String.class, String.class}, Void.TYPE);
        } else {
            // Reads the field once into a local, so the null check and the call use the same
            // recorder.
            ImpressionPresenter impression = impressionRecorder;
            if (impression == null) {
                return;
            }
            // Reports the holder with the id and gd_ext JSON chosen by the subclass; for example,
            // BookGuessLikeAdapter passes the item's contentId.
            impression.reportHolderImpression(holder, impressId, gdExtJson0);
        }
    }
}
