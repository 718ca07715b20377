/*
 * Lays out a card's items in a two-column grid. init builds the adapter, a GridLayoutManager with
 * span count 2 and a grid divider in color a6. The divider's size is l.a applied to 7.0, cast to
 * int. bindEntity forwards the card entity. This grid keeps the layout manager's default scroll
 * behaviour, unlike the linear holders.
 */
package com.ss.android.learning.containers.main.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.l;
import com.ss.android.learning.R;
import com.ss.android.learning.components.recyclerView.GridDividerItemDecoration;
import com.ss.android.learning.containers.main.adapters.FeedTopColumnAdapter;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;

public class FeedTopColumnViewHolder extends BaseFeedViewHolder {
	private FeedTopColumnAdapter adapter;

	public FeedTopColumnViewHolder(View view, int viewType) {
		super(view, viewType);
	}

	@Override
	public void init() {
		super.init();
		RecyclerView commonCardList = itemView.findViewById(R.id.container_main_common_card_list);
		adapter = new FeedTopColumnAdapter(itemView.getContext());
		commonCardList.setAdapter(adapter);
		commonCardList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
		// The int cast drops any fraction of the value returned by l.a.
		commonCardList.addItemDecoration(new GridDividerItemDecoration((int)l.a(itemView.getContext(), 7.0F), itemView.getResources().getColor(R.color.a6)));
	}

	public void bindEntity(FeedCommonCardEntity entity) {
		adapter.bindFeedEntity(entity);
	}

	@Override
	public void setImpressionPresenter(ImpressionPresenter impressionPresenter) {
		super.setImpressionPresenter(impressionPresenter);
		// Before init the adapter is null, so the presenter is only kept in the inherited field.
		if (adapter != null) {
			adapter.setImpressionHelper(impressionPresenter);
		}
	}
}
