/*
 * Shows a category entity as an image and a title inside a LinearLayout and puts a click listener
 * on that layout. setEntity and setClickListener store their argument, mark a dirty bit and
 * request a rebind. executeBindings then takes the flags and reads from the entity only when its
 * bit or the full-rebind bit is set. A null entity leaves the URL and title null, and those nulls
 * are still passed on. Most methods first let PatchProxy run a registered replacement and return
 * early.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.book.entities.BookFeatureCategoryItemEntity;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerBookFeatureCategoryItemBindingImpl extends ContainerBookFeatureCategoryItemBinding  {
    public static ChangeQuickRedirect quickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final SimpleDraweeView imageView;
    @NonNull
    private final TextView titleView;

    /**
     * Bit 0x1 marks the entity changed, 0x2 the listener and 0x4 a full rebind. -1 keeps every bit
     * set until invalidateAll narrows it.
     */
    private long dirtyFlags = -1L;

    public ContainerBookFeatureCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, slot 1 the image and slot 2 the title. The id map is null, so
        // the image and title are reached only through their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }

    private ContainerBookFeatureCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view is passed to the base class and no field is observed, hence the bare 0.
        super(bindingComponent, root, 0
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.imageView = (SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);

        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);

        setRootTag(root);
        // Runs last so the first rebind finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5974, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 5974, new Class[0], Void.TYPE);
            return;
        }        synchronized(this) {
                // 0x4 alone matches both masks used in executeBindings, 0x5 and 0x6, so a full
                // rebind refreshes the image, the title and the listener.
                dirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] __arguments = {new Integer(variableId), variable};
        if (PatchProxy.isSupport(__arguments, this, quickRedirect, false, 5975, new Class[]{int.class, Object.class}, Boolean.TYPE)){
            return (Boolean)PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 5975, new Class[]{int.class, Object.class}, Boolean.TYPE);
        }        boolean variableSet = true;
        // Any other id returns false, and a variable of the wrong type makes the cast throw.
        if (122 == variableId) {
            setEntity((BookFeatureCategoryItemEntity) variable);
        }
        else if (69 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable BookFeatureCategoryItemEntity Entity) {
        if (PatchProxy.isSupport(new Object[]{Entity}, this, quickRedirect, false, 5976, new Class[]{BookFeatureCategoryItemEntity.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{Entity}, this, quickRedirect, false, 5976, new Class[]{BookFeatureCategoryItemEntity.class}, Void.TYPE);
            return;
        }        this.entity = Entity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Fires the same id that setVariable maps to setEntity before scheduling the rebind.
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, quickRedirect, false, 5977, new Class[]{View.OnClickListener.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, quickRedirect, false, 5977, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5978, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 5978, new Class[0], Void.TYPE);
            return;
        }        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means a setter called mid-bind sets a
            // new bit and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        View.OnClickListener clickListener = this.clickListener;
        BookFeatureCategoryItemEntity entity = this.entity;
        java.lang.String entityImageUrl = null;
        java.lang.String entityTitle = null;

        // Example: after setClickListener alone the flags are 0x2. Since 0x2 & 0x5 is zero, the
        // entity getters are not called and the image and title keep their old content.
        if ((dirtyFlags & 0x5L) != 0) {
            if (entity != null) {
                // read entity.imageUrl
                entityImageUrl = entity.getImageUrl();
                // read entity.title
                entityTitle = entity.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener is passed straight to setOnClickListener.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // When the entity is null, both calls still run with a null URL and a null title.
            DataBindingAdapters.setImageUrl(this.imageView, entityImageUrl);
            TextViewBindingAdapter.setText(this.titleView, entityTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
