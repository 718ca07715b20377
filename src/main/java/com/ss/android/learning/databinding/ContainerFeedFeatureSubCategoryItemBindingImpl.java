/*
 * Binds a FeedSubCategoryEntity and a click listener onto a FrameLayout root and its title
 * TextView. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of the flags, clears them under the object lock, and
 * updates only the views whose bits are set. Bit 0x1 is the sub-category, 0x2 the click handler
 * and 0x4 a full invalidation, so the masks 0x5 and 0x6 each mean "this input or everything
 * changed". Before any of these methods runs its own body, PatchProxy may take over the call by
 * its numeric id.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.index.entities.FeedSubCategoryEntity;

public class ContainerFeedFeatureSubCategoryItemBindingImpl extends ContainerFeedFeatureSubCategoryItemBinding {
    /**
     * Static redirect table read by every PatchProxy.isSupport check below; when a check returns
     * true, the local body is skipped and the result of accessDispatch is used instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings collects only the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TextView titleView;

    public ContainerFeedFeatureSubCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots: index 0 is the FrameLayout and index 1 the title TextView,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContainerFeedFeatureSubCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared once each view has been taken from the bindings array.
        this.frameLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x4 and schedules the first pass, so both
        // views get bound even if no setter has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6272, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6272, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Plain assignment, not OR: any pending single-variable bits are dropped, because
                // 0x4 already passes both masks in executeBindings.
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
        Object[] objArr = {new Integer(variableId), variable};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, 6273, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6273, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // Routes generic variable ids to the typed setters; 122 and 69 are the same ids those
        // setters pass to notifyPropertyChanged. Any other id returns false and changes nothing.
        if (122 == variableId) {
            setSubCategory((FeedSubCategoryEntity) variable);
        }
        else if (69 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubCategory(@Nullable FeedSubCategoryEntity SubCategory) {
        if (PatchProxy.isSupport(new Object[]{SubCategory}, this, patchRedirect, false, 6274, new Class[]{FeedSubCategoryEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{SubCategory}, this, patchRedirect, false, 6274, new Class[]{FeedSubCategoryEntity.class}, Void.TYPE);
            return;
        }
        this.mSubCategory = SubCategory;
        // The flag update is locked because executeBindings reads and clears mDirtyFlags under the
        // same monitor; a bit set after that snapshot survives into the next pass.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        if (PatchProxy.isSupport(new Object[]{ClickHandler}, this, patchRedirect, false, 6275, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickHandler}, this, patchRedirect, false, 6275, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickHandler = ClickHandler;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6276, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6276, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen as one locked step. Example: after only setClickHandler,
            // dirtyFlags is 0x2, so 0x2 & 0x5 is 0 and the title is left alone, while 0x2 & 0x6 is
            // nonzero and the listener is rebound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subCategoryName = null;
        com.ss.android.learning.models.index.entities.FeedSubCategoryEntity subCategory = mSubCategory;
        android.view.View.OnClickListener clickHandler = mClickHandler;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null sub-category leaves subCategoryName null, so the title is set to null
                // rather than skipped.
                if (subCategory != null) {
                    // read subCategory.name
                    subCategoryName = subCategory.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.frameLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subCategoryName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
