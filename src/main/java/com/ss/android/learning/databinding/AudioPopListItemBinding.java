/*
 * Declares the abstract binding base for a list-row layout, holding the bindable
 * PlaybackSpeedModel item that the generated subclass reads when it fills its views.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.audio.models.PlaybackSpeedModel;

public abstract class AudioPopListItemBinding extends ViewDataBinding {
  
  // variables.
  @Bindable
  protected PlaybackSpeedModel item;
  
  public AudioPopListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
