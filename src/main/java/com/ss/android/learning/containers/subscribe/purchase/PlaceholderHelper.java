/*
 * Wraps a PlaceholderView built over a parent ViewGroup, giving callers an empty state with an
 * image and a message, and a way to hide it again. The constructors set the background color once;
 * showEmpty and hide change only the content and visibility.
 */
package com.ss.android.learning.containers.subscribe.purchase;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;

import java.util.HashMap;
import java.util.Map;

public class PlaceholderHelper {
    public static ChangeQuickRedirect patchRedirect;
    private Map<Integer, Integer> colorMap;
    private PlaceholderView placeholderView;

    public PlaceholderHelper(ViewGroup parent) {
        // Uses R.color.bg_base when no background color resource is given.
        this(parent, R.color.bg_base);
    }

    public PlaceholderHelper(ViewGroup parent, int bgColorRes) {
        this.colorMap = new HashMap();
        // The view is built in the builder's alternate center mode. Its background color is
        // resolved from the given resource id through the view's own context.
        this.placeholderView = new PlaceholderViewBuilder(parent).setCenterModeAlt().build();
        this.placeholderView.setBackgroundColor(this.placeholderView.getContext().getResources().getColor(bgColorRes));
    }

    public void showEmpty(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, 4685, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, 4685, new Class[]{String.class}, Void.TYPE);
        } else if (this.placeholderView != null) {
            this.placeholderView.setButtonText("");
            // setImageResource returns the view, so setTitle is chained onto the same object.
            this.placeholderView.setImageResource(R.drawable.buy_empty).setTitle(message);
            // The image and title are set before the view is shown.
            this.placeholderView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4687, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4687, new Class[0], Void.TYPE);
        } else if (this.placeholderView != null) {
            // The hidden placeholder takes no layout space.
            this.placeholderView.setVisibility(View.GONE);
        }
    }
}
