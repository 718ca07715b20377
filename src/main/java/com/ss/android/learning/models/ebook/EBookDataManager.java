/*
 * Fetches e-book rankings and category labels through the shared Request client, and keeps
 * per-category UI state in memory. Callers get a state holder from getCategoryCaches, which
 * creates one on first use and reuses it for the same labelId until clearCaches empties the map.
 * Each holder stores fetched page lists by sort type, plus scroll position, offset, current sort
 * type and a has-more flag. The network methods return Observables and never write into these
 * holders themselves.
 */
package com.ss.android.learning.models.ebook;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.ebook.apis.IEBookApi;
import com.ss.android.learning.models.ebook.models.EBookCategoryEntity;
import com.ss.android.learning.models.ebook.models.EBookCategoryListEntity;
import com.ss.android.learning.models.ebook.models.EBookPageEntity;
import com.ss.android.learning.models.ebook.models.EBookPageListEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EBookDataManager {


    /**
     * Page size sent as the count parameter of every ranking request.
     */
    private static final int DEFAULT_LOAD = 10;
    private static final String HOST = DomainConfig.getBaseUrl();
    private final Map<String, EBookCategoryStateHolder> mCacheStates = new HashMap<>();

    public EBookDataManager(Context context) {

    }


    public void clearCaches() {
        mCacheStates.clear();
    }

    /**
     * A null category yields null. Otherwise the holder is created lazily per labelId; a later
     * call with another entity of the same labelId returns the first holder, still bound to the
     * first entity.
     */
    public EBookCategoryStateHolder getCategoryCaches(@NonNull EBookCategoryEntity category) {
        if (category == null) {
            return null;
        }
        EBookCategoryStateHolder categoryStateHolder = mCacheStates.get(category.labelId);
        if (categoryStateHolder == null) {
            categoryStateHolder = new EBookCategoryStateHolder(category);
            mCacheStates.put(category.labelId, categoryStateHolder);
        }
        return categoryStateHolder;
    }

    /**
     * Builds the API proxy from the client for HOST on every call; HOST is read once when the
     * class loads.
     */
    private IEBookApi getEBookApi() {
        return Request.instance().getClient(HOST).create(IEBookApi.class);
    }

    /**
     * Example: getEBookCategory(id, 2, t, json) requests rank_type=2 and count=10, and passes t
     * and json through unchanged.
     */
    public Observable<EBookPageListEntity> getEBookCategory(String id, int sortType, String lastBehotTime, String gdExtJson) {
        return Request.instance().requestData(getEBookApi().getCategoryListInfo(id, sortType, DEFAULT_LOAD, lastBehotTime, gdExtJson));
    }

    public Observable<EBookCategoryListEntity> getCategoryInfo() {
        return Request.instance().requestData(getEBookApi().getCategoryInfo());
    }

    public static class EBookCategoryStateHolder {


        private SparseArray<List<EBookPageEntity>> mCacheMap = new SparseArray<>(0);
        private EBookCategoryEntity mCategoryInfo;
        /**
         * Both start at Integer.MIN_VALUE until a caller records a value.
         */
        private int lastPosition = Integer.MIN_VALUE;
        private int lastOffset = Integer.MIN_VALUE;

        private int sortType = 1;
        private boolean hasMore = false;

        EBookCategoryStateHolder(EBookCategoryEntity mCategoryInfo) {
            this.mCategoryInfo = mCategoryInfo;
        }

        public void setCacheList(int type, List<EBookPageEntity> cacheList) {
            mCacheMap.put(type, cacheList);
        }

        public void setLastPosition(int lastPosition) {
            this.lastPosition = lastPosition;
        }

        public void setLastOffset(int lastOffset) {
            this.lastOffset = lastOffset;
        }

        /**
         * When nothing is stored for the type, a fresh empty list is returned but not saved, so
         * adding to it does not fill the cache; use setCacheList instead.
         */
        public List<EBookPageEntity> getCacheList(int type) {
            return mCacheMap.get(type, new ArrayList(0));
        }

        // 缓存不超过一项时视为无数据
        public boolean isDataEmpty(int type) {
            return getCacheList(type).size() <= 1;
        }

        public int getLastPosition() {
            return lastPosition;
        }

        public int getLastOffset() {
            return lastOffset;
        }

        public EBookCategoryEntity getCategoryInfo() {
            return mCategoryInfo;
        }

        public int getSortType() {
            return sortType;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }
    }

}
