/*
 * Shows pre-sale books as one horizontal strip inside a feed row. init sets up a horizontal list
 * that can be swiped sideways but not vertically. onBindViewHolder binds the entity to the layout
 * and hands the full item list, the tracking JSON and the impression presenter to the adapter.
 * Binding is skipped while mAdapter is null, so init has to run first.
 */
package com.ss.android.learning.containers.readingbook.viewholders;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.readingbook.adapters.BookPreSaleAdapter;
import com.ss.android.learning.databinding.ContainerBookPreSaleBinding;
import com.ss.android.learning.models.book.entities.BookPreBookSale;

public class BookPreBookSaleViewHolder extends BookViewHolder<BookPreBookSale> {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected RecyclerView mRecyclerView;
    protected BookPreSaleAdapter mAdapter;

    public BookPreBookSaleViewHolder(View root, Integer type) {
        super(root, type);
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 4258, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 4258, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onBindViewHolder(binding, position);

        ContainerBookPreSaleBinding preSaleBinding = (ContainerBookPreSaleBinding)binding;
        BookPreBookSale data = getData();

        // A binding of another class throws at the cast above; a null one reaches this guard and
        // leaves the row unbound.
        if (preSaleBinding == null || data == null || mAdapter == null) return;

        preSaleBinding.setBookSale(data);
        mAdapter.setSourcePage(data.getGdExtJson());
        mAdapter.setImpressionRecorder(getImpressionPresenter());
        // There is no size cap here: every item is passed, and the strip scrolls sideways to reach
        // the ones off screen.
        mAdapter.setItems(data.getItemList());
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4259, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4259, new Class[0], Void.TYPE);
            return;
        }
        super.init();

        mRecyclerView = itemView.findViewById(R.id.pre_book_sale);
        mAdapter = new BookPreSaleAdapter(itemView.getContext());
        // Horizontal orientation, not reversed. canScrollHorizontally returning true keeps
        // sideways swipes, while false for vertical leaves up-and-down gestures to the parent
        // feed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the strip does not pass its scrolling on to enclosing
        // scrolling parents.
        mRecyclerView.setNestedScrollingEnabled(false);
    }
}
