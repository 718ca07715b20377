/*
 * Shows up to three newly released books in a feed row, with a view-all link that opens a
 * latest-rank page. init sets up the inner three-column grid with scrolling turned off.
 * onBindViewHolder binds the entity to the layout, wires the click, trims the item list to
 * MAX_SIZE, and gives the adapter the tracking JSON, the impression presenter and the items.
 * Because of the mAdapter guard, a bind that comes before init leaves the row empty.
 */
package com.ss.android.learning.containers.readingbook.viewholders;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.readingbook.event.BookEventTracker;
import com.ss.android.learning.containers.readingbook.adapters.BookNewBookOnSaleAdapter;
import com.ss.android.learning.databinding.ContainerBookNewBookOnSaleBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.book.entities.BookNewBookOnSale;
import com.ss.android.learning.models.book.entities.BookNewBookOnSaleItem;

import java.util.List;

public class BookNewBookOnSaleViewHolder extends BookViewHolder<BookNewBookOnSale> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept equal to the three spans of the grid in init, so the shown books fill exactly one row.
     */
    private static final int MAX_SIZE = 3;

    protected RecyclerView mRecyclerView;
    protected BookNewBookOnSaleAdapter mAdapter;

    public BookNewBookOnSaleViewHolder(View root, Integer type) {
        super(root, type);
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 4255, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 4255, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onBindViewHolder(binding, position);
        ContainerBookNewBookOnSaleBinding saleBinding = (ContainerBookNewBookOnSaleBinding)binding;
        final BookNewBookOnSale data = getData();

        if (data == null || mAdapter == null || saleBinding == null) return;

        saleBinding.setBook(data);
        // The listener captures the final data of this bind, so the tracked JSON and the rank page
        // that opens always belong to the current entity.
        saleBinding.setClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4257, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4257, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Tracking runs first, then RouterHelper.openLatestRank is called with the view's
                // context, the value 1 and the same JSON.
                BookEventTracker.trackViewAll(data.getGdExtJson());
                RouterHelper.openLatestRank(v.getContext(), 1, data.getGdExtJson());
            }
        });

        List<BookNewBookOnSaleItem> bookSaleItems = data.getItemList();
        // Seven items become the first three; three or fewer go through as they are, and the
        // trimmed list is a view on the entity's list, not a copy.
        if (bookSaleItems.size() > MAX_SIZE) {
            bookSaleItems = bookSaleItems.subList(0, MAX_SIZE);
        }

        // The adapter's source page comes from the entity's tracking JSON, the same value the
        // click handler uses.
        mAdapter.setSourcePage(data.getGdExtJson());
        mAdapter.setImpressionRecorder(getImpressionPresenter());
        mAdapter.setItems(bookSaleItems);
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4256, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4256, new Class[0], Void.TYPE);
            return;
        }
        super.init();

        mRecyclerView = itemView.findViewById(R.id.new_book_on_sale);
        mAdapter = new BookNewBookOnSaleAdapter(itemView.getContext());
        // With three spans and both scroll checks false, the grid measures its full content and
        // leaves scrolling to the outer feed.
        mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3){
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
        mRecyclerView.setAdapter(mAdapter);
        // Disabling nested scrolling keeps drags inside the grid from being handled by the grid
        // itself.
        mRecyclerView.setNestedScrollingEnabled(false);
    }
}
