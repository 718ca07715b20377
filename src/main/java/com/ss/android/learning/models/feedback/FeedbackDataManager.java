/*
 * Keeps the newest reply's id and pub date beside three read marks, set by the feedback page, the
 * mine tab and the mine feedback item. A place shows new when the newest pub date is past the
 * larger of the page mark and its own mark. The constructor restores these values from the cached
 * JSON, and changed() rewrites all of it and posts the event after each update.
 */
package com.ss.android.learning.models.feedback;

import com.google.gson.JsonObject;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.feedback.apis.IFeedbackApi;
import com.ss.android.learning.models.feedback.entities.FeedbackItemEntity;
import com.ss.android.learning.models.feedback.events.FeedbackNewCountChangedEvent;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Replies to the user's feedback. The newest reply is fetched at most every ten minutes; it counts
 * as new for the mine tab until the tab is opened or the feedback page reads it, and for the
 * feedback item until the item is clicked or the page reads it. The state is kept in the local
 * setting feedbackCache, and every change posts FeedbackNewCountChangedEvent.
 */
public class FeedbackDataManager {
    /**
     * Read once at class load, so a later change in what getBaseUrl returns is not seen here.
     */
    private static final String HOST = DomainConfig.getBaseUrl();
    /**
     * 10 × 60 × 1000 = 600000 ms, which is ten minutes.
     */
    private static final long FETCH_INTERVAL_MILLIS = 10 * 60 * 1000L;

    /**
     * Not cached, so a fresh manager fetches on its first call.
     */
    private long lastFetchTime;
    private long latestId;
    private long latestPubDate;
    private long readPubDate;
    private long tabReadPubDate;
    private long itemReadPubDate;

    public FeedbackDataManager() {
        // Expects all five keys that changed() writes. If fromJson gives null, every value stays
        // 0, so nothing counts as new until a reply is fetched.
        JsonObject cache = JsonUtils.fromJson(settings().getFeedbackCache(), JsonObject.class);
        if (cache != null) {
            latestId = cache.get("latest_id").getAsLong();
            latestPubDate = cache.get("latest_pub_date").getAsLong();
            readPubDate = cache.get("read_pub_date").getAsLong();
            tabReadPubDate = cache.get("tab_read_pub_date").getAsLong();
            itemReadPubDate = cache.get("item_read_pub_date").getAsLong();
        }
    }

    public Observable<ValueHolder<FeedbackItemEntity>> fetchNewFeedbackIfNeed() {
        return fetchNewFeedbackIfNeed(false);
    }

    public Observable<ValueHolder<FeedbackItemEntity>> fetchNewFeedbackIfNeed(boolean force) {
        // Example: a call five minutes after a fetch gets an empty Observable, while one ten
        // minutes after fetches again. Passing force skips the check.
        if (!force && System.currentTimeMillis() - lastFetchTime < FETCH_INTERVAL_MILLIS) {
            return Observable.empty();
        }
        // Stamped before the request runs, so a failed fetch also blocks retries for ten minutes.
        lastFetchTime = System.currentTimeMillis();
        IFeedbackApi api = Request.instance().getClient(HOST).create(IFeedbackApi.class);
        Observable<FeedbackItemEntity> request = Request.instance().requestData(api.getLatestFeedback());
        return request.doOnNext(new Consumer<FeedbackItemEntity>() {
            @Override
            public void accept(FeedbackItemEntity item) {
                latestId = item.id;
                latestPubDate = item.pubDate;
                changed();
            }
        }).map(new Function<FeedbackItemEntity, ValueHolder<FeedbackItemEntity>>() {
            @Override
            public ValueHolder<FeedbackItemEntity> apply(FeedbackItemEntity item) {
                return new ValueHolder<>(item);
            }
        });
    }

    public boolean hasNewForTab() {
        // Example: latest 100, page mark 80 and tab mark 100 give a max of 100, so nothing is new.
        // A fetch bringing 120 makes it new again.
        return latestPubDate > Math.max(readPubDate, tabReadPubDate);
    }

    public boolean hasNewForMineFeedbackItem() {
        return latestPubDate > Math.max(readPubDate, itemReadPubDate);
    }

    public void readByClickTab() {
        // Moves only the tab mark. The item keeps showing new until its own mark or the page's
        // mark catches up.
        tabReadPubDate = latestPubDate;
        changed();
    }

    public void readByClickMineFeedbackItem() {
        itemReadPubDate = latestPubDate;
        changed();
    }

    /**
     * The feedback page reports the newest reply it has shown.
     */
    public void readLatest(long id, long pubDate) {
        // Example: latest is 100 and the page reports 90. Latest stays 100 and readPubDate becomes
        // at least 90, so 100 still counts as new.
        if (pubDate >= latestPubDate) {
            latestId = id;
            latestPubDate = pubDate;
        }
        readPubDate = Math.max(readPubDate, pubDate);
        changed();
    }

    private void changed() {
        JsonObject cache = new JsonObject();
        cache.addProperty("latest_id", latestId);
        cache.addProperty("latest_pub_date", latestPubDate);
        cache.addProperty("read_pub_date", readPubDate);
        cache.addProperty("tab_read_pub_date", tabReadPubDate);
        cache.addProperty("item_read_pub_date", itemReadPubDate);
        settings().setFeedbackCache(cache.toString());
        // The event carries this manager, so subscribers call hasNewForTab or
        // hasNewForMineFeedbackItem on it.
        BusProvider.post(new FeedbackNewCountChangedEvent(this));
    }

    private static LocalSettingDataManager settings() {
        return ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
    }
}
