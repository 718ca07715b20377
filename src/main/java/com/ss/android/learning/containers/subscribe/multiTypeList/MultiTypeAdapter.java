/*
 * Shows a mixed list in a RecyclerView by handing each row to the ItemViewBinder registered for
 * the item's runtime class. An item's view type is its binder's index in the BinderRegistry. That
 * same number later selects the binder that creates the holder, binds it and supplies its stable
 * id, so the items list and the registry must stay consistent with each other. When PatchProxy
 * reports a patch for a method, the call is forwarded through accessDispatch and the body below is
 * skipped.
 */
package com.ss.android.learning.containers.subscribe.multiTypeList;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

/**
 * @description: 支持形式多种的列表适配器
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored as passed, not copied. The no-argument constructor supplies Collections.emptyList(),
     * which is immutable and gives a count of 0.
     */
    private List<?> items;
    private BinderRegistry binderRegistry;

    public MultiTypeAdapter() {
        this(Collections.emptyList());
    }

    public MultiTypeAdapter(List<?> items) {
        this(items, new BinderRegistry());
    }

    public MultiTypeAdapter(List<?> items, BinderRegistry binderRegistry) {
        this.items = items;
        this.binderRegistry = binderRegistry;
    }

    @Override
    public final int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4709, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4709, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Each item must be non-null: getClass on a null item throws NullPointerException. An item
        // whose class matches no registered class yields view type -1, which then fails in
        // getBinder.
        return getViewTypeForItem(this.items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 4710, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 4710, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemViewBinder<?, ?> delegate = binderRegistry.getBinder(viewType);
        // Set before createViewHolder so the binder can reach this adapter while building the
        // holder. If one binder instance is shared, the adapter that last created a holder wins.
        delegate.adapter = this;
        return delegate.createViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4711, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4711, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Object item = this.items.get(position);
        // The binder is chosen from the holder's own view type, the one it was created with, not
        // recomputed from the item. Null payloads are passed, which the base bindViewHolder
        // ignores.
        ItemViewBinder<Object, RecyclerView.ViewHolder> delegate = (ItemViewBinder) binderRegistry.getBinder(holder.getItemViewType());
        delegate.bindViewHolder(holder, item, (List) null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position), payloads}, this, changeQuickRedirect, false, 4712, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position), payloads}, this, changeQuickRedirect, false, 4712, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        Object item = this.items.get(position);
        ItemViewBinder<Object, RecyclerView.ViewHolder> delegate = (ItemViewBinder) binderRegistry.getBinder(holder.getItemViewType());
        // Same lookup as the two-argument overload, but RecyclerView's payload list is forwarded;
        // that list is empty for a full rebind.
        delegate.bindViewHolder(holder, item, payloads);
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4713, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4713, new Class[0], Integer.TYPE)).intValue();
        }
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4714, new Class[]{Integer.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4714, new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
        }
        Object item = this.items.get(position);
        // The type is resolved again from the item's class. With the base binder's getItemId,
        // every row reports -1 unless its binder overrides it.
        int type = getItemViewType(position);
        ItemViewBinder<Object, ?> delegate = (ItemViewBinder) binderRegistry.getBinder(type);
        return delegate.getItemId(item);
    }

    int getViewTypeForItem(Object item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 4715, new Class[]{Object.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 4715, new Class[]{Object.class}, Integer.TYPE)).intValue();
        }
        // The lookup uses the runtime class, so an item of a subclass falls back to a binder
        // registered for its supertype.
        return binderRegistry.indexOfBinderFor(item.getClass());
    }

}
