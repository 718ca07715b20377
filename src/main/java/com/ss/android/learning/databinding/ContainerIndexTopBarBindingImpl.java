/*
 * Applies the top bar's hint and click listeners to its title and icon views. The views have no
 * ids, so mapBindings finds them by tag in a three-slot array. Each setter stores its value, sets
 * its own dirty bit and requests a rebind. executeBindings then takes the accumulated bits and
 * updates only the views whose masks match; bit 0x10, set by invalidateAll, matches every mask.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContainerIndexTopBarBindingImpl extends ContainerIndexTopBarBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the views are located by their binding tags; as the casts show, index 2
        // is the title and index 1 is the icon.
        sViewsWithIds = null;
    }

    public ContainerIndexTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContainerIndexTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags used to find the views are cleared once the views are bound.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.isSupport accepts the call, accessDispatch runs instead and the body is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6321, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6321, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x10 is the full-refresh bit: it is in all three masks tested in executeBindings
                // (0x14, 0x18 and 0x11), so both listeners and the hint are reapplied.
                mDirtyFlags = 0x10L;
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
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 6322, new Class[]{int.class, Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 6322, new Class[]{int.class, Object.class}, boolean.class);
        }
        // Ids 190, 67, 47 and 62 go to their setters. A value of the wrong type makes the cast
        // throw, a null for id 67 throws when unboxed, and any other id returns false.
        boolean variableSet = true;
        if (190 == variableId) {
            setIconClickListener((android.view.View.OnClickListener) variable);
        }
        else if (67 == variableId) {
            setShowBorder((boolean) variable);
        }
        else if (47 == variableId) {
            setTitleClickListener((android.view.View.OnClickListener) variable);
        }
        else if (62 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconClickListener(@Nullable android.view.View.OnClickListener IconClickListener) {
        if (PatchProxy.isSupport(new Object[]{IconClickListener}, this, changeQuickRedirect, false, 6323, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{IconClickListener}, this, changeQuickRedirect, false, 6323, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The setter stores the listener, marks bit 0x1, notifies observers of id 190 and
        // schedules a rebind; executeBindings applies the listener through mask 0x11.
        this.mIconClickListener = IconClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setShowBorder(boolean ShowBorder) {
        this.mShowBorder = ShowBorder;
    }

    @Override
    public void setTitleClickListener(@Nullable android.view.View.OnClickListener TitleClickListener) {
        if (PatchProxy.isSupport(new Object[]{TitleClickListener}, this, changeQuickRedirect, false, 6324, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{TitleClickListener}, this, changeQuickRedirect, false, 6324, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The setter marks bit 0x4, which only mask 0x14 tests, so just the title's click listener
        // is reapplied.
        this.mTitleClickListener = TitleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        if (PatchProxy.isSupport(new Object[]{Hint}, this, changeQuickRedirect, false, 6325, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Hint}, this, changeQuickRedirect, false, 6325, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The setter marks bit 0x8, which only mask 0x18 tests, so just the title hint is
        // reapplied.
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6326, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6326, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during the view
        // updates sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so each view gets a single value per pass.
        android.view.View.OnClickListener iconClickListener = mIconClickListener;
        android.view.View.OnClickListener titleClickListener = mTitleClickListener;
        String hint = mHint;
        // Example: after only setHint the flags are 0x8, so the 0x14 and 0x11 tests give zero and
        // only the hint is set; after invalidateAll, 0x10 passes all three tests.
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleView.setOnClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleView.setHint(hint);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.iconView.setOnClickListener(iconClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
