/*
 * Concrete binding for the refresh header. It finds the three animation views by id in the
 * inflated tree, hands them to the base class, and tags the root so that the view maps back to
 * this binding. It observes no data, so a rebind only clears the dirty flags. When
 * PatchProxy.isSupport reports a redirect for invalidateAll, the call goes through
 * PatchProxy.accessDispatch and the local body is skipped.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ComponentCommonRefreshHeaderBindingImpl extends ComponentCommonRefreshHeaderBinding  {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array that mapBindings fills. Slot 0 is the
        // root, so pulldown lands in 1, refreshing in 2 and finish in 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_animation_pulldown, 1);
        sViewsWithIds.put(R.id.refresh_animation_refreshing, 2);
        sViewsWithIds.put(R.id.refresh_animation_finish, 3);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public ComponentCommonRefreshHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: the root plus the three ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComponentCommonRefreshHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing observable is registered. Slots 3, 1 and 2
        // fill finish, pulldown and refreshing, in that order.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[3]
            , (LottieAnimationView) bindings[1]
            , (LottieAnimationView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every dirty bit, replaces them with 0x1
        // and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5753, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5753, new Class[0], Void.TYPE);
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
