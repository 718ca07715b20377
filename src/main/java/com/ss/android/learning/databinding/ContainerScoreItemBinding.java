/*
 * Declares a score row's public views (comment text, avatar image and user name) and its four
 * bindable variables: a collapsed flag, the CommentEntity, a click listener for the whole item and
 * one for a single control. ContainerScoreItemBindingImpl implements the setters and fills the
 * views from these variables.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.models.comment.entities.CommentEntity;

/**
 * 页面Item，分数Item
 */
public abstract class ContainerScoreItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final TextView userNameText;
  /**
   * When true, the subclass hides its action bar; it has no effect on the other views.
   */
  @Bindable
  protected boolean collapsed;
  @Bindable
  protected CommentEntity comment;
  @Bindable
  protected View.OnClickListener itemClickListener;
  /**
   * Attached by the subclass to its digg button, not to the row root, which gets
   * itemClickListener.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  public ContainerScoreItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   TextView contentView, SimpleDraweeView avatarView, TextView userNameText) {
    super(bindingComponent, root, localFieldCount);
    this.contentView = contentView;
    this.avatarView = avatarView;
    this.userNameText = userNameText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setCollapsed(boolean collapsed);

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);
}
