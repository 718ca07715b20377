/*
 * Docker for view type 2 that shows a banner list entity in the container_main_banner layout.
 * Binding sets the layout's aspect ratio from the first banner's width and height, then hands the
 * whole entity to FeedBannerViewHolder. It produces no impression data, so banner rows are never
 * registered with the impression manager.
 */
package com.ss.android.learning.components.baseFeedList.dockers;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.baseFeedList.FeedViewDocker;
import com.ss.android.learning.components.baseFeedList.FeedViewItem;
import com.ss.android.learning.containers.main.viewHolders.FeedBannerViewHolder;
import com.ss.android.learning.databinding.ContainerMainBannerBinding;
import com.ss.android.learning.models.index.entities.BannerEntity;
import com.ss.android.learning.models.index.entities.FeedBannerListEntity;

public class FeedBannerDocker implements FeedViewDocker<ContainerMainBannerBinding, FeedBannerViewHolder, FeedBannerListEntity> {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public FeedBannerViewHolder createViewHolder(View itemView) {
        return createBannerViewHolder(itemView);
    }

    @Override
    public void bindView(ContainerMainBannerBinding binding, FeedBannerViewHolder viewHolder, FeedViewItem<FeedBannerListEntity> viewItem, int position) {
        bindBanner(binding, viewHolder, viewItem, position);
    }

    @Override
    public com.bytedance.article.common.impression.ImpressionData createImpression(FeedBannerListEntity entity) {
        return createBannerImpression(entity);
    }

    /**
     * The holder carries this docker's own view type, the key the adapter stored this docker
     * under.
     */
    public FeedBannerViewHolder createBannerViewHolder(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, patchRedirect, false, 855, new Class[]{View.class}, FeedBannerViewHolder.class)) {
            return (FeedBannerViewHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this, patchRedirect, false, 855, new Class[]{View.class}, FeedBannerViewHolder.class);
        }

        return new FeedBannerViewHolder(itemView, getViewType());
    }

    public void bindBanner(ContainerMainBannerBinding binding, FeedBannerViewHolder viewHolder, FeedViewItem<FeedBannerListEntity> viewItem, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, viewHolder, viewItem, new Integer(position)}, this, patchRedirect, false, 856, new Class[]{ContainerMainBannerBinding.class, FeedBannerViewHolder.class, FeedViewItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, viewHolder, viewItem, new Integer(position)}, this, patchRedirect, false, 856, new Class[]{ContainerMainBannerBinding.class, FeedBannerViewHolder.class, FeedViewItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        FeedBannerListEntity entity = viewItem.getEntity();

        // Default ratio, used when the list has no banners or the first banner's height is zero.
        // Skipping a zero height keeps the division from dividing by zero.
        float aspectRatio = (float) (2.187);
        // Only the first banner decides the ratio for the whole row. Example: a first banner of
        // 800 by 400 gives a ratio of 2.0.
        if (entity.banner.size() > 0) {
            BannerEntity be = entity.banner.get(0);
            if (be.height != 0) {
                aspectRatio = (float) (be.width / be.height);
            }
        }

        // The binding receives only the ratio; all banner content goes through the holder's
        // bindEntity.
        binding.setAspectRatio(aspectRatio);
        viewHolder.bindEntity(entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.container_main_banner;
    }


    /**
     * Always returns null, so BaseFeedListAdapter.reportImpression returns before it reaches the
     * impression manager for banner rows.
     */
    public com.bytedance.article.common.impression.ImpressionData createBannerImpression(FeedBannerListEntity entity) {
        return null;
    }

    @Override
    public int getViewType() {
        return 2;
    }

}
