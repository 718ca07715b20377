/*
 * Wraps a free feed entity together with an observable counter that starts at 0 for views to bind
 * to.
 */
package com.ss.android.learning.containers.main.models;

import androidx.databinding.ObservableField;

import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;

public class FeedFreeItemModel {
    public ObservableField<Integer> counter = new ObservableField<>(0);

    public FeedFreeItemEntity feedItem;

    public FeedFreeItemModel(FeedFreeItemEntity feedItem) {
        this.feedItem = feedItem;
    }
}
