/*
 * Lists free courses in a feed row as a nested list with dividers that does not scroll. Unlike the
 * other holders here, it builds the list in its constructor, so the adapter exists from
 * construction and gets the course click listener given there. bindEntity passes the entity and
 * then its list to the adapter. destroy clears the adapter's item click listener.
 */
package com.ss.android.learning.containers.main.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.R;
import com.ss.android.learning.components.baseFeedList.dockers.FeedFreeCourseViewHolder;
import com.ss.android.learning.components.recyclerView.LinearDividerItemDecoration;
import com.ss.android.learning.containers.main.adapters.FeedFreeCourseAdapter;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.models.index.entities.FeedFreeColumnListEntity;

public class FeedFreeColumnViewHolder extends BaseFeedViewHolder {
	private FeedFreeCourseViewHolder.CourseClickListener itemListener;
	private FeedFreeCourseAdapter                        adapter;
	private RecyclerView recyclerView;

	public FeedFreeColumnViewHolder(View itemView, int viewType, FeedFreeCourseViewHolder.CourseClickListener itemListener) {
		super(itemView, viewType);
		// Must be assigned before setupList, which passes it to the new adapter.
		this.itemListener = itemListener;
		setupList();
	}

	public void setupList() {
		recyclerView = (RecyclerView) itemView.findViewById(R.id.list);
		LinearDividerItemDecoration decoration = new LinearDividerItemDecoration(itemView.getContext(), 1);
		// The divider drawable is taken from a color resource.
		decoration.setDivider(itemView.getResources().getDrawable(R.color.a4));
		recyclerView.addItemDecoration(decoration);
		adapter = new FeedFreeCourseAdapter(itemView.getContext(), itemListener);
		recyclerView.setAdapter(adapter);
		// Refusing both scroll directions leaves scrolling to the outer feed.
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
		recyclerView.setNestedScrollingEnabled(false);
	}

	public void bindEntity(FeedFreeColumnListEntity entity) {
		// Passes the whole entity first and then its list field as is, including a null list.
		adapter.bindFeedEntity(entity);
		adapter.setItems(entity.list);
	}

	@Override
	public void destroy() {
		super.destroy();
		adapter.setOnItemClickListener(null);
	}

	@Override
	public void setImpressionPresenter(ImpressionPresenter impressionPresenter) {
		super.setImpressionPresenter(impressionPresenter);
		// The adapter is created in the constructor, so this check passes for any constructed
		// holder.
		if (adapter != null) {
			adapter.setImpressionHelper(impressionPresenter);
		}
	}
}
