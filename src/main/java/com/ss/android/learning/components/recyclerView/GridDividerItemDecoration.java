/*
 * Leaves a gap of space pixels to the right of and below each grid cell, except for cells in the
 * last column or last row, and fills those gaps with the paint colour. getItemOffsets and onDraw
 * classify a position the same way, from its adapter position, the span count and the item count.
 * Both assume each item fills one span, in order.
 */
package com.ss.android.learning.components.recyclerView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of one width between the cells of a grid, filled with one colour. A list that is not laid
 * out by a GridLayoutManager counts as one column.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(int space, int color) {
        this.space = space;
        paint.setColor(color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spans = spanCount(parent);
        int count = state.getItemCount();
        // For example, with 3 spans, positions 2, 5 and 8 end their rows.
        boolean lastColumn = (position + 1) % spans == 0;
        // The last row holds count % spans items, or a full row when that is 0. For example, with
        // 3 spans, 7 items put the last row at position 6 onward, and 6 items put it at position 3
        // onward.
        boolean lastRow = position >= count - (count % spans == 0 ? spans : count % spans);
        outRect.set(0, 0, lastColumn ? 0 : space, lastRow ? 0 : space);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int spans = spanCount(parent);
            int count = state.getItemCount();
            boolean lastColumn = (position + 1) % spans == 0;
            boolean lastRow = position >= count - (count % spans == 0 ? spans : count % spans);
            // The right-hand strip reaches down through the gap below, so it also fills the corner
            // where the two gaps meet.
            int bottom = child.getBottom() + (lastRow ? 0 : space);
            if (!lastColumn) {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + space, bottom, paint);
            }
            if (!lastRow) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bottom, paint);
            }
        }
    }
}
