/*
 * Renders recommend cards by reusing the common card layout and binding class with its own
 * FeedRecommendCardViewHolder. It sets the entity on the binding and the holder, sets neither of
 * the binding's click listener variables, and builds no impression.
 */
package com.ss.android.learning.components.baseFeedList.dockers;

import android.view.View;

import com.bytedance.article.common.impression.ImpressionData;
import com.ss.android.learning.R;
import com.ss.android.learning.components.baseFeedList.FeedViewDocker;
import com.ss.android.learning.components.baseFeedList.FeedViewItem;
import com.ss.android.learning.containers.main.viewHolders.FeedRecommendCardViewHolder;
import com.ss.android.learning.databinding.ContainerMainCommonCardBinding;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;

public class RecommendCardDocker implements FeedViewDocker<ContainerMainCommonCardBinding, FeedRecommendCardViewHolder, FeedCommonCardEntity> {
    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        // This layout is shared with CommonCardDocker (type 1); the two dockers differ in view
        // type (5 here) and holder class.
        return R.layout.container_main_common_card;
    }

    @Override
    public ImpressionData createImpression(FeedCommonCardEntity entity) {
        return null;
    }

    @Override
    public FeedRecommendCardViewHolder createViewHolder(View itemView) {
        // The holder gets this docker's type value 5, which tells it apart from the common card's
        // holder.
        return new FeedRecommendCardViewHolder(itemView, getViewType());
    }

    @Override
    public void bindView(ContainerMainCommonCardBinding dataBinding, FeedRecommendCardViewHolder holder, FeedViewItem<FeedCommonCardEntity> item, int position) {
        FeedCommonCardEntity entity = item.getEntity();
        // Unlike CommonCardDocker, this bind neither attaches listeners nor triggers the auto-open
        // controller.
        dataBinding.setCard(entity);
        holder.bindEntity(entity);
    }
}
