/*
 * Draws a thin filled line after each RecyclerView child, below it for VERTICAL or to its right
 * for HORIZONTAL. The constructor validates the orientation, converts the one-unit size to pixels
 * and prepares the paint. getItemOffsets reserves that many pixels after each item, and onDraw
 * paints the line into that gap through drawVertical or drawHorizontal. Both use the same
 * dividerSize, so the reserved gap and the drawn line match in thickness.
 */
package com.ss.android.learning.containers.audio.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect patchRedirect;
    private int orientation = LinearLayout.VERTICAL;
    /**
     * Starts at 1 and is replaced in the constructor by its pixel equivalent, which serves as both
     * gap and line thickness. At density 2.0 it becomes 2 px. At density 0.75 the int cast
     * truncates 0.75 to 0, so neither gap nor line appears.
     */
    private int dividerSize = 1;
    private Paint paint;

    public RecycleViewDivider(Context context, int orientation) {
        // The field is assigned before the check, but an invalid value still makes the constructor
        // throw, so no instance ever holds it.
        this.orientation = orientation;
        if (orientation != LinearLayout.VERTICAL && orientation != LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("请传入正确的参数");
        }
        // dividerSize (1) doubles as the unit here, i.e. TypedValue.COMPLEX_UNIT_DIP
        this.dividerSize = (int) TypedValue.applyDimension(dividerSize,
                1,
                context.getResources().getDisplayMetrics()
        );

        // The color R.color.a5 is resolved through the resources of the object returned by
        // LearningApplication.initVersionAndChannel(), not through the passed context.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(LearningApplication.initVersionAndChannel().getResources().getColor(R.color.a5));
        paint.setStyle(Paint.Style.FILL);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{c, parent, state}, this, patchRedirect, false, 2741, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{c, parent, state}, this, patchRedirect, false, 2741, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class},Void.TYPE);
            return;
        }
        // Any orientation other than VERTICAL takes the horizontal branch, and the constructor
        // ensures that can only be HORIZONTAL.
        if (orientation == LinearLayout.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 绘制横向 item 分割线
     *
     * @param c
     * @param parent
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        if (PatchProxy.isSupport(new Object[]{c, parent}, this, patchRedirect, false, 2743, new Class[]{Canvas.class, RecyclerView.class},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{c, parent}, this, patchRedirect, false, 2743, new Class[]{Canvas.class, RecyclerView.class},Void.TYPE);
            return;
        }
        // Each line is a vertical strip spanning the parent's height inside its padding, placed
        // just past the child's right margin. For example, a child with right 200 and rightMargin
        // 8 gets a strip from x 208 to 208 + dividerSize.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + dividerSize;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * 绘制纵向 item 分割线
     *
     * @param canvas
     * @param parent
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        if (PatchProxy.isSupport(new Object[]{canvas, parent}, this, patchRedirect, false, 2742, new Class[]{Canvas.class, RecyclerView.class},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, parent}, this, patchRedirect, false, 2742, new Class[]{Canvas.class, RecyclerView.class},Void.TYPE);
            return;
        }
        // Each line spans the parent's width inside its padding and starts just past the child's
        // bottom margin. For example, bottom 300 and bottomMargin 0 give a strip from y 300 to 300
        // + dividerSize.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // Only the parent's current child views are visited, the last one included, so a line
        // follows every laid-out row.
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerSize;
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 2744, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 2744, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class},Void.TYPE);
            return;
        }
        if (orientation == LinearLayout.VERTICAL) {
            // Reserving dividerSize at the bottom (or right) of every item leaves the room that
            // onDraw's strip fills just past that edge.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }
}
