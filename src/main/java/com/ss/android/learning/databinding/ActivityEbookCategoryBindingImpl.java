/*
 * Binds the e-book category layout, which has no variables or binding expressions. The constructor
 * maps six id-listed views into the base-class fields and clears the root's tag. The dirty-flag
 * cycle still runs: invalidateAll sets 0x1 and executeBindings clears it, but no view is updated.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.slidingTabLayout.SlidingTabLayout;
import com.ss.android.learning.components.statusBar.FakeStatusBar;
import com.ss.android.learning.containers.main.component.ViewPager;

public class ActivityEbookCategoryBindingImpl extends ActivityEbookCategoryBinding {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ImpressionLinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are found by id; slot 0 is the root view.
        sViewsWithIds.put(R.id.fake_status_bar, 1);
        sViewsWithIds.put(R.id.ebook_layout, 2);
        sViewsWithIds.put(R.id.slide_bar_layout, 3);
        sViewsWithIds.put(R.id.ebook_tab_index, 4);
        sViewsWithIds.put(R.id.ebook_tab_index_pager, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
    }

    public ActivityEbookCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, matching indices 0 to 6 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityEbookCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (SlidingTabLayout) bindings[4]
                , (ViewPager) bindings[5]
                , (FakeStatusBar) bindings[1]
                , (LoadingView) bindings[6]
                , (FrameLayout) bindings[3]
        );
        // The root is an ImpressionLinearLayout, stored so its tag can be cleared before
        // setRootTag marks the root.
        this.mboundView0 = (ImpressionLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5433, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5433, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // The only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag so hasPendingBindings returns false; there is nothing to bind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0, so there is never a
        // change to react to.
        return false;
    }
}
