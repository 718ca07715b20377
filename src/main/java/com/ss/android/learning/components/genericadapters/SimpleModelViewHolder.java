/*
 * A holder carrying one model object. The adapter stores the cast model via setData just before
 * calling onBindViewHolder, which subclasses override to fill the binding. The base
 * onBindViewHolder does nothing.
 */
package com.ss.android.learning.components.genericadapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;

public class SimpleModelViewHolder<Model> extends SimpleViewHolder {

  public static ChangeQuickRedirect changeQuickRedirect;

  protected Model data;

  public SimpleModelViewHolder(View itemView, Integer viewType) {
    super(itemView, viewType);
  }

  public Model getData() {
    return data;
  }

  public void setData(Model data) {
    this.data = data;
  }

  public void onBindViewHolder(ViewDataBinding binding, int position) {
  }
}
