/*
 * Binds a sales-rank card: a five-column grid of category tags above a list of the books under
 * whichever tag is selected. init must run before any bind, because onBindViewHolder stops early
 * while either adapter is still null. Each bind gives the card data to the layout, resets the tags
 * and selects the first one. A tag click clears every selection and selects the clicked tag. Both
 * paths go through selectTab, which stores the tag's category type in selectedCategoryType; the
 * card's click listener reads that field to open the full ranking for that category.
 */
package com.ss.android.learning.containers.readingbook.viewholders;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.readingbook.event.BookEventTracker;
import com.ss.android.learning.containers.readingbook.adapters.BookSellRankListAdapter;
import com.ss.android.learning.containers.readingbook.adapters.BookSellRankTagAdapter;
import com.ss.android.learning.databinding.ContainerBookSellRankBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.book.entities.BookMultiSellRankList;
import com.ss.android.learning.models.book.entities.BookSellRankList;

import io.reactivex.functions.Function3;

import java.util.List;

public class BookSellRankViewHolder extends BookViewHolder<BookMultiSellRankList> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Span count of the tag grid, so tags wrap into rows of five.
   */
  private static final int MAX_COLUMN = 5;
  /**
   * Sentinel for "no category selected"; the card click listener does nothing while
   * selectedCategoryType equals it.
   */
  private static final int EMPTY_CATEGORY_TYPE = Integer.MIN_VALUE;

  private RecyclerView mTagRecyclerView;
  private BookSellRankTagAdapter mTagAdapter;

  private RecyclerView mListRecyclerView;
  private BookSellRankListAdapter mListAdapter;

  /**
   * Category type of the last tag passed to selectTab. It keeps its old value across binds when
   * the first tag is null, since selectTab then returns before assigning.
   */
  private int selectedCategoryType = EMPTY_CATEGORY_TYPE;

  public BookSellRankViewHolder(View itemView,
      Integer moduleType) {
    super(itemView, moduleType);
  }

  @Override
  public void onBindViewHolder(ViewDataBinding binding, int position) {
    // When a replacement is registered for this method under this id, the call is forwarded to it
    // and the body below is skipped; every method here opens with the same guard.
    if (PatchProxy.isSupport(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 4260, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 4260, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    super.onBindViewHolder(binding, position);
    final BookMultiSellRankList data = getData();
    final ContainerBookSellRankBinding rankBinding = (ContainerBookSellRankBinding) binding;
    // Both adapters are created in init, so a bind that comes before init leaves the card
    // unfilled.
    if (rankBinding == null || data == null || mTagAdapter == null || mListAdapter == null) {
      return;
    }

    // The layout receives the card data even when there are no tags; only the tag and list filling
    // below is skipped in that case.
    rankBinding.setRankList(data);


    final List<BookSellRankList> tagList = data.getContent();
    if (tagList == null || tagList.isEmpty()) {
      return;
    }

    // The list adapter gets its tracking JSON and impression recorder before selectTab hands it
    // any books.
    mListAdapter.setSourcePage(data.getGdExtJson());
    mListAdapter.setImpressionRecorder(getImpressionPresenter());
    mTagAdapter.setItems(tagList);

    // Every bind selects the first tag and clears the other tags' selected flags.
    for (BookSellRankList item : tagList) {
      if (item != null) {
        item.setSelected(false);
      }
    }
    // With tags A, B and C, A is marked selected, its books fill the list and its category type is
    // stored. A null first entry makes selectTab return false, leaving the list and
    // selectedCategoryType unchanged.
    selectTab(tagList.get(0));

    rankBinding.setClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4263, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4263, new Class[]{View.class}, Void.TYPE);
          return;
        }
        // Until some tag has been selected there is no category to open, so the click is dropped.
        if (selectedCategoryType == EMPTY_CATEGORY_TYPE) {
          return;
        }

        // The view-all event is logged before routing to the default rank page for the stored
        // category.
        BookEventTracker.trackViewAll(data.getGdExtJson());
        RouterHelper.openRankDefault(v.getContext(), selectedCategoryType, data.getGdExtJson());
      }
    });
  }

  /**
   * Marks item selected and stores its category type, then replaces the list adapter's rank and
   * books and logs a category click. It returns false for a null item or when init has not set up
   * the list, and true otherwise; the category type is stored even when the list is not set up.
   * Callers clear the other tags' flags first.
   */
  private boolean selectTab(BookSellRankList item) {
    if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 4261, new Class[]{BookSellRankList.class}, Boolean.TYPE)) {
      return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 4261, new Class[]{BookSellRankList.class}, Boolean.TYPE);
    }
    if (item == null) {
      return false;
    }

    item.setSelected(true);
    selectedCategoryType = item.categoryType;

    if (mListRecyclerView == null || mListAdapter == null) {
      return false;
    }

    mListAdapter.setRankList(item);
    mListAdapter.setItems(item.getContent());

    // Runs on the automatic first selection at bind time as well as on each tag click, so both are
    // tracked.
    BookEventTracker.trackCategoryClick(item);

    return true;
  }

  @Override
  public void init() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4262, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4262, new Class[0], Void.TYPE);
      return;
    }
    super.init();

    mTagRecyclerView = itemView.findViewById(R.id.tag_list);
    // Scrolling is turned off on both axes, and nested scrolling below, so the grid never scrolls
    // by itself.
    mTagRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), MAX_COLUMN) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public boolean canScrollHorizontally() {
        return false;
      }

      @Override
      public boolean canScrollVertically() {
        return false;
      }
    } );
    mTagAdapter = new BookSellRankTagAdapter(itemView.getContext());
    mTagRecyclerView.setAdapter(mTagAdapter);
    mTagRecyclerView.setNestedScrollingEnabled(false);

    mTagAdapter.setOnItemClickListener(new Function3<View, RecyclerView.ViewHolder, Integer, Boolean>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public Boolean apply(View selectedView, RecyclerView.ViewHolder holder, Integer position) {
        if (PatchProxy.isSupport(new Object[]{selectedView, holder, position}, this, changeQuickRedirect, false, 4264, new Class[]{View.class, RecyclerView.ViewHolder.class, Integer.class}, Boolean.class)) {
          return (Boolean) PatchProxy.accessDispatch(new Object[]{selectedView, holder, position}, this, changeQuickRedirect, false, 4264, new Class[]{View.class, RecyclerView.ViewHolder.class, Integer.class}, Boolean.class);
        }
        // Every flag is cleared before the new selection so that only one tag stays marked.
        if (mTagAdapter.getItems() == null) {
          return false;
        }

        for (BookSellRankList item : mTagAdapter.getItems()) {
          item.setSelected(false);
        }

        // position indexes the tag adapter's items. A null entry returns false after all flags
        // have already been cleared, leaving no tag marked.
        BookSellRankList selectItem = mTagAdapter.getItem(position);
        if (selectItem == null) {
          return false;
        }

        // The result goes back to the adapter's click callback and is false when the book list is
        // not set up.
        boolean ret = selectTab(selectItem);

        return ret;
      }
    });

    mListRecyclerView = itemView.findViewById(R.id.content_list);
    // Uses the same non-scrolling setup as the tag grid, here as a vertical list of the selected
    // tag's books.
    mListRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public boolean canScrollHorizontally() {
        return false;
      }

      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    mListAdapter = new BookSellRankListAdapter(itemView.getContext());
    mListRecyclerView.setAdapter(mListAdapter);
    mListRecyclerView.setNestedScrollingEnabled(false);
  }
}
