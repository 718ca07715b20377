package com.ss.android.learning.models.ebook.models;

import com.ss.android.learning.models.index.entities.FeedCommonInfoEntity;

/**
 * One e-book card of a category page (the feed card's keys). A filter entity is no book: it stands
 * for the sort row at the head of the list and keeps the sort type chosen there.
 */
public class EBookPageEntity extends FeedCommonInfoEntity {
    public boolean isFilter;
    public int sortType;

    public static EBookPageEntity filter(int sortType) {
        EBookPageEntity entity = new EBookPageEntity();
        entity.isFilter = true;
        entity.sortType = sortType;
        return entity;
    }

    public String getContentId() {
        return courseId;
    }
}
