/*
 * Declares the audio detail screen's binding surface: final references to its views, two included
 * layout bindings and a ViewStubProxy, plus seven @Bindable values covering playback progress,
 * playback rate, playing state, selected index, two listeners and the player view model. The
 * constructor stores each argument and registers both included bindings as contained in this one.
 * Only progress and rate have getters, and all setters are abstract, so how a value reaches the
 * views is decided by a subclass.
 */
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
     * This is boxed, so null is a valid state distinct from any index, unlike the primitive
     * mPlayProgress.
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
  public final SimpleDraweeView audioCover;
  @NonNull
  public final RelativeLayout playerContainer;
  @NonNull
  public final RefreshLayout refreshLayout;
  @NonNull
  public final FrameLayout topContainer;
  @NonNull
  public final ImageView pickUpButton;
  @NonNull
  public final ImageView nextButton;
  @NonNull
  public final FrameLayout playButtonContainer;
  @NonNull
  public final ImageView barPlayButton;
  @NonNull
  public final ImageView lastButton;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ImageView playButton;
  @NonNull
  public final View bottomDivider;
  /**
   * Holds the binding of an included layout rather than a plain view; the constructor registers it
   * as contained.
   */
  @NonNull
  public final ContainerCommentListBinding commentList;
  @NonNull
  public final RelativeLayout rootLayout;
  /**
   * Wraps a ViewStub, so the guide's views exist only once the stub is inflated; until then its
   * root and binding are null.
   */
  @NonNull
  public final ViewStubProxy courseBottomGuide;
  @NonNull
  public final View progressTrack;
  @NonNull
  public final AudioOperateView downloadOperate;
  @NonNull
  public final ImageView playModeTwoIcon;
  @NonNull
  public final ImageView playModeOneIcon;
  @NonNull
  public final AudioOperateView favoriteOperate;
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final RelativeLayout controlLayout;
  @NonNull
  public final RelativeLayout stickyHeader;
  @NonNull
  public final LinearLayout sidebarLayout;
  @NonNull
  public final LinearLayout tabLayout;
  @NonNull
  public final LinearLayout catalogLayout;
  @NonNull
  public final ImageView pickUpIcon;
  @NonNull
  public final View tabDivider;
  @NonNull
  public final RecyclerView relatedList;
  @NonNull
  public final FrameLayout shadow;
  @NonNull
  public final AudioPlayTimelineBinding timeline;
  @NonNull
  public final RelativeLayout timelineContainer;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final StickyScrollView scrollView;

  /**
   * Only stores what it is given, so adding a view means changing this parameter list, the field
   * and the subclass's matching cast together.
   */
  public ActivityDetailAudioBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, SimpleDraweeView audioCover, RelativeLayout playerContainer,
      RefreshLayout refreshLayout, FrameLayout topContainer, ImageView pickUpButton,
      ImageView nextButton, FrameLayout playButtonContainer, ImageView barPlayButton,
      ImageView lastButton, ImageView backButton, ImageView playButton,
      View bottomDivider, ContainerCommentListBinding commentList, RelativeLayout rootLayout,
      ViewStubProxy courseBottomGuide, View progressTrack, AudioOperateView downloadOperate, ImageView playModeTwoIcon,
      ImageView playModeOneIcon, AudioOperateView favoriteOperate, RelativeLayout headerLayout,
      LinearLayout infoLayout, TextView titleText, RelativeLayout controlLayout,
      RelativeLayout stickyHeader, LinearLayout sidebarLayout, LinearLayout tabLayout,
      LinearLayout catalogLayout, ImageView pickUpIcon, View tabDivider,
      RecyclerView relatedList, FrameLayout shadow, AudioPlayTimelineBinding timeline,
      RelativeLayout timelineContainer, LinearLayout contentLayout, StickyScrollView scrollView) {
    super(bindingComponent, root, localFieldCount);
    this.audioCover = audioCover;
    this.playerContainer = playerContainer;
    this.refreshLayout = refreshLayout;
    this.topContainer = topContainer;
    this.pickUpButton = pickUpButton;
    this.nextButton = nextButton;
    this.playButtonContainer = playButtonContainer;
    this.barPlayButton = barPlayButton;
    this.lastButton = lastButton;
    this.backButton = backButton;
    this.playButton = playButton;
    this.bottomDivider = bottomDivider;
    this.commentList = commentList;
    // Marks commentList as contained in this binding, so its rebind requests go through this
    // binding instead of being scheduled on their own.
    setContainedBinding(this.commentList);
    this.rootLayout = rootLayout;
    this.courseBottomGuide = courseBottomGuide;
    this.progressTrack = progressTrack;
    this.downloadOperate = downloadOperate;
    this.playModeTwoIcon = playModeTwoIcon;
    this.playModeOneIcon = playModeOneIcon;
    this.favoriteOperate = favoriteOperate;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.controlLayout = controlLayout;
    this.stickyHeader = stickyHeader;
    this.sidebarLayout = sidebarLayout;
    this.tabLayout = tabLayout;
    this.catalogLayout = catalogLayout;
    this.pickUpIcon = pickUpIcon;
    this.tabDivider = tabDivider;
    this.relatedList = relatedList;
    this.shadow = shadow;
    this.timeline = timeline;
    // The timeline's included binding is registered the same way.
    setContainedBinding(this.timeline);
    this.timelineContainer = timelineContainer;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }

  /**
   * Only mPlayProgress and mPlaybackRate have getters here; the other bindable values cannot be
   * read through this type.
   */
  public int getPlayProgress() {
    return mPlayProgress;
  }

  /**
   * This setter is abstract, so the subclass decides how a new progress value reaches the views.
   */
  public abstract void setPlayProgress(int playProgress);

  public float getPlaybackRate() {
    return mPlaybackRate;
  }

  /**
   * The rate is a float, so a fractional rate such as 1.5 is kept without rounding.
   */
  public abstract void setPlaybackRate(float playbackRate);

  /**
   * The listener and model setters accept null, so a caller can detach them; primitive setters
   * such as setPlaying cannot take null.
   */
  public abstract void setAudioPlayer(@Nullable AudioControlClickListener audioPlayer);

  /**
   * Nullable, to match the boxed mSelectedIndex.
   */
  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

  public abstract void setAudioInfo(@Nullable AudioSeekBarListener audioInfo);

  public abstract void setPlaying(boolean playing);

  public abstract void setAudioModel(@Nullable AudioPlayerViewModel audioModel);
}
