/*
 * Adapts a feed item holding a FeedTopicListEntity to the topic card layout, and creates a
 * FeedTopicCardViewHolder for it. On bind it hands the list to the binding, cuts it to at most two
 * topics, then gives it to the holder. It also installs "more" and card click listeners, which log
 * a view-all event and open the subject list route. When the bound cell's id equals the fixed
 * topicCellId, it also asks the shared FeedChannelRecommendAutoOpenController to show for that
 * card.
 */
package com.ss.android.learning.components.baseFeedList.dockers;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionData;
import com.bytedance.learning.retroapplog.RetroAppLogProxy;
import com.bytedance.router.RouteBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.baseFeedList.FeedViewDocker;
import com.ss.android.learning.components.baseFeedList.FeedViewItem;
import com.ss.android.learning.containers.main.analytics.RecommendEvents;
import com.ss.android.learning.containers.main.helpers.FeedChannelRecommendAutoOpenController;
import com.ss.android.learning.containers.main.viewHolders.BaseFeedViewHolder;
import com.ss.android.learning.containers.main.viewHolders.FeedTopicCardViewHolder;
import com.ss.android.learning.databinding.ContainerMainTopicBinding;
import com.ss.android.learning.models.index.entities.FeedTopicEntity;
import com.ss.android.learning.models.index.entities.FeedTopicListEntity;
import com.ss.android.learning.models.index.entities.IFeedViewEntity;

import java.util.List;

public class FeedTopicDocker implements FeedViewDocker {
    /**
     * Static redirect checked through PatchProxy at the start of each method; when it supplies a
     * replacement, the method body does not run.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Compared in bindTopic with each bound entity's cell id via TextUtils.equals, so a null cell
     * id never matches.
     */
    private static String topicCellId = "6622838963063243267";
    /**
     * Upper bound on topics per card; bindTopic cuts longer lists to this many.
     */
    private static int maxTopicCount = 2;

    private RecommendEvents eventLogger = RetroAppLogProxy.create(RecommendEvents.class);

    @Override
    public int getLayoutId() {
        return R.layout.container_main_topic;
    }

    @Override
    public int getViewType() {
        // Also handed to each holder built in newTopicCardViewHolder.
        return 6;
    }

    @Override
    public ImpressionData createImpression(IFeedViewEntity entity) {
        // The cast throws if a non-topic entity reaches this docker.
        FeedTopicListEntity topicListEntity = (FeedTopicListEntity) entity;
        return getTopicImpression(topicListEntity);
    }

    @Override
    public BaseFeedViewHolder createViewHolder(View root) {
        return newTopicCardViewHolder(root);
    }

    @Override
    public void bindView(
            final ViewDataBinding binding,
            final BaseFeedViewHolder viewHolder,
            final FeedViewItem _entity,
            final int pos) {
        // Casts assume the binding and holder came from this docker's layout and createViewHolder.
        bindTopic((ContainerMainTopicBinding) binding, (FeedTopicCardViewHolder) viewHolder, _entity, pos);
    }

    /**
     * Overridable source for createImpression; the default returns null.
     */
    public ImpressionData getTopicImpression(FeedTopicListEntity cardEntity) {
        return null;
    }

    //region VIEW_HOLDER

    public FeedTopicCardViewHolder newTopicCardViewHolder(View root) {
        if (PatchProxy.isSupport(new Object[]{root}, this, quickRedirect, false, 890, new Class[]{View.class}, FeedTopicCardViewHolder.class)) {
            return (FeedTopicCardViewHolder) PatchProxy.accessDispatch(new Object[]{root}, this, quickRedirect, false, 890, new Class[]{View.class}, FeedTopicCardViewHolder.class);
        }
        return new FeedTopicCardViewHolder(root, getViewType());
    }

    //endregion

    //region BIND

    public void bindTopic(
            ContainerMainTopicBinding binding,
            final FeedTopicCardViewHolder holder,
            final FeedViewItem<FeedTopicListEntity> _entity,
            final int pos) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, _entity, new Integer(pos)}, this, quickRedirect, false, 891, new Class[]{ContainerMainTopicBinding.class, FeedTopicCardViewHolder.class, FeedViewItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, _entity, new Integer(pos)}, this, quickRedirect, false, 891, new Class[]{ContainerMainTopicBinding.class, FeedTopicCardViewHolder.class, FeedViewItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The entity is captured final because both click listeners and the auto-open call below
        // use it after this method returns.
        final FeedTopicListEntity entity = _entity.getEntity();
        binding.setTopicList(entity);
        List<FeedTopicEntity> topics = entity.list;
        // Truncation writes back to the entity. A list of 5 becomes subList(0, 2), a view of its
        // first two items, so later binds of the same item see the shortened list. Lists of 0 to 2
        // are left as they are. The binding already received the entity above, and the holder gets
        // it only after truncation.
        if (topics.size() > maxTopicCount) {
            entity.list = topics.subList(0, maxTopicCount);
        }
        holder.bindTopicList(entity);
        // "More" tap logs with the source "view_all_button" before navigating; the top-column
        // docker logs after navigating.
        binding.setMoreClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 893, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 893, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                eventLogger.logViewAll("view_all_button", entity.getGdExtJson());
                openSubjectList(v, entity);
            }
        });
        // A tap on the card body logs with the source "title" and then opens the same subject list
        // as "more".
        binding.setCardClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 894, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 894, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                eventLogger.logViewAll("title", entity.getGdExtJson());
                openSubjectList(v, entity);
            }
        });
        // Auto-open only for the specific topic cell
        if (TextUtils.equals(topicCellId, entity.getCellId())) {
            // Passes the card's root view and entity. This runs on every bind of the matching
            // cell, so rebinding that row calls the controller again.
            FeedChannelRecommendAutoOpenController.getInstance().showForTopic(binding.getRoot(), entity);
        }
    }

    /**
     * Shared by both listeners, so the two entry points always lead to the same destination.
     */
    private void openSubjectList(View v, FeedTopicListEntity entity) {
        if (PatchProxy.isSupport(new Object[]{v, entity}, this, quickRedirect, false, 892, new Class[]{View.class, FeedTopicListEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, entity}, this, quickRedirect, false, 892, new Class[]{View.class, FeedTopicListEntity.class}, Void.TYPE);
            return;
        }
        // subject_content_type is fixed at 0, and only the cell title comes from the entity, so
        // every topic card opens the same list under its own title.
        RouteBuilder.buildRoute(v.getContext(), "//subjectList")
                .withParam("subject_content_type", 0)
                .withParam("title", entity.getCellTitle())
                .open();
    }

    //endregion
}
