/*
 * Binds a LinearLayout root holding an ImageView and a TextView to two variables, of which only
 * audioText reaches a view. setAudioText sets bit 0x2 and requests a rebind. executeBindings
 * snapshots and clears the flags and puts the text on textView when 0x2 or the invalidate-all bit
 * 0x4 is set. The ImageView is found and exposed but not written by executeBindings.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ComponentAudioOperateViewBindingImpl extends ComponentAudioOperateViewBinding {
    public static ChangeQuickRedirect patchRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray includedViewIds;
    static
    {
        includedLayouts = null;
        // Maps R.id.image to slot 2, so mapBindings finds that view by its id and stores it in
        // bindings[2], which becomes imageView. Slot 0 is the root and slot 1 is textView.
        includedViewIds = new android.util.SparseIntArray();
        includedViewIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ComponentAudioOperateViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, includedViewIds));
    }
    /**
     * Tags are cleared on rootLayout and textView only; imageView, reached through the id table,
     * is left as is. invalidateAll then requests the first pass.
     */
    private ComponentAudioOperateViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to exactly 0x4. The one binding mask, 0x6, includes that bit, so the next
     * pass writes audioText to textView even if it was never set.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5728, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5728, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 28 goes to setPosition through a cast to Integer that is auto-unboxed, so a null value
     * there throws NullPointerException. Id 126 goes to setAudioText, and any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5729, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5729, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        if (28 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (126 == variableId) {
            setAudioText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit, no property notice and no rebind, so a change of
     * position never refreshes a view by itself.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    @Override
    public void setAudioText(@Nullable java.lang.String AudioText) {
        if (PatchProxy.isSupport(new Object[]{AudioText}, this, patchRedirect, false, 5730, new Class[]{java.lang.String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{AudioText}, this, patchRedirect, false, 5730, new Class[]{java.lang.String.class}, Void.TYPE);
            return;
        }
        this.audioText = AudioText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    /**
     * Example: after setAudioText with "Play" the snapshot is 0x2. 0x2 & 0x6 is nonzero, so
     * textView shows Play. A null audioText is passed on to setText as is.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5731, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5731, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String audioText = this.audioText;
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, audioText);
        }
    }

    /**
     * No observable is registered, so field changes never mark anything dirty here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): audioText
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
