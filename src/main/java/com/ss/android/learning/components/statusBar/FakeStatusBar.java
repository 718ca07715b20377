/*
 * A plain View whose height is forced to the status bar height, so it can fill that area in a
 * layout. getStatusBarHeight looks the height up through StatusBarUtil once and caches it.
 * onMeasure passes that value through resolveSize and hands it on as an exact height spec, leaving
 * the width spec as given.
 */
package com.ss.android.learning.components.statusBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.StatusBarUtil;

public class FakeStatusBar extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * -1 marks the height as not yet looked up; any other value is returned as cached.
     */
    protected int statusBarHeight = -1;

    public FakeStatusBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int getStatusBarHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1448, new Class[0], Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1448, new Class[0], Integer.TYPE)).intValue();
        } else {
            if (this.statusBarHeight == -1) {
                this.statusBarHeight = StatusBarUtil.getStatusBarHeight(this.getContext());
            }

            return this.statusBarHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 1449, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 1449, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // resolveSize lets an AT_MOST parent shrink the height or an EXACTLY parent impose its
            // own. Wrapping the result in EXACTLY makes View.onMeasure use it as is rather than
            // its minimum height.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(this.getStatusBarHeight(), heightMeasureSpec), MeasureSpec.EXACTLY));
        }
    }
}
