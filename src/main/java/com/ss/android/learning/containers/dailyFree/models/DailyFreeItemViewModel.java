/*
 * Holds one free-feed entry with three observable integers for selection, download state and
 * download progress, each starting at 0, which the adapter updates and data-bound rows can
 * observe.
 */
package com.ss.android.learning.containers.dailyFree.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;

public class DailyFreeItemViewModel extends BaseObservable {
    public ObservableField<Integer> selected = new ObservableField<Integer>(0);
    public ObservableField<Integer> downloadState = new ObservableField<Integer>(0);
    public ObservableField<Integer> downloadProgress = new ObservableField<Integer>(0);
    public FeedFreeItemEntity entity;

    public FeedFreeItemEntity getEntity() {
        return entity;
    }

    public void setEntity(FeedFreeItemEntity entity) {
        this.entity = entity;
    }
}
