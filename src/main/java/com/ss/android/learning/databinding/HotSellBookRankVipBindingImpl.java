/*
 * Binds one click listener onto the root RelativeLayout of the VIP card layout. setClickListener
 * or setVariable stores the listener, sets bit 0x1 in mDirtyFlags and requests a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits under the lock and
 * attaches the listener when either bit was set. No observables are registered, so onFieldChange
 * never marks anything dirty.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class HotSellBookRankVipBindingImpl extends HotSellBookRankVipBinding  {
    public static ChangeQuickRedirect patchRedirect;

@Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The card, shield and arrow are found by resource id into slots 1 to 3; slot 0 is the
        // root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_card, 1);
        sViewsWithIds.put(R.id.vip_shield, 2);
        sViewsWithIds.put(R.id.arrow_right, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public HotSellBookRankVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-element array, which the private constructor casts into the typed
        // view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HotSellBookRankVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields matches the absence of any updateRegistration call in this class.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (CardView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6899, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6899, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. The constructor's call narrows the all-ones
                // initial value to it, and mask 0x3 still covers it, so the first pass attaches
                // the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending simply means some dirty bit is still set; there is no child binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if(PatchProxy.isSupport(new Object[]{new Integer(variableId),variable}, this, patchRedirect, false, 6900, new Class[]{Integer.TYPE,Object.class}, Boolean.TYPE)) return ((Boolean)PatchProxy.accessDispatch(new Object[]{new Integer(variableId),variable}, this, patchRedirect, false, 6900, new Class[]{Integer.TYPE,Object.class}, Boolean.TYPE)).booleanValue();
        boolean variableSet = true;
        // Only id 36 is accepted, for the click listener; any other id returns false without
        // storing anything.
        if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if(PatchProxy.isSupport(new Object[]{ClickListener}, this, patchRedirect, false, 6901, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, patchRedirect, false, 6901, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is enough for executeBindings to reattach the listener, even when it is
            // null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: the layout observes nothing, so no field change can dirty it.
    return false;
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6902, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6902, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a listener set during the pass raises a new bit
            // and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener is attached to the root layout only, never to the card or images, so a
            // tap anywhere on the row reaches it.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
