/*
 * Bundles, for one view type, the layout id, the holder factory, the bind step and optional
 * impression data for a row. getViewType must be unique within an adapter and match the view type
 * of the items bound here, because the adapter selects dockers by that value.
 */
package com.ss.android.learning.components.baseFeedList;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.main.viewHolders.BaseFeedViewHolder;
import com.ss.android.learning.models.index.entities.IFeedViewEntity;

/**
 * viewHolder & entity & binding 三者对应关系 docker
 *
 * @param <B> binding
 * @param <T> entity
 */
public interface FeedViewDocker<B extends ViewDataBinding, VH extends BaseFeedViewHolder, T extends IFeedViewEntity> {
    VH createViewHolder(View itemView);

    void bindView(B binding, VH viewHolder, FeedViewItem<T> viewItem, int position);

    @Nullable
    com.bytedance.article.common.impression.ImpressionData createImpression(T entity);

    @LayoutRes
    int getLayoutId();

    int getViewType();
}
