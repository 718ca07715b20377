/*
 * Binds one pre-sale book item to a row: a cover image, a thumb label shown only when non-empty, a
 * title, a promised update time, start and end padding, two dividers and a click listener. Each of
 * the four setters stores its value, sets its own bit in dirtyFlags under the instance lock, and
 * requests a rebind. executeBindings snapshots and clears the bits, derives values only for groups
 * whose mask matches, then writes each group to its views. The constructor maps seven views and
 * calls invalidateAll, so the first pass writes everything.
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

public class ContainerBookPreSaleItemBindingImpl extends ContainerBookPreSaleItemBinding {
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No view is looked up by id; the seven slots are 0 root, 1 titleView for the base class, 2
     * and 3 the dividers, 4 the cover, and 5 and 6 two more text views.
     */
    private static final android.util.SparseIntArray viewIdMap = null;
    /**
     * Bits: 0x1 bookItem, 0x2 firstItem, 0x4 clickListener, 0x8 lastItem, 0x10 full refresh. The
     * -1 start sets every bit until the constructor's invalidateAll replaces them with 0x10.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionLinearLayout rootLayout;
    @NonNull
    private final android.view.View firstDivider;
    @NonNull
    private final android.view.View lastDivider;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView thumbView;
    @NonNull
    private final android.widget.TextView titleView2;
    @NonNull
    private final android.widget.TextView subtitleView;

    public ContainerBookPreSaleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private ContainerBookPreSaleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstDivider = (android.view.View) bindings[2];
        this.firstDivider.setTag(null);
        this.lastDivider = (android.view.View) bindings[3];
        this.lastDivider.setTag(null);
        this.thumbView = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.thumbView.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[5];
        this.titleView2.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[6];
        this.subtitleView.setTag(null);
        // titleView is the base-class field set by super, so its tag is cleared here rather than
        // with the others.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.isSupport accepts the call, accessDispatch runs instead and the return
        // skips the local body.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6051, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6051, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x10 passes all four masks (0x11, 0x12, 0x14, 0x18), so every view group is
                // written again.
                dirtyFlags = 0x10L;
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6052, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6052, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // variable ids as assigned in the generated BR class
        boolean variableSet = true;
        // ContainerBookNewBookOnSaleItemBindingImpl uses the same four ids for different setters,
        // so a caller must know which binding it holds. A wrong value type throws
        // ClassCastException, and an unknown id returns false.
        if (122 == variableId) {
            setBookItem((com.ss.android.learning.models.book.entities.BookPreBookSaleItem) variable);
        }
        else if (112 == variableId) {
            setFirstItem((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (137 == variableId) {
            setLastItem((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookItem(@Nullable com.ss.android.learning.models.book.entities.BookPreBookSaleItem bookItem) {
        if (PatchProxy.isSupport(new Object[]{bookItem}, this, patchRedirect, false, 6053, new Class[]{com.ss.android.learning.models.book.entities.BookPreBookSaleItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bookItem}, this, patchRedirect, false, 6053, new Class[]{com.ss.android.learning.models.book.entities.BookPreBookSaleItem.class}, Void.TYPE);
            return;
        }
        this.bookItem = bookItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        // requestRebind only schedules executeBindings, so bits from several setters in a row can
        // be applied in one pass.
        super.requestRebind();
    }

    @Override
    public void setFirstItem(@Nullable java.lang.Boolean firstItem) {
        if (PatchProxy.isSupport(new Object[]{firstItem}, this, patchRedirect, false, 6054, new Class[]{java.lang.Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{firstItem}, this, patchRedirect, false, 6054, new Class[]{java.lang.Boolean.class}, Void.TYPE);
            return;
        }
        // Bit 0x2 selects the start-padding and first-divider group.
        this.firstItem = firstItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{clickListener}, this, patchRedirect, false, 6055, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickListener}, this, patchRedirect, false, 6055, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLastItem(@Nullable java.lang.Boolean lastItem) {
        if (PatchProxy.isSupport(new Object[]{lastItem}, this, patchRedirect, false, 6056, new Class[]{java.lang.Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lastItem}, this, patchRedirect, false, 6056, new Class[]{java.lang.Boolean.class}, Void.TYPE);
            return;
        }
        // Bit 0x8 selects the end-padding and last-divider group.
        this.lastItem = lastItem;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6057, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6057, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step; a setter running afterwards sets a new
            // bit and requests another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ss.android.learning.models.book.entities.BookPreBookSaleItem bookItem = this.bookItem;
        java.lang.Boolean firstItem = this.firstItem;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Boolean lastItem = this.lastItem;

        java.lang.String bookItemPromiseUpdateTime = null;
        boolean bookItemThumbLabelEmpty = false;
        boolean bookItemThumbLabelVisible = false;
        java.lang.String bookItemThumbUri = null;
        boolean lastDividerVisible = false;
        java.lang.String bookItemThumbLabel = null;
        boolean firstDividerVisible = false;
        java.lang.String thumbImageUrl = null;
        java.lang.String bookItemTitle = null;
        float firstItemPadding = 0;
        float lastItemPadding = 0;

        // Runs for 0x1 or 0x10. Example: setBookItem alone gives 0x1, so only this group and its
        // writes below run; the padding, divider and listener groups are skipped.
        if ((dirtyFlags & 0x11L) != 0) {


            // A null bookItem leaves all four strings null; TextUtils.isEmpty(null) is true, so
            // the label view is hidden.
            if (bookItem != null) {
                // read bookItem.thumbLabel
                bookItemThumbLabel = bookItem.thumbLabel;
                // read bookItem.promiseUpdateTime
                bookItemPromiseUpdateTime = bookItem.promiseUpdateTime;
                // read bookItem.title
                bookItemTitle = bookItem.title;
                // read bookItem.thumbUri
                bookItemThumbUri = bookItem.getThumbUri();
            }


            // read android.text.TextUtils.isEmpty(bookItem.thumbLabel)
            bookItemThumbLabelEmpty = android.text.TextUtils.isEmpty(bookItemThumbLabel);
            // thumbnail url sized to the new book cover dimensions
            thumbImageUrl = ImageUrlHelper.buildImageUrl(bookItemThumbUri, (int)(thumbView.getResources().getDimension(R.dimen.book_feed_new_book_width)), (int)(thumbView.getResources().getDimension(R.dimen.book_feed_new_book_height)));
            // the label is shown only when it has text
            bookItemThumbLabelVisible = !bookItemThumbLabelEmpty;
        }
        // Runs for 0x2 or 0x10. safeUnbox turns a null firstItem into false, so an unset flag
        // shows firstDivider and uses book_pre_sale_empty_padding at the start.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean firstItemValue = ViewDataBinding.safeUnbox(firstItem);
            if ((dirtyFlags & 0x12L) != 0) {
                if (firstItemValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // the first item hides its divider and uses the first padding
            firstDividerVisible = !firstItemValue;
            // getDimension returns pixels as a float, which is passed on unrounded to
            // setPaddingStart. Both ends choose between the same two dimensions:
            // book_pre_sale_first_padding on an outer edge and book_pre_sale_empty_padding
            // otherwise.
            firstItemPadding = firstItemValue ? rootLayout.getResources().getDimension(R.dimen.book_pre_sale_first_padding) : rootLayout.getResources().getDimension(R.dimen.book_pre_sale_empty_padding);
        }
        // Runs for 0x8 or 0x10 and mirrors the firstItem group for the end side; a null lastItem
        // also counts as false.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean lastItemValue = ViewDataBinding.safeUnbox(lastItem);
            if ((dirtyFlags & 0x18L) != 0) {
                if (lastItemValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            lastItemPadding = lastItemValue ? rootLayout.getResources().getDimension(R.dimen.book_pre_sale_first_padding) : rootLayout.getResources().getDimension(R.dimen.book_pre_sale_empty_padding);
            lastDividerVisible = !lastItemValue;
        }
        // Runs for 0x4 or 0x10; a null listener is passed straight through to setOnClickListener.
        if ((dirtyFlags & 0x14L) != 0) {

                this.rootLayout.setOnClickListener(clickListener);
        }
        // Example: with firstItem and lastItem both true, both dividers are hidden and both sides
        // get book_pre_sale_first_padding.
        if ((dirtyFlags & 0x18L) != 0) {

                com.ss.android.learning.utils.DataBindingAdapters.setPaddingEnd(this.rootLayout, lastItemPadding);
                com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.lastDivider, lastDividerVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                com.ss.android.learning.utils.DataBindingAdapters.setPaddingStart(this.rootLayout, firstItemPadding);
                com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.firstDivider, firstDividerVisible);
        }
        // The fields land crosswise: thumbLabel goes to titleView2, title to subtitleView, and
        // promiseUpdateTime to the base-class titleView.
        if ((dirtyFlags & 0x11L) != 0) {

                com.ss.android.learning.utils.DataBindingAdapters.setImageUrl(this.thumbView, thumbImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, bookItemThumbLabel);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.titleView2, bookItemThumbLabelVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, bookItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, bookItemPromiseUpdateTime);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this never asks for a
        // rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): bookItem
        flag 1 (0x2L): firstItem
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): lastItem
        flag 4 (0x10L): null
    flag mapping end*/
}
