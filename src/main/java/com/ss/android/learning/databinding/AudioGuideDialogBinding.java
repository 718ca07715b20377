/*
 * Declares the views and the two bindable variables of a guide dialog layout. A subclass such as
 * AudioGuideDialogBindingImpl passes the looked-up views to the constructor and implements both
 * setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.audio.listeners.AudioDialogListener;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;

public abstract class AudioGuideDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout navLayout;

  @NonNull
  public final TextView bottomText;

  /**
   * The player view model whose observable fields and course info drive the dialog's texts, image
   * and discount visibility in the subclass.
   */
  @Bindable
  protected AudioPlayerViewModel viewModel;

  /**
   * Receives the dialog's button and close clicks through listener wrappers that the subclass
   * binds to it.
   */
  @Bindable
  protected AudioDialogListener guideHandler;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass may register. The
   * view references are final and assigned only here.
   */
  public AudioGuideDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, ImageView coverImage, LinearLayout bodyLayout,
      LinearLayout navLayout, TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.bodyLayout = bodyLayout;
    this.navLayout = navLayout;
    this.bottomText = bottomText;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable AudioPlayerViewModel viewModel);

  public abstract void setGuideHandler(@Nullable AudioDialogListener guideHandler);
}
