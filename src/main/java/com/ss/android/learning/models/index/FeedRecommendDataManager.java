package com.ss.android.learning.models.index;

import android.content.Context;
import android.util.Pair;

import com.google.gson.JsonElement;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.index.apis.IFeed;
import com.ss.android.learning.models.index.entities.FeedContentListEntity;
import com.ss.android.learning.models.index.entities.FeedRecommendEntity;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.ServiceLocator;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashSet;
import java.util.Set;

/**
 * The recommend feed of the home tab, cached under one key: a refresh replaces the cached feed, a
 * further page is appended to it (cells whose content id is already held are dropped; a cell without
 * one is kept) and the whole feed is emitted.
 */
public class FeedRecommendDataManager extends ViewPagerCacheDataManager<Class, FeedRecommendEntity> {
    private static final String HOST = DomainConfig.getBaseUrl();

    public FeedRecommendDataManager(Context context) {
        super(context);
    }

    private IFeed getFeedApi() {
        return Request.instance().getClient(HOST).create(IFeed.class);
    }

    /**
     * @param current  the feed shown now; a further page starts after its last_behot_time
     * @param loadType one of the FETCH_* modes
     */
    public Observable<FeedRecommendEntity> getFeedRecommend(final FeedRecommendEntity current, int loadType, final boolean isRefresh) {
        Long firstLaunchTime = ServiceLocator.getInstance().getService(LocalSettingDataManager.class).get("firstLaunchTime", 0L, Long.class);
        Integer behotTime = isRefresh || current == null ? 0 : current.lastBehotTime;
        Observable<FeedRecommendEntity> request = Request.instance().requestData(getFeedApi().getFeedRecommend(behotTime, firstLaunchTime / 1000L));
        return getData(loadType, getClass(), request, isRefresh).map(new Function<Pair<Integer, FeedRecommendEntity>, FeedRecommendEntity>() {
            @Override
            public FeedRecommendEntity apply(Pair<Integer, FeedRecommendEntity> pair) {
                return pair.first == FROM_ONLINE && !isRefresh ? mergeInfo(current, pair.second, false) : pair.second;
            }
        });
    }

    public Observable<FeedContentListEntity> getFeedContentList(int categoryType, int count, int lastBehotTime, String gdExtJson) {
        return Request.instance().requestData(getFeedApi().getFeedContentList(categoryType, count, lastBehotTime, gdExtJson));
    }

    public boolean hasLoadCache() {
        return hasLoadCache(getClass());
    }

    @Override
    public String getCacheKey(Class key) {
        return "feedRecommend/" + key.getName();
    }

    @Override
    public FeedRecommendEntity convertJSONToData(String value) {
        return JsonUtils.fromJson(value, FeedRecommendEntity.class);
    }

    @Override
    public FeedRecommendEntity mergeInfo(FeedRecommendEntity localInfo, FeedRecommendEntity webInfo, boolean isFetch) {
        if (localInfo == null || webInfo == null) {
            return webInfo;
        }
        FeedRecommendEntity merged = new FeedRecommendEntity();
        merged.lastBehotTime = webInfo.lastBehotTime;
        merged.hasMore = webInfo.hasMore;
        merged.content.addAll(localInfo.content);
        Set<String> held = new HashSet<>();
        for (JsonElement cell : localInfo.content) {
            held.add(FeedEntityHelper.getFeedCellContentId(cell));
        }
        for (JsonElement cell : webInfo.content) {
            String id = FeedEntityHelper.getFeedCellContentId(cell);
            if (id == null || !held.contains(id)) {
                merged.content.add(cell);
            }
        }
        return merged;
    }
}
