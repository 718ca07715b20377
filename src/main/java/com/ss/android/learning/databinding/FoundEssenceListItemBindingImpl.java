/*
 * Binds one essence list card to its views: the title, an author avatar, a wide cover image, a
 * duration label, the card's start and end padding, and its click listener. Each of the four
 * setters stores its variable, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock and rewrites only the view groups whose
 * bits are set. invalidateAll sets a separate bit that every group mask in executeBindings
 * includes, so a full invalidation, such as the one at the end of construction, rewrites every
 * view. Each public method first offers the call to PatchProxy, which may run a replacement body
 * instead of the one shown.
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
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.TimeFormatUtils;

public class FoundEssenceListItemBindingImpl extends FoundEssenceListItemBinding  {

    /**
     * Shared by every PatchProxy.isSupport check in this class; the bodies shown run only when
     * isSupport returns false.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // the card image at 5 and the bottom text at 6, the indexes the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_card_item_image, 5);
        sViewsWithIds.put(R.id.bottom_text, 6);
    }
    // views
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionLinearLayout impressionLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView coverImage3;
    @NonNull
    private final android.widget.TextView durationText;

    public FoundEssenceListItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a 7-slot array from the inflated tree; the remaining slots hold the
        // views that carry binding expressions.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FoundEssenceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // mapBindings has already located these views by their tags, so the bound views' tags are
        // cleared.
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.impressionLayout = (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[0];
        this.impressionLayout.setTag(null);
        this.coverImage3 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.coverImage3.setTag(null);
        this.durationText = (android.widget.TextView) bindings[2];
        this.durationText.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When a patch is registered for this method, the patched body runs and the generated body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6798, new Class[0], Void.TYPE)){
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6798, new Class[0], Void.TYPE);
                return;
            }
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 alone is enough because every mask tested in
                // executeBindings (0x11, 0x12, 0x18, 0x14) contains it.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] objArr = new Object[]{new Integer(variableId), variable};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, 6799, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)){
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6799, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
            }
        // Routes by binding-variable id: 122 to the essence item, 112 to the expanded flag, 36 to
        // the click listener and 137 to the selected flag. Any other id returns false, which tells
        // the caller this layout has no such variable. A value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (122 == variableId) {
            setEssenceItem((com.ss.android.learning.models.found.entities.EssenceInfoItem) variable);
        }
        else if (112 == variableId) {
            setExpandedFlag((Boolean) variable);
        }
        else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (137 == variableId) {
            setSelectedFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEssenceItem(@Nullable com.ss.android.learning.models.found.entities.EssenceInfoItem EssenceItem) {
        if (PatchProxy.isSupport(new Object[]{EssenceItem}, this, patchRedirect, false, 6800, new Class[]{com.ss.android.learning.models.found.entities.EssenceInfoItem.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{EssenceItem}, this, patchRedirect, false, 6800, new Class[]{com.ss.android.learning.models.found.entities.EssenceInfoItem.class}, Void.TYPE);
                return;
            }
        this.mEssenceItem = EssenceItem;
        synchronized(this) {
            // Bit 0x1 marks the item group (title, avatar, cover and duration).
            // notifyPropertyChanged(122) then tells this binding's observers, and a rebind is
            // scheduled.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setExpandedFlag(@Nullable Boolean expandedFlag) {
        if (PatchProxy.isSupport(new Object[]{expandedFlag}, this, patchRedirect, false, 6801, new Class[]{Boolean.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{expandedFlag}, this, patchRedirect, false, 6801, new Class[]{Boolean.class}, Void.TYPE);
                return;
            }
        this.mExpandedFlag = expandedFlag;
        synchronized(this) {
            // Bit 0x2 drives only the start padding.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{clickListener}, this, patchRedirect, false, 6802, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{clickListener}, this, patchRedirect, false, 6802, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
                return;
            }
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x4 drives only the card's click listener.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setSelectedFlag(@Nullable Boolean selectedFlag) {
        if (PatchProxy.isSupport(new Object[]{selectedFlag}, this, patchRedirect, false, 6803, new Class[]{Boolean.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{selectedFlag}, this, patchRedirect, false, 6803, new Class[]{Boolean.class}, Void.TYPE);
                return;
            }
        this.mSelectedFlag = selectedFlag;
        synchronized(this) {
            // Bit 0x8 drives only the end padding.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6804, new Class[0], Void.TYPE)){
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6804, new Class[0], Void.TYPE);
                return;
            }
        // The dirty bits are copied and cleared under the lock. A setter that runs while views are
        // being written therefore marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeFormatUtilsFormatDurationEssenceItemDuration = null;
        // Each variable is read into a local once, so the whole pass works from a single set of
        // values.
        com.ss.android.learning.models.found.entities.EssenceInfoItem essenceItem = mEssenceItem;
        java.lang.String javaLangStringBuildImageUrlEssenceItemGetAuthorAvatarUriCoverImageGetResourcesGetDimensionR2DimenVideoEssenceAuthorImageSizeIntCoverImageGetResourcesGetDimensionR2DimenVideoEssenceAuthorImageSize = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String javaLangStringBuildImageUrlEssenceItemGetHorizontalThumbUriCoverImage3GetResourcesGetDimensionR2DimenVideoEssenceCoverImageWidthIntCoverImage3GetResourcesGetDimensionR2DimenVideoEssenceCoverImageHeight = null;
        java.lang.String essenceItemTitle = null;
        Boolean expandedFlag1 = mExpandedFlag;
        Boolean selectedFlag1 = mSelectedFlag;

        // 0x11 is the item bit plus the invalidation bit. With a null item the title and both URIs
        // stay null and the duration stays 0, but the views are still written with those values.
        if ((dirtyFlags & 0x11L) != 0) {
            int essenceItemDuration = 0;
            String essenceItemAuthorAvatarUri = null;
            String essenceItemHorizontalThumbUri = null;

            if (essenceItem != null) {
                essenceItemTitle = essenceItem.getTitle();
                essenceItemAuthorAvatarUri = essenceItem.getAuthorAvatarUri();
                essenceItemHorizontalThumbUri = essenceItem.getHorizontalThumbUri();
                essenceItemDuration = essenceItem.getDuration();
            }

            // getDimension returns pixels as a float, and the int cast truncates, so 47.9 becomes
            // 47. The avatar uses the same dimension for width and height, giving a square
            // request.
            float authorImageWidthDimension = coverImage.getResources().getDimension(R.dimen.video_essence_author_image_size);
            int authorImageWidth = (int) authorImageWidthDimension;

            float authorImageHeightDimension = coverImage.getResources().getDimension(R.dimen.video_essence_author_image_size);
            int authorImageHeight = (int) authorImageHeightDimension;

            // The avatar URL is sized to the square avatar dimension. The horizontal thumb URL is
            // sized to the separate cover width and height dimensions.
            javaLangStringBuildImageUrlEssenceItemGetAuthorAvatarUriCoverImageGetResourcesGetDimensionR2DimenVideoEssenceAuthorImageSizeIntCoverImageGetResourcesGetDimensionR2DimenVideoEssenceAuthorImageSize = ImageUrlHelper.buildImageUrl(essenceItemAuthorAvatarUri, authorImageWidth, authorImageHeight);

            float coverImage3WidthDimension = coverImage3.getResources().getDimension(R.dimen.video_essence_cover_image_width);
            int coverImage3Width = (int) coverImage3WidthDimension;

            float coverImage3HeightDimension = coverImage3.getResources().getDimension(R.dimen.video_essence_cover_image_height);
            int coverImage3Height = (int) coverImage3HeightDimension;

            javaLangStringBuildImageUrlEssenceItemGetHorizontalThumbUriCoverImage3GetResourcesGetDimensionR2DimenVideoEssenceCoverImageWidthIntCoverImage3GetResourcesGetDimensionR2DimenVideoEssenceCoverImageHeight = ImageUrlHelper.buildImageUrl(essenceItemHorizontalThumbUri, coverImage3Width, coverImage3Height);
            // With a null item this formats a duration of 0.
            timeFormatUtilsFormatDurationEssenceItemDuration = TimeFormatUtils.formatDuration(essenceItemDuration);
        }
        float impressionLayoutGetResourcesGetDimensionR2DimenVideoEssenceCardNoMarginImpressionLayoutGetResourcesGetDimensionR2DimenVideoEssenceCardMargin = 0;
        boolean expandedFlagUnboxExpandedFlag = false;
        // 0x12 is the expanded bit plus the invalidation bit. safeUnbox turns a null Boolean into
        // false, so an unset flag gives the normal card margin.
        if ((dirtyFlags & 0x12L) != 0) {
            expandedFlagUnboxExpandedFlag = ViewDataBinding.safeUnbox(expandedFlag1);
            if ((dirtyFlags & 0x12L) != 0) {
                if (expandedFlagUnboxExpandedFlag) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // Expanded cards get the no-margin dimension as their start padding; all others get
            // the card margin.
            impressionLayoutGetResourcesGetDimensionR2DimenVideoEssenceCardNoMarginImpressionLayoutGetResourcesGetDimensionR2DimenVideoEssenceCardMargin = expandedFlagUnboxExpandedFlag ? impressionLayout.getResources().getDimension(R.dimen.video_essence_card_no_margin) : impressionLayout.getResources().getDimension(R.dimen.video_essence_card_margin);
        }

        float impressionLayoutGetResourcesGetDimensionR2DimenVideoEssenceCardNoMarginImpressionLayoutGetResourcesGetDimensionR2DimenVideoEssenceCardMargin2 = 0;
        boolean selectedFlagUnboxSelectedFlag = false;
        // Same scheme as the expanded flag, keyed by 0x18 and the selected flag, with null again
        // read as false.
        if ((dirtyFlags & 0x18L) != 0) {
            selectedFlagUnboxSelectedFlag = ViewDataBinding.safeUnbox(selectedFlag1);
            if ((dirtyFlags & 0x18L) != 0) {
                if (selectedFlagUnboxSelectedFlag) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // Selected cards get the no-margin dimension as their end padding; all others get the
            // card margin.
            impressionLayoutGetResourcesGetDimensionR2DimenVideoEssenceCardNoMarginImpressionLayoutGetResourcesGetDimensionR2DimenVideoEssenceCardMargin2 = selectedFlagUnboxSelectedFlag ? impressionLayout.getResources().getDimension(R.dimen.video_essence_card_no_margin) : impressionLayout.getResources().getDimension(R.dimen.video_essence_card_margin);
        }
        // View writes happen only after every value is computed, grouped by the same masks. For
        // example, after only setSelectedFlag the bits are 0x8, so only the 0x18 group runs and
        // just the end padding is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, essenceItemTitle);
            DataBindingAdapters.setImageUrl(this.coverImage, javaLangStringBuildImageUrlEssenceItemGetAuthorAvatarUriCoverImageGetResourcesGetDimensionR2DimenVideoEssenceAuthorImageSizeIntCoverImageGetResourcesGetDimensionR2DimenVideoEssenceAuthorImageSize);
            DataBindingAdapters.setImageUrl(this.coverImage3, javaLangStringBuildImageUrlEssenceItemGetHorizontalThumbUriCoverImage3GetResourcesGetDimensionR2DimenVideoEssenceCoverImageWidthIntCoverImage3GetResourcesGetDimensionR2DimenVideoEssenceCoverImageHeight);
            TextViewBindingAdapter.setText(this.durationText, timeFormatUtilsFormatDurationEssenceItemDuration);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            DataBindingAdapters.setPaddingStart(this.impressionLayout, impressionLayoutGetResourcesGetDimensionR2DimenVideoEssenceCardNoMarginImpressionLayoutGetResourcesGetDimensionR2DimenVideoEssenceCardMargin);

        }
        if ((dirtyFlags & 0x18L) != 0) {

            DataBindingAdapters.setPaddingEnd(this.impressionLayout, impressionLayoutGetResourcesGetDimensionR2DimenVideoEssenceCardNoMarginImpressionLayoutGetResourcesGetDimensionR2DimenVideoEssenceCardMargin2);
        }
        // 0x14 is the listener bit plus the invalidation bit; a null listener is passed on
        // unchanged.
        if ((dirtyFlags & 0x14L) != 0) {

            this.impressionLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): essenceItem
        flag 1 (0x2L): expandedFlag
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): selectedFlag
        flag 4 (0x10L): null
        flag 5 (0x20L): selectedFlag ? @dimen/video_essence_card_no_margin : @dimen/video_essence_card_margin
        flag 6 (0x40L): selectedFlag ? @dimen/video_essence_card_no_margin : @dimen/video_essence_card_margin
        flag 7 (0x80L): expandedFlag ? @dimen/video_essence_card_no_margin : @dimen/video_essence_card_margin
        flag 8 (0x100L): expandedFlag ? @dimen/video_essence_card_no_margin : @dimen/video_essence_card_margin
    flag mapping end*/
}
