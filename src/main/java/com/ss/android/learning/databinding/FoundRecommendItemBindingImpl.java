/*
 * Binds one recommendation card of the found feed to its views. Six bindable variables (a
 * RecommendInfoItem, an expanded flag, a position and three click listeners) are stored by their
 * setters. Each setter marks one bit in dirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and pushes only the affected values into the views, deriving texts,
 * image URLs, a height ratio and an icon drawable from the item and the flag. The constructor
 * finds all views through mapBindings and then invalidates everything, so the first pass writes
 * every view.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.models.found.entities.RecommendInfoItem;
import com.ss.android.learning.utils.CardResourceHelper;
import com.ss.android.learning.utils.DataBindingAdapters;

/**
 * 发现流 推荐 item
 *
 */
public class FoundRecommendItemBindingImpl extends FoundRecommendItemBinding {

    /**
     * Hot-patch hook shared by all instances. When PatchProxy.isSupport accepts it for a method's
     * id, PatchProxy.accessDispatch runs in place of that method's body, and the body returns
     * early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 12 to 15 in the array
        // that mapBindings fills. Slots 0 to 11 hold the views bound by expressions, which is why
        // the array size passed to mapBindings is 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.border_line, 12);
        sViewsWithIds.put(R.id.expand_text_view, 13);
        sViewsWithIds.put(R.id.expand_button, 14);
        sViewsWithIds.put(R.id.folding_button, 15);
    }
    // views
    @NonNull
    @SuppressWarnings("FieldCanBeLocal")
    private final android.widget.TextView titleView4;
    @NonNull
    @SuppressWarnings("FieldCanBeLocal")
    private final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    @SuppressWarnings("FieldCanBeLocal")
    private final android.widget.TextView nameView;
    @NonNull
    @SuppressWarnings("FieldCanBeLocal")
    private final android.widget.TextView authorView;
    @NonNull
    @SuppressWarnings("FieldCanBeLocal")
    private final android.widget.TextView contentTypeView;

    /**
     * Bit mask of pending changes: one bit per variable, plus 0x40 for a full refresh (see the
     * flag mapping at the end). The constructor's call to invalidateAll overwrites the -1 start
     * value with 0x40. Every read and write of the field happens inside synchronized(this).
     */
    private long dirtyFlags = -1;
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionFrameLayout impressionLayout;

    public FoundRecommendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Public entry point: mapBindings walks the root view and returns a 16-slot array of
        // views, which the private constructor casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FoundRecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked, which matches onFieldChange
        // returning false. Slots 12 to 15 are the id-only views from sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[12]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (com.ss.android.learning.components.extendabletext.ExpandableTextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[7]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
        );
        this.bottomBar.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.expandIcon.setTag(null);
        this.impressionLayout = (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0];
        this.impressionLayout.setTag(null);
        this.titleView4 = (android.widget.TextView) bindings[11];
        this.titleView4.setTag(null);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.avatarView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[4];
        this.nameView.setTag(null);
        this.authorView = (android.widget.TextView) bindings[5];
        this.authorView.setTag(null);
        this.contentTypeView = (android.widget.TextView) bindings[6];
        this.contentTypeView.setTag(null);
        this.avatarIcon.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // Sets 0x40, so the first executeBindings pass (scheduled by requestRebind) enters every
        // block and fills all views, even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If a patch is installed for this method id, the patched version runs and the local body
        // is skipped. The same guard opens each setter, setVariable and executeBindings.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6858, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6858, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Plain assignment instead of OR: bits set earlier by setters don't matter, because
            // every update mask in executeBindings includes 0x40.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any bit, including the full-refresh bit, has not yet been
            // consumed by executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6859, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6859, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Maps each of the six known variable ids to its typed setter. Any other id returns false,
        // so a caller can tell the variable is not part of this layout. A value of the wrong type
        // fails its cast with a ClassCastException.
        if (122 == variableId) {
            setRecommendInfo((com.ss.android.learning.models.found.entities.RecommendInfoItem) variable);
        }
        else if (115 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setMoreClickListener((android.view.View.OnClickListener) variable);
        }
        else if (165 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (33 == variableId) {
            setExpandClickListener((android.view.View.OnClickListener) variable);
        }
        else if (181 == variableId) {
            setItemClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendInfo(@Nullable com.ss.android.learning.models.found.entities.RecommendInfoItem RecommendInfo) {
        if (PatchProxy.isSupport(new Object[]{RecommendInfo}, this, changeQuickRedirect, false, 6860, new Class[]{com.ss.android.learning.models.found.entities.RecommendInfoItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{RecommendInfo}, this, changeQuickRedirect, false, 6860, new Class[]{com.ss.android.learning.models.found.entities.RecommendInfoItem.class}, Void.TYPE);
            return;
        }
        // The field is assigned before its bit is set, so the pass that sees the bit reads the new
        // value. The other five setters keep the same order.
        this.recommendInfo = RecommendInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable uses for this variable, then
        // schedules a rebind. Several setters called in a row share one executeBindings pass,
        // because each only ORs in its bit.
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        if (PatchProxy.isSupport(new Object[]{Expanded}, this, changeQuickRedirect, false, 6861, new Class[]{java.lang.Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Expanded}, this, changeQuickRedirect, false, 6861, new Class[]{java.lang.Boolean.class}, Void.TYPE);
            return;
        }
        this.expanded = Expanded;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setMoreClickListener(@Nullable android.view.View.OnClickListener MoreClickListener) {
        if (PatchProxy.isSupport(new Object[]{MoreClickListener}, this, changeQuickRedirect, false, 6862, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{MoreClickListener}, this, changeQuickRedirect, false, 6862, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.moreClickListener = MoreClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        if (PatchProxy.isSupport(new Object[]{Position}, this, changeQuickRedirect, false, 6863, new Class[]{java.lang.Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Position}, this, changeQuickRedirect, false, 6863, new Class[]{java.lang.Integer.class}, Void.TYPE);
            return;
        }
        this.position = Position;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setExpandClickListener(@Nullable android.view.View.OnClickListener ExpandClickListener) {
        if (PatchProxy.isSupport(new Object[]{ExpandClickListener}, this, changeQuickRedirect, false, 6864, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ExpandClickListener}, this, changeQuickRedirect, false, 6864, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.expandClickListener = ExpandClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
        if (PatchProxy.isSupport(new Object[]{ItemClickListener}, this, changeQuickRedirect, false, 6865, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ItemClickListener}, this, changeQuickRedirect, false, 6865, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.itemClickListener = ItemClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6866, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6866, new Class[0], Void.TYPE);
            return;
        }
        // Copies and clears the mask under the lock. A setter that runs during this pass adds its
        // bit to the fresh mask and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when recommendInfo is null: content type 0, aspect ratio 0 and null
        // strings.
        int recommendInfoContentType = 0;
        RecommendInfoItem recommendInfo = this.recommendInfo;
        Boolean expanded = this.expanded;
        float recommendInfoGetAspectRatio = 0f;
        String recommendInfoContentTypeDisplay = null;
        String recommendInfoTitle = null;
        String recommendInfoGetImageUrl = null;
        View.OnClickListener moreClickListener = this.moreClickListener;
        String recommendInfoAuthorName = null;
        boolean expandedValue = false;
        Integer position = this.position;
        View.OnClickListener expandClickListener = this.expandClickListener;
        View.OnClickListener itemClickListener = this.itemClickListener;
        String recommendInfoContentFileTypeDisplay = null;
        boolean recommendInfoContentType0 = false;
        String recommendInfoGetThumbUri = null;
        String recommendInfoGetUserName = null;
        String recommendInfoGetUserAvatar = null;
        String userRecommendText = null;
        String contentTypeText = null;
        Drawable expandIconDrawable = null;

        if ((dirtyFlags & 0x41L) != 0) {
            // A null item leaves every item field at its default, but the derived values below are
            // still computed and written, so the views are reset rather than left stale.
            if (recommendInfo != null) {
                recommendInfoGetUserName = recommendInfo.getUserName();
                recommendInfoGetUserAvatar = recommendInfo.getUserAvatar();
                recommendInfoTitle = recommendInfo.getTitle();
                recommendInfoContentType = recommendInfo.contentType;
                recommendInfoAuthorName = recommendInfo.authorName;
                recommendInfoGetThumbUri = recommendInfo.getThumbUri();
            }

            // The user name is inserted into the user_recommend format string from resources. The
            // argument is null when no item is set.
            userRecommendText = String.format(titleView4.getResources().getString(R.string.user_recommend), recommendInfoGetUserName);
            // The avatar URL is built for a size of 100 by 100 dp. It is later set on image, not
            // on avatarView.
            recommendInfoGetUserAvatar = ImageUrlHelper.buildImageUrlDp(recommendInfoGetUserAvatar, 100f, 100f);
            recommendInfoContentType0 = recommendInfoContentType == 1;
            // Looks up a height ratio from CardResourceHelper.foundImageSizes by content type. It
            // is applied to bottomBar through CourseItemViewModel.setLayoutHeight.
            recommendInfoGetAspectRatio = CardResourceHelper.getDimensionForType(CardResourceHelper.foundImageSizes, recommendInfoContentType);
            // The thumbnail URL uses the found_common_card_item_image_size dimension for both
            // width and height, truncated to whole pixels.
            recommendInfoGetImageUrl = ImageUrlHelper.buildImageUrl(recommendInfoGetThumbUri, (int)(avatarView.getResources().getDimension(R.dimen.found_common_card_item_image_size)), (int)(avatarView.getResources().getDimension(R.dimen.found_common_card_item_image_size)));
            if((dirtyFlags & 0x41L) != 0) {
                // Records which display field is needed. contentType 1 sets 0x400, so
                // contentFileTypeDisplay is read. Any other value, including 0 for a null item,
                // sets 0x200, so contentTypeDisplay is read. These bits exist only in the local
                // copy and never reach the field.
                if(recommendInfoContentType0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset expanded shows the normal
            // icon. Example: setExpanded(true) marks 0x2, this block picks comment_like_liked, and
            // in that pass only the expandIcon drawable is rewritten.
            expandedValue = ViewDataBinding.safeUnbox(expanded);
            if((dirtyFlags & 0x42L) != 0) {
                if(expandedValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            expandIconDrawable = getDrawableFromResource(this.expandIcon, expandedValue ? R.drawable.comment_like_liked : R.drawable.comment_like_normal);
        }
        // only the display text for the current content type is read
        if ((dirtyFlags & 0x200L) != 0 && recommendInfo != null) {
            recommendInfoContentTypeDisplay = recommendInfo.contentTypeDisplay;
        }
        if ((dirtyFlags & 0x400L) != 0 && recommendInfo != null) {
            recommendInfoContentFileTypeDisplay = recommendInfo.contentFileTypeDisplay;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Example: an item with contentType 1 shows contentFileTypeDisplay, and one with
            // contentType 2 shows contentTypeDisplay. With no item, both reads are skipped and the
            // label becomes null.
            contentTypeText = recommendInfoContentType0 ? recommendInfoContentFileTypeDisplay : recommendInfoContentTypeDisplay;
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {
            // Writes all item-derived values together whenever the item changed or a full refresh
            // is pending. titleView4 gets the recommender text, avatarView the thumbnail and image
            // the avatar.
            CourseItemViewModel.setLayoutHeight(this.bottomBar, recommendInfoGetAspectRatio);
            TextViewBindingAdapter.setText(this.titleView4, userRecommendText);
            DataBindingAdapters.setImageUrl(this.avatarView, recommendInfoGetImageUrl);
            TextViewBindingAdapter.setText(this.nameView, recommendInfoTitle);
            TextViewBindingAdapter.setText(this.authorView, recommendInfoAuthorName);
            TextViewBindingAdapter.setText(this.contentTypeView, contentTypeText);
            DataBindingAdapters.setImageUrl(this.image, recommendInfoGetUserAvatar);
        }
        // Each listener block tests its own bit together with 0x40, so a listener is reassigned
        // only when its setter ran or everything was invalidated. A null listener removes the
        // click handler from that view.
        if ((dirtyFlags & 0x44L) != 0) {
            this.contentLayout.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The position is shown as text in titleView through setTextFromInteger. This block
            // runs only on bit 0x8 or a full refresh.
            DataBindingAdapters.setTextFromInteger(this.titleView, position);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.expandIcon.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.expandIcon, expandIconDrawable);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.avatarIcon.setOnClickListener(expandClickListener);
        }
    }

    /**
     * No observable fields are registered (localFieldCount 0), so there is nothing to react to and
     * no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): recommendInfo
        flag 1 (0x2L): expanded
        flag 2 (0x4L): moreClickListener
        flag 3 (0x8L): position
        flag 4 (0x10L): expandClickListener
        flag 5 (0x20L): itemClickListener
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): expanded is false
        flag 8 (0x100L): expanded is true
        flag 9 (0x200L): recommendInfo.contentType != 1
        flag 10 (0x400L): recommendInfo.contentType == 1
    flag mapping end*/
}
