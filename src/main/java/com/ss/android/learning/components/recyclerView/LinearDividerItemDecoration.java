package com.ss.android.learning.components.recyclerView;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A divider between the rows (or columns) of a linear list, drawn with the given drawable.
 */
public class LinearDividerItemDecoration extends DividerItemDecoration {

    public LinearDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public void setDivider(Drawable divider) {
        setDrawable(divider);
    }
}
