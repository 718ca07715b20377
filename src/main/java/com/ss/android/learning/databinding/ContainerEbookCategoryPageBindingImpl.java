/*
 * Connects the e-book category page layout to its base binding. mapBindings locates four views,
 * the root ImpressionFrameLayout at slot 0 and three views found by id, and hands them to the base
 * constructor. No expression reads a variable, so the dirty bit only marks a pending pass, which
 * executeBindings clears.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerEbookCategoryPageBindingImpl extends ContainerEbookCategoryPageBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding slots: refresh layout 1, category list 2, loading view 3. Slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ebook_refresh_layout, 1);
        sViewsWithIds.put(R.id.category_list, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
    }

    private long mDirtyFlags = -1L;

    public ContainerEbookCategoryPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContainerEbookCategoryPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since nothing here is observed. The slots are reordered to match the
        // base constructor's parameters, with the list first.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.ss.android.learning.components.refreshLayout.RefreshLayout) bindings[1]
                , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0]
                , (com.ss.android.learning.components.loadingView.LoadingView) bindings[3]
        );
        // Only the root's tag is cleared; the other three views were located by id.
        this.impressionLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6245, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6245, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // 0x2 is the only bit this binding sets, and setTitle sets none.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6246, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6246, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        if (124 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        // Only stores the value: no bit is set, no rebind is requested, and executeBindings reads
        // no title.
        this.mTitle = Title;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Nothing to bind, so the pass only consumes the pending flags, and hasPendingBindings
            // is false afterwards until another invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change calls for a rebind.
        return false;
    }

}
