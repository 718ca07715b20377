/*
 * Supplies home-feed pages to a view-pager cache keyed by category id. The fetch methods build
 * calls on the IFeed API for HOST and run them through Request. The overridden hooks tell the
 * inherited cache how to key, parse, merge, clear and judge entries. mergeInfo joins a new page
 * onto cached content, dropping cells whose content id is already present unless the load is a
 * refresh.
 */
package com.ss.android.learning.models.index;

import android.content.Context;
import android.util.Pair;

import com.google.gson.JsonElement;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.index.apis.IFeed;
import com.ss.android.learning.models.index.entities.FeedInforEntity;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.DateUtils;
import com.ss.android.learning.utils.ListUtils;
import com.ss.android.learning.utils.RxSubscribeUtil.ThrowingBiFunction;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedDataManager extends ViewPagerCacheDataManager<Long, FeedInforEntity> {
    /**
     * Read once when the class loads, so later changes to what DomainConfig returns do not reach
     * this field.
     */
    public static final String HOST = DomainConfig.getBaseUrl();

    public FeedDataManager(Context ctx) {
        super(ctx);
    }

    public IFeed getFeedApi() {
        return Request.instance().getClient(HOST).create(IFeed.class);
    }

    public Observable<FeedInforEntity> getFeedInfor(Long categoryId, Integer dataCount, Integer beginNumber, Integer isNewUser) {
        // Sends 0 as the last argument, where getData sends the first-launch time in seconds.
        return Request.instance().requestData(getFeedApi().getFeedInfor(categoryId,dataCount,beginNumber,isNewUser,0L));
    }

    public Observable<FeedInforEntity> getFeedContentViewAllData(Integer pageIndex, Integer pageSize, String feedCellContentId) {
        return getOnlineData(Request.instance().requestData(getFeedApi().getFeedViewAllInfor(pageIndex,pageSize,feedCellContentId)));
    }

    public Observable<FeedInforEntity> getFeatureContentList(Integer pageIndex, Integer pageSize, Integer featureType) {
        return Request.instance().requestData(getFeedApi().getFeatureContentInfor(pageIndex,pageSize,featureType));
    }

    /**
     * Reads firstLaunchTime from LocalSettingDataManager, defaulting to 0. A zero value means not
     * a new user; otherwise the user is new when that time falls on today's date.
     */
    public Observable<Pair<Integer, FeedInforEntity>> getData(int type, Long categoryId, Integer dataCount, Integer beginNumber, boolean isRefresh) {
        Long lastretryTime = ServiceLocator.getInstance().getService(LocalSettingDataManager.class)
            .get("firstLaunchTime", 0L, Long.class);
        Boolean isNewUser;
        if(lastretryTime == 0L) {
            isNewUser = false;
        } else {
            isNewUser = DateUtils.isSameDate(lastretryTime, System.currentTimeMillis());
        }

        // The launch time goes out in seconds, so 1700000000123 ms becomes 1700000000, and
        // isNewUser is sent as 1 or 0.
        return getData(type, categoryId, Request.instance().requestData(
            getFeedApi().getFeedInfor(categoryId,dataCount,beginNumber,isNewUser ? 1 : 0,lastretryTime/1000L)),isRefresh);
    }

    @Override
    public String getCacheKey(Long aLong) {
        // For example, category 12 gives "feed/12", and a null id gives "feed/null" through string
        // concatenation.
        return "feed/" + aLong;
    }

    @Override
    public FeedInforEntity mergeInfo(final FeedInforEntity rawData, FeedInforEntity newData, boolean isRefresh) {
        FeedInforEntity retEntity = new FeedInforEntity();

        if (newData != null) {
            retEntity.lastBehotTime = newData.lastBehotTime;
            retEntity.hasMore = newData.hasMore;
        }

        retEntity.content = new ArrayList<JsonElement>();

        if (isRefresh) {
            if (newData != null && newData.content != null) {
                retEntity.content.addAll(newData.content);
            }
        } else {

            // Without refresh, cached cells come first, then new cells whose content id is not yet
            // present: cached ids a,b and new ids b,c give a,b,c. A null id is a key too, so once
            // any cached cell lacks an id, new id-less cells are dropped.
            final Map<String, Boolean> existNum = new HashMap<String, Boolean>();

            if (rawData != null && rawData.content != null) {
                retEntity.content.addAll(rawData.content);
                for (JsonElement item : rawData.content) {
                    existNum.put(FeedEntityHelper.getFeedCellContentId(item), true);
                }
            }

            if (newData != null && newData.content != null) {
                List<JsonElement> tempList = ListUtils.filter(newData.content, new ThrowingBiFunction<JsonElement, Integer, Boolean>() {
                    @Override
                    public Boolean apply(JsonElement input, Integer integer) throws Exception {
                        return !existNum.containsKey(FeedEntityHelper.getFeedCellContentId(input));
                    }
                });
                if (tempList != null) {
                    retEntity.content.addAll(tempList);
                }
            }
        }
        return retEntity;
    }

    @Override
    public FeedInforEntity convertJSONToData(String response) {
        return JsonUtils.fromJson(response, FeedInforEntity.class);
    }

    @Override
    public void clearCache() {
        super.clearCache();
        mScrollCache.clear();
    }

    @Override
    public boolean isEmpty(FeedInforEntity feedInforEntity) {
        // A null or empty cell list counts as empty in addition to the base class test, which is
        // evaluated first.
        return super.isEmpty(feedInforEntity) ||  feedInforEntity.content == null || feedInforEntity.content.size() == 0;
    }
}
