/*
 * Pairs a feed entity with the view type that selects its docker, both fixed at construction. The
 * adapter compares view types for row identity and entities for contents.
 */
package com.ss.android.learning.components.baseFeedList;

import com.ss.android.learning.models.index.entities.IFeedViewEntity;

/**
 * 作用:
 * 1. AdapterEntity 分类 与 ViewHolder 分类 对应
 */
public class FeedViewItem<T extends IFeedViewEntity> {
    private int viewType;
    private T entity;

    public FeedViewItem(T entity, int viewType) {
        this.entity = entity;
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public T getEntity() {
        return entity;
    }
}
