/*
 * Declares the comment-share screen binding: the views it exposes to callers and three bindable
 * variables (a share entity, a view mode and a share click listener) whose setters are left
 * abstract. The constructor only stores the views it is given; the subclass decides which view
 * goes to which field and how the variables reach the views.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.sizableRatingBar.SizableRatingBar;
import com.ss.android.learning.components.titlebar.ShareTitleBar;
import com.ss.android.learning.models.comment.entities.CommentShareEntity;

/**
 * 评论分享页面
 */
public abstract class ActivityCommentShareBinding extends ViewDataBinding {

    /**
     * APP名字文本
     */
    @NonNull
    public final TextView authorNameText;

    /**
     * 作者文本
     */
    @NonNull
    public final TextView authorText;

    /**
     * 评论内容文本
     */
    @NonNull
    public final TextView commentText;

    /**
     * 课程封面
     */
    @NonNull
    public final SimpleDraweeView backgroundImage;

    /**
     * 分割线
     */
    @NonNull
    public final View dividerView;

    /**
     * 界面加载状态
     */
    @NonNull
    public final LoadingView loadingView;

    /**
     * 二维码图标
     */
    @NonNull
    public final ImageView qrImage;

    /**
     * Receives half of the entity's score through setRating, and its visibility flag is true only
     * in view mode 1.
     */
    @NonNull
    public final SizableRatingBar ratingBar;
    /**
     * No bound value is written to it; it is exposed for direct use.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * Like scrollView, it receives no bound value.
     */
    @NonNull
    public final ConstraintLayout shareContainer;

    /**
     * 课程标题
     */
    @NonNull
    public final TextView courseTitleText;

    /**
     * 标题
     */
    @NonNull
    public final TextView itemTitleText;

    /**
     * Its right item receives the share click listener whenever that listener changes or
     * everything is invalidated.
     */
    @NonNull
    public final ShareTitleBar titleBar;
    /**
     * Receives no bound value; it is exposed for direct use.
     */
    @NonNull
    public final View topBackground;

    /**
     * 评论人用户名
     */
    @NonNull
    public final TextView userNameText;

    /**
     * Source of every text, image URL and score on the screen; when it is null the texts become
     * null and the score becomes 0.
     */
    @Bindable
    protected CommentShareEntity shareEntity;

    /**
     * 当前页面的显示模式  为1时直接在ItemTitle处显示内容标题  评论等级分数也带上
     */
    @Bindable
    protected int viewMode;

    /**
     * 分享事件
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * localFieldCount is passed through to ViewDataBinding, which sizes its table of observed
     * fields from it; the implementation passes 0.
     */
    public ActivityCommentShareBinding(DataBindingComponent bindingComponent,
                                       View root, int localFieldCount,
                                       TextView authorNameText, TextView authorText,
                                       TextView commentText, SimpleDraweeView backgroundImage,
                                       View dividerView, LoadingView loadingView,
                                       ImageView qrImage, SizableRatingBar ratingBar,
                                       ScrollView scrollView,
                                       ConstraintLayout shareContainer, TextView
                                               courseTitleText, TextView itemTitleText,
                                       ShareTitleBar titleBar,
                                       View topBackground, TextView userNameText) {
        super(bindingComponent, root, localFieldCount);
        this.authorNameText = authorNameText;
        this.authorText = authorText;
        this.commentText = commentText;
        this.backgroundImage = backgroundImage;
        this.dividerView = dividerView;
        this.loadingView = loadingView;
        this.qrImage = qrImage;
        this.ratingBar = ratingBar;
        this.scrollView = scrollView;
        this.shareContainer = shareContainer;
        this.courseTitleText = courseTitleText;
        this.itemTitleText = itemTitleText;
        this.titleBar = titleBar;
        this.topBackground = topBackground;
        this.userNameText = userNameText;
    }

    /**
     * Mode 1 shows the score and rating and uses the content title as the item title, mode 2 makes
     * the course title visible, and any other value shows neither.
     */
    public abstract void setViewMode(int viewMode);

    /**
     * Stored in the field clickListener, which is bound to the title bar's right item.
     */
    public abstract void setShareClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Passing null turns every entity-derived text and image URL into null.
     */
    public abstract void setShareEntity(@Nullable CommentShareEntity shareEntity);
}
