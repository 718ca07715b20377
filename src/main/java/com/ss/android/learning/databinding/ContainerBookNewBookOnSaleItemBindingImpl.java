/*
 * Binds one new-on-sale book item to a row: a cover image, a text label shown only when it is
 * non-empty, a title, and a click listener on the root layout. Setters store a value, set its bit
 * in mDirtyFlags under the instance lock, and request a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values into the views. The constructor captures
 * the views from the mapped bindings array and calls invalidateAll, so the first pass writes
 * everything. Guarded methods offer the call to PatchProxy first.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ImageUrlHelper;

public class ContainerBookNewBookOnSaleItemBindingImpl extends ContainerBookNewBookOnSaleItemBinding {
    /**
     * Static and shared by all instances; the guarded methods pass it to PatchProxy, which decides
     * whether their body is replaced.
     */
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps R.id.inner_layout to slot 4 of the bindings array, which the constructor hands to the
     * base class as its LinearLayout; slots 0 to 3 hold the root, the image and two text views.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.inner_layout, 4);
    }
    /**
     * Bits: 0x1 item, 0x4 click listener, 0x10 full refresh. Starting at -1 sets every bit, so
     * hasPendingBindings reports true until the constructor's invalidateAll narrows the value to
     * 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionRelativeLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ContainerBookNewBookOnSaleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: four views plus inner_layout from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private ContainerBookNewBookOnSaleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (com.bytedance.article.common.impression.ImpressionRelativeLayout) bindings[0];
        // Each captured view's tag is cleared; from here on the binding reaches the view through
        // its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Requests the first rebind with the full-refresh bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.isSupport accepts the call, accessDispatch runs in its place and the
        // return skips the local body.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6030, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6030, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced by 0x10 alone.
                // That bit passes both masks in executeBindings (0x11 and 0x14), so every bound
                // view is written again.
                mDirtyFlags = 0x10L;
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6031, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6031, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // variable ids as assigned in the generated BR class
        boolean variableSet = true;
        // The value is cast to the setter's type, so a wrong type throws ClassCastException; an id
        // outside these four leaves the binding unchanged and returns false.
        if (122 == variableId) {
            setItem((com.ss.android.learning.models.book.entities.BookNewBookOnSaleItem) variable);
        }
        else if (112 == variableId) {
            setShowBadge((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (137 == variableId) {
            setShowDivider((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ss.android.learning.models.book.entities.BookNewBookOnSaleItem Item) {
        if (PatchProxy.isSupport(new Object[]{Item}, this, patchRedirect, false, 6032, new Class[]{com.ss.android.learning.models.book.entities.BookNewBookOnSaleItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Item}, this, patchRedirect, false, 6032, new Class[]{com.ss.android.learning.models.book.entities.BookNewBookOnSaleItem.class}, Void.TYPE);
            return;
        }
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    /**
     * Stores the value only; no dirty bit is set and executeBindings never reads it.
     */
    public void setShowBadge(@Nullable java.lang.Boolean ShowBadge) {
        this.mShowBadge = ShowBadge;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, patchRedirect, false, 6033, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, patchRedirect, false, 6033, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Like setShowBadge, this only stores the value.
     */
    public void setShowDivider(@Nullable java.lang.Boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6034, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6034, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter that runs after this sets a
            // fresh bit, and its requestRebind brings another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ss.android.learning.models.book.entities.BookNewBookOnSaleItem Item = mItem;
        android.view.View.OnClickListener ClickListener = mClickListener;

        boolean thumbLabelEmpty = false;
        java.lang.String thumbImageUrl = null;
        java.lang.String ItemTitle = null;
        boolean thumbLabelVisible = false;
        java.lang.String ItemThumbUri = null;
        java.lang.String ItemThumbLabel = null;

        // Example: after setItem on a bound row the snapshot is 0x1, and 0x1 & 0x11 is nonzero, so
        // this block runs. The cover size comes from getDimension in pixels and is truncated by
        // the int cast, so 90.5 becomes 90.
        if ((dirtyFlags & 0x11L) != 0) {


            // With a null item the strings stay null and TextUtils.isEmpty(null) is true, so the
            // label is hidden and both texts are set to null.
            if (Item != null) {
                // read Item.thumbLabel
                ItemThumbLabel = Item.thumbLabel;
                // read Item.title
                ItemTitle = Item.title;
                // read Item.thumbUri
                ItemThumbUri = Item.getThumbUri();
            }


            // read android.text.TextUtils.isEmpty(Item.thumbLabel)
            thumbLabelEmpty = android.text.TextUtils.isEmpty(ItemThumbLabel);
            // thumbnail url sized to the new book cover dimensions
            thumbImageUrl = ImageUrlHelper.buildImageUrl(ItemThumbUri, (int)(mboundView1.getResources().getDimension(R.dimen.book_feed_new_book_width)), (int)(mboundView1.getResources().getDimension(R.dimen.book_feed_new_book_height)));
            // the label is shown only when it has text
            thumbLabelVisible = !thumbLabelEmpty;
        }
        // For that same 0x1 snapshot, 0x1 & 0x14 is zero, so the listener is not reapplied.
        if ((dirtyFlags & 0x14L) != 0) {

                this.mboundView0.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                com.ss.android.learning.utils.DataBindingAdapters.setImageUrl(this.mboundView1, thumbImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemThumbLabel);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mboundView2, thumbLabelVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // there is nothing to react to.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): clickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
