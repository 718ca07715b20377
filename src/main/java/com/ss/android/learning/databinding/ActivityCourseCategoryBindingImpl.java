/*
 * Maps the course category screen's layout to view references; the screen has no data variables.
 * The constructor has mapBindings gather the root and six id-mapped views into an array, passes
 * six of them to the base class and keeps the root. The only state is dirtyFlags: invalidateAll
 * sets it and executeBindings clears it, so hasPendingBindings is true between a rebind request
 * and the next binding pass.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.titlebar.TitleBar;

public class ActivityCourseCategoryBindingImpl extends ActivityCourseCategoryBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each id maps to the array slot that mapBindings fills with that view, and the constructor's
     * casts read the same slots, so an entry and its cast must change together.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.category_title_bar, 1);
        viewIdMap.put(R.id.rooter_layout, 2);
        viewIdMap.put(R.id.fake_scroll_feed_titlebar, 3);
        viewIdMap.put(R.id.category_list, 4);
        viewIdMap.put(R.id.feed_titlebar_border, 5);
        viewIdMap.put(R.id.loading_view, 6);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to a single bit,
     * and zero means nothing is pending.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ImpressionFrameLayout rootLayout;

    public ActivityCourseCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: slot 0 holds the root and slots 1 to 6 hold the views in
        // viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private ActivityCourseCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (TitleBar) bindings[1]
            , (AppBarLayout) bindings[3]
            , (View) bindings[5]
            , (LoadingView) bindings[6]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout = (ImpressionFrameLayout) bindings[0];
        // After mapping, the root's tag is cleared, and setRootTag then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.isSupport accepts the call, PatchProxy.accessDispatch runs in its place
        // and the flag update below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5360, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5360, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is taken without storing anything and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag, which turns hasPendingBindings
            // false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
