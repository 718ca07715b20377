/*
 * Declares the reply view and the bindable state of a comment row (the comment, its user, a
 * position and three click listeners) for a subclass to bind.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.comment.entities.CommentEntity;

public abstract class ContainerCommentItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView replyView;
  @Bindable
  protected CommentEntity mComment;
  @Bindable
  protected UserEntity mUser;
  /**
   * A primitive int, so it is never null; it stays 0 until setPosition assigns it.
   */
  @Bindable
  protected int mPosition;
  @Bindable
  protected View.OnClickListener mPrimaryClickListener;
  @Bindable
  protected View.OnClickListener mSecondaryClickListener;
  @Bindable
  protected View.OnClickListener mTertiaryClickListener;

  public ContainerCommentItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView replyView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.replyView = replyView;
    }

  /**
   * Abstract setters cover position, comment and the three listeners; this class declares no
   * setter for mUser.
   */
  public abstract void setPosition(int position);

  public abstract void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener);

  public abstract void setComment(@Nullable CommentEntity comment);

  public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);

  public abstract void setTertiaryClickListener(@Nullable View.OnClickListener tertiaryClickListener);

}
