/*
 * A text view that shrinks its compound drawables to fit a maximum width and height read from XML,
 * keeping each drawable's aspect ratio. init reads both limits at construction and, when either is
 * positive, calls scaleCompoundDrawables. That method works from each drawable's current bounds
 * and sets the drawables back on the view. Its only caller is init, so drawables set after
 * construction keep their size.
 */
package com.ss.android.learning.components.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class DrawableTextView extends AppCompatTextView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * maxWidth and maxHeight are -1 when the attribute is absent; a value of zero or less means no
     * limit on that side.
     */
    private int maxWidth;
    private int maxHeight;

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    private void init(Context context, AttributeSet attrs,
                      int defStyleAttr, int defStyleRes) {
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, 1453, new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, 1453, new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView,
                    defStyleAttr, defStyleRes);
            try {
                // Styleable index 1 is read as the width limit and index 0 as the height limit.
                maxWidth = a.getDimensionPixelSize(1, -1);
                maxHeight = a.getDimensionPixelSize(0, -1);
            } finally {
                // Recycling in finally returns the TypedArray even if reading a dimension throws.
                a.recycle();
            }
            // The drawables declared in XML were set by the superclass constructor before init
            // runs, so they can be scaled here.
            if (maxWidth > 0 || maxHeight > 0) {
                scaleCompoundDrawables();
            }
        }
    }

    private void scaleCompoundDrawables() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1454, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1454, new Class[0], Void.TYPE);
        } else {
            final Drawable[] drawables = getCompoundDrawables();
            for (Drawable candidate : drawables) {
                if (candidate != null) {
                    Rect bounds = candidate.getBounds();
                    // ratio is height over width. Example: a 100 x 50 drawable with maxWidth 40
                    // becomes 40 wide and 40 * 0.5 = 20 high. The height check then tests the
                    // already reduced height, so both limits hold.
                    float ratio = bounds.height() / (float) bounds.width();
                    float width = bounds.width();
                    float height = bounds.height();

                    if (maxWidth > 0 && width > maxWidth) {
                        width = maxWidth;
                        height = width * ratio;
                    }
                    if (maxHeight > 0 && height > maxHeight) {
                        height = maxHeight;
                        width = height / ratio;
                    }
                    // Only right and bottom move, so each drawable keeps its top-left corner and
                    // shrinks toward it.
                    bounds.right = (int) (bounds.left + width);
                    bounds.bottom = (int) (bounds.top + height);
                    candidate.setBounds(bounds);
                }
            }
            // setCompoundDrawables keeps the bounds set above, unlike the WithIntrinsicBounds
            // variant, and gives the new sizes to the view's layout.
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }
}
