/*
 * Immutable event carrying a chosen sort type together with the labelId it applies to.
 */
package com.ss.android.learning.models.ebook.events;

public class SortFilterEvent {
    private final int mSortType;
    private final String mLabelId;

    public SortFilterEvent(int sortType, String labelId) {
        mSortType = sortType;
        mLabelId = labelId;
    }

    public int getSortType() {
        return mSortType;
    }

    public String getLabelId() {
        return mLabelId;
    }
}
