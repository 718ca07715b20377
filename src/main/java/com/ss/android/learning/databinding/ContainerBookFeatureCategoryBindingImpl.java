/*
 * Binds a layout whose root is an ImpressionLinearLayout and whose only other view, a
 * RecyclerView, is found by its id rather than by a binding tag. There are no variables, so
 * invalidateAll, requestRebind and executeBindings only set and clear one bit and touch no view.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerBookFeatureCategoryBindingImpl extends ContainerBookFeatureCategoryBinding  {
    public static ChangeQuickRedirect quickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        // Maps R.id.feature_category_list to slot 1 of the bindings array, which the constructor
        // hands to the base class as featureCategoryList.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.feature_category_list, 1);
    }

    // views
    @NonNull
    private final ImpressionLinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ContainerBookFeatureCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array for the root in slot 0 and the list in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }

    private ContainerBookFeatureCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );

        this.rootLayout = (ImpressionLinearLayout) bindings[0];
        // Only the root's tag is cleared, because the list was found by id.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5967, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 5967, new Class[0], Void.TYPE);
            return;
        }        synchronized(this) {
                // 0x1 is the only flag used, and hasPendingBindings reports true until
                // executeBindings zeroes it.
                dirtyFlags = 0x1L;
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
        // No variable is stored here, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, since no view depends on a variable.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
