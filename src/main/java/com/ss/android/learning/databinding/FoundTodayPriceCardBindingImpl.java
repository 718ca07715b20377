/*
 * Implements the today price card binding with a single variable. setTitle stores the string,
 * marks bit 0x1 and requests a rebind, and executeBindings then copies the title into
 * subtitleView. The constructor gets four views from mapBindings and calls invalidateAll, so the
 * first pass writes the title even if setTitle was never called.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class FoundTodayPriceCardBindingImpl extends FoundTodayPriceCardBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and recycler views have ids but no expressions and take slots 2 and 3. Slots 0
        // and 1 are the root layout and subtitleView, which are created from the four-slot array
        // below.
        sViewsWithIds.put(R.id.today_new_price_title, 2);
        sViewsWithIds.put(R.id.today_new_price_recycler_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView subtitleView;

    /**
     * Pending-change mask: 0x1 for the title and 0x2 for a full refresh. Every access happens
     * inside synchronized(this).
     */
    private long dirtyFlags = -1;

    public FoundTodayPriceCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FoundTodayPriceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[1];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6873, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6873, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // A full refresh replaces the mask. 0x2 is part of the 0x3 test in executeBindings, so
            // the text is written again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6874, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6874, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Only variable id 64 is accepted. Any other id returns false without changing any state.
        if (64 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 6875, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 6875, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Same order as the other setters: store the value, mark 0x1, notify with id 64, then
        // schedule a rebind.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6876, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6876, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a setTitle call during this pass sets a bit
        // for the next pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when either bit is set. A null title is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
