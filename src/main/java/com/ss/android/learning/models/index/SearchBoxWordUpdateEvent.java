package com.ss.android.learning.models.index;

import com.ss.android.learning.api.model.SearchWordInfoRsp;

/**
 * Posted when a new search-box word has been fetched; entity may be null.
 */
public class SearchBoxWordUpdateEvent {
    public SearchWordInfoRsp entity;

    public SearchBoxWordUpdateEvent(SearchWordInfoRsp entity) {
        this.entity = entity;
    }
}
