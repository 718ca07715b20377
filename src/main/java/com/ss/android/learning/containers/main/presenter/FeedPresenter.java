/*
 * Drives the index feed screen by loading recommendation pages from the feed data manager on an IO
 * thread and handing the results to the bound feed fragment on the main thread. Binding the view
 * registers for bus events, starts a cache-aware first load and wires pull-to-refresh, load-more
 * and retry to loadFeed. The refreshing and loadingMore flags drop repeated gestures while a load
 * runs. pendingRequest holds the single in-flight request, and feedEntity keeps the last page,
 * which goes into the next request and decides whether load-more may run.
 */
package com.ss.android.learning.containers.main.presenter;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.common.utility.Logger;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.mvp.AbstractFragmentDelegate;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.main.views.IndexFeedFragment;
import com.ss.android.learning.containers.setting.base.SettingBase;
import com.ss.android.learning.models.index.FeedRecommendDataManager;
import com.ss.android.learning.models.index.entities.FeedRecommendEntity;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.monitor.MonitorEventUtil;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONObject;

public class FeedPresenter extends AbstractFragmentDelegate<IndexFeedFragment> {

    private FeedRecommendDataManager dataManager;

    private FeedRecommendEntity feedEntity;
    private boolean refreshing;
    private boolean loadingMore;

    /**
     * Holds the last value passed to setLoadMoreEnabled and starts true, so the first call happens
     * only once a page reports no more items.
     */
    private boolean lastHasMore;

    /**
     * Holds the latest subscribed request; loadFeed and onDestroy dispose it, and the doOnDispose
     * action then sets it back to null.
     */
    @Nullable
    private Disposable pendingRequest;

    public FeedPresenter() {
        dataManager = ServiceManager.getService(FeedRecommendDataManager.class);
        refreshing = false;
        loadingMore = false;

        lastHasMore = true;
    }

    @Override
    public Class<IndexFeedFragment> getDelegateClass() {
        return IndexFeedFragment.class;
    }

    @Override
    public void onViewBound() {
        AppLogger.debug("FeedPresenter", "onViewCreated");
        super.onViewBound();
        // Registering before the first load lets onUseDebugServerSwitch receive SettingBase
        // events, and onDestroy unregisters again.
        BusProvider.register(this);
        loadCachedFeed();
        bindEvents();
    }

    private void bindEvents() {
        // The base onReady runs before the refresh, load-more and retry listeners are set on the
        // fragment.
        super.onReady();
        bindRefreshListener();
        if (delegate != null) {
            delegate.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The presenter's own view delegate is checked by its qualified name.
                    if (FeedPresenter.this.delegate != null) {
                        FeedPresenter.this.delegate.hideLoading();
                        // A retry is handled as a full refresh without the cache.
                        loadFeed(true, false, false);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering and disposing the in-flight request keep later callbacks from reaching the
        // fragment after teardown.
        BusProvider.unregister(this);
        // 取消 pending 的加载请求
        if (pendingRequest != null) {
            pendingRequest.dispose();
        }
        super.onDestroy();
    }

    private void bindRefreshListener() {
        delegate.setRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A gesture that arrives while the same kind of load is running is dropped. The
                // flag is cleared by the success or error callback, or when a load of the other
                // kind disposes this one.
                if (loadingMore) {
                    return;
                }
                loadingMore = true;
                // Load-more passes resetList true, so it requests type 2 like a refresh while
                // still being tracked through loadingMore.
                loadFeed(false, false, true);
                reportRefresh(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (refreshing) {
                    return;
                }
                refreshing = true;
                loadFeed(true, false, false);
                reportRefresh(true);
            }
        });
    }

    /**
     * @param isRefresh 是否是刷新
     * @param showFromCache 是否需要显示缓存
     */
    private void loadFeed(boolean isRefresh, boolean showFromCache, boolean resetList) {
        // A load-more is skipped once the last page reported hasMore false, while refreshes always
        // go through; with no page yet, both kinds proceed.
        if (!isRefresh && feedEntity != null && !feedEntity.hasMore) {
            return;
        }
        // 按参数选择数据加载类型
        int loadType = 3;
        // Trace: a refresh or a load-more gives 2, and the cache-aware first load replaces that
        // with 3 when the manager has a cache and 0 otherwise. The value 3 stays only when every
        // flag is false.
        if (isRefresh || resetList) {
            loadType = 2;
        }
        if (showFromCache) {
            loadType = dataManager.hasLoadCache() ? 3 : 0;
        }
        // Only one request may run, so the old one is disposed. Because its callbacks will no
        // longer arrive, the other gesture's flag and indicator are reset: a new refresh clears
        // load-more state, and a new load-more clears refresh state.
        if (pendingRequest != null) {
            pendingRequest.dispose();
            if (isRefresh) {
                loadingMore = false;
                delegate.resetFooter();
            } else {
                refreshing = false;
                delegate.stopRefreshing();
            }
        }
        // The last page is passed along with the type and the refresh flag; the work runs on the
        // IO scheduler and the callbacks on the main thread.
        pendingRequest = dataManager.getFeedRecommend(feedEntity, loadType, isRefresh)
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        pendingRequest = null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FeedRecommendEntity>() {
                    @Override
                    public void accept(FeedRecommendEntity feedRecommendEntity) throws Exception {
                        onFeedLoaded(feedRecommendEntity);
                    }

                    public void onFeedLoaded(FeedRecommendEntity feedRecommendEntity) throws Exception {
                        // A missing or empty page is reported to monitoring but still stored and
                        // passed on, which leads to the empty error state below.
                        if (feedRecommendEntity == null || feedRecommendEntity.content == null
                                || feedRecommendEntity.content.size() == 0) {
                            MonitorEventUtil.monitorStatusEventWithKey("feed_data_fail_event", 2,
                                    "feedDataFail", "Alarm: feed data is null");
                        }
                        // Only the flag of the load that issued this request is cleared, because
                        // isRefresh is captured from the enclosing call.
                        feedEntity = feedRecommendEntity;
                        if (isRefresh) {
                            refreshing = false;
                        } else {
                            loadingMore = false;
                        }

                        // 只在 hasMore 变化的时候调用 setLoadMoreEnabled
                        boolean hasMore = feedEntity != null && feedEntity.hasMore;
                        if (lastHasMore != hasMore) {
                            delegate.setLoadMoreEnabled(hasMore);
                            lastHasMore = hasMore;
                        }
                        // A null entity shows an empty list instead of passing null to the
                        // fragment.
                        delegate.addFeedItems(feedEntity != null ? feedEntity.content : new ArrayList<>());
                        delegate.showLoading();


                        if (feedEntity == null || feedEntity.content == null ||
                                feedEntity.content.size() == 0) {
                            delegate.showEmptyServerError();
                        } else {
                            delegate.hidePlaceholder();
                        }
                        if (isRefresh) {
                            delegate.stopRefreshing();
                        } else {
                            delegate.resetFooter();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onFeedError(throwable);
                    }

                    public void onFeedError(Throwable throwable) throws Exception {
                        // Both flags and both indicators are reset, whichever kind of load failed.
                        refreshing = false;
                        loadingMore = false;

                        handleResponseError(throwable);
                        delegate.stopRefreshing();
                        delegate.resetFooter();
                    }
                });
    }

    private void loadCachedFeed() {
        loadFeed(true, true, false);
    }


    private void handleResponseError(Throwable throwable) {
        Logger.w("FeedPresenter", "handleResponseError: ", throwable);
        ErrorLogger.reportException(throwable, "FeedPresenter handleResponseError");
        // When items from an earlier page are on screen, only a toast is shown and the list stays
        // visible. Otherwise the placeholder shows a network or server error, chosen by the
        // exception type.
        if (feedEntity != null) {
            if (feedEntity.content != null && feedEntity.content.size() != 0) {
                ErrorToastUtils.showErrorToast(
                        LearningApplication.getInstance().getAppContext(), throwable);
                return;
            }
        }
        if (throwable instanceof NetworkError) {
            delegate.showNetworkError();
        } else {
            delegate.showServerError();
        }
    }

    @Subscriber
    public void onUseDebugServerSwitch(SettingBase event) {
        // Clears the manager's cache and the displayed list, then runs a full refresh without the
        // cache.
        dataManager.clearAndRemoveCacheData();
        delegate.addFeedItems(new ArrayList<>());
        loadFeed(true, false, false);
    }

    private void reportRefresh(boolean isRefresh) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A pull refresh is logged as pull and a load-more as loadmore; a failure while
            // building the JSON is only printed.
            jsonObject.put("refresh_type", isRefresh ? "pull" : "loadmore");
            EventTracker.onEvent("recommend_tab_refresh", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void forwardImpression(ImpressionPresenter impressionPresenter) {
        // Impressions are dropped when no fragment is bound.
        if (delegate != null) {
            delegate.addImpression(impressionPresenter);
        }
    }
}
