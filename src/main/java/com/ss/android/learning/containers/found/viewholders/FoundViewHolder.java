/*
 * Base holder for found-page sections. It stores the bound model and an impression presenter in
 * plain fields that subclasses read through getData and getPresenter. Its onBindViewHolder is
 * empty, so subclasses can call super with no side effects.
 */
package com.ss.android.learning.containers.found.viewholders;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.components.genericadapters.SimpleModelViewHolder;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.models.found.entities.FoundModel;

public class FoundViewHolder<T extends FoundModel> extends SimpleModelViewHolder<T> {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set only by setData; subclasses dereference it while binding, so it must be set before
   * onBindViewHolder runs.
   */
  protected T data;

    /**
     * Null until setPresenter is called; subclasses read it in init and onBindViewHolder.
     */
    protected ImpressionPresenter mPresenter;


  public FoundViewHolder(View itemView, Integer viewType) {
    super(itemView, viewType);
  }
  @Override
  public void setData(T data) {
    this.data = data;
  }

  @Override
  public T getData() {
    return data;
  }

    public ImpressionPresenter getPresenter() {
        return mPresenter;
    }

    public void setPresenter(ImpressionPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
  public void onBindViewHolder(ViewDataBinding binding, int position) {

  }

}
