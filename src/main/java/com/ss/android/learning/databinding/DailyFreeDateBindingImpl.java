/*
 * Shows a single string, mText, in the TextView inside a root LinearLayout. setText, or
 * setVariable with the matching id, stores the string, marks bit 0x1 and requests a rebind, while
 * invalidateAll marks 0x2. executeBindings reads and clears the flags under the lock and writes
 * the text if either bit is set. Apart from the constructors, hasPendingBindings and
 * onFieldChange, each method first lets PatchProxy take over the call.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DailyFreeDateBindingImpl extends DailyFreeDateBinding {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Bit 0x1 means the text changed and 0x2 means a full refresh. It starts at -1 so a binding is
     * reported as pending from the start.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DailyFreeDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the tagged text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DailyFreeDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6686, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6686, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigns 0x2 rather than ORing it in; it shares the 0x3 mask with the text bit, so a
            // full refresh rewrites the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        Object[] args = new Object[2];
        args[0] = variableId;
        args[1] = variable;
        if (PatchProxy.isSupport(args, this, patchRedirect, false, 6687, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, patchRedirect, false, 6687, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Any other id returns false, and a non-String value fails at the cast.
        if (117 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable String Text) {
        if (PatchProxy.isSupport(new Object[]{Text}, this, patchRedirect, false, 6688, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Text}, this, patchRedirect, false, 6688, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mText = Text;
        synchronized (this) {
            // Only the text bit is added; the lock keeps this from racing with executeBindings
            // clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6689, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6689, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together means a setText that arrives after this point is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        String text = mText;

        // Example: setText("x") leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the text is
        // written. A null text is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
