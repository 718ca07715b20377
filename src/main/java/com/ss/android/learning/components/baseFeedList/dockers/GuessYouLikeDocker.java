/*
 * Binds "guess you like" feed cells to the container_main_guess_you_like layout using the common
 * card entity and holder. It only sets the entity on the binding and the holder, adds no click
 * handling, and builds no impression.
 */
package com.ss.android.learning.components.baseFeedList.dockers;

import android.view.View;

import com.bytedance.article.common.impression.ImpressionData;
import com.ss.android.learning.R;
import com.ss.android.learning.components.baseFeedList.FeedViewDocker;
import com.ss.android.learning.components.baseFeedList.FeedViewItem;
import com.ss.android.learning.containers.main.viewHolders.FeedCommonCardViewHolder;
import com.ss.android.learning.databinding.ContainerMainGuessYouLikeBinding;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;

public class GuessYouLikeDocker implements FeedViewDocker<ContainerMainGuessYouLikeBinding, FeedCommonCardViewHolder, FeedCommonCardEntity> {
    @Override
    public int getViewType() {
        return 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.container_main_guess_you_like;
    }


    @Override
    public ImpressionData createImpression(FeedCommonCardEntity entity) {
        return null;
    }

    @Override
    public FeedCommonCardViewHolder createViewHolder(View itemView) {
        // The holder class is the one CommonCardDocker uses, but it is created with this docker's
        // type value 9.
        return new FeedCommonCardViewHolder(itemView, getViewType());
    }

    @Override
    public void bindView(ContainerMainGuessYouLikeBinding dataBinding, FeedCommonCardViewHolder holder, FeedViewItem<FeedCommonCardEntity> item, int position) {
        FeedCommonCardEntity entity = item.getEntity();
        // The binding exposes this entity as cardEntity, while the common-card binding calls it
        // card.
        dataBinding.setCardEntity(entity);
        holder.bindEntity(entity);
    }
}
