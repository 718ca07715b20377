/*
 * Binds the page template layout, which has no variables. A static ID map places five named views
 * at binding indices 1 to 5, and the constructor passes them to the base class fields. After that
 * the binding only clears its dirty flags, since there is nothing to push into the views.
 * invalidateAll is the only method with a PatchProxy hook.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class PageTemplateBindingImpl extends PageTemplateBinding {
    public static ChangeQuickRedirect patchRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five entries let mapBindings find views by ID and place them at indices 1 to 5;
        // index 0 is the root.
        sViewsWithIds.put(R.id.view_background, 1);
        sViewsWithIds.put(R.id.container_main_page_layout, 2);
        sViewsWithIds.put(R.id.container_main_page_list, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.feed_titlebar_border, 5);
    }
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionFrameLayout mboundView0;

    public PageTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total: the root plus the five mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by index, not in index order: refresh layout 2, list 3, border 5,
        // loading view 4, background 1.
        super(bindingComponent, root, 0
            , (com.ss.android.learning.components.refreshLayout.RefreshLayout) bindings[2]
            , (com.ss.android.learning.components.simpleSectionList.ScrollGettableRecyclerView) bindings[3]
            , (android.view.View) bindings[5]
            , (com.ss.android.learning.components.loadingView.LoadingView) bindings[4]
            , (android.view.View) bindings[1]
        );
        this.mboundView0 = (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0];
        // Only the root carries a binding tag to clear; the other views are found by ID.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6973, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6973, new Class[0], Void.TYPE);
        } else {
            synchronized (this) {
                // 0x1 is the only flag in use; the next executeBindings clears it.
                mDirtyFlags = 0x1L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all this pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
