/*
 * A RecycledViewPool that keeps its own copy of each view type's limit and tells a PoolListener
 * whether each recycled holder was kept or dropped. A type with no limit gets 5 the first time a
 * holder of that type arrives.
 */
package com.ss.android.learning.components.simpleSectionList;

import android.util.SparseIntArray;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 一个带viewHolder池溢出事件的pool对象
 */
public class SimpleRecycledViewPool extends RecyclerView.RecycledViewPool {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 一个viewHolder因池溢出的回调接口
     */
    public interface PoolListener {
        /**
         * 当某个viewholder池溢出时回调
         *
         * @param holder 未能放入池中的viewHolder
         */
        void onPoolOverflow(RecyclerView.ViewHolder holder);

        /**
         * 当某个viewholder进入池中时
         *
         * @param holder 放入池中的viewHolder
         */
        void onViewPooled(RecyclerView.ViewHolder holder);
    }


    /**
     * Notified after each putRecycledView decision; when null, no notification is sent.
     */
    protected PoolListener listener;
    /**
     * Copy of the limits passed to setMaxRecycledViews; a lookup result of -1 marks a type that
     * was never given a limit.
     */
    protected SparseIntArray maxRecycledViewsByType = new SparseIntArray();

    @Override
    public void setMaxRecycledViews(int viewType, int max) {
        if (PatchProxy.isSupport(new Object[]{viewType, max}, this, changeQuickRedirect, false, 1347, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewType, max}, this, changeQuickRedirect, false, 1347, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.setMaxRecycledViews(viewType, max);
        // Recorded after super, so the copy matches the limit the base pool enforces.
        maxRecycledViewsByType.put(viewType, max);
    }

    @Override
    public void putRecycledView(RecyclerView.ViewHolder scrap) {
        if (PatchProxy.isSupport(new Object[]{scrap}, this, changeQuickRedirect, false, 1348, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scrap}, this, changeQuickRedirect, false, 1348, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE);
            return;
        }
        int type = scrap.getItemViewType();
        int maxViews = maxRecycledViewsByType.get(type, -1);
        if (maxViews == -1) {
            // 未设置过上限的类型默认最多缓存5个
            setMaxRecycledViews(type, 5);
            maxViews = 5;
        }
        // The count is taken before adding. For example, with a limit of 5 and 4 holders pooled,
        // the holder is stored and onViewPooled fires; with 5 pooled it is dropped and
        // onPoolOverflow fires. A limit of 0 reports every holder as overflow.
        int poolSize = getRecycledViewCount(type);
        if (poolSize < maxViews)
            super.putRecycledView(scrap);
        // Runs after the holder has been stored or dropped, so on overflow the holder is not in
        // the pool when the listener sees it.
        if (listener != null) {
            if (poolSize >= maxViews) {
                listener.onPoolOverflow(scrap);
            } else {
                listener.onViewPooled(scrap);
            }
        }
    }

}
