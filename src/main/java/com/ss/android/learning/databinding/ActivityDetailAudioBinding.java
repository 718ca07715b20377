package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.scrollview.StickyScrollView;
import com.ss.android.learning.components.textview.AudioOperateView;
import com.ss.android.learning.containers.audio.listeners.AudioControlClickListener;
import com.ss.android.learning.containers.audio.listeners.AudioSeekBarListener;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;

public abstract class ActivityDetailAudioBinding extends ViewDataBinding {
    @Bindable
    protected int mPlayProgress;
    @Bindable
    protected float mPlaybackRate;
    @Bindable
    protected AudioControlClickListener mAudioPlayer;
    /**
     * Boxed, so it can hold null as well as any index. setSelectedIndex accepts null.
     */
    @Bindable
    protected Integer mSelectedIndex;
    @Bindable
    protected AudioSeekBarListener mAudioInfo;
    @Bindable
    protected boolean mPlaying;
    @Bindable
    protected AudioPlayerViewModel mAudioModel;
  @NonNull
  public final SimpleDraweeView coverImage;
  @NonNull
  public final RelativeLayout playerContainer;
  @NonNull
  public final RefreshLayout refreshLayout;
  @NonNull
  public final FrameLayout commentContainer;
  @NonNull
  public final ImageView playButton;
  @NonNull
  public final ImageView previousButton;
  @NonNull
  public final FrameLayout coverContainer;
  @NonNull
  public final ImageView nextButton;
  @NonNull
  public final ImageView downloadButton;
  @NonNull
  public final ImageView favoriteButton;
  @NonNull
  public final ImageView shareButton;
  @NonNull
  public final View bottomDivider;
  /**
   * Binding of an included layout rather than a view. Its own views are reached through it.
   */
  @NonNull
  public final ContainerCommentListBinding commentList;
  @NonNull
  public final RelativeLayout bottomBar;
  /**
   * Wraps a ViewStub. The stubbed layout exists only once inflated, so check that before using its
   * views.
   */
  @NonNull
  public final ViewStubProxy vipStub;
  @NonNull
  public final View progressTrack;
  @NonNull
  public final AudioOperateView speedView;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ImageView moreButton;
  @NonNull
  public final AudioOperateView timerView;
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final RelativeLayout controlLayout;
  @NonNull
  public final RelativeLayout seekLayout;
  @NonNull
  public final LinearLayout sidebarLayout;
  @NonNull
  public final LinearLayout tabLayout;
  @NonNull
  public final LinearLayout catalogLayout;
  @NonNull
  public final ImageView scrollTopButton;
  @NonNull
  public final View tabDivider;
  @NonNull
  public final RecyclerView relatedList;
  @NonNull
  public final FrameLayout timelineContainer;
  @NonNull
  public final AudioPlayTimelineBinding timeline;
  @NonNull
  public final RelativeLayout footerLayout;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final StickyScrollView scrollView;

  /**
   * Every argument is stored as given. Only commentList and timeline need the extra registration
   * as included bindings.
   */
  public ActivityDetailAudioBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, SimpleDraweeView coverImage, RelativeLayout playerContainer,
      RefreshLayout refreshLayout, FrameLayout commentContainer, ImageView playButton,
      ImageView previousButton, FrameLayout coverContainer, ImageView nextButton,
      ImageView downloadButton, ImageView favoriteButton, ImageView shareButton,
      View bottomDivider, ContainerCommentListBinding commentList, RelativeLayout bottomBar,
      ViewStubProxy vipStub, View progressTrack, AudioOperateView speedView, ImageView backButton,
      ImageView moreButton, AudioOperateView timerView, RelativeLayout headerLayout,
      LinearLayout infoLayout, TextView titleText, RelativeLayout controlLayout,
      RelativeLayout seekLayout, LinearLayout sidebarLayout, LinearLayout tabLayout,
      LinearLayout catalogLayout, ImageView scrollTopButton, View tabDivider,
      RecyclerView relatedList, FrameLayout timelineContainer, AudioPlayTimelineBinding timeline,
      RelativeLayout footerLayout, LinearLayout contentLayout, StickyScrollView scrollView) {
    super(bindingComponent, root, localFieldCount);
    this.coverImage = coverImage;
    this.playerContainer = playerContainer;
    this.refreshLayout = refreshLayout;
    this.commentContainer = commentContainer;
    this.playButton = playButton;
    this.previousButton = previousButton;
    this.coverContainer = coverContainer;
    this.nextButton = nextButton;
    this.downloadButton = downloadButton;
    this.favoriteButton = favoriteButton;
    this.shareButton = shareButton;
    this.bottomDivider = bottomDivider;
    this.commentList = commentList;
    // Registers the included binding with this one, so its rebind requests go through this binding
    // instead of running on their own.
    setContainedBinding(this.commentList);
    this.bottomBar = bottomBar;
    this.vipStub = vipStub;
    this.progressTrack = progressTrack;
    this.speedView = speedView;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.timerView = timerView;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.controlLayout = controlLayout;
    this.seekLayout = seekLayout;
    this.sidebarLayout = sidebarLayout;
    this.tabLayout = tabLayout;
    this.catalogLayout = catalogLayout;
    this.scrollTopButton = scrollTopButton;
    this.tabDivider = tabDivider;
    this.relatedList = relatedList;
    this.timelineContainer = timelineContainer;
    this.timeline = timeline;
    // Same registration for the timeline include.
    setContainedBinding(this.timeline);
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }

  /**
   * Only play progress and playback rate have getters. The other variables are read through the
   * protected fields.
   */
  public int getPlayProgress() {
    return mPlayProgress;
  }

  public abstract void setPlayProgress(int playProgress);

  public float getPlaybackRate() {
    return mPlaybackRate;
  }

  public abstract void setPlaybackRate(float playbackRate);

  /**
   * The setters are abstract, so only a subclass decides how each value reaches the views.
   */
  public abstract void setAudioPlayer(@Nullable AudioControlClickListener audioPlayer);

  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

  public abstract void setAudioInfo(@Nullable AudioSeekBarListener audioInfo);

  public abstract void setPlaying(boolean playing);

  /**
   * Object-typed variables accept null. Progress, rate and playing are primitives and always hold
   * a value.
   */
  public abstract void setAudioModel(@Nullable AudioPlayerViewModel audioModel);
}
