/*
 * Binds common feed cards to the container_main_common_card layout and sends taps to different
 * destinations based on the card's cell id. bindView puts the entity on the data binding and the
 * holder, then installs two click listeners. Both listeners call handleCardClick and then log a
 * view-all event that carries the card's gd_ext_json. A label in that event tells the button apart
 * from the title. When the card's cell id matches one fixed id, binding the card also asks the
 * auto-open controller to show the channel recommendation.
 */
package com.ss.android.learning.components.baseFeedList.dockers;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.article.common.impression.ImpressionData;
import com.bytedance.learning.retroapplog.RetroAppLogProxy;
import com.bytedance.router.RouteBuilder;
import com.ss.android.learning.R;
import com.ss.android.learning.components.baseFeedList.FeedViewDocker;
import com.ss.android.learning.components.baseFeedList.FeedViewItem;
import com.ss.android.learning.containers.main.analytics.RecommendEvents;
import com.ss.android.learning.containers.main.helpers.FeedChannelRecommendAutoOpenController;
import com.ss.android.learning.containers.main.viewHolders.FeedCommonCardViewHolder;
import com.ss.android.learning.databinding.ContainerMainCommonCardBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.index.Events.TabChangeEvent;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;
import com.ss.android.messagebus.BusProvider;

public class CommonCardDocker implements FeedViewDocker<ContainerMainCommonCardBinding, FeedCommonCardViewHolder, FeedCommonCardEntity> {

    /**
     * The event logger is built from the RecommendEvents interface through RetroAppLogProxy, and
     * both click listeners set up in bindView use it.
     */
    private RecommendEvents tracker = RetroAppLogProxy.create(RecommendEvents.class);

    @Override
    public int getViewType() {
        // createViewHolder passes this same value to the holder, so the holder and the docker
        // always carry the same type.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.container_main_common_card;
    }


    @Override
    public ImpressionData createImpression(FeedCommonCardEntity model) {
        // Returns null, so these cards get no impression object; RecentCardDocker is the only
        // docker here that builds one.
        return null;
    }

    @Override
    public FeedCommonCardViewHolder createViewHolder(View itemView) {
        return new FeedCommonCardViewHolder(itemView, getViewType());
    }

    @Override
    public void bindView(ContainerMainCommonCardBinding dataBinding, FeedCommonCardViewHolder holder, FeedViewItem<FeedCommonCardEntity> item, int position) {
        FeedCommonCardEntity entity = item.getEntity();

        // The entity and item read at this bind are captured by both listeners below, so a tap
        // always acts on the card shown at the latest bind.
        dataBinding.setCard(entity);
        holder.bindEntity(entity);
        dataBinding.setPrimaryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCardClick(v, entity, item);
                // Navigation starts before the log call, and the first argument records which
                // control was tapped.
                tracker.logViewAll("view_all_button", entity.getGdExtJson());

            }
        });

        dataBinding.setSecondaryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCardClick(v, entity, item);
                tracker.logViewAll("title", entity.getGdExtJson());
            }
        });
        // this card opens the channel recommendation automatically
        if (TextUtils.equals("6622838963063226883",entity.getCellId())) {
            // This runs on every bind, so re-binding this card calls showForCard again with the
            // current root view.
            FeedChannelRecommendAutoOpenController.getInstance().showForCard(dataBinding.getRoot(), entity);
        }
    }

    // cards with these fixed cell ids open their own pages, all others open the content list
    private void handleCardClick(View view, FeedCommonCardEntity entity, FeedViewItem<FeedCommonCardEntity> item) {
        // TextUtils.equals gives false for a null cell id against either fixed id, so a card with
        // no id falls through to the content-list route.
        if (TextUtils.equals(entity.getCellId(), "6616189761746895112")){
            BusProvider.post(new TabChangeEvent("book"));
        } else if(TextUtils.equals(entity.getCellId(), "6633569624845861133")){
            RouterHelper.openEBookCategory(view.getContext(), item.getEntity().getGdExtJson());
        } else{
            // The route gets the card's categoryType field, its title and its gd_ext_json as
            // parameters.
            RouteBuilder.buildRoute(view.getContext(), "//contentList").withParam("category_id", entity.categoryType)
                    .withParam("title", entity.getCellTitle())
                    .withParam("gd_ext_json", item.getEntity().getGdExtJson())
                    .open();
        }
    }
}
