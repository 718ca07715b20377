/*
 * Base for one row kind in MultiTypeAdapter: a subclass creates its view holder and fills it from
 * an item of type T. The adapter sets the adapter field just before asking for a holder, and
 * routes each bind through bindViewHolder to bindItem.
 */
package com.ss.android.learning.containers.subscribe.multiTypeList;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * @description: 用于生产 {@link androidx.recyclerview.widget.RecyclerView.ViewHolder}
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written by MultiTypeAdapter.onCreateViewHolder. It stays null until the first holder is
     * created, and it is overwritten if another adapter uses the same binder.
     */
    MultiTypeAdapter adapter;

    public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

    public void bindViewHolder(VH holder, T item, List<Object> payloads) {
        if (PatchProxy.isSupport(new Object[]{holder, item, payloads}, this, changeQuickRedirect, false, 4707, new Class[]{RecyclerView.ViewHolder.class, Object.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, payloads}, this, changeQuickRedirect, false, 4707, new Class[]{RecyclerView.ViewHolder.class, Object.class, List.class}, Void.TYPE);
        } else {
            // Payloads, which may be null, are ignored, so every bind runs bindItem in full.
            this.bindItem(holder, item);
        }
    }

    public long getItemId(T item) {
        // -1 equals RecyclerView.NO_ID, so items have no stable id unless a subclass overrides
        // this.
        return -1L;
    }

    public abstract void bindItem(VH holder, T item);
}
