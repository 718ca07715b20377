/*
 * Shows a grid of feature categories inside one row of a book feed. init finds the inner
 * RecyclerView, creates its adapter and sets a five-column grid that never scrolls on its own.
 * onBindViewHolder then feeds the bound entity's category list, tracking JSON and impression
 * presenter into that adapter, and reports the row's own impression. init has to run before
 * binding, because binding does nothing while mAdapter is null.
 */
package com.ss.android.learning.containers.readingbook.viewholders;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.readingbook.adapters.BookFeatureCategoryAdapter;
import com.ss.android.learning.models.book.entities.BookFeatureCategoryEntity;

public class BookCategoryViewHolder extends BookViewHolder<BookFeatureCategoryEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected RecyclerView mRecyclerView;
    protected BookFeatureCategoryAdapter mAdapter;

    public BookCategoryViewHolder(View root, Integer type) {
        super(root, type);
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position) {
        // When changeQuickRedirect carries a replacement for method 4246, the call goes to it and
        // the body below is skipped; the same guard opens every method in these holders.
        if (PatchProxy.isSupport(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 4246, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 4246, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onBindViewHolder(binding, position);

        final BookFeatureCategoryEntity data = getData();
        // A null adapter means init has not run, so the row stays unbound instead of failing.
        if (data == null || mAdapter == null) return;

        // The adapter gets the presenter even when it is null, so child impressions follow
        // whatever presenter the holder has.
        mAdapter.setImpressionRecorder(getImpressionPresenter());
        mAdapter.setGdExtJson(data.getGdExtJson());
        mAdapter.setItems(data.getCategoryItemList());
        ImpressionPresenter presenter = getImpressionPresenter();
        if (presenter == null) return;
        // The cell id is turned into text for the report, so a cellId of 42 is sent as "42".
        presenter.reportHolderImpression(this, String.valueOf(data.cellId), data.getGdExtJson());
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4247, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4247, new Class[0], Void.TYPE);
            return;
        }
        super.init();

        mRecyclerView = itemView.findViewById(R.id.feature_category_list);
        mAdapter = new BookFeatureCategoryAdapter(itemView.getContext());
        // With five columns and scrolling off in both directions, ten categories lay out as two
        // full rows and the outer feed does all the scrolling.
        mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5) {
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
        // Turning off nested scrolling keeps drag and fling gestures on the parent list.
        mRecyclerView.setNestedScrollingEnabled(false);
    }
}
