/*
 * Row holder that stores the view type given at creation in position. It does not hold the adapter
 * position.
 */
package com.ss.android.learning.components.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder
 */

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public int position;//创建时传入的viewType

    public ItemViewHolder(View view, int position) {
        super(view);
        this.position = position;
    }

}
