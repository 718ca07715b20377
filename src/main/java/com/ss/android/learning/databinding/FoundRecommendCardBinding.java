/*
 * Exposes the recommendation card's title TextView and RecyclerView as final public fields; the
 * card has no bindable variables, and the subclass provides view lookup and the rebinding cycle.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FoundRecommendCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  public FoundRecommendCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView title, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.recyclerView = recyclerView;
  }

}
