/*
 * Base RecyclerView adapter that inflates item views, optionally through data binding, and hands
 * binding and holder creation to subclass hooks. setItems copies the caller's list into
 * mInnerItems, which is what the adapter displays, and keeps the caller's reference in mOuterItems
 * so setFromOuterItems can copy it again later. Updates go through DiffUtil with mDiffCallback,
 * except when that callback is null or the old list was empty. When built with hasDestroy, every
 * created holder is tracked by weak reference so destroy() can reach the live ones, and
 * onViewRecycleOverflow prunes that list. Each method first asks PatchProxy and, if it reports
 * support, returns the dispatched result instead of running its own body.
 */
package com.ss.android.learning.components.simpleSectionList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 一个基类RecyclerAdapter
 */
public abstract class SimpleRecyclerAdapter<T, VH extends SimpleViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Redirect target passed to every PatchProxy check in this class; each method body runs only
     * when PatchProxy.isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected LayoutInflater mInflater;
    /**
     * The list last handed in by the caller, kept by reference; nothing reads it for display, only
     * setFromOuterItems reuses it.
     */
    protected List<T> mOuterItems;
    /**
     * The adapter's own copy, read by getItemCount, getItem and binding; setItems replaces it with
     * a new list, so later edits to the caller's list stay invisible until setItems or
     * setFromOuterItems runs.
     */
    protected List<T> mInnerItems;
    // 用于保存Holder的WeakReference的数组
    protected List<WeakReference<VH>> mViewHolders;
    /**
     * Non-null by default, so diff-based updates are on unless setDiffCallback(null) is called.
     */
    protected SimpleDiffCallback mDiffCallback = new SimpleDiffCallback();

    /**
     * items is copied with addAll, so it must be non-null here even though setItems tolerates
     * null.
     */
    public SimpleRecyclerAdapter(Context context, List<T> items, boolean hasDestroy) {
        mInflater = LayoutInflater.from(context);
        mInnerItems = new ArrayList<>();
        mInnerItems.addAll(items);
        mOuterItems = items;
        // With hasDestroy false, mViewHolders stays null and onItemViewCreated,
        // onViewRecycleOverflow and destroy skip all holder tracking.
        if (hasDestroy) {
            mViewHolders = new ArrayList<>();
        } else {
            mViewHolders = null;
        }
    }

    public SimpleRecyclerAdapter(Context context) {
        this(context, new ArrayList<>(), false);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 1349, new Class[]{ViewGroup.class, Integer.TYPE}, SimpleViewHolder.class)) {
            return (VH) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 1349, new Class[]{ViewGroup.class, Integer.TYPE}, SimpleViewHolder.class);
        }
        int layoutId = getLayoutId(viewType);
        View itemView;
        // needDataBinding must give the same answer for a viewType here and in onBindViewHolder,
        // because the binding is looked up from the item view only when it returns true.
        if (needDataBinding(viewType)) {
            // attachToParent is false because RecyclerView adds the view itself; inflating through
            // DataBindingUtil lets DataBindingUtil.getBinding find the binding from the root view
            // later.
            ViewDataBinding binding = DataBindingUtil.inflate(mInflater, layoutId,
                viewGroup, false);
            itemView = binding.getRoot();
        } else {
            itemView = mInflater.inflate(layoutId, viewGroup, false);
        }
        VH viewHolder = createViewHolder(itemView, viewType);
        // Runs after the subclass has built the holder, so the object registered for destroy() is
        // the final holder.
        onItemViewCreated(itemView, viewHolder);
        return viewHolder;
    }

    public abstract int getLayoutId(int viewType);

    public abstract boolean needDataBinding(int viewType);

    public abstract VH createViewHolder(View itemView, int viewType);

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1350, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1350, new Class[0], Integer.TYPE);
        }
        return mInnerItems != null ? mInnerItems.size() : 0;
    }

    public T getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1351, new Class[]{Integer.TYPE}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1351, new Class[]{Integer.TYPE}, Object.class);
        }
        // No bounds check; an index outside 0..getItemCount()-1 throws IndexOutOfBoundsException
        // from the list.
        return mInnerItems.get(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int i) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, 1352, new Class[]{SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, 1352, new Class[]{SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        ViewDataBinding binding = null;
        // holder.viewType is the type recorded when the holder was created, so a view inflated
        // without data binding is passed a null binding.
        if (needDataBinding(holder.viewType)) {
            binding = DataBindingUtil.getBinding(holder.itemView);
        }
        onBindView(binding, holder, i);
    }

    public abstract void onBindView(ViewDataBinding binding, VH holder, int i);

    /**
     * An override that skips super leaves the holder unregistered, so destroy() never reaches it.
     */
    public void onItemViewCreated(View itemView, VH holder) {
        if (PatchProxy.isSupport(new Object[]{itemView, holder}, this, changeQuickRedirect, false, 1353, new Class[]{View.class, SimpleViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, holder}, this, changeQuickRedirect, false, 1353, new Class[]{View.class, SimpleViewHolder.class}, Void.TYPE);
            return;
        }
        if (mViewHolders != null) {
            mViewHolders.add(new WeakReference<>(holder));
        }
    }

    public List<T> getItems() {
        // Returns the live inner list, not a copy; editing it changes what the adapter shows
        // without any notify call.
        return mInnerItems;
    }

    //内部复制了一份数据
    public List<T> getSafeItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1354, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1354, new Class[0], List.class);
        }
        // Shallow copy: the list is new but the items are the same objects.
        List<T> items = new ArrayList<>();
        items.addAll(mInnerItems);
        return items;
    }

    public SimpleDiffCallback getDiffCallback() {
        return mDiffCallback;
    }

    public void setDiffCallback(SimpleDiffCallback diffCallback) {
        mDiffCallback = diffCallback;
    }

    // 设置数据，并刷新列表
    public void setItems(List<T> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 1355, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 1355, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null argument is treated as an empty list, which clears the adapter.
        if (items == null) {
            items = new ArrayList<>();
        }
        mOuterItems = items;
        List<T> oldItems = mInnerItems;
        // A fresh list instead of clearing in place keeps oldItems intact for DiffUtil to compare
        // against.
        mInnerItems = new ArrayList<>();
        mInnerItems.addAll(items);
        // 启用了diff功能
        if (mDiffCallback != null) {
            // Nothing was shown before, so one full refresh is cheaper than a diff; going from 0
            // to 5 items calls notifyDataSetChanged once.
            if (oldItems.size() == 0) {
                notifyDataSetChanged();
            } else {
                mDiffCallback.setLists(oldItems, mInnerItems);
                // calculateDiff runs synchronously on the calling thread, then sends insert,
                // remove, move and change notifications to this adapter.
                DiffUtil.calculateDiff(mDiffCallback).dispatchUpdatesTo(SimpleRecyclerAdapter.this);
            }
        } else {
            notifyDataSetChanged();
        }
    }

    // 通过保存的外部数据重设列表项
    public void setFromOuterItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1356, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1356, new Class[0], Void.TYPE);
        } else {
            // setItems copies mOuterItems again, so any changes the caller made to that list since
            // the last setItems now appear.
            setItems(mOuterItems);
        }
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 1357, new Class[]{SimpleViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 1357, new Class[]{SimpleViewHolder.class}, Void.TYPE);
            return;
        }
        // The RecyclerView default runs first, then the holder's own hook; the detach and recycle
        // callbacks below keep the same order.
        super.onViewAttachedToWindow(holder);
        if (holder != null) {
            holder.onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 1358, new Class[]{SimpleViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 1358, new Class[]{SimpleViewHolder.class}, Void.TYPE);
            return;
        }
        super.onViewDetachedFromWindow(holder);
        if (holder != null) {
            holder.onViewDetachedFromWindow();
        }
    }

    @Override
    public void onViewRecycled(VH holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 1359, new Class[]{SimpleViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 1359, new Class[]{SimpleViewHolder.class}, Void.TYPE);
            return;
        }
        super.onViewRecycled(holder);
        if (holder != null) {
            holder.onViewRecycled();
        }
    }

    public void onViewRecycleSuccess(VH holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 1360, new Class[]{SimpleViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 1360, new Class[]{SimpleViewHolder.class}, Void.TYPE);
            return;
        }
        if (holder != null) {
            holder.onViewRecycleSuccess();
        }
    }

    public void onViewRecycleOverflow(VH holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 1361, new Class[]{SimpleViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 1361, new Class[]{SimpleViewHolder.class}, Void.TYPE);
            return;
        }
        if (holder != null) {
            // Besides forwarding, this drops the holder's weak reference so a later destroy() will
            // not reach it.
            holder.onViewRecycleOverflow();
            // 从holder弱引用列表中移除
            if (mViewHolders != null) {
                Iterator<WeakReference<VH>> iterator = mViewHolders.iterator();
                // Also removes entries whose holder was already collected, but stops at the first
                // match, so cleared entries after it stay in the list.
                while (iterator.hasNext() == true) {
                    WeakReference<VH> ref = iterator.next();
                    SimpleViewHolder viewHolder = ref.get();
                    if (viewHolder == null) {
                        iterator.remove();
                    } else if (viewHolder == holder) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    // 用于进行holder的清除
    public void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1362, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1362, new Class[0], Void.TYPE);
            return;
        }
        // Only holders still reachable get destroy(); the list is not cleared, so a second call
        // reaches the same holders again.
        if (mViewHolders == null) {
            return;
        }
        for (WeakReference<VH> ref : mViewHolders) {
            VH holder = ref.get();
            if (holder != null) {
                holder.destroy();
            }
        }
    }
}
