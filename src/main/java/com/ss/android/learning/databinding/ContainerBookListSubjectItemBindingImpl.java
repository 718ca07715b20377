/*
 * Binds a book-list subject item, an ImpressionFrameLayout holding a SimpleDraweeView, to four
 * variables. The item supplies a background image URL, preSaleEmpty chooses the start padding,
 * highlighted chooses the end padding, and the listener goes on the root frame. Each setter writes
 * its protected field, ORs one dirty bit under the object's lock and requests a rebind.
 * executeBindings snapshots and clears the bits and reapplies only the attributes whose mask
 * overlaps them. Every override except hasPendingBindings first lets PatchProxy divert the call
 * through changeQuickRedirect.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.models.book.entities.BookListAlbumItem;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerBookListSubjectItemBindingImpl extends ContainerBookListSubjectItemBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id table, both views are found through their binding tags alone.
        sViewsWithIds = null;
    }

    @NonNull
    private final ImpressionFrameLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    public ContainerBookListSubjectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root frame layout and 1 is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContainerBookListSubjectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ImpressionFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, after both view fields are assigned, so the first pass has views to write to.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6006, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6006, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
            // 0x10 is part of every mask that executeBindings tests (0x11, 0x12, 0x14, 0x18), so
            // this one bit makes the next pass apply all four attributes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits set by the setters or invalidateAll reach this field; the bits above 0x10
            // are ORed into a local copy only.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if(PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6007, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6007, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Id 122 goes to setItem, 112 to setPreSaleEmpty, 36 to setClickListener and 137 to
        // setHighlighted; a value of the wrong type makes the cast throw.
        if (122 == variableId) {
            setItem((BookListAlbumItem) variable);
        }
        else if (112 == variableId) {
            setPreSaleEmpty((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (137 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else {
            // An unknown id changes nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BookListAlbumItem Item) {
        if (PatchProxy.isSupport(new Object[]{Item}, this, changeQuickRedirect, false, 6008, new Class[]{BookListAlbumItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Item}, this, changeQuickRedirect, false, 6008, new Class[]{BookListAlbumItem.class}, Void.TYPE);
            return;
        }
        // The other setters follow the same steps: store the field, set one bit under the lock,
        // fire notifyPropertyChanged with the id that setVariable routes on, then request a
        // rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setPreSaleEmpty(@Nullable java.lang.Boolean PreSaleEmpty) {
        if (PatchProxy.isSupport(new Object[]{PreSaleEmpty}, this, changeQuickRedirect, false, 6009, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{PreSaleEmpty}, this, changeQuickRedirect, false, 6009, new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        this.mPreSaleEmpty = PreSaleEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6010, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6010, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        if (PatchProxy.isSupport(new Object[]{Highlighted}, this, changeQuickRedirect, false, 6011, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Highlighted}, this, changeQuickRedirect, false, 6011, new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6012, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6012, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a setter that runs mid-pass leaves its
            // bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ss.android.learning.models.book.entities.BookListAlbumItem item = mItem;
        java.lang.Boolean preSaleEmpty = mPreSaleEmpty;
        android.view.View.OnClickListener ClickListener = mClickListener;
        java.lang.Boolean highlighted = mHighlighted;
        java.lang.String backgroundUrl = null;

        // Runs when the item changed (0x1) or on a full refresh (0x10).
        if (((dirtyFlags & 0x11L) != 0)) {
            // A null item leaves backgroundUrl null, and that null is still handed to
            // buildNoopImageUrl.
            if (item != null) {
                // read item.getBackgroundUri()
                backgroundUrl = item.getBackgroundUri();
            }
            backgroundUrl = ImageUrlHelper.buildNoopImageUrl(backgroundUrl);
        }
        long preSaleEmptyDirty = dirtyFlags & 0x12L;
        float endPadding = 0;
        float startPadding;
        if (preSaleEmptyDirty != 0) {
            // safeUnbox turns a null flag into false, so a null preSaleEmpty counts as not empty.
            boolean notPreSaleEmpty = !ViewDataBinding.safeUnbox(preSaleEmpty);
            if (preSaleEmptyDirty != 0) {
                if (notPreSaleEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: preSaleEmpty true makes notPreSaleEmpty false, which selects
            // book_pre_sale_empty_padding; false or null selects book_list_subject_item_padding.
            startPadding = notPreSaleEmpty ? mboundView0.getResources().getDimension(R.dimen.book_list_subject_item_padding) : mboundView0.getResources().getDimension(R.dimen.book_pre_sale_empty_padding);
        }
        else {
            // This value is never applied, because the start-padding write below uses the same
            // 0x12 test that failed here.
            startPadding = 0;
        }
        long highlightedDirty = dirtyFlags & 0x18L;
        if (highlightedDirty != 0) {
            // A null highlighted flag also unboxes to false, so it takes the not-highlighted
            // branch.
            boolean notHighlighted = !ViewDataBinding.safeUnbox(highlighted);
            if (highlightedDirty != 0) {
                if (notHighlighted) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: highlighted true selects book_pre_sale_empty_padding as the end padding;
            // false or null selects book_list_subject_item_padding.
            endPadding = notHighlighted ? mboundView0.getResources().getDimension(R.dimen.book_list_subject_item_padding) : mboundView0.getResources().getDimension(R.dimen.book_pre_sale_empty_padding);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Reapplied when the listener changed (0x4) or on a full refresh (0x10), even if the
            // new listener is null.
            this.mboundView0.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Paired with the 0x18 test above, so endPadding holds a computed dimension whenever
            // this runs.
            DataBindingAdapters.setPaddingEnd(this.mboundView0, endPadding);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Paired with the 0x12 test above, so startPadding holds a computed dimension whenever
            // this runs.
            DataBindingAdapters.setPaddingStart(this.mboundView0, startPadding);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Receives the URL already passed through ImageUrlHelper above.
            DataBindingAdapters.setImageUrl(this.mboundView1, backgroundUrl);
        }
    }
    // dirty flag: 0x1L item, 0x2L preSaleEmpty, 0x4L clickListener, 0x8L highlighted, 0x10L everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
