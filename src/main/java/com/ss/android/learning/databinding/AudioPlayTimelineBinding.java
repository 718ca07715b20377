/*
 * Declares the views of a playback timeline layout (a root layout, an AudioSeekBar and an anchor
 * view) together with the player view model and a seek bar listener as bindable variables. A
 * subclass supplies the views through the constructor and implements both setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.progress.AudioSeekBar;
import com.ss.android.learning.containers.audio.listeners.AudioSeekBarListener;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;

public abstract class AudioPlayTimelineBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AudioSeekBar seekBar;

  @NonNull
  public final View anchorView;

  @Bindable
  protected AudioPlayerViewModel viewModel;

  /**
   * Listener for seek bar events, set through setTimelineHandler and left for the subclass to
   * bind.
   */
  @Bindable
  protected AudioSeekBarListener timelineHandler;

  /**
   * Stores each supplied view once in a final field. _localFieldCount is passed to ViewDataBinding
   * as the number of observable fields a subclass may register.
   */
  public AudioPlayTimelineBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, AudioSeekBar seekBar, View anchorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.seekBar = seekBar;
    this.anchorView = anchorView;
  }

  /**
   * Implementations store the model and schedule a rebind so the timeline reflects it.
   */
  public abstract void setViewModel(@Nullable AudioPlayerViewModel viewModel);

  public abstract void setTimelineHandler(@Nullable AudioSeekBarListener timelineHandler);
}
