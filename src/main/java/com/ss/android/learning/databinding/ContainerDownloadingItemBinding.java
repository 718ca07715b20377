/*
 * Declares the bindable state of a downloading-item row: download info, course item info, and
 * observable progress and status holders. The setters are left abstract for a subclass to
 * implement, so each subclass decides how assignments are stored and flagged for rebinding.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;

public abstract class ContainerDownloadingItemBinding extends ViewDataBinding {
  @Bindable
  protected DownloadInfoEntity mDownloadInfo;

  @Bindable
  protected CourseItemInfoEntity mCourseItemInfo;

  /**
   * Progress and status are ObservableField holders, so their contents can change without calling
   * the setters again.
   */
  @Bindable
  protected ObservableField<Integer> mProgress;

  @Bindable
  protected ObservableField<Integer> mStatus;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  public ContainerDownloadingItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProgress(@Nullable ObservableField<Integer> progress);

  public abstract void setCourseItemInfo(@Nullable CourseItemInfoEntity courseItemInfo);

  public abstract void setDownloadInfo(@Nullable DownloadInfoEntity downloadInfo);

  public abstract void setStatus(@Nullable ObservableField<Integer> status);
}
