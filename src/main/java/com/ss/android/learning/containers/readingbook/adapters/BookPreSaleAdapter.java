/*
 * Binds each pre-sale book item into its data-bound card, passes first and last flags to the
 * binding, and records an impression using the source page set through setSourcePage. A tap does
 * not open the book: it logs a preview click and shows the pre-sale toast.
 */
package com.ss.android.learning.containers.readingbook.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.readingbook.event.BookEventTracker;
import com.ss.android.learning.databinding.ContainerBookPreSaleItemBinding;
import com.ss.android.learning.models.book.entities.BookPreBookSaleItem;
import com.ss.android.learning.utils.ViewUtils;

public class BookPreSaleAdapter
        extends BookBaseSubAdapter<BookPreBookSaleItem> {
  private String sourcePage;

  public BookPreSaleAdapter(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId(int itemType) {
    return R.layout.container_book_pre_sale_item;
  }

  @Override
  public boolean needDataBinding(int itemType) {
    return true;
  }

  @Override
  public void onBindView(ViewDataBinding binding, SimpleViewHolder viewHolder, int position) {
    final ContainerBookPreSaleItemBinding dataBinding = (ContainerBookPreSaleItemBinding) binding;
    final BookPreBookSaleItem item = getItem(position);

    if (dataBinding == null || viewHolder == null || item == null) {
      return;
    }
    dataBinding.setBookItem(item);
    // Position 0 is first and getItemCount() - 1 is last, so a single item sets both flags.
    dataBinding.setFirstItem(position == 0);
    dataBinding.setLastItem(position == getItemCount() - 1);
    dataBinding.setClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Context context = v.getContext();
        if (context == null) {
          return;
        }
        // The tracked position is one-based and fixed at bind time, so the first card reports 1.
        BookEventTracker.trackPreviewClick(item.contentId, position + 1);
        ViewUtils.showToast(context, context.getString(R.string.pre_sale));
      }
    });

    recordImpression(viewHolder, item.contentId, sourcePage);
  }

  public void setSourcePage(String sourcePage) { this.sourcePage = sourcePage; }
}
