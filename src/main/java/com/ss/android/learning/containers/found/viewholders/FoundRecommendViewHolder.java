/*
 * Shows a recommendation section: a title above a vertical RecyclerView that cannot scroll, filled
 * by a FoundRecommendAdapter. init creates the adapter and layout manager once. Each bind hands
 * the adapter the current presenter and the RecommendInfoList content, then sets the title.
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
import com.ss.android.learning.containers.found.adapters.FoundRecommendAdapter;
import com.ss.android.learning.models.found.entities.RecommendInfoList;

public class FoundRecommendViewHolder extends FoundViewHolder<RecommendInfoList> {

    /**
     * Robust patch slot; while it is null, each method runs its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView mRecyclerView;
    private TextView mTextView;
    private FoundRecommendAdapter mAdapter;

    public FoundRecommendViewHolder(View itemView, Integer viewType) {
        super(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 3513, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 3513, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onBindViewHolder(binding, position);
        // Passed again here because the presenter given to the adapter in init may have been null
        // at that time.
        mAdapter.setImpressionHelper(getPresenter());
        mAdapter.setItems(getData().getContent());

        String title = getData().getTitle();

        // A null or empty title leaves the text view as it was.
        if (!TextUtils.isEmpty(title)) {
            mTextView.setText(title);
        }
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3514, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3514, new Class[0], Void.TYPE);
            return;
        }
        super.init();
        mRecyclerView = itemView.findViewById(R.id.found_recommend_recycler_view);
        mTextView = itemView.findViewById(R.id.classmate_recommend_title);
        // Stops the inner list from taking focus from the outer list.
        mRecyclerView.setFocusable(false);
        // Both scroll directions are turned off, so rows are laid out in place and the outer list
        // does all the scrolling.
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

        // Single adapter per holder; binds only swap its items and presenter.
        mAdapter = new FoundRecommendAdapter(itemView.getContext());
        mAdapter.setImpressionHelper(getPresenter());
        mRecyclerView.setAdapter(mAdapter);
    }
}
