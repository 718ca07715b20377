/*
 * Concrete binding for the profile VIP card layout, with no variables and no observables. It maps
 * the root RelativeLayout from slot 0 and the profile_vip_card_transparent_block view from slot 1.
 * Its binding methods then only set or clear one dirty bit, so nothing is bound to either view.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ProfileVipCardLayoutBindingImpl extends ProfileVipCardLayoutBinding {
public static ChangeQuickRedirect patchRedirect;



    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The transparent block is found by id and put in slot 1; the root is found through its
        // binding tag in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_vip_card_transparent_block, 1);
    }

    private long mDirtyFlags = -1L;

    public ProfileVipCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the transparent block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProfileVipCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0, since no observable fields are registered.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.view.View) bindings[1]
        );
        // Only the root's lookup tag is cleared; the block was found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect,false,7028, new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this,patchRedirect,false,7028, new Class[0],Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x1 is the only bit; it keeps hasPendingBindings true until the next pass.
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
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags under the lock; there is nothing to bind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
