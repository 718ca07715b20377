/*
 * Pushes a rank entry and a click listener into a ranking list item's views. Each setter stores
 * its value, sets a dirty bit and requests a rebind: 0x1 is the entry and 0x2 is the listener,
 * while invalidateAll sets 0x4. executeBindings reads and clears all bits under the lock and
 * updates only the views whose inputs changed. The entry drives the title image, the title
 * background colour, two layout heights chosen by content type, and the avatar; the listener goes
 * on the card. Each overridden method except hasPendingBindings and onFieldChange first checks for
 * a registered runtime patch and forwards to it.
 */
package com.ss.android.learning.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.models.found.entities.RankInfoItem;
import com.ss.android.learning.utils.CardResourceHelper;
import com.ss.android.learning.utils.DataBindingAdapters;

public class FoundRankListItemBindingImpl extends FoundRankListItemBinding  {
    public static ChangeQuickRedirect redirectPatch;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        // Maps the card to slot 7, the image container to 8 and the name list to 9; slots 0
        // through 6 hold the root and the six views that executeBindings updates.
        viewIdIndex.put(R.id.found_rank_card, 7);
        viewIdIndex.put(R.id.common_card_item_image, 8);
        viewIdIndex.put(R.id.found_rank_name_list, 9);
    }
    // views
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionFrameLayout impressionLayout;
    @NonNull
    private final androidx.cardview.widget.CardView card;
    @NonNull
    private final View contentView;
    @NonNull
    private final android.widget.RelativeLayout header;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatar;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FoundRankListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in total: the root, six updated views and the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdIndex));
    }
    private FoundRankListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 8, 7, 3, 2 and 9 in its constructor order: image container,
        // rank card, title image, title background and name list.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Each captured view's tag is cleared here; setRootTag then tags only the root, so the
        // binding can be found from it.
        this.image.setTag(null);
        this.titleBackground.setTag(null);
        this.impressionLayout = (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0];
        this.impressionLayout.setTag(null);
        this.card = (androidx.cardview.widget.CardView) bindings[1];
        this.card.setTag(null);
        this.contentView = (android.view.View) bindings[4];
        this.contentView.setTag(null);
        this.header = (android.widget.RelativeLayout) bindings[5];
        this.header.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.avatar.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because the pass it schedules reads these
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, redirectPatch, false, 6840, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectPatch, false, 6840, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x4 is included in both masks in executeBindings, so a full invalidation
                // refreshes every view.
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, redirectPatch, false, 6841, new Class[]{int.class, Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, redirectPatch, false, 6841, new Class[]{int.class, Object.class}, boolean.class);
        }
        boolean variableSet = true;
        // Id 122 routes to setRankInfo and id 154 to setClickListener, the same ids those setters
        // pass to notifyPropertyChanged. Any other id changes nothing and returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        if (122 == variableId) {
            setRankInfo((RankInfoItem) variable);
        }
        else if (154 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankInfo(@Nullable RankInfoItem RankInfo) {
        if (PatchProxy.isSupport(new Object[]{RankInfo}, this, redirectPatch, false, 6842, new Class[]{RankInfoItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{RankInfo}, this, redirectPatch, false, 6842, new Class[]{RankInfoItem.class}, Void.TYPE);
            return;
        }
        // The field is written before the dirty bit is set, so a pass triggered by that bit sees
        // the new entry.
        this.mRankInfo = RankInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, redirectPatch, false, 6843, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, redirectPatch, false, 6843, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Declared before the patch check. It stays 0 when the entry or its colour string is null.
        int titleBackgroundColor = 0;
        if (PatchProxy.isSupport(new Object[0], this, redirectPatch, false, 6844, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectPatch, false, 6844, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter running during this pass
        // sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are copied to locals so the whole pass uses one entry and one listener even
        // if a setter runs meanwhile.
        RankInfoItem rankInfo = mRankInfo;
        android.view.View.OnClickListener clickListener = mClickListener;
        float contentViewHeight = 0.0F;
        String titleBackgroundUrl = null;
        String avatarUrl;
        float headerHeight;

        // Mask 0x5 is the entry bit plus the invalidate-all bit. Example: after only
        // setClickListener, dirtyFlags is 0x2, so 0x2 & 0x5 is 0 and the image and size updates
        // are skipped, while 0x2 & 0x6 is 2 and the listener is applied.
        if ((dirtyFlags & 0x5L) != 0) {
                String rankInfoTitleBackgroundColor;
                Integer rankInfoContentType;
                String rankInfoThumbUri;
                // With a null entry every derived string is null and the content type unboxes to
                // 0, so the views are still written, using fallback values.
                if (rankInfo != null) {
                    titleBackgroundUrl = rankInfo.getTitleBackgroundUri();
                    rankInfoTitleBackgroundColor = rankInfo.getTitleBackgroundColor();
                    rankInfoContentType = rankInfo.getContentType();
                    rankInfoThumbUri = rankInfo.getThumbUri();
                } else {
                    rankInfoTitleBackgroundColor = null;
                    rankInfoThumbUri = null;
                    rankInfoContentType = null;
                }

                // The same dimension resource is used for width and height, so the title image is
                // requested square; the dimension is truncated to int.
                titleBackgroundUrl = ImageUrlHelper.buildImageUrl(titleBackgroundUrl, (int)image.getResources().getDimension(R.dimen.found_rank_title_image_size), (int)image.getResources().getDimension(R.dimen.found_rank_title_image_size));
                if (rankInfoTitleBackgroundColor != null) {
                    // An unrecognised colour string throws; either caught exception leaves the
                    // background at 0.
                    try {
                        titleBackgroundColor = Color.parseColor(rankInfoTitleBackgroundColor);
                    } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                        titleBackgroundColor = 0;
                    }
                }
                // safeUnbox turns a null content type into 0 before it selects sizes.
                int contentType = ViewDataBinding.safeUnbox(rankInfoContentType);
                avatarUrl = ImageUrlHelper.buildImageUrl(rankInfoThumbUri, (int)avatar.getResources().getDimension(R.dimen.found_rank_card_item_image_size), (int)avatar.getResources().getDimension(R.dimen.found_rank_card_item_image_size));
                // The content type indexes the shadow-size table for the content view's height and
                // the image-size table for the header's height.
                contentViewHeight = CardResourceHelper.getDimensionForType(CardResourceHelper.rankShadowSizes, contentType);
                headerHeight = CardResourceHelper.getDimensionForType(CardResourceHelper.rankImageSizes, contentType);
        } else {
                // These defaults only satisfy definite assignment, because the views are not
                // written when the 0x5 bits are clear.
                avatarUrl = null;
                headerHeight = 0.0F;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            DataBindingAdapters.setImageUrl(this.image, titleBackgroundUrl);
            DataBindingAdapters.setBackgroundColor(this.titleBackground, titleBackgroundColor);
            CourseItemViewModel.setLayoutHeight(this.contentView, contentViewHeight);
            CourseItemViewModel.setLayoutHeight(this.header, headerHeight);
            DataBindingAdapters.setImageUrl(this.avatar, avatarUrl);
        }
        // 0x6 is the listener bit plus the invalidate-all bit; a null listener is passed to
        // setOnClickListener as is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.card.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }
}
