/*
 * Binds a text value to a loading animation in a layout that has more than one root view. setText
 * stores the text, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings then passes the text to DataBindingAdapters.setLottieFileName when either bit is
 * set. setVariable routes variable id 20 to setText. Each patched method first asks
 * PatchProxy.isSupport and, on a redirect, returns through PatchProxy.accessDispatch instead of
 * running its body.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ComponentLoadingViewBindingImpl extends ComponentLoadingViewBinding  {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ComponentLoadingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // There is one slot, which holds the animation view; its tag is cleared in the constructor
        // once the view is found.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private ComponentLoadingViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding's root view, while setRootTag tags every root.
        super(bindingComponent, roots[0], 0
            , (LottieAnimationView) bindings[0]
            );
        this.loadingView.setTag(null);
        setRootTag(roots);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings applies the
        // current text, which is still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5760, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5760, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5761, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5761, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Any other id is left alone and reported as not set. A non-null value that is not a
        // String makes the cast throw ClassCastException.
        if (20 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        if (PatchProxy.isSupport(new Object[]{Text}, this, patchRedirect, false, 5762, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Text}, this, patchRedirect, false, 5762, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The text is stored before the flag is raised, so the rebind that follows reads the new
        // value.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5763, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5763, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        // Mask 0x3 covers both setText (0x1) and invalidateAll (0x2). For example, after
        // setText("spin") the flags are 0x1, and 0x1 & 0x3 is non-zero, so the view receives
        // "spin".
        if ((dirtyFlags & 0x3L) != 0) {
                DataBindingAdapters.setLottieFileName(this.loadingView, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
