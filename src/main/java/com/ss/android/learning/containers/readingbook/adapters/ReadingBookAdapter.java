/*
 * Drives the reading-book page's multi-section list. Each section type in BookListType maps to a
 * layout, an entity class and a view holder class, and the generic SimpleModelBinderAdapter does
 * the binding. Both bind entry points route through bindViewWithImpression, which hands an
 * optional impression presenter to the holder before the superclass binds it. Every holder this
 * adapter binds must therefore be a BookViewHolder, or the cast throws ClassCastException. The
 * presenter should be set before the list is shown, since holders that are already bound only pick
 * it up on their next bind.
 */
package com.ss.android.learning.containers.readingbook.adapters;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.R;
import com.ss.android.learning.components.genericadapters.SimpleModelBinderAdapter;
import com.ss.android.learning.components.genericadapters.SimpleModelViewHolder;
import com.ss.android.learning.components.genericadapters.ViewHolderBinderHelper;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.readingbook.viewholders.BookCategoryViewHolder;
import com.ss.android.learning.containers.readingbook.viewholders.BookGuessLikeViewHolder;
import com.ss.android.learning.containers.readingbook.viewholders.BookListAlbumViewHolder;
import com.ss.android.learning.containers.readingbook.viewholders.BookNewBookOnSaleViewHolder;
import com.ss.android.learning.containers.readingbook.viewholders.BookPreBookSaleViewHolder;
import com.ss.android.learning.containers.readingbook.viewholders.BookSellRankViewHolder;
import com.ss.android.learning.containers.readingbook.viewholders.BookViewHolder;
import com.ss.android.learning.containers.readingbook.viewholders.BookVipViewHolder;
import com.ss.android.learning.models.book.entities.BookFeatureCategoryEntity;
import com.ss.android.learning.models.book.entities.BookGuessLike;
import com.ss.android.learning.models.book.entities.BookListAlbum;
import com.ss.android.learning.models.book.entities.BookListModel;
import com.ss.android.learning.models.book.entities.BookListType;
import com.ss.android.learning.models.book.entities.BookMultiSellRankList;
import com.ss.android.learning.models.book.entities.BookNewBookOnSale;
import com.ss.android.learning.models.book.entities.BookPreBookSale;
import com.ss.android.learning.models.book.entities.BookVipEntity;

import java.util.List;

public class ReadingBookAdapter extends SimpleModelBinderAdapter {
  private ImpressionPresenter impressionPresenter;
  static {
    ViewHolderBinderHelper.insertViewHolder(ViewHolderBinderHelper.of(
            R.layout.container_book_vip_banner,
            BookListType.VIP, BookVipEntity.class, BookVipViewHolder.class));
    ViewHolderBinderHelper.insertViewHolder(ViewHolderBinderHelper.of(
            R.layout.container_book_feature_category,
            BookListType.CATEGORY, BookFeatureCategoryEntity.class, BookCategoryViewHolder.class));
    ViewHolderBinderHelper.insertViewHolder(ViewHolderBinderHelper.of(
            R.layout.container_book_new_book_on_sale,
            BookListType.NEW_BOOK_ON_SALE, BookNewBookOnSale.class, BookNewBookOnSaleViewHolder.class));
    ViewHolderBinderHelper.insertViewHolder(ViewHolderBinderHelper.of(
            R.layout.container_book_pre_sale,
            BookListType.PRE_SALE_BOOK, BookPreBookSale.class, BookPreBookSaleViewHolder.class));
    ViewHolderBinderHelper.insertViewHolder(ViewHolderBinderHelper.of(
            R.layout.container_book_list_subject,
            BookListType.BOOK_LIST_ALBUM, BookListAlbum.class, BookListAlbumViewHolder.class));
    ViewHolderBinderHelper.insertViewHolder(ViewHolderBinderHelper.of(
            R.layout.container_book_sell_rank,
            BookListType.SELL_RANK, BookMultiSellRankList.class, BookSellRankViewHolder.class));
    ViewHolderBinderHelper.insertViewHolder(ViewHolderBinderHelper.of(
            R.layout.container_book_guess_like,
            BookListType.GUESS_LIKE, BookGuessLike.class, BookGuessLikeViewHolder.class));
  }

  /**
   * Both overloads take the same path, so whichever one the superclass calls, the presenter is
   * attached before binding.
   */
  @Override
  public void onBindView(ViewDataBinding binding, SimpleModelViewHolder binder, int position) {
    bindViewWithImpression(binding, (BookViewHolder)binder, position);
  }

  @Override
  public void onBindView(ViewDataBinding dataBinding, SimpleViewHolder viewHolder,
                            int position) {
    bindViewWithImpression(dataBinding, (BookViewHolder)viewHolder, position);
  }

  /**
   * The BookListType class is handed to the superclass along with the list and the impression
   * flag, and the diff callback is set to null.
   */
  public ReadingBookAdapter(Context context, List list, boolean enableImpression) {
    super(context, list, BookListType.class, enableImpression);
    setDiffCallback(null);
  }

  public void bindViewWithImpression(
          ViewDataBinding binding, BookViewHolder<BookListModel> viewHolder, int position) {
    // When no presenter has been set, the holder keeps whatever presenter it got from an earlier
    // bind, because this method does not clear it.
    if (impressionPresenter != null) {
      viewHolder.setImpressionPresenter(impressionPresenter);
    }
    // The presenter is attached first so it is in place while the superclass binds the holder.
    super.onBindView(binding, viewHolder, position);
  }

  public void setImpressionPresenter(ImpressionPresenter impressionPresenter) {
    this.impressionPresenter = impressionPresenter;
  }
}
