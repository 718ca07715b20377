/*
 * Binds a bargain card to its layout. The bound parts are a thumbnail whose container height
 * depends on the item, a title or a course line chosen by whether the item is a book, a subtitle,
 * two formatted prices, a divider shown by a flag, and the card click listener. Setters store
 * their variable, OR one bit into mDirtyFlags and schedule a rebind. executeBindings copies and
 * clears the bits under the lock, computes the values for the dirty groups, then writes only those
 * groups. invalidateAll sets bit 0x8, which every group mask includes, and that bit alone triggers
 * the strike-through on the displayed price.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.found.helpers.FoundHelpers;
import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.PriceFormatter;

public class FoundItemBargainBindingImpl extends FoundItemBargainBinding  {

    /**
     * Shared by every PatchProxy.isSupport check here; the bodies shown run only when isSupport
     * returns false.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card-image FrameLayout has an id but no binding expression, so it takes slot 9, the
        // view passed to the superclass as container.
        sViewsWithIds.put(R.id.common_card_item_image, 9);
    }
    // views
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionLinearLayout cardLayout;
    @NonNull
    private final android.widget.RelativeLayout thumbContainer;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView thumbImage;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView courseText;
    @NonNull
    private final android.widget.TextView subTitleText;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView displayPriceText;
    @NonNull
    private final android.view.View dividerView;

    public FoundItemBargainBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots: 0 to 8 hold the views with binding expressions and 9 holds the id-only view.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FoundItemBargainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            );
        // Slot order must match the layout: 0 card, 1 thumb container, 2 thumb image, 3 title, 4
        // course, 5 subtitle, 6 price, 7 displayed price, 8 divider. Each tag is cleared once
        // mapBindings has found the view.
        this.cardLayout = (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.thumbContainer = (android.widget.RelativeLayout) bindings[1];
        this.thumbContainer.setTag(null);
        this.thumbImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.thumbImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.courseText = (android.widget.TextView) bindings[4];
        this.courseText.setTag(null);
        this.subTitleText = (android.widget.TextView) bindings[5];
        this.subTitleText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[6];
        this.priceText.setTag(null);
        this.displayPriceText = (android.widget.TextView) bindings[7];
        this.displayPriceText.setTag(null);
        this.dividerView = (android.view.View) bindings[8];
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6811, new Class[0], Void.TYPE)){
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6811, new Class[0], Void.TYPE);
                return;
            }
        synchronized(this) {
                // Only bit 0x8 is set, and it is part of every mask in executeBindings, so every
                // group, including the strike-through, is rewritten.
                mDirtyFlags = 0x8L;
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
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, 6812, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)){
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6812, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
            }
        // Routes by variable id: 122 to the bargain item, 166 to the divider flag and 36 to the
        // click listener; other ids return false. For 166 the value is cast to Boolean and unboxed
        // into setVisible's primitive, so a null value throws NullPointerException.
        boolean variableSet = true;
        if (122 == variableId) {
            setBargainItem((com.ss.android.learning.models.found.entities.BargainItem) variable);
        }
        else if (166 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBargainItem(@Nullable com.ss.android.learning.models.found.entities.BargainItem BargainItem) {
        if (PatchProxy.isSupport(new Object[]{BargainItem}, this, patchRedirect, false, 6813, new Class[]{com.ss.android.learning.models.found.entities.BargainItem.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{BargainItem}, this, patchRedirect, false, 6813, new Class[]{com.ss.android.learning.models.found.entities.BargainItem.class}, Void.TYPE);
                return;
            }
        this.mBargainItem = BargainItem;
        synchronized(this) {
            // Bit 0x1 marks the item group: thumb size and image, title, course line, subtitle and
            // both prices.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        // PatchProxy receives the boolean as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6814, new Class[]{Boolean.TYPE}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6814, new Class[]{Boolean.TYPE}, Void.TYPE);
                return;
            }
        this.mVisible = visible;
        synchronized(this) {
            // Bit 0x2 affects only the divider's visibility.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{clickListener}, this, patchRedirect, false, 6815, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{clickListener}, this, patchRedirect, false, 6815, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
                return;
            }
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x4 affects only the card's click listener.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6816, new Class[0], Void.TYPE)){
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6816, new Class[0], Void.TYPE);
                return;
            }
        // The bits are copied and cleared under the lock, so a setter called during this pass
        // schedules a new one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bargainItemGetTitle = null;
        java.lang.String javaLangStringFormatPriceBargainItemGetDisplayPrice = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        com.ss.android.learning.models.found.entities.BargainItem bargainItem = mBargainItem;
        boolean visible = mVisible;
        boolean bargainItemIsLargeThumb = false;
        java.lang.String foundHelpersGetCourseTitle = null;
        java.lang.String bargainItemAuthorName = null;
        java.lang.String javaLangStringFormatPriceBargainItemGetPrice = null;
        boolean bargainItemIsBook = false;
        java.lang.String bargainItemGetSubTitle = null;
        boolean bargainItemIsBookBargainItemIsBook = false;
        java.lang.String bargainItemGetThumbUri = null;
        float bargainItemIsLargeThumbThemCoverImageContainerGetResourcesGetDimensionR2DimenFoundCommonCardItemImageHeightLargeCoverImageContainerGetResourcesGetDimensionR2DimenFoundCommonCardItemImageSize = 0;

        // 0x9 is the item bit plus the invalidation bit. With a null item every string stays null,
        // both prices stay 0 and both flags stay false. The container then takes the standard
        // size, the title gets visibility false and the course line gets true.
        if ((dirtyFlags & 0x9L) != 0) {
            int bargainItemGetPrice = 0;
            int bargainItemGetDisplayPrice = 0;
            if (bargainItem != null) {
                bargainItemIsLargeThumb = bargainItem.isLargeThumb();
                bargainItemGetTitle = bargainItem.getTitle();
                bargainItemGetPrice = bargainItem.getPrice();
                bargainItemGetDisplayPrice = bargainItem.getDisplayPrice();
                bargainItemGetSubTitle = bargainItem.getSubTitle();
                bargainItemAuthorName = bargainItem.authorName;
                bargainItemGetThumbUri = bargainItem.getThumbUri();
                bargainItemIsBook = bargainItem.isBook();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (bargainItemIsLargeThumb) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Large thumbs get the tall container height and others the standard size; the float
            // goes to setLayoutHeight as is.
            bargainItemIsLargeThumbThemCoverImageContainerGetResourcesGetDimensionR2DimenFoundCommonCardItemImageHeightLargeCoverImageContainerGetResourcesGetDimensionR2DimenFoundCommonCardItemImageSize = ((bargainItemIsLargeThumb) ? (thumbContainer.getResources().getDimension(R.dimen.found_common_card_item_image_height_large)) : (thumbContainer.getResources().getDimension(R.dimen.found_common_card_item_image_size)));
            javaLangStringFormatPriceBargainItemGetPrice = PriceFormatter.formatPrice(bargainItemGetPrice);
            javaLangStringFormatPriceBargainItemGetDisplayPrice = PriceFormatter.formatPrice(bargainItemGetDisplayPrice);
            foundHelpersGetCourseTitle = FoundHelpers.getCourseTitle(bargainItemAuthorName, bargainItemGetTitle);
            // The URI variable is overwritten with the sized URL. Width and height both come from
            // the feed card image size, whatever the large-thumb choice was.
            bargainItemGetThumbUri = ImageUrlHelper.buildImageUrl(bargainItemGetThumbUri, (int) (thumbImage.getResources().getDimension(R.dimen.feed_common_card_item_image_size)), (int) (thumbImage.getResources().getDimension(R.dimen.feed_common_card_item_image_size)));
            // The two visibilities are negations of each other, so exactly one of title and course
            // line gets true.
            bargainItemIsBookBargainItemIsBook = !bargainItemIsBook;
        }
        // 0xc is the listener bit plus the invalidation bit.
        if ((dirtyFlags & 0xcL) != 0) {

            this.cardLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Group writes use the values computed above under the same 0x9 mask.
            CourseItemViewModel.setLayoutHeight(this.thumbContainer, bargainItemIsLargeThumbThemCoverImageContainerGetResourcesGetDimensionR2DimenFoundCommonCardItemImageHeightLargeCoverImageContainerGetResourcesGetDimensionR2DimenFoundCommonCardItemImageSize);
            DataBindingAdapters.setImageUrl(this.thumbImage, bargainItemGetThumbUri);
            TextViewBindingAdapter.setText(this.titleText, bargainItemGetTitle);
            DataBindingAdapters.setVisibility(this.titleText, Boolean.valueOf(bargainItemIsBook));
            TextViewBindingAdapter.setText(this.courseText, foundHelpersGetCourseTitle);
            DataBindingAdapters.setVisibility(this.courseText, Boolean.valueOf(bargainItemIsBookBargainItemIsBook));
            TextViewBindingAdapter.setText(this.subTitleText, bargainItemGetSubTitle);
            TextViewBindingAdapter.setText(this.priceText, javaLangStringFormatPriceBargainItemGetPrice);
            TextViewBindingAdapter.setText(this.displayPriceText, javaLangStringFormatPriceBargainItemGetDisplayPrice);
        }
        // Strike-through is constant, so it is applied only on a full invalidation (bit 0x8) and
        // not on item changes.
        if ((dirtyFlags & 0x8L) != 0) {

            DataBindingAdapters.setStrikeThrough(this.displayPriceText, true);
        }
        // 0xa is the divider bit plus the invalidation bit. After only setVisible(true) the bits
        // are 0x2, so 0x9, 0xc and 0x8 all test zero and only the divider is updated.
        if ((dirtyFlags & 0xaL) != 0) {

            DataBindingAdapters.setVisibility(this.dividerView, Boolean.valueOf(visible));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bargainItem
        flag 1 (0x2L): visible
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): bargainItem.isLargeThumb()? @dimen/found_common_card_item_image_height_large : @dimen/found_common_card_item_image_size
        flag 5 (0x20L): bargainItem.isLargeThumb()? @dimen/found_common_card_item_image_height_large : @dimen/found_common_card_item_image_size
    flag mapping end*/
}
