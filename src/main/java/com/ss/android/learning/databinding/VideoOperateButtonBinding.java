/*
 * Declares the abstract binding for a row of two AudioOperateView controls inside a LinearLayout,
 * exposing the views as public final fields and holding two bindable variables that a concrete
 * subclass sets through the abstract setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.commentbar.ComponentBarViewModel;
import com.ss.android.learning.components.textview.AudioOperateView;
import com.ss.android.learning.containers.video.callbacks.ActionClickListener;

public abstract class VideoOperateButtonBinding extends ViewDataBinding {
  @NonNull
  public final AudioOperateView leftAudioOperate;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AudioOperateView rightAudioOperate;

  /**
   * Bindable variable written by the subclass's implementation of setVideoModel.
   */
  @Bindable
  protected ActionClickListener mVideoModel;

  /**
   * Bindable variable written by the subclass's implementation of setCommentBarModel.
   */
  @Bindable
  protected ComponentBarViewModel mCommentBarModel;

  /**
   * The view arguments arrive as left, right, then buttonLayout, which is not the order the fields
   * are declared in.
   */
  public VideoOperateButtonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AudioOperateView leftAudioOperate, AudioOperateView rightAudioOperate, LinearLayout buttonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftAudioOperate = leftAudioOperate;
    this.rightAudioOperate = rightAudioOperate;
    this.buttonLayout = buttonLayout;
  }

  public abstract void setVideoModel(@Nullable ActionClickListener videoModel);

  public abstract void setCommentBarModel(@Nullable ComponentBarViewModel commentBarModel);
}
