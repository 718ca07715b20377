/*
 * Base holder for book cards whose model is a BookListModel. It keeps an impression presenter
 * supplied from outside, which subclasses pass on to their adapters. It also chooses the item
 * layout from the model: a non-null type is mapped through ViewHolderBinderHelper, while missing
 * data or a null type falls back to R.layout.nothing.
 */
package com.ss.android.learning.containers.readingbook.viewholders;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.genericadapters.SimpleModelViewHolder;
import com.ss.android.learning.components.genericadapters.ViewHolderBinderHelper;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.models.book.entities.BookListModel;

public class BookViewHolder<T extends BookListModel> extends SimpleModelViewHolder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set from outside through setImpressionPresenter; the getter returns it exactly as stored.
   */
  protected ImpressionPresenter mImpressionPresenter;

  public BookViewHolder(View itemView,
      Integer moduleType) {
    super(itemView, moduleType);
  }

  @NonNull
  public ImpressionPresenter getImpressionPresenter() {
    return mImpressionPresenter;
  }

  public void setImpressionPresenter(@NonNull ImpressionPresenter impressionPresenter) {
    this.mImpressionPresenter = impressionPresenter;
  }

  @LayoutRes
  public int getLayout() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4265, new Class[0], Integer.TYPE)) {
      return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4265, new Class[0], Integer.TYPE);
    }
    if (data != null && data.getType() != null) {
      return ViewHolderBinderHelper.getLayoutId(data.getType());
    }

    return R.layout.nothing;
  }
}
