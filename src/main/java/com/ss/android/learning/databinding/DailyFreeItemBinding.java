/*
 * Abstract base for a daily-free list item binding. It holds the four views handed in by the
 * subclass constructor (an animation view, an image, a frame container and a title) and three
 * bindable values: a view model, a position and an adapter. Only setAdapter is declared for the
 * subclass to implement, and the binding pass is left to the subclass.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ss.android.learning.containers.dailyFree.models.DailyFreeItemViewModel;
import com.ss.android.learning.containers.dailyFree.views.DailyFreeAdapter;

public abstract class DailyFreeItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected DailyFreeItemViewModel viewModel;

  @Bindable
  protected int position;

  @Bindable
  protected DailyFreeAdapter adapter;

  public DailyFreeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView imageView, FrameLayout container,
      TextView titleView) {
    // The views are stored after the superclass is set up, and the root view and field count go to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.imageView = imageView;
    this.container = container;
    this.titleView = titleView;
  }

  public abstract void setAdapter(@Nullable DailyFreeAdapter Adapter);
}
