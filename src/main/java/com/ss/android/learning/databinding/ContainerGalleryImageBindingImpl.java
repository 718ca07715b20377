/*
 * Binds the gallery image item: mapBindings fills a four-slot array with the root RelativeLayout
 * and three id-tagged views, and the constructor passes the large-image view, the GIF view and the
 * progress bar to the base binding. Nothing is observed, so the dirty flags only show whether a
 * rebind is pending. invalidateAll sets 0x1, and executeBindings clears it without touching any
 * view.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerGalleryImageBindingImpl extends ContainerGalleryImageBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 3 and slot 0 holds the root layout, which is why the array size
        // below is 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gallery_normal_image_item, 1);
        sViewsWithIds.put(R.id.gallery_gif_image_item, 2);
        sViewsWithIds.put(R.id.gallery_progress, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ContainerGalleryImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContainerGalleryImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow sViewsWithIds, e.g. bindings[2] is gallery_gif_image_item, cast to
        // PhotoDraweeView; the 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (com.ss.android.learning.containers.gallery.views.bigimage.LargeImageView) bindings[1]
            , (me.relex.photodraweeview.PhotoDraweeView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root layout's tag is cleared, and setRootTag then records the binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.isSupport accepts the call, accessDispatch handles it and the body is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6314, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6314, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // The all-ones start value is replaced with 0x1, which keeps hasPendingBindings
                // true until executeBindings clears it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
