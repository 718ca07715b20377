/*
 * Base for a comment list layout. It exposes the list's RecyclerView and empty-state layout and
 * declares the comment type and visibility values that a subclass must bind.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerCommentListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;
  
  @Bindable
  protected int mCommentType;
  
  @Bindable
  protected boolean mVisible;
  
  @NonNull
  public final RecyclerView recyclerView;
  
  public ContainerCommentListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, LinearLayout emptyLayout) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }
  
  public abstract void setCommentType(int commentType);
  
  public abstract void setVisible(boolean visible);
}
