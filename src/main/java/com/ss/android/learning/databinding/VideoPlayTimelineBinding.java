/*
 * Abstract binding for the playback timeline layout. It holds the current-time and duration text
 * views plus three bindable variables: a playing flag, a VideoControlListener and a
 * PlaybackProgress. Subclasses set these through the three abstract setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.video.callbacks.VideoControlListener;
import com.ss.android.learning.containers.video.viewmodel.PlaybackProgress;

public abstract class VideoPlayTimelineBinding extends ViewDataBinding {
  @Bindable
  protected boolean mPlaying;

  /**
   * This field is typed as VideoControlListener, not as a progress model. The PlaybackProgress is
   * held separately in mPlaybackProgress.
   */
  @Bindable
  protected VideoControlListener mProgressViewModel;

  @Bindable
  protected PlaybackProgress mPlaybackProgress;

  @NonNull public final TextView currentTimeText;

  @NonNull public final TextView durationText;

  /**
   * durationText comes before currentTimeText in the parameter list, so subclasses must pass the
   * views in that order.
   */
  public VideoPlayTimelineBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView durationText, TextView currentTimeText) {
    super(bindingComponent, root, localFieldCount);
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
  }

  public abstract void setPlaying(boolean playing);

  public abstract void setProgressViewModel(@Nullable VideoControlListener timelineModel);

  public abstract void setPlaybackProgress(@Nullable PlaybackProgress progressViewModel);
}
