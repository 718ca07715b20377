/*
 * Shows a recommendation card's items in a nested list that does not scroll, leaving scrolling to
 * the feed. init creates the adapter and the list, and bindEntity forwards the card entity. The
 * impression presenter reaches the adapter only when set after init. Unlike the common card
 * holder, it neither subscribes to account changes nor turns off item animations.
 */
package com.ss.android.learning.containers.main.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.adapters.FeedRecommendCardAdapter;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;

public class FeedRecommendCardViewHolder extends BaseFeedViewHolder {
	private FeedRecommendCardAdapter adapter;

	public FeedRecommendCardViewHolder(View view, int viewType) {
		super(view, viewType);
	}

	@Override
	public void init() {
		super.init();
		RecyclerView commonCardList = itemView.findViewById(R.id.container_main_common_card_list);
		adapter = new FeedRecommendCardAdapter(itemView.getContext());
		commonCardList.setAdapter(adapter);
		// Refusing both scroll directions hands scroll gestures to the outer feed.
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
		commonCardList.setLayoutManager(layoutManager);
		commonCardList.setNestedScrollingEnabled(false);
	}

	/**
	 * Needs init to have run, since the adapter is null before then.
	 */
	public void bindEntity(FeedCommonCardEntity entity) {
		adapter.bindFeedEntity(entity);
	}

	@Override
	public void setImpressionPresenter(ImpressionPresenter impressionPresenter) {
		super.setImpressionPresenter(impressionPresenter);
		if (adapter != null) {
			adapter.setImpressionHelper(impressionPresenter);
		}
	}
}
