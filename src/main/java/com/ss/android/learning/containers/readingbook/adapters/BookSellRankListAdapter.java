/*
 * Binds one row of a sales ranking list: rank number and color, title, price visibility for valid
 * VIP users, and a tap that opens the book with the current source page. The account manager is
 * looked up once at construction and asked for the current user on every bind, so a login change
 * shows on the next rebind. Taps do nothing until setRankList has supplied a list. setSourcePage
 * should come before binding, since its field feeds both impressions and navigation.
 */
package com.ss.android.learning.containers.readingbook.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.databinding.ContainerBookSellRankItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.book.entities.BookSellRankItem;
import com.ss.android.learning.models.book.entities.BookSellRankList;

public class BookSellRankListAdapter
        extends BookBaseSubAdapter<BookSellRankItem> {
  private String sourcePage;
  private BookSellRankList rankList;
  private final AccountDataManager accountManager;

  public BookSellRankListAdapter(Context context) {
    super(context);
    accountManager = ServiceManager.getService(AccountDataManager.class);
  }

  @Override
  public int getLayoutId(int itemType) {
    return R.layout.container_book_sell_rank_item;
  }

  @Override
  public boolean needDataBinding(int itemType) {
    return true;
  }

  @Override
  public void onBindView(ViewDataBinding binding, SimpleViewHolder viewHolder, int position) {
    final ContainerBookSellRankItemBinding dataBinding = (ContainerBookSellRankItemBinding) binding;
    final BookSellRankItem item = getItem(position);
    UserEntity currentUser = accountManager.getCurrentUser();

    if (dataBinding == null || viewHolder == null || item == null) {
      return;
    }
    View rootView = dataBinding.getRoot();
    if (rootView == null) {
      return;
    }
    Context context = rootView.getContext();
    if (context == null) {
      return;
    }
    dataBinding.setItem(item);
    TextView rankView = (TextView) rootView.findViewById(R.id.rank_index);
    int[] colors = {
            R.color.rank_1,
            R.color.rank_2,
            R.color.rank_3,
            R.color.rank_extra
    };
    // The first three positions each take their own color and every later one shares the last
    // entry; position 1 gets rank_2 and position 7 gets rank_extra.
    int color = position > 2? colors[colors.length - 1] : colors[position];
    rankView.setTextColor(context.getResources().getColor(color));

    TextView bookTitle = (TextView) rootView.findViewById(R.id.book_title);
    bookTitle.setText(item.title);
    // Line count is only known after layout, so it is read just before drawing. The listener
    // removes itself so it runs once per bind, marks the row expanded when the title wraps past
    // one line, and returns true so the draw goes ahead.
    bookTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        bookTitle.getViewTreeObserver().removeOnPreDrawListener(this);
        if (bookTitle.getLineCount() > 1) {
          dataBinding.setExpanded(true);
        } else {
          dataBinding.setExpanded(false);
        }
        return true;
      }
    });
    dataBinding.setShowPrice(currentUser != null && currentUser.isVipValid());
    // Ranks shown are one-based, so position 0 displays 1.
    dataBinding.setRank(Integer.valueOf(position + 1));
    dataBinding.setClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (item == null || rankList == null) {
          return;
        }
        RouterHelper.openBook(v.getContext(), item.contentId, sourcePage);
      }
    });

    recordImpression(viewHolder, item.contentId, sourcePage);
  }

  public void setSourcePage(String sourcePage) { this.sourcePage = sourcePage; }

  public void setRankList(@NonNull BookSellRankList rankList) { this.rankList = rankList; }
}
