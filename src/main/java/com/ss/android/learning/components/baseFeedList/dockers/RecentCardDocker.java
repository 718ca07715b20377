/*
 * Binds the recent-content card. Its holder receives the entity's list of recent entries, and a
 * tap anywhere on the root view opens the latest rank page and logs a view-all event, both with
 * the card's gd_ext_json. This is the only docker in the group whose createImpression returns an
 * object: an ImpressionItem built from the card's cell type, cell id and gd_ext_json.
 */
package com.ss.android.learning.components.baseFeedList.dockers;

import android.view.View;

import com.bytedance.article.common.impression.ImpressionData;
import com.bytedance.learning.retroapplog.RetroAppLogProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.baseFeedList.FeedViewDocker;
import com.ss.android.learning.components.baseFeedList.FeedViewItem;
import com.ss.android.learning.containers.main.analytics.RecommendEvents;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem;
import com.ss.android.learning.containers.main.viewHolders.FeedRecentViewHolder;
import com.ss.android.learning.databinding.ContainerMainRecentCardBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.index.entities.FeedRecentListEntity;

public class RecentCardDocker implements FeedViewDocker<ContainerMainRecentCardBinding, FeedRecentViewHolder, FeedRecentListEntity> {
    private RecommendEvents tracker = RetroAppLogProxy.create(RecommendEvents.class);

    @Override
    public ImpressionData createImpression(FeedRecentListEntity entity) {
        // The impression is keyed by cell type and cell id, and gd_ext_json goes with it as extra
        // context.
        ImpressionItem item = new ImpressionItem(entity.getCellType(),
                entity.getCellId(), entity.getGdExtJson());
        return item;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.container_main_recent_card;
    }

    @Override
    public FeedRecentViewHolder createViewHolder(View itemView) {
        return new FeedRecentViewHolder(itemView, getViewType());
    }

    @Override
    public void bindView(ContainerMainRecentCardBinding dataBinding, FeedRecentViewHolder holder, FeedViewItem<FeedRecentListEntity> item, int position) {
        final FeedRecentListEntity entity = item.getEntity();
        // The holder binds the list items directly; this docker does not touch the data binding's
        // variables.
        holder.bindEntities(entity.list);
        // Each bind replaces the root's listener, so the captured entity is always the one from
        // the latest bind.
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rank page opens before the view-all event is logged, with 2 passed as given
                // and the card's gd_ext_json.
                RouterHelper.openLatestRank(v.getContext(), 2, entity.getGdExtJson());
                tracker.logLatestViewAll(entity.getGdExtJson());
            }
        });
    }
}
