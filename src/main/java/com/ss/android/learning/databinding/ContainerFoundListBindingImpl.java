/*
 * Binds the found-list container layout: mapBindings gathers the root and six id-tagged views into
 * a seven-slot array, and the constructor hands them to the base binding as typed fields. Nothing
 * is observed, and the one variable, a boolean reached through setVariable, is only kept in a
 * field. Dirty flags start all set, invalidateAll resets them, and executeBindings clears them
 * without changing any view.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerFoundListBindingImpl extends ContainerFoundListBinding  {
    /**
     * Static hook passed to the PatchProxy.isSupport guards in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id is given its slot in the bindings array; no id takes slot 0, which the
        // constructor reads as the root impression layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rooter_layout, 1);
        sViewsWithIds.put(R.id.view_background, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.found_list, 4);
        sViewsWithIds.put(R.id.feed_titlebar_border, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
    }

    public ContainerFoundListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must stay one more than the largest index in sViewsWithIds, or the casts below
        // read past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContainerFoundListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index follows sViewsWithIds, e.g. bindings[4] is the view with id found_list, cast
        // to RecyclerView; the base gets 0 local fields because nothing is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ss.android.learning.components.loadingView.LoadingView) bindings[6]
            , (com.ss.android.learning.components.refreshLayout.RefreshLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        // The tag is cleared before setRootTag records this binding on root.
        this.impressionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.isSupport accepts the call, accessDispatch runs in its place and the
        // body below is skipped; the other guarded methods work the same way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6306, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6306, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // This overwrites the flags rather than ORing into them: the all-ones start value
                // becomes 0x2, which is still non-zero, so hasPendingBindings stays true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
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
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 6307, new Class[]{int.class, Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 6307, new Class[]{int.class, Object.class}, boolean.class);
        }
        // Only id 67 is accepted. Its value is unboxed by the cast, so a null or non-Boolean value
        // throws instead of returning false; every other id returns false.
        boolean variableSet = true;
        if (67 == variableId) {
            setHidden((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHidden(boolean Hidden) {
        this.mHidden = Hidden;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, which makes hasPendingBindings report
        // false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
