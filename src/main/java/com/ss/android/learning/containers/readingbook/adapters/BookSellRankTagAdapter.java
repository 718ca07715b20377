/*
 * Binds each BookSellRankList into its data-bound tag item by handing the whole object to the
 * layout. Unlike the sibling adapters, it sets no click listener and records no impression.
 */
package com.ss.android.learning.containers.readingbook.adapters;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.databinding.ContainerBookSellRankTagItemBinding;
import com.ss.android.learning.models.book.entities.BookSellRankList;

public class BookSellRankTagAdapter
        extends BookBaseSubAdapter<BookSellRankList> {
  public BookSellRankTagAdapter(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId(int itemType) {
    return R.layout.container_book_sell_rank_tag_item;
  }

  @Override
  public boolean needDataBinding(int itemType) {
    return true;
  }

  @Override
  public void onBindView(ViewDataBinding binding, SimpleViewHolder viewHolder, int position) {
    final ContainerBookSellRankTagItemBinding dataBinding = (ContainerBookSellRankTagItemBinding) binding;
    // A null item, binding or holder returns early and leaves the view as it was from any earlier
    // bind.
    BookSellRankList rankTag = getItem(position);
    if (dataBinding == null || rankTag == null || viewHolder == null) {
      return;
    }
    dataBinding.setRankList(rankTag);
  }
}
