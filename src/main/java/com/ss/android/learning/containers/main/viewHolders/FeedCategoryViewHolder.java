/*
 * Shows a feed row of categories as a nested vertical list with dividers. init builds the list,
 * its divider and the adapter. bindEntity then passes the items and the extra JSON to the adapter.
 */
package com.ss.android.learning.containers.main.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.R;
import com.ss.android.learning.components.recyclerView.LinearDividerItemDecoration;
import com.ss.android.learning.containers.main.adapters.FeedCategoryAdapter;
import com.ss.android.learning.models.index.entities.FeedCategoryListEntity;

public class FeedCategoryViewHolder extends BaseFeedViewHolder {
	private FeedCategoryAdapter  adapter;
	private RecyclerView         recyclerView;

	public FeedCategoryViewHolder(View view, int viewType) {
		super(view, viewType);
	}

	@Override
	public void init() {
		super.init();
		recyclerView = itemView.findViewById(R.id.list);
		adapter = new FeedCategoryAdapter(itemView.getContext());
		LinearDividerItemDecoration itemDecoration = new LinearDividerItemDecoration(itemView.getContext(), 1);
		itemDecoration.setDivider(itemView.getResources().getDrawable(R.drawable.feed_category_divider));
		recyclerView.addItemDecoration(itemDecoration);

		// Both scroll directions are refused, so scroll gestures go to the outer feed and not to
		// this inner list.
		LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()) {
			@Override
			public boolean canScrollHorizontally() {
				return false;
			}

			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		// With nested scrolling off as well, the inner list does not join the parent's scrolling.
		recyclerView.setNestedScrollingEnabled(false);
	}

	/**
	 * Needs init to have run first, because the adapter is created there.
	 */
	public void bindEntity(FeedCategoryListEntity feedCategoryEntity) {
		adapter.setItems(feedCategoryEntity.getList());
		adapter.setGdExtJson(feedCategoryEntity.getGdExtJson());
	}
}
