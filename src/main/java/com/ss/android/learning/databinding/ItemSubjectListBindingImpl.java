/*
 * Binds one subject list row to a data item. The row is a LinearLayout holding a SimpleDraweeView
 * image and a TextView title. The constructor finds the three views and calls invalidateAll.
 * setItem or setVariable stores the item and sets a dirty bit, then asks for a rebind.
 * executeBindings takes and clears the dirty bits under a lock, reads the item's title and image
 * URI, and pushes both into the views. Every method guarded by PatchProxy sends the call to a
 * patched version when one is installed, and skips its own body.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ItemSubjectListBindingImpl extends ItemSubjectListBinding {
    /**
     * Robust patch hook: when PatchProxy.isSupport accepts it for a method,
     * PatchProxy.accessDispatch runs in place of that method's body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSubjectListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts or ID map are given, so mapBindings finds the three bound views by
        // their layout tags and returns them at indices 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSubjectListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag after mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so the data binding library can look it up from
        // that view.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2, so the first executeBindings runs
        // even with no item set: title is null and the image URL is built from a null URI.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6940, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6940, new Class[0], Void.TYPE);
        } else {
            synchronized (this) {
                // Plain assignment, not OR, drops a pending item bit, but 0x2 alone still passes
                // the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
            }
            requestRebind();
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6941, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6941, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // The same id 122 is used by setItem for notifyPropertyChanged. Any other id returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        if (122 == variableId) {
            setItem((com.ss.android.learning.containers.readingitem.model.SubjectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ss.android.learning.containers.readingitem.model.SubjectItem Item) {
        if (PatchProxy.isSupport(new Object[]{Item}, this, patchRedirect, false, 6942, new Class[]{com.ss.android.learning.containers.readingitem.model.SubjectItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Item}, this, patchRedirect, false, 6942, new Class[]{com.ss.android.learning.containers.readingitem.model.SubjectItem.class}, Void.TYPE);
        } else {
            this.subject = Item;
            synchronized (this) {
                // OR keeps any pending invalidate bit, so a call during a full refresh adds to it
                // rather than replacing it.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(122);
            super.requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6943, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6943, new Class[0], Void.TYPE);
        } else {
            long dirtyFlags = 0;
            // Taking and clearing the flags in one locked step means a setter called mid-pass sets
            // fresh bits for the next pass instead of losing them.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.String itemTitle = null;
            java.lang.String itemImgUri = null;
            java.lang.String subjectImgUrl = null;
            // The item is read once into a local, so the whole pass uses a single value even if
            // setItem runs again.
            com.ss.android.learning.containers.readingitem.model.SubjectItem item = subject;

            // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so both title
            // and URL are recomputed.
            if ((dirtyFlags & 0x3L) != 0) {


                        if (item != null) {
                            // read item.title
                            itemTitle = item.title;
                            // read item.imgUri
                            itemImgUri = item.imgUri;
                        }


                        // read ImageUrlHelper.buildNoopImageUrl(item.imgUri)
                        subjectImgUrl = ImageUrlHelper.buildNoopImageUrl(itemImgUri);
            }
            if ((dirtyFlags & 0x3L) != 0) {

                DataBindingAdapters.setImageUrl(this.mboundView1, subjectImgUrl);
                TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
