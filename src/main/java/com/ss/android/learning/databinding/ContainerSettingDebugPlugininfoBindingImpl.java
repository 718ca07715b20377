/*
 * Binds the plugin-info debug layout: a root LinearLayout with a TitleBar, the cronetStatusText
 * TextView and the plugin RecyclerView. The one variable is a View.OnClickListener. setVariable or
 * setClickListener stores it, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets
 * bit 0x2. executeBindings clears the bits under the lock and, if either bit was set, passes the
 * current listener to TitleBarAdapters.bindRightItemClick for the title bar.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.titlebar.TitleBar;

public class ContainerSettingDebugPlugininfoBindingImpl extends ContainerSettingDebugPlugininfoBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The map is created in its declaration, so the static block below only adds entries:
     * R.id.cronet_status goes to slot 2 and the platform list id to slot 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.cronet_status, 2);
        sViewsWithIds.put(android.R.id.list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final TitleBar titleBar;

    public ContainerSettingDebugPlugininfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root LinearLayout, 1 the TitleBar, 2 the status TextView
        // and 3 the plugin RecyclerView. Slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContainerSettingDebugPlugininfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The TitleBar has no id entry; this field keeps the reference because executeBindings
        // writes to it.
        this.titleBar = (TitleBar) bindings[1];
        this.titleBar.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first bind is scheduled with flag
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6599, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6599, new Class[0], Void.TYPE);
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
        Object[] objArr = new Object[]{new Integer(variableId), variable};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 6600, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6600, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // Only id 175 is accepted, and the value is cast to View.OnClickListener, so a
        // non-listener under that id throws ClassCastException. Other ids return false.
        if (175 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{clickListener}, this, changeQuickRedirect, false, 6601, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickListener}, this, changeQuickRedirect, false, 6601, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // A null listener is stored as it is and passed on to the title bar on the next bind.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 175 are told first; the title bar sees the new listener only once
        // the scheduled executeBindings runs.
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6602, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6602, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a listener set during this pass
            // raises bit 0x1 again and gets its own pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // A listener change (0x1) and invalidateAll (0x2) both pass this mask, so the title bar is
        // rebound in either case. For example, right after construction the flags are 0x2 and the
        // initial null listener is handed over.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ss.android.learning.components.titlebar.TitleBarAdapters.bindRightItemClick(this.titleBar, clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
