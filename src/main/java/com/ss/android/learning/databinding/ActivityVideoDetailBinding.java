/*
 * Declares the video detail screen's binding: sixteen view references and five bindable variables.
 * The variables are a page index, a playback control state, a detail view, course info and a
 * course item. The constructor stores each view once in a final field. All five setters are
 * abstract, so an implementing class must store the value, mark it dirty and ask for a rebind.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ss.android.learning.components.commentbar.CommentBarView;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.components.titlebar.ShareTitleBar;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.containers.video.viewmodel.PlaybackControlState;
import com.ss.android.learning.containers.video.views.VideoDetailView;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {

    @NonNull
    public final CommentBarView commentBar;
    /**
     * ViewStubProxy wraps a view stub; its real view exists only after the stub is inflated.
     * courseCard, courseBottomGuide, operateButton, videoPlayerContainer and videoBottomList all
     * use it.
     */
    @NonNull
    public final ViewStubProxy courseCard;
    @NonNull
    public final ViewStubProxy courseBottomGuide;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final PlaceholderView placeholderView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ViewStubProxy operateButton;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final UIScrollView scrollView;
    @NonNull
    public final ViewStubProxy videoPlayerContainer;
    @NonNull
    public final ViewStubProxy videoBottomList;
    @NonNull
    public final ShareTitleBar shareTitleBar;
    @NonNull
    public final TitleBar secondaryTitleBar;
    @NonNull
    public final TitleBar titleBar;
    /**
     * A primitive int, so it holds 0 until setPageIndex is called and can never be null.
     */
    @Bindable
    protected int mPageIndex;
    @Bindable
    protected PlaybackControlState mVideoDetailPresenter;
    @Bindable
    protected VideoDetailView mVideoDetailView;
    @Bindable
    protected CourseInfoEntity mCourseInfo;
    @Bindable
    protected CourseItemInfoEntity mCourseItem;

    public int getPageIndex() {
        return mPageIndex;
    }

    /**
     * The parameter order differs from the field order; for example, footerLayout comes second
     * here. An implementing class must pass its views in this parameter order.
     */
    public ActivityVideoDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CommentBarView commentBar
        , LinearLayout footerLayout
        , ViewStubProxy courseBottomGuide
        , ViewStubProxy courseCard
        , PlaceholderView placeholderView
        , View dividerView
        , LoadingView loadingView
        , ViewStubProxy operateButton
        , RefreshLayout refreshLayout
        , LinearLayout actionLayout
        , UIScrollView scrollView
        , ViewStubProxy videoBottomList
        , ViewStubProxy videoPlayerContainer
        , ShareTitleBar shareTitleBar
        , TitleBar titleBar
        , TitleBar secondaryTitleBar
    ) {
        // localFieldCount tells the base class how many observable slots to reserve for
        // updateRegistration.
        super(bindingComponent, root
                ,localFieldCount
      );
        // Each field is final, so these are the only assignments; the views cannot be swapped
        // later.
        this.commentBar = commentBar;
        this.footerLayout = footerLayout;
        this.courseBottomGuide = courseBottomGuide;
        this.courseCard = courseCard;
        this.placeholderView = placeholderView;
        this.dividerView = dividerView;
        this.loadingView = loadingView;
        this.operateButton = operateButton;
        this.refreshLayout = refreshLayout;
        this.actionLayout = actionLayout;
        this.scrollView = scrollView;
        this.videoBottomList = videoBottomList;
        this.videoPlayerContainer = videoPlayerContainer;
        this.shareTitleBar = shareTitleBar;
        this.titleBar = titleBar;
        this.secondaryTitleBar = secondaryTitleBar;
    }

    /**
     * Takes a primitive, unlike the four object setters, which accept null.
     */
    public abstract void setPageIndex(int PageIndex);
    public abstract void setVideoDetailPresenter(@Nullable PlaybackControlState VideoDetailPresenter);
    public abstract void setVideoDetailView(@Nullable VideoDetailView VideoDetailView);
    public abstract void setCourseInfo(@Nullable CourseInfoEntity CourseInfo);
    public abstract void setCourseItem(@Nullable CourseItemInfoEntity CourseItem);
}
