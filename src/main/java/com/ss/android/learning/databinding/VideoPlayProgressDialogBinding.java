/*
 * Holds the duration image and progress bar of the progress dialog layout, plus a bindable
 * PlaybackProgress slot. VideoPlayProgressDialogBindingImpl fills the views from its mapped
 * bindings and reads the slot when binding.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.video.viewmodel.PlaybackProgress;

public abstract class VideoPlayProgressDialogBinding extends ViewDataBinding {
  @NonNull public final ImageView durationImageTip;

  @NonNull public final ProgressBar progressBar;

  /**
   * The subclass's setProgressViewModel assigns this field, marks it dirty and requests a rebind.
   */
  @Bindable
  protected PlaybackProgress mProgressViewModel;

  public VideoPlayProgressDialogBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView durationImageTip, ProgressBar progressBar) {
    super(bindingComponent, root, localFieldCount);
    this.durationImageTip = durationImageTip;
    this.progressBar = progressBar;
  }
}
