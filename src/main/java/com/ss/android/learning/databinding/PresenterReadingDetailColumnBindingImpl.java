/*
 * Concrete binding for the reading-detail column layout, with no variables and no observables. The
 * constructor maps five views: menu, frame, list and list_loading_view are found by id, and the
 * root contentLayout sits in slot 0. After that, every binding method only sets or clears a single
 * dirty bit, and no values are ever pushed to the views.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class PresenterReadingDetailColumnBindingImpl extends PresenterReadingDetailColumnBinding {
public static ChangeQuickRedirect patchRedirect;



    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers chosen here decide which cast below receives each view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.list_loading_view, 4);
    }

    private long mDirtyFlags = -1L;

    public PresenterReadingDetailColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4: the tagged root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PresenterReadingDetailColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (frame) becomes frameLayout, 3 (list) listView, 4 loading view, 1 (menu) menuList
        // and 0 the root contentLayout.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.ss.android.learning.components.loadingView.LoadingView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // Only the root carries a binding tag; the other four views were found by id.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect,false,7021, new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this,patchRedirect,false,7021, new Class[0],Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x1 is the only bit; it makes hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is nothing to mark, so a field change never
        // requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the lock; there are no values to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
