/*
 * Binds a single footer TextView to an IndexHolder. setVariable or setCommentCountInfo stores the
 * holder, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings snapshots and clears the bits under the lock. If either bit was set, it formats
 * the holder's index into the R.string.score_list_view_total template and writes the result to the
 * TextView. invalidateAll, setVariable, setCommentCountInfo and executeBindings each offer the
 * call to PatchProxy first.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.comment.holder.IndexHolder;

public class ContainerScoreListFooterBindingImpl extends ContainerScoreListFooterBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; the one TextView comes from slot 0 of mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView totalText;

    public ContainerScoreListFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContainerScoreListFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The only slot holds the TextView that receives the total, so the footer binds no other
        // view.
        this.totalText = (android.widget.TextView) bindings[0];
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6582, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6582, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Flag 0x2 marks every expression for rebinding without marking the holder as
                // changed. executeBindings accepts it through the same 0x3 mask as 0x1.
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
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 6583, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6583, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // Only id 117 is accepted, and the value is cast to IndexHolder. Any other id leaves the
        // holder untouched and returns false.
        if (117 == variableId) {
            setCommentCountInfo((IndexHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentCountInfo(@Nullable IndexHolder commentCountInfo) {
        if (PatchProxy.isSupport(new Object[]{commentCountInfo}, this, changeQuickRedirect, false, 6584, new Class[]{IndexHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentCountInfo}, this, changeQuickRedirect, false, 6584, new Class[]{IndexHolder.class}, Void.TYPE);
            return;
        }
        // The holder is stored before the flag is raised. A null holder is allowed and later
        // formats as 0.
        this.mCommentCountInfo = commentCountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 117 are told before the rebind is scheduled. The text itself
        // changes only on the next executeBindings.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6585, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6585, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A setter that runs during this
            // pass raises its bit again, and the pass its own requestRebind schedules picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndexHolder commentCountInfo = mCommentCountInfo;
        java.lang.String commentCountInfoIndex = null;
        int commentCountInfoIndex1 = 0;


        if ((dirtyFlags & 0x3L) != 0) {



                // A null holder leaves the count at 0, so setCommentCountInfo(null) still shows
                // the template formatted with 0. A holder whose index is 12 formats 12.
                if (commentCountInfo != null) {
                    // read commentCountInfo.index
                    commentCountInfoIndex1 = commentCountInfo.index;
                }


                // read String.format(totalText.getResources().getString(R.string.score_list_view_total), commentCountInfoIndex1)
                commentCountInfoIndex = java.lang.String.format(totalText.getResources().getString(R.string.score_list_view_total), commentCountInfoIndex1);
        }
        // Both flags pass this mask, so the text is rewritten after a holder change and after
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, commentCountInfoIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentCountInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
