/*
 * Declares the abstract binding base for a three-text layout. The constructor sets its top, middle
 * and bottom TextViews once as final fields. It also holds two bindable variables, a click
 * listener and an audio player view model, which subclasses store through the two abstract
 * setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.audio.listeners.AudioControlClickListener;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;

public abstract class AudioPopListMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView topText;
  @NonNull
  public final TextView middleText;
  @NonNull
  public final TextView bottomText;
  // variables
  @Bindable
  protected AudioControlClickListener presenter;
  @Bindable
  protected AudioPlayerViewModel audioItem;
  /**
   * The subclass passes in the three views already resolved from the root; _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  public AudioPopListMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView topText, TextView middleText, TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topText = topText;
    this.middleText = middleText;
    this.bottomText = bottomText;
  }
  public abstract void setPresenter(@Nullable AudioControlClickListener Presenter);
  public abstract void setAudioItem(@Nullable AudioPlayerViewModel AudioItem);
}
