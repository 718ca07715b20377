/*
 * Docker for view type 3 that shows a category list entity in the container_feed_feature_category
 * layout. Binding only passes the entity to FeedCategoryViewHolder. Unlike the banner docker, it
 * builds an ImpressionItem from the entity's cell type, cell id and extra JSON. This lets bound
 * category rows be registered with the impression manager when the row view supports impressions.
 */
package com.ss.android.learning.components.baseFeedList.dockers;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.baseFeedList.FeedViewDocker;
import com.ss.android.learning.components.baseFeedList.FeedViewItem;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem;
import com.ss.android.learning.containers.main.viewHolders.FeedCategoryViewHolder;
import com.ss.android.learning.databinding.ContainerFeedFeatureCategoryBinding;
import com.ss.android.learning.models.index.entities.FeedCategoryListEntity;

public class FeedCategoryDocker implements FeedViewDocker<ContainerFeedFeatureCategoryBinding, FeedCategoryViewHolder, FeedCategoryListEntity> {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public FeedCategoryViewHolder createViewHolder(View itemView) {
        return createCategoryViewHolder(itemView);
    }

    @Override
    public void bindView(ContainerFeedFeatureCategoryBinding binding, FeedCategoryViewHolder viewHolder, FeedViewItem<FeedCategoryListEntity> viewItem, int position) {
        bindCategory(binding, viewHolder, viewItem, position);
    }

    @Override
    public com.bytedance.article.common.impression.ImpressionData createImpression(FeedCategoryListEntity entity) {
        return createCategoryImpression(entity);
    }

    /**
     * The holder carries this docker's view type, 3, which agrees with the key the adapter stored
     * the docker under.
     */
    public FeedCategoryViewHolder createCategoryViewHolder(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, patchRedirect, false, 857, new Class[]{View.class}, FeedCategoryViewHolder.class)) {
            return (FeedCategoryViewHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this, patchRedirect, false, 857, new Class[]{View.class}, FeedCategoryViewHolder.class);
        }

        return new FeedCategoryViewHolder(itemView, getViewType());
    }

    /**
     * All drawing of the category row is left to FeedCategoryViewHolder.bindEntity.
     */
    public void bindCategory(ContainerFeedFeatureCategoryBinding binding, FeedCategoryViewHolder viewHolder, FeedViewItem<FeedCategoryListEntity> viewItem, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, viewHolder, viewItem, new Integer(position)}, this, patchRedirect, false, 858, new Class[]{ContainerFeedFeatureCategoryBinding.class, FeedCategoryViewHolder.class, FeedViewItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, viewHolder, viewItem, new Integer(position)}, this, patchRedirect, false, 858, new Class[]{ContainerFeedFeatureCategoryBinding.class, FeedCategoryViewHolder.class, FeedViewItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        FeedCategoryListEntity entity = viewItem.getEntity();
        viewHolder.bindEntity(entity);
    }

    /**
     * A new ImpressionItem is built each time a category row is bound. It is keyed by the entity's
     * cell type and cell id, and the entity's extra JSON is passed along with it.
     */
    public com.bytedance.article.common.impression.ImpressionData createCategoryImpression(FeedCategoryListEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, patchRedirect, false, 859, new Class[]{FeedCategoryListEntity.class}, com.bytedance.article.common.impression.ImpressionData.class)) {
            return (com.bytedance.article.common.impression.ImpressionData) PatchProxy.accessDispatch(new Object[]{entity}, this, patchRedirect, false, 859, new Class[]{FeedCategoryListEntity.class}, com.bytedance.article.common.impression.ImpressionData.class);
        }

        return new ImpressionItem(entity.getCellType(), entity.getCellId(), entity.getGdExtJson());
    }

    @Override
    public int getLayoutId() {
        return R.layout.container_feed_feature_category;
    }

    @Override
    public int getViewType() {
        return 3;
    }

}
