package com.ss.android.learning.components.databing;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are data-bound layouts: each row is inflated from the layout that the
 * subclass gives for its view type, and its item is set as the binding variable the subclass
 * names. Subclasses name the layout and the variable under one of several method names; the first
 * that returns a value is used.
 */
public abstract class CommonListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The items, one per row.
     */
    protected List<T> mediaEngine = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutFor(viewType), parent, false);
        BindingHolder holder = new BindingHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Sets the row's item as its binding variable and as the tag of the row view.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = mediaEngine.get(position);
        holder.itemView.setTag(item);
        if (holder instanceof BindingHolder && ((BindingHolder) holder).getBinding() != null) {
            ViewDataBinding binding = ((BindingHolder) holder).getBinding();
            binding.setVariable(variableId(), item);
            binding.executePendingBindings();
        }
    }

    public List<T> getItems() {
        return mediaEngine;
    }

    public List<T> getDataList() {
        return mediaEngine;
    }

    @Override
    public int getItemCount() {
        return mediaEngine != null ? mediaEngine.size() : 0;
    }

    public int getLayoutId(int viewType) {
        return 0;
    }

    public int layoutIdForViewType(int viewType) {
        return 0;
    }

    public int getLayoutResId(int viewType) {
        return 0;
    }

    public int getItemLayout(int viewType) {
        return 0;
    }

    public int getItemLayoutId(int viewType) {
        return 0;
    }

    public int getBindingVariableId() {
        return 0;
    }

    public int getVariableId() {
        return 0;
    }

    public int getBindingVariable() {
        return 0;
    }

    public int getViewType() {
        return 0;
    }

    private int layoutFor(int viewType) {
        int[] ids = {getLayoutId(viewType), layoutIdForViewType(viewType), getLayoutResId(viewType),
                getItemLayout(viewType), getItemLayoutId(viewType)};
        for (int id : ids) {
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }

    private int variableId() {
        int[] ids = {getBindingVariableId(), getVariableId(), getBindingVariable(), getViewType()};
        for (int id : ids) {
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }
}
