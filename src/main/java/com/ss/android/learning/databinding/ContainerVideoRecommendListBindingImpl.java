/*
 * Binds the recommended-video list layout, which has no variables or expressions. Its work is to
 * find the root LinearLayout and the RecyclerView and to keep the dirty-flag bookkeeping that
 * ViewDataBinding expects. The RecyclerView is found by its resource id through viewIds and handed
 * to the base class, so callers reach it as recyclerView. invalidateAll sets a single bit, and
 * executeBindings clears it.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerVideoRecommendListBindingImpl extends ContainerVideoRecommendListBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;

    // Bit set of pending binding changes; -1 marks everything as dirty.
    private long dirtyFlags = -1L;

    static {
        // Maps the list's resource id to slot 1, so mapBindings places that view at objects[1],
        // which the constructor passes up as the RecyclerView; slot 0 is the root.
        viewIds.put(R.id.recommend_item_list, 1);
    }

    public ContainerVideoRecommendListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 2 is the size of the view array: the root at 0 and the RecyclerView at 1.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, includedLayouts, viewIds));
    }

    private ContainerVideoRecommendListBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, 0, (RecyclerView) objects[1]);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6631, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6631, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // 1 is the only bit this binding uses; it makes hasPendingBindings report true until
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
