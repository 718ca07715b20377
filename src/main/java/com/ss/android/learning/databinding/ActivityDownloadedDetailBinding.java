/*
 * Abstract base for the downloaded detail screen's binding. It keeps two view references and four
 * @Bindable values: sort order, title, item listener and downloaded count. The setters are
 * abstract, so a subclass decides how a change reaches the views. localFieldCount is passed to
 * ViewDataBinding unchanged.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.containers.downloaded.views.DownloadedItemListener;

public abstract class ActivityDownloadedDetailBinding extends ViewDataBinding {
    @Bindable
    protected int mSortOrder;
    @Bindable
    protected String mTitle;
    @Bindable
    protected DownloadedItemListener mListener;
    @Bindable
    protected int mDownloadedCount;
  @NonNull
  public final FrameLayout contentLayout;
  @NonNull
  public final RecyclerView downloadList;

  public ActivityDownloadedDetailBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout contentLayout, RecyclerView downloadList) {
    super(bindingComponent, root, localFieldCount);
    this.contentLayout = contentLayout;
    this.downloadList = downloadList;
  }

  /**
   * Sort order is the only bindable value with a getter; title, listener and count can only be
   * set.
   */
  public int getSortOrder() {
    return mSortOrder;
  }

  public abstract void setSortOrder(int sortOrder);

  public abstract void setTitle(@Nullable String title);

  public abstract void setListener(@Nullable DownloadedItemListener listener);

  public abstract void setDownloadedCount(int downloadedCount);
}
