/*
 * Implements the comment-share binding: it maps 19 views, keeps three variables behind dirty bits,
 * and in executeBindings turns the share entity and view mode into texts, image URLs, a halved
 * score, a margin and visibility flags. The setters set bit 0x1 (entity), 0x2 (view mode) or 0x4
 * (click listener) and request a rebind, while invalidateAll sets 0x8, which every view-updating
 * mask includes. executeBindings copies and clears the bits, computes values only for the dirty
 * groups, adds bit 0x10 or 0x20 to choose the item title's source, then updates each group of
 * views whose mask matches.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.Postprocessor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.sizableRatingBar.SizableRatingBar;
import com.ss.android.learning.components.titlebar.ShareTitleBar;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.models.comment.entities.CommentShareEntity;
import com.ss.android.learning.utils.CardResourceHelper;
import com.ss.android.learning.utils.DataBindingAdapters;

/**
 * hasPendingBindings has no PatchProxy check; every other overridden method except onFieldChange
 * hands off to PatchProxy when a redirect is registered for its id.
 */
public class ActivityCommentShareBindingImpl extends ActivityCommentShareBinding {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // There are no included layouts, so mapBindings resolves only the tagged views and the
        // id-mapped ones below.
        includedLayouts = null;
        // Views 12 to 18 carry no binding expressions and are found by id, which is why the
        // constructor does not call setTag(null) on them.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scroll_view, 12);
        viewIdMap.put(R.id.share_container, 13);
        viewIdMap.put(R.id.top_bg, 14);
        viewIdMap.put(R.id.divider, 15);
        viewIdMap.put(R.id.qr_image, 16);
        viewIdMap.put(R.id.app_name, 17);
        viewIdMap.put(R.id.loading_view, 18);
    }

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final SimpleDraweeView coverImage;
    @NonNull
    private final SimpleDraweeView avatarImage;
    @NonNull
    private final TextView scoreText;
    /**
     * Bit 0x1 is the share entity, 0x2 the view mode, 0x4 the click listener and 0x8 a full
     * invalidation; bits 0x10 and up are only added to the local copy inside executeBindings and
     * are never stored here.
     */
    private long dirtyFlags = -1;

    public ActivityCommentShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19,
                includedLayouts, viewIdMap));
    }

    private ActivityCommentShareBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the parent constructor's order, so bindings[17] becomes authorNameText
        // and bindings[3] becomes itemTitleText; these indexes must agree with the layout's tags
        // and viewIdMap.
        super(bindingComponent, root, 0, (TextView) bindings[17], (TextView) bindings[5],
                (TextView) bindings[8], (SimpleDraweeView) bindings[2], (View) bindings[15],
                (LoadingView) bindings[18], (ImageView) bindings[16], (SizableRatingBar) bindings[6],
                (ScrollView) bindings[12], (ConstraintLayout) bindings[13], (TextView) bindings[4],
                (TextView) bindings[3], (ShareTitleBar) bindings[11], (View) bindings[14],
                (TextView) bindings[9]);
        this.authorText.setTag(null);
        this.commentText.setTag(null);
        this.backgroundImage.setTag(null);
        // Bound views without a public field are kept privately: the root at 0, coverImage at 1,
        // the avatar at 10 and the score text at 7.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.coverImage = (SimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.avatarImage = (SimpleDraweeView) bindings[10];
        this.avatarImage.setTag(null);
        this.scoreText = (TextView) bindings[7];
        this.scoreText.setTag(null);
        this.ratingBar.setTag(null);
        this.courseTitleText.setTag(null);
        this.itemTitleText.setTag(null);
        this.titleBar.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5322, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5322, new
                    Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // 0x8 alone is enough, since each mask used to update views in executeBindings (0x9,
            // 0xa, 0xb, 0xc) contains it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits decide the answer.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this,
                patchRedirect, false, 5323, new Class[]{Integer.TYPE, Object.class}, Boolean
                        .TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId),
                    variable}, this, patchRedirect, false, 5323, new Class[]{Integer.TYPE, Object
                    .class}, Boolean.TYPE);
        }
        // Unknown ids return false without changing anything; id 22 must carry a non-null Integer
        // because the value is unboxed to int.
        boolean variableSet = true;
        if (122 == variableId) {
            setShareEntity((CommentShareEntity) variable);
        } else if (22 == variableId) {
            setViewMode((Integer) variable);
        } else if (83 == variableId) {
            setShareClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShareEntity(@Nullable CommentShareEntity shareEntity) {
        if (PatchProxy.isSupport(new Object[]{shareEntity}, this, patchRedirect, false, 5324, new
                Class[]{CommentShareEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shareEntity}, this, patchRedirect, false, 5324,
                    new Class[]{CommentShareEntity.class}, Void.TYPE);
            return;
        }
        this.shareEntity = shareEntity;
        synchronized (this) {
            // Bit 0x1 drives every value read from the entity and, through mask 0xb, the item
            // title.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setViewMode(int viewMode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewMode)}, this, patchRedirect, false,
                5325, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewMode)}, this, patchRedirect,
                    false, 5325, new Class[]{int.class}, Void.TYPE);
            return;
        }
        this.viewMode = viewMode;
        synchronized (this) {
            // Bit 0x2 drives the margin and visibility group (mask 0xa) and the item title (mask
            // 0xb).
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setShareClickListener(@Nullable View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{clickListener}, this, patchRedirect, false, 5326,
                new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickListener}, this, patchRedirect, false, 5326,
                    new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x4 is read through mask 0xc to rebind the title bar's right item.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never schedule work.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, ActivityCommentShareBindingImpl
                        .patchRedirect, false, 5327, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ActivityCommentShareBindingImpl
                    .patchRedirect, false, 5327, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlagsLocal = 0;
        // The flags are copied and cleared under the lock, so a setter racing with this pass sets
        // its bit again and triggers another pass.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        CommentShareEntity shareEntityLocal = shareEntity;
        int viewModeLocal = viewMode;
        View.OnClickListener clickListenerLocal = clickListener;
        String commentTextValue;
        String userNameValue;
        String authorValue;
        float coverWidth;
        boolean viewModeLocalEq2;
        String avatarUrl;
        String courseTitleValue;
        double scoreValue;
        String blurCoverUrl;
        String scoreTextValue;
        String coverImageUrl;
        String contentTitle;
        // This is the entity group (entity or full invalidation); with a null entity, all strings
        // and URLs are built from nulls and both contentType and score are 0.
        if ((dirtyFlagsLocal & 0x9L) != 0) {
            String contentAuthor;
            String userAvatarUrl;
            int contentType;
            String coverUrl;
            int score;
            if (shareEntityLocal != null) {
                contentAuthor = shareEntityLocal.contentAuthor;
                commentTextValue = shareEntityLocal.commentText;
                userAvatarUrl = shareEntityLocal.userAvatarUrl;
                contentTitle = shareEntityLocal.contentTitle;
                contentType = shareEntityLocal.contentType;
                userNameValue = shareEntityLocal.userName;
                coverUrl = shareEntityLocal.coverUrl;
                score = shareEntityLocal.score;
            } else {
                coverUrl = null;
                score = 0;
                contentTitle = null;
                contentType = 0;
                userNameValue = null;
                contentAuthor = null;
                commentTextValue = null;
                userAvatarUrl = null;
            }
            // The avatar URL is requested with 50 and 50 through buildImageUrlDp.
            avatarUrl = ImageUrlHelper.buildImageUrlDp(userAvatarUrl, 50.0F, 50.0F);
            // String concatenation turns a null contentTitle into the text null after the fixed
            // prefix.
            courseTitleValue = "\u8bfe\u7a0b\uff1a" + contentTitle;
            authorValue = CardResourceHelper.formatAuthor(contentAuthor, contentType);
            // The cover width depends on contentType and is later passed to setLayoutWidth for
            // backgroundImage.
            coverWidth = CardResourceHelper.getDimensionForType(CardResourceHelper.commentCoverWidths, contentType);
            // Both cover URLs come from the same coverUrl and the same square size,
            // comment_share_cover_course_width; backgroundImage gets this one directly, while
            // coverImage gets the second one through setBlurUrl.
            coverImageUrl = ImageUrlHelper.buildImageUrl(coverUrl,
                    (int) this.backgroundImage.getResources().getDimension(R.dimen.comment_share_cover_course_width),
                    (int) this.backgroundImage.getResources().getDimension(R.dimen.comment_share_cover_course_width));
            blurCoverUrl = ImageUrlHelper.buildImageUrl(coverUrl,
                    (int) this.coverImage.getResources().getDimension(R.dimen.comment_share_cover_course_width),
                    (int) this.coverImage.getResources().getDimension(R.dimen.comment_share_cover_course_width));
            // 分数为十分制，显示时折半
            scoreValue = ViewDataBinding.safeUnbox(Double.valueOf(score)) / 2.0;
            viewModeLocalEq2 = false;
            // For example, a score of 7 gives 3.5 and the text 3.5, while a score of 0 or a null
            // entity gives 0.0.
            scoreTextValue = String.format("%.1f", scoreValue);
        } else {
            // These defaults are never applied to the entity views, because the block that would
            // apply them is skipped under the same 0x9 mask.
            viewModeLocalEq2 = false;
            coverImageUrl = null;
            scoreTextValue = null;
            blurCoverUrl = null;
            courseTitleValue = null;
            contentTitle = null;
            avatarUrl = null;
            userNameValue = null;
            authorValue = null;
            commentTextValue = null;
            coverWidth = 0.0F;
            scoreValue = 0.0;
        }
        // The item title depends on both the entity and the view mode, so either bit, or a full
        // invalidation, recomputes it through mask 0xb.
        long viewModeDirty = dirtyFlagsLocal & 0xbL;
        boolean viewModeLocalEq1;
        float commentMarginTop;
        if (viewModeDirty != 0) {
            // Only view mode 1 counts as the content mode: it sets 0x20 so the item title comes
            // from contentTitle, while any other mode sets 0x10 so it comes from itemTitle.
            if (viewModeLocal == 1) {
                viewModeLocalEq1 = true;
            } else {
                viewModeLocalEq1 = false;
            }
            if (viewModeDirty != 0) {
                if (viewModeLocalEq1) {
                    dirtyFlagsLocal |= 0x20L;
                } else {
                    dirtyFlagsLocal |= 0x10L;
                }
            }
            if ((dirtyFlagsLocal & 0xaL) != 0) {
                if (viewModeLocalEq1) {
                    dirtyFlagsLocal |= 0x80L;
                } else {
                    dirtyFlagsLocal |= 0x40L;
                }
            }
            long viewModeOnlyDirty = dirtyFlagsLocal & 0xaL;
            // The margin and visibility flags depend only on view mode, so they are computed under
            // mask 0xa: mode 1 takes the content margin dimension and other modes take the item
            // margin dimension.
            if (viewModeOnlyDirty != 0) {
                if (viewModeLocalEq1) {
                    commentMarginTop = this.commentText.getResources()
                            .getDimension(R.dimen.comment_share_content_comment_margin_top);
                } else {
                    commentMarginTop = this.commentText.getResources()
                            .getDimension(R.dimen.comment_share_item_comment_margin_top);
                }
            } else {
                commentMarginTop = 0.0F;
            }
            if (viewModeOnlyDirty != 0) {
                // The course title flag is true only for mode 2; when only the entity changed it
                // stays false, but the 0xa block that would apply it is skipped then as well.
                viewModeLocalEq2 = viewModeLocal == 2;
            }
        } else {
            commentMarginTop = 0.0F;
            viewModeLocalEq1 = false;
        }
        long clickListenerDirty = dirtyFlagsLocal & 0xcL;
        String itemTitleValue;
        if ((dirtyFlagsLocal & 0x30L) != 0) {
            // With bit 0x10 (any mode other than 1), the item title is the entity's itemTitle, or
            // null when there is no entity.
            itemTitleValue = (dirtyFlagsLocal & 0x10L) != 0 && shareEntityLocal != null
                    ? shareEntityLocal.itemTitle : null;
            if ((dirtyFlagsLocal & 0x20L) != 0 && shareEntityLocal != null) {
                // contentTitle is reloaded here because it was read from the entity only when the
                // entity group was dirty; after a change to the view mode alone it would otherwise
                // still be null.
                contentTitle = shareEntityLocal.contentTitle;
            }
        } else {
            itemTitleValue = null;
        }
        long itemTitleDirty = dirtyFlagsLocal & 0xbL;
        // For example, mode 1 with a contentTitle shows that title in itemTitleText, while mode 2
        // shows the entity's itemTitle instead.
        if (itemTitleDirty != 0) {
            if (viewModeLocalEq1) {
                itemTitleValue = contentTitle;
            }
        } else {
            itemTitleValue = null;
        }
        // The entity group's texts, images, cover width and rating are applied together, and the
        // rating bar receives the same halved score that is shown as text.
        if ((dirtyFlagsLocal & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.authorText, authorValue);
            TextViewBindingAdapter.setText(this.commentText, commentTextValue);
            DataBindingAdapters.setLayoutWidth(this.backgroundImage, coverWidth);
            DataBindingAdapters.setImageUriWithPostprocessor(this.backgroundImage, coverImageUrl,
                    (Postprocessor) null);
            DataBindingAdapters.setBlurUrl(this.coverImage, blurCoverUrl);
            DataBindingAdapters.setImageUrl(this.avatarImage, avatarUrl);
            TextViewBindingAdapter.setText(this.scoreText, scoreTextValue);
            DataBindingAdapters.setRating(this.ratingBar, Double.valueOf(scoreValue));
            TextViewBindingAdapter.setText(this.courseTitleText, courseTitleValue);
            TextViewBindingAdapter.setText(this.userNameText, userNameValue);
        }
        // The mode group sets commentText's top margin, the visibility flags of scoreText and
        // ratingBar (mode 1) and of courseTitleText (mode 2).
        if ((dirtyFlagsLocal & 0xaL) != 0) {
            DataBindingAdapters.setMarginTop(this.commentText, commentMarginTop);
            DataBindingAdapters.setVisibility(this.scoreText, Boolean.valueOf(viewModeLocalEq1));
            DataBindingAdapters.setVisibility(this.ratingBar, Boolean.valueOf(viewModeLocalEq1));
            DataBindingAdapters.setVisibility(this.courseTitleText, Boolean.valueOf(viewModeLocalEq2));
        }
        if (itemTitleDirty != 0) {
            TextViewBindingAdapter.setText(this.itemTitleText, itemTitleValue);
        }
        if (clickListenerDirty != 0) {
            // The share listener is passed to the title bar's right item exactly as given,
            // including null.
            TitleBarAdapters.bindRightItemClick(this.titleBar, clickListenerLocal);
        }
    }
}
