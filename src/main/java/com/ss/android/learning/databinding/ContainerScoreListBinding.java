/*
 * Wraps a score-list layout whose only exposed view is its RecyclerView, passed in by a subclass
 * constructor and kept as a public final field; it declares no bindable variables or setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the score list, holding its RecyclerView.
 */
public abstract class ContainerScoreListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ContainerScoreListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }
}
