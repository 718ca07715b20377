/*
 * Concrete binding for the rank list card. The public constructor resolves the layout's views into
 * an array with mapBindings. The private constructor passes slot 2 as the RecyclerView and slot 1
 * as the title to the parent, keeps slot 0 as the root RelativeLayout, and then schedules a first
 * pass. A single dirty field records whether a pass is pending: invalidateAll sets it, and
 * executeBindings clears it under the same lock.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class FoundRankListCardBindingImpl extends FoundRankListCardBinding  {
    public static ChangeQuickRedirect redirectPatch;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        // Maps the two view ids to their slots in the bindings array, so mapBindings puts the
        // title at 1 and the RecyclerView at 2.
        viewIdIndex.put(R.id.found_rank_title, 1);
        viewIdIndex.put(R.id.found_rank_recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FoundRankListCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndex));
    }
    private FoundRankListCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When a runtime patch is registered for this method, the call is forwarded to it and the
        // normal body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, redirectPatch, false, 6833, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectPatch, false, 6833, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are only read and cleared, because no view here takes a bound value; clearing
        // them is what makes hasPendingBindings return false after a pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
