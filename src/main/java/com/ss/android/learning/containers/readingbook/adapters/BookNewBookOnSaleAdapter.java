/*
 * Binds each new-on-sale book item into its data-bound card, makes a tap open that book through
 * RouterHelper with the current source page, and records an impression for the bound holder. One
 * field holds the page name, read at bind time for impressions and at tap time for navigation, so
 * setSourcePage should be called before items are bound; until then null is passed along.
 * applyEdgeMargins gives the edge items extra horizontal inset and rebuilds the inner layout's
 * params on every bind.
 */
package com.ss.android.learning.containers.readingbook.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bytedance.common.utility.UIUtils;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.databinding.ContainerBookNewBookOnSaleItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.book.entities.BookNewBookOnSaleItem;

public class BookNewBookOnSaleAdapter extends BookBaseSubAdapter<BookNewBookOnSaleItem> {
  private String sourcePage;

  public BookNewBookOnSaleAdapter(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId(int itemType) {
    return R.layout.container_book_new_book_on_sale_item;
  }

  @Override
  public boolean needDataBinding(int itemType) {
    return true;
  }

  @Override
  public void onBindView(ViewDataBinding binding, SimpleViewHolder viewHolder, int position) {
    final ContainerBookNewBookOnSaleItemBinding dataBinding = (ContainerBookNewBookOnSaleItemBinding) binding;
    BookNewBookOnSaleItem item = getItem(position);

    if (dataBinding == null || viewHolder == null || item == null) {
      return;
    }
    dataBinding.setItem(item);
    dataBinding.setClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener reads the sourcePage field when tapped, not when bound, so a later
        // setSourcePage call also affects cards that are already bound.
        RouterHelper.openBook(v.getContext(), item.contentId, sourcePage);
      }
    });
    applyEdgeMargins(dataBinding, position);

    recordImpression(viewHolder, item.contentId, sourcePage);
  }

  public void setSourcePage(String sourcePage) { this.sourcePage = sourcePage; }

  /**
   * Gives the first card a 16dp left margin aligned to the parent start and the last card a 16dp
   * right margin aligned to the parent end. For five items, positions 0 and 4 get insets and
   * positions 1 to 3 keep the base params. With a single item, position 0 is both first and last,
   * and only the first branch runs.
   */
  private void applyEdgeMargins(@NonNull ContainerBookNewBookOnSaleItemBinding binding, int position) {
    boolean isFirst = (position == 0);
    boolean isLast = (position == getItemCount() - 1);


    View rootView = binding.getRoot();
    if (rootView == null) {
      return;
    }

    Context context = rootView.getContext();
    LinearLayout innerLayout = (LinearLayout) rootView.findViewById(R.id.inner_layout);
    if (context != null && innerLayout != null &&
            innerLayout.getLayoutParams() != null &&
            innerLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) innerLayout.getLayoutParams();
      // Start each bind from the params this view had before any edge margins were applied.
      Object baseParams = innerLayout.getTag(R.id.inner_layout);
      // Views are recycled, so without this saved copy a card first bound at position 0 would keep
      // its left margin and start rule when rebound in the middle. The copy is taken once, on the
      // first bind of this view.
      if (!(baseParams instanceof RelativeLayout.LayoutParams)) {
        baseParams = new RelativeLayout.LayoutParams(layoutParams);
        innerLayout.setTag(R.id.inner_layout, baseParams);
      }
      // Copying again keeps the saved base params in the tag unchanged by the edits below.
      layoutParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) baseParams);
      if (isFirst) {
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        layoutParams.leftMargin = (int) UIUtils.dip2Px(context, 16f);
        innerLayout.setLayoutParams(layoutParams);
      } else if (isLast){
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.rightMargin = (int) UIUtils.dip2Px(context, 16f);
        innerLayout.setLayoutParams(layoutParams);
      } else {
        innerLayout.setLayoutParams(layoutParams);
      }
    }
  }
}
