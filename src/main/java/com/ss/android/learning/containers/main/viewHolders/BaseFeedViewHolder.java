/*
 * Base for the feed's row holders: it keeps an impression presenter that subclasses hand on to
 * their inner adapters. On destroy it resets the row's layout params to full width and wrapped
 * height.
 */
package com.ss.android.learning.containers.main.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;

public class BaseFeedViewHolder extends SimpleViewHolder{
	/**
	 * Null until setImpressionPresenter runs; subclasses override that setter to pass it on to
	 * their adapter as well.
	 */
	protected ImpressionPresenter impressionPresenter;

	public BaseFeedViewHolder(View view, int viewType) {
		super(view, viewType);
	}

	public void setImpressionPresenter(ImpressionPresenter impressionPresenter)
	{
		this.impressionPresenter = impressionPresenter;
	}

	@Override
	public void destroy() {
		super.destroy();
		itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
	}
}
