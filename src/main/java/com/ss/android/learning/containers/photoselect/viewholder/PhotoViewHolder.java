package com.ss.android.learning.containers.photoselect.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of the photo lists: finds its views once (initViews), then (re)attaches its listener (unbind)
 * before any data is bound.
 */
public class PhotoViewHolder<T> extends RecyclerView.ViewHolder {
    protected View.OnClickListener clickListener;
    protected T data;

    public PhotoViewHolder(View itemView) {
        this(itemView, null);
    }

    public PhotoViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        initViews();
        unbind();
    }

    protected void initViews() {
    }

    protected void unbind() {
    }

    public void bind(T data) {
        this.data = data;
    }
}
