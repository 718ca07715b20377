/*
 * Shows a feed card whose inner list lays topics out in a grid. init builds the list's
 * FeedTopicCardAdapter and a two-column GridLayoutManager that cannot scroll. bindTopicList hands
 * the topic list to that adapter and uses one column for a single topic, two otherwise.
 * setImpressionPresenter passes impression tracking on to the adapter. init must run before
 * bindTopicList, which uses both fields without a null check.
 */
package com.ss.android.learning.containers.main.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.adapters.FeedTopicCardAdapter;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.models.index.entities.FeedTopicListEntity;

/**
 * 话题卡片
 */
public class FeedTopicCardViewHolder extends BaseFeedViewHolder {
    /**
     * PatchProxy.isSupport is given this static field and a per-method number; when it returns
     * true, accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private FeedTopicCardAdapter adapter;
    /**
     * Kept as a field so bindTopicList can change the span count after init.
     */
    private GridLayoutManager layoutManager;

    public FeedTopicCardViewHolder(View container, int type) {
        super(container, type);
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4008, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4008, new Class[0], Void.TYPE);
            return;
        }
        // The parent init runs first, before the inner list is looked up inside itemView.
        super.init();
        RecyclerView recyclerView = itemView.findViewById(R.id.container_main_common_card_list);
        adapter = new FeedTopicCardAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
        // Both scroll directions return false, so the grid never scrolls by itself inside the
        // card.
        layoutManager = new GridLayoutManager(itemView.getContext(), 2) {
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
    }

    public void bindTopicList(FeedTopicListEntity feedTopicListEntity) {
        if (PatchProxy.isSupport(new Object[]{feedTopicListEntity}, this, patchRedirect, false, 4009, new Class[]{FeedTopicListEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{feedTopicListEntity}, this, patchRedirect, false, 4009, new Class[]{FeedTopicListEntity.class}, Void.TYPE);
            return;
        }
        // The adapter is given the entity before the span count changes, so both reflect the same
        // list.
        this.adapter.bindFeedEntity(feedTopicListEntity);
        // With one topic the span count becomes 1 and it fills the row. With 0, 2 or 5 topics it
        // is 2, so 5 topics take three rows.
        if (feedTopicListEntity.list.size() == 1) {
            this.layoutManager.setSpanCount(1);
        } else {
            this.layoutManager.setSpanCount(2);
        }
    }

    @Override
    public void setImpressionPresenter(ImpressionPresenter impressionPresenter) {
        if (PatchProxy.isSupport(new Object[]{impressionPresenter}, this, patchRedirect, false, 4010, new Class[]{ImpressionPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{impressionPresenter}, this, patchRedirect, false, 4010, new Class[]{ImpressionPresenter.class}, Void.TYPE);
            return;
        }
        super.setImpressionPresenter(impressionPresenter);
        FeedTopicCardAdapter feedTopicCardAdapter = this.adapter;
        // adapter stays null until init runs, so an earlier call only stores the presenter through
        // super.
        if (feedTopicCardAdapter != null) {
            feedTopicCardAdapter.setImpressionHelper(impressionPresenter);
        }
    }
}
