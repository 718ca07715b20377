/*
 * Holds typed references to the views of a course screen layout, plus the data-bound values that
 * drive it: strings, flags, a course entity, a click listener and a position. The constructor
 * receives each view already resolved and passes the root view and local field count up to
 * ViewDataBinding. Values are pushed in through abstract setters, so a concrete subclass decides
 * how each change reaches the views. Only position can be read back here.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ss.android.learning.components.pullToZoom.PullToZoomScrollView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.ttwebview.TTWebViewPlaceholder;

/**
 * Abstract base whose final view fields are fixed at construction, while the bindable state below
 * can change over the binding's life.
 */
public abstract class ActivityCourseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Each ViewStubProxy wraps a ViewStub whose layout is inflated only when first requested, so
     * the views inside these stubs may not exist until then.
     */
    @NonNull

    public final ViewStubProxy emptyStub;

    @NonNull

    public final ViewStubProxy errorStub;

    @NonNull

    public final ViewStubProxy shareStub;

    @NonNull

    public final ViewStubProxy commentStub;

    @NonNull

    public final LottieAnimationView loadingAnimation;

    /**
     * Two separate web view placeholders are kept, so code must pick the right one rather than
     * assume a single web view.
     */
    @NonNull

    public final TTWebViewPlaceholder webViewPlaceholder;

    @NonNull

    public final RefreshLayout refreshLayout;

    @NonNull

    public final ViewStubProxy noticeStub;

    @NonNull

    public final PullToZoomScrollView scrollView;

    @NonNull

    public final TTWebViewPlaceholder secondWebViewPlaceholder;

    @NonNull

    public final TitleBar titleBar;

    @NonNull

    public final ViewStubProxy floatStub;

    @Bindable
    protected String title;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String price;

    @Bindable
    protected String description;

    @Bindable
    protected CourseInfoEntity course;

    @Bindable
    protected boolean loading;

    @Bindable
    protected boolean favorite;

    @Bindable
    protected int position;

    @Bindable
    protected boolean enrolled;

    @Bindable
    protected boolean expanded;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected boolean selected;

    @Bindable
    protected boolean visible;

    @Bindable
    protected boolean free;

    @Bindable
    protected String buttonText;

    @Bindable
    protected boolean refreshing;
    public ActivityCourseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout contentLayout
        , LinearLayout bottomLayout
        , ViewStubProxy emptyStub
        , ViewStubProxy errorStub
        , ViewStubProxy shareStub
        , ViewStubProxy commentStub
        , LottieAnimationView loadingAnimation
        , TTWebViewPlaceholder webViewPlaceholder
        , RefreshLayout refreshLayout
        , ViewStubProxy noticeStub
        , PullToZoomScrollView scrollView
        , TTWebViewPlaceholder secondWebViewPlaceholder
        , TitleBar titleBar
        , ViewStubProxy floatStub
    ) {
        // The super call must come first; localFieldCount tells ViewDataBinding how many
        // observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.emptyStub = emptyStub;
        this.errorStub = errorStub;
        this.shareStub = shareStub;
        this.commentStub = commentStub;
        this.loadingAnimation = loadingAnimation;
        this.webViewPlaceholder = webViewPlaceholder;
        this.refreshLayout = refreshLayout;
        this.noticeStub = noticeStub;
        this.scrollView = scrollView;
        this.secondWebViewPlaceholder = secondWebViewPlaceholder;
        this.titleBar = titleBar;
        this.floatStub = floatStub;
    }

    /**
     * Setters are abstract, so storing the value and refreshing the affected views is left
     * entirely to the subclass.
     */
    public abstract void setPosition(int position);

    /**
     * Returns only what a subclass setter last stored; before any call it is 0, the default for an
     * int field.
     */
    public int getPosition() {
        return position;
    }

    /**
     * The listener, course and string setters accept null, so the subclass must handle a cleared
     * value.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setCourse(@Nullable CourseInfoEntity course);

    public abstract void setTitle(@Nullable String title);

    public abstract void setLoading(boolean loading);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setFavorite(boolean favorite);

    public abstract void setPrice(@Nullable String price);

    public abstract void setEnrolled(boolean enrolled);

    public abstract void setDescription(@Nullable String description);

    public abstract void setExpanded(boolean expanded);

    public abstract void setButtonText(@Nullable String buttonText);

    public abstract void setSelected(boolean selected);

    public abstract void setVisible(boolean visible);

    public abstract void setFree(boolean free);
}
