/*
 * Adapts a feed item holding a FeedCommonCardEntity to the top-column card layout. It supplies the
 * layout and view type, builds a FeedTopColumnViewHolder, and on bind pushes the card into both
 * the data binding and the holder. Header and title taps both open the content list route with the
 * card's category, title and gd_ext_json, then log a view-all event tagged with the element that
 * was tapped. bindView casts its arguments, so the caller must pass the binding and holder this
 * docker's layout produced and an item whose entity is a FeedCommonCardEntity.
 */
package com.ss.android.learning.components.baseFeedList.dockers;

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
import com.ss.android.learning.containers.main.viewHolders.BaseFeedViewHolder;
import com.ss.android.learning.containers.main.viewHolders.FeedTopColumnViewHolder;
import com.ss.android.learning.databinding.ContainerMainTopColumnBinding;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;
import com.ss.android.learning.models.index.entities.IFeedViewEntity;

public class FeedTopColumnDocker implements FeedViewDocker {

    /**
     * Shared by every method in this class. Each method first asks PatchProxy whether this static
     * holds a replacement for its numbered entry, and only runs its own body when it does not.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Analytics proxy built once per docker by RetroAppLogProxy from the RecommendEvents
     * interface; both click listeners report through it.
     */
    private RecommendEvents recommendEvents = RetroAppLogProxy.create(RecommendEvents.class);

    @Override
    public int getLayoutId() {
        return R.layout.container_main_top_column;
    }

    @Override
    public int getViewType() {
        // The same value is passed into each holder made by newTopColumnViewHolder, so the docker
        // and its holders carry one view type.
        return 4;
    }

    @Override
    public ImpressionData createImpression(IFeedViewEntity entity) {
        // Throws ClassCastException if the feed places a different entity type under this docker.
        FeedCommonCardEntity cardEntity = (FeedCommonCardEntity) entity;
        return getCardImpression(cardEntity);
    }

    @Override
    public BaseFeedViewHolder createViewHolder(View root) {
        return newTopColumnViewHolder(root);
    }

    @Override
    public void bindView(
            final ViewDataBinding binding,
            final BaseFeedViewHolder holder,
            final FeedViewItem _entity,
            final int pos) {
        // Both casts rely on the caller pairing this docker with its own layout binding and its
        // own holder, and a wrong pairing fails here at bind time.
        bindTopColumn((ContainerMainTopColumnBinding) binding, (FeedTopColumnViewHolder) holder, _entity, pos);
    }

    /**
     * Public hook that createImpression delegates to, so subclasses can override it; as written it
     * gives createImpression null.
     */
    public ImpressionData getCardImpression(FeedCommonCardEntity cardEntity) {
        return null;
    }

    //region VIEW_HOLDER

    public FeedTopColumnViewHolder newTopColumnViewHolder(View root) {
        // When PatchProxy reports a replacement for this method, its result is returned and the
        // normal constructor call below is skipped.
        if (PatchProxy.isSupport(new Object[]{root}, this, quickRedirect, false, 885, new Class[]{View.class}, FeedTopColumnViewHolder.class)) {
            return (FeedTopColumnViewHolder) PatchProxy.accessDispatch(new Object[]{root}, this, quickRedirect, false, 885, new Class[]{View.class}, FeedTopColumnViewHolder.class);
        }
        return new FeedTopColumnViewHolder(root, getViewType());
    }

    //endregion

    //region BIND

    public void bindTopColumn(
            ContainerMainTopColumnBinding binding,
            final FeedTopColumnViewHolder holder,
            final FeedViewItem<FeedCommonCardEntity> _entity,
            final int pos) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, _entity, new Integer(pos)}, this, quickRedirect, false, 886, new Class[]{ContainerMainTopColumnBinding.class, FeedTopColumnViewHolder.class, FeedViewItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, _entity, new Integer(pos)}, this, quickRedirect, false, 886, new Class[]{ContainerMainTopColumnBinding.class, FeedTopColumnViewHolder.class, FeedViewItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Held final so that both listeners created in this bind open and log for the card bound
        // here; the next bind of the row installs new listeners.
        final FeedCommonCardEntity cardEntity = _entity.getEntity();
        binding.setCardEntity(cardEntity);
        // The holder receives the same card instance that was just set on the binding.
        holder.bindEntity(cardEntity);
        // Header tap: navigates first, then logs with the source "view_all_button".
        binding.setHeaderClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 888, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 888, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                openContentList(v, cardEntity, _entity);
                // Reads gd_ext_json from the card when the tap happens, not when the row was
                // bound.
                recommendEvents.logViewAll("view_all_button", cardEntity.getGdExtJson());
            }
        });
        // Title tap runs the same navigation as the header and differs only in the "title" source
        // it logs.
        binding.setTitleClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 889, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 889, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                openContentList(v, cardEntity, _entity);
                recommendEvents.logViewAll("title", cardEntity.getGdExtJson());
            }
        });
    }

    /**
     * Shared by both listeners. It builds the "//contentList" route from the tapped view's
     * context, so it must run while that view is attached to a context that can start the route.
     */
    private void openContentList(View v, FeedCommonCardEntity cardEntity, FeedViewItem<FeedCommonCardEntity> _entity) {
        if (PatchProxy.isSupport(new Object[]{v, cardEntity, _entity}, this, quickRedirect, false, 887, new Class[]{View.class, FeedCommonCardEntity.class, FeedViewItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, cardEntity, _entity}, this, quickRedirect, false, 887, new Class[]{View.class, FeedCommonCardEntity.class, FeedViewItem.class}, Void.TYPE);
            return;
        }
        // category_id comes from the card's categoryType field, while gd_ext_json is read back
        // through the item. Both refer to the card captured in bindTopColumn.
        RouteBuilder.buildRoute(v.getContext(), "//contentList")
                .withParam("category_id", cardEntity.categoryType)
                .withParam("title", cardEntity.getCellTitle())
                .withParam("gd_ext_json", _entity.getEntity().getGdExtJson())
                .open();
    }
    //endregion
}
