/*
 * Finds a view's nearest UIScrollView ancestor and the view's vertical offset inside it, by
 * walking up the parent chain and summing each view's top until that ancestor is reached; returns
 * null if none is found.
 */
package com.ss.android.learning.helpers;

import android.view.View;
import android.view.ViewParent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.scrollview.UIScrollView;

public class ScrollOffsetFinder {
    public static ChangeQuickRedirect patchRedirect;

    public static class ScrollOffsetResult {
        public int offset;
        public UIScrollView scrollView;
    }

    public static ScrollOffsetResult findScrollOffset(View view){
        if (PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, 7453, new Class[]{View.class}, ScrollOffsetResult.class)) {
            return (ScrollOffsetResult) PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, 7453, new Class[]{View.class}, ScrollOffsetResult.class);
        }
        int offset = 0;
        View src = view;
        ViewParent parent;

        // Example: a view at top 40 in a layout at top 500 inside the scroll view gives offset
        // 540; the scroll view's own top is never added.
        while (src.getParent() != null) {
            offset = offset + src.getTop();
            parent = src.getParent();
            if (parent instanceof View) {
                src = ((View) parent);
                if (parent instanceof UIScrollView) {
                    ScrollOffsetResult result = new ScrollOffsetResult();
                    result.offset = offset;
                    result.scrollView = (UIScrollView)parent;
                    return result;
                }
            } else {
                // A parent that is not a View ends the walk with a null result.
                break;
            }
        }

        return null;
    }
}
