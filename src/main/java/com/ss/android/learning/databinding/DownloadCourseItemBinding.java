/*
 * Abstract binding for a layout with a root LinearLayout and an ImageView, both handed in by a
 * subclass, plus a bindable CourseItemViewModel that the subclass stores through setViewModel.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel;

public abstract class DownloadCourseItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @Bindable
  protected CourseItemViewModel viewModel;

  /**
   * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
   * register.
   */
  public DownloadCourseItemBinding(DataBindingComponent bindingComponent, View root,
                                   int localFieldCount, LinearLayout rootLayout, ImageView imageView) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable CourseItemViewModel viewModel);
}
