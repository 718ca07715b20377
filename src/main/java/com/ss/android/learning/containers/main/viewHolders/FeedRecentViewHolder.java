/*
 * Shows recent entries in a vertical view looked up in init. bindEntities hands the list straight
 * to that view, so it needs init to have run first.
 */
package com.ss.android.learning.containers.main.viewHolders;

import android.view.View;

import com.ss.android.learning.R;
import com.ss.android.learning.components.recentAutoVerticalView.RecentAutoVerticalView;
import com.ss.android.learning.models.index.entities.FeedRecentEntity;

import java.util.List;

public class FeedRecentViewHolder extends BaseFeedViewHolder {
	private RecentAutoVerticalView verticalView;
	public FeedRecentViewHolder(View view, int viewType) {
		super(view, viewType);
	}

	@Override
	public void init() {
		super.init();
		verticalView = itemView.findViewById(R.id.tb);
	}

	public void bindEntities(List<FeedRecentEntity> entities) {
		verticalView.setEntityList(entities);
	}
}
