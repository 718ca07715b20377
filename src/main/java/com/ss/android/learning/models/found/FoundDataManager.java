/*
 * getFoundData sends the discovery request, with an optional cache holder, through the base
 * class's getData under a key built from this manager's class. It keeps only the data half of each
 * pair that getData emits. The overrides give that base class the cache key, the JSON parsing and
 * a merge that keeps the server copy. The list methods call IFoundApi through Request directly,
 * without this cache.
 */
package com.ss.android.learning.models.found;

import android.content.Context;
import android.util.Pair;

import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.containers.readingitem.model.CategoryListResponse;
import com.ss.android.learning.models.found.apis.IFoundApi;
import com.ss.android.learning.models.found.entities.FoundInfoEntity;
import com.ss.android.learning.models.index.ViewPagerCacheDataManager;
import com.ss.android.learning.models.rank.entities.RankListEntity;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * The discovery tab on top of the view-pager cache (one key, server data replaces the cache), and
 * the rank, latest and category lists it leads to, fetched ten at a time.
 */
public class FoundDataManager extends ViewPagerCacheDataManager<Class, FoundInfoEntity> {
    /**
     * Read once at class load and shared by every request this manager builds.
     */
    private static final String HOST = DomainConfig.getBaseUrl();
    /**
     * Count for the rank and latest lists. getCategoryListInfo takes its count from the caller
     * instead.
     */
    private static final int PAGE_SIZE = 10;

    public FoundDataManager(Context context) {
        super(context);
    }

    private IFoundApi getFoundApi() {
        return Request.instance().getClient(HOST).create(IFoundApi.class);
    }

    public Observable<FoundInfoEntity> getFoundData(int loadType, boolean updateWithFetch, ValueHolder<BaseResponse<FoundInfoEntity>> cache) {
        Observable<FoundInfoEntity> request = Request.instance().requestData(getFoundApi().getFoundInfo(), cache);
        // loadType and updateWithFetch pass to getData unchanged, and the Integer half of each
        // pair is dropped.
        return getData(loadType, getClass(), request, updateWithFetch).map(new Function<Pair<Integer, FoundInfoEntity>, FoundInfoEntity>() {
            @Override
            public FoundInfoEntity apply(Pair<Integer, FoundInfoEntity> pair) {
                return pair.second;
            }
        });
    }

    public Observable<RankListEntity> getRankData(int categoryType, int lastBehotTime, String gdExtJson) {
        // lastBehotTime and gdExtJson are forwarded as given, with PAGE_SIZE as the count.
        return Request.instance().requestData(getFoundApi().getRankInfo(categoryType, PAGE_SIZE, lastBehotTime, gdExtJson));
    }

    public Observable<RankListEntity> getLatestData(int latestType, int lastBehotTime, String gdExtJson) {
        return Request.instance().requestData(getFoundApi().getLatest(latestType, PAGE_SIZE, lastBehotTime, gdExtJson));
    }

    public Observable<RankListEntity> getCategoryListInfo(int categoryType, int count, int lastBehotTime, String gdExtJson) {
        return Request.instance().requestData(getFoundApi().getCategoryListInfo(categoryType, count, lastBehotTime, gdExtJson));
    }

    public Observable<CategoryListResponse> getCategoryInfo(int categoryType) {
        return Request.instance().requestData(getFoundApi().getCategoryInfo(categoryType));
    }

    public boolean hasLoadCache() {
        // Uses getClass(), the same key getFoundData passes, so both look at one cache entry.
        return hasLoadCache(getClass());
    }

    @Override
    public String getCacheKey(Class key) {
        // Example: the key is "found/" followed by the fully qualified class name, as getName()
        // returns it.
        return "found/" + key.getName();
    }

    @Override
    public FoundInfoEntity convertJSONToData(String value) {
        return JsonUtils.fromJson(value, FoundInfoEntity.class);
    }

    @Override
    public FoundInfoEntity mergeInfo(FoundInfoEntity localInfo, FoundInfoEntity webInfo, boolean isFetch) {
        // The server copy always wins whatever isFetch is, and localInfo is never used.
        return webInfo;
    }
}
