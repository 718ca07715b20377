/*
 * Applies one string variable, the title, to the challenge-list title bar. setTitle stores the
 * string, sets bit 0x1 under the lock and requests a rebind. executeBindings takes and clears the
 * flags and calls TitleBarAdapters.bindTitle when bit 0x1 or the full-rebind bit 0x2 is set. The
 * views come from a three-slot array built once by mapBindings, and most public methods first
 * offer the call to PatchProxy.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;

public class ActivityChallengeListBindingImpl extends ActivityChallengeListBinding  {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the content view is found by ID, in slot 2; slots 0 and 1, the root and the title
        // bar, have no entry here.
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityChallengeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * localFieldCount is 0 because no observable objects are tracked.
     */
    private ActivityChallengeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.titleBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass binds the title even if setTitle is never
        // called, in which case null is passed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5284, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5284, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Replaces all bits with 0x2, which the 0x3 mask in executeBindings covers.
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5285, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5285, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // ID 78 is the only one accepted; the cast lets a String or null through and throws
        // ClassCastException for any other type, and other IDs return false.
        if (78 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        if (PatchProxy.isSupport(new Object[]{Title}, this, patchRedirect, false, 5286, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Title}, this, patchRedirect, false, 5286, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The field is written before the bit, so the pass that follows reads the new title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5287, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5287, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked block means a setTitle during the pass
        // leaves a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Example: after invalidateAll the flags are 0x2 and 0x2 & 0x3 is nonzero, so the title is
        // bound; with flags 0 the title bar is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            TitleBarAdapters.bindTitle(this.titleBar, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag bits: 0x1 title, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
