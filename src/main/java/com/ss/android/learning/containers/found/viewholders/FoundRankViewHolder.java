/*
 * Shows a ranking section: a title above a vertical RecyclerView that cannot scroll, whose rows
 * come from a FoundRankAdapter. init builds the layout manager and adapter once. Each bind then
 * pushes the current presenter and the RankInfoList content into that same adapter and sets the
 * title.
 */
package com.ss.android.learning.containers.found.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.found.adapters.FoundRankAdapter;
import com.ss.android.learning.models.found.entities.RankInfoList;

public class FoundRankViewHolder extends FoundViewHolder<RankInfoList> {

    /**
     * Robust patch slot; while it is null, each method runs its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView mRecyclerView;
    private TextView mTextView;
    private FoundRankAdapter mAdapter;

    public FoundRankViewHolder(View itemView, Integer viewType) {
        super(itemView, viewType);
    }


    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 3511, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 3511, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onBindViewHolder(binding, position);
        // Set again on each bind because init may have run before any presenter was set, in which
        // case the adapter received null.
        mAdapter.setImpressionHelper(getPresenter());
        mAdapter.setItems(getData().getContent());

        // An empty title leaves the previous text in place on a reused holder.
        if (!TextUtils.isEmpty(getData().getTitle())) {
            mTextView.setText(getData().title);
        }
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3512, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3512, new Class[0], Void.TYPE);
            return;
        }
        super.init();
        mRecyclerView = itemView.findViewById(R.id.found_rank_recycler_view);
        mTextView = itemView.findViewById(R.id.found_rank_title);
        // Keeps the inner list from taking focus inside the enclosing list.
        mRecyclerView.setFocusable(false);
        // Scrolling is disabled in both directions, so the inner list only lays out its rows and
        // leaves scrolling to the enclosing list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Created once per holder and reused for every bind, which only replaces its items.
        mAdapter = new FoundRankAdapter(itemView.getContext());
        mAdapter.setImpressionHelper(getPresenter());
        mRecyclerView.setAdapter(mAdapter);
    }
}
