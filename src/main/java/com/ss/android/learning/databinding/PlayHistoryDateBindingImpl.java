/*
 * Binds a date row of three views: a String date becomes the text of the TextView, and an int
 * count sets the visibility of a plain View through DataBindingAdapters.setVisibility, passing
 * true only when the count is nonzero. Each setter stores its value, ORs one bit into mDirtyFlags
 * (0x1 for the date, 0x2 for the count) and requests a rebind. executeBindings then takes and
 * clears the flags under the object lock and updates only the views whose bits are set.
 * invalidateAll sets the 0x4 bit, which both view masks accept, so every view is rebound.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.DataBindingAdapters;

public class PlayHistoryDateBindingImpl extends PlayHistoryDateBinding  {

    /**
     * When a redirect is installed here, each method that opens with a PatchProxy.isSupport check
     * hands its call to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PlayHistoryDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the three tagged views of the layout into an array indexed 0 to 2.
        // No included layouts and no id-only views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlayHistoryDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, but this call replaces the flags with
        // 0x4 alone. That bit still lies in both masks, so the first executeBindings fills both
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6980, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6980, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 6981, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 6981, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        if (117 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (187 == variableId) {
            // The cast unboxes the argument, so a null or non-Integer value throws instead of
            // reaching the false branch.
            setCount((int) variable);
        }
        else {
            // An id that is not handled here is reported back as false, and the binding is left
            // unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDate(@Nullable java.lang.String Date) {
        if (PatchProxy.isSupport(new Object[]{Date}, this, quickRedirect, false, 6982, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Date}, this, quickRedirect, false, 6982, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public void setCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, quickRedirect, false, 6983, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, quickRedirect, false, 6983, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mCount = count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6984, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6984, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // view updates then sets a fresh bit and schedules another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String Date = mDate;
        int count = mCount;

        // Example: after only setDate the flags are 0x1. Since 0x1 & 0x6 is 0, the visibility is
        // left alone, while 0x1 & 0x5 is nonzero, so the text is set.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingAdapters.setVisibility(this.mboundView1, (count != 0)?true:false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, Date);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
