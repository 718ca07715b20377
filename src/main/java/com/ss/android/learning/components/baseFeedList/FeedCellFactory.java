/*
 * Turns one parsed JSON cell into a typed FeedViewItem. getViewType is the cell_type key the
 * adapter uses to pick this factory.
 */
package com.ss.android.learning.components.baseFeedList;

import androidx.annotation.Nullable;

import com.ss.android.learning.models.index.entities.IFeedViewEntity;

/**
 * 将 json 转为 entity
 */
public interface FeedCellFactory<T extends IFeedViewEntity> {
    @Nullable
    FeedViewItem<T> createItem(FeedJsonEntity json);

    int getViewType();
}
