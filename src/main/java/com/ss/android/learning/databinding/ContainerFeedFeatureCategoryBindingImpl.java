/*
 * Connects the feature category layout to its base binding. mapBindings fills two slots, the
 * ImpressionFrameLayout root and the list found by id. No expression reads a variable, so the only
 * dirty bit, 0x2, marks a pending pass that executeBindings clears, and the click listener is
 * stored without reaching any view.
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

public class ContainerFeedFeatureCategoryBindingImpl extends ContainerFeedFeatureCategoryBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list is found by id at slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.list, 1);
    }

    @NonNull
    private final com.bytedance.article.common.impression.ImpressionFrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ContainerFeedFeatureCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ContainerFeedFeatureCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables, so 0 slots.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = ((com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0]);
        // Clears the tag mapBindings matched on for the root.
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6264, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6264, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Replacing the initial -1L with 0x2 leaves hasPendingBindings true only until the
            // next executeBindings.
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6265, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6265, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // 69 is the click listener id; anything else returns false.
        if (69 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only stores the value: no bit is set, no rebind is requested, and no view is updated.
        this.mClickListener = ClickListener;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Consumes the pending flags; there is nothing to write.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change requires a rebind.
        return false;
    }

}
