/*
 * Shows the user's play history as a paged list, loaded ten entries at a time from
 * CourseDataManager. onCreate starts a refreshing load, and the load-more listener bound in
 * bindClickListeners asks for each next page. Both go through loadPlayHistory, which uses the
 * previous reply's lastBehotTime as a cursor and the loading flag to keep one request in flight.
 * The success consumer updates paging state, adapter extras and the empty placeholder, while the
 * error consumer picks a network or server error view. onDestroy disposes the pending request and
 * leaves the message bus.
 */
package com.ss.android.learning.containers.playHistory.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.common.events.MessageInfoEvent;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.playHistory.views.PlayHistoryFragment;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.PlayHistoryListEntity;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@RouteUri({"//playHistory"})
public class PlayHistoryActivity extends CommonActivity<PlayHistoryFragment> {
    public static ChangeQuickRedirect changeRedirect;
    // Data
    private final Integer pageSize = 10;
    // Paging cursor: 0 asks for the newest entries, and each successful reply replaces it with
    // that reply's lastBehotTime.
    private Integer lastBehotTime = 0;
    // True while a request is outstanding; both consumers set it back to false so the next load
    // can start.
    private Boolean loading = false;
    // The more-pages state last pushed to the view, kept so updateLoadMore runs only when that
    // state changes.
    private Boolean hasMore = true;
    private CourseDataManager dataManager;
    private ImpressionPresenter impressionConfig;
    // Page type taken from the page_type key of the response's GdExtJson, with play_history passed
    // in as the fallback value.
    private String pageType;
    // Subscription of the latest request; because loading blocks overlapping loads, it is the only
    // request that can still be pending.
    private Disposable historyDisposable;


    @Override
    public Class<PlayHistoryFragment> getViewClass() {
        return PlayHistoryFragment.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeRedirect, false, 4085, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeRedirect, false, 4085, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        resetState();
        BusProvider.register(this);
        // The first load is a refresh, so it resets the cursor and shows the loading view.
        loadPlayHistory(true);
    }


    @Override
    public void initComponents(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeRedirect, false, 4086, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeRedirect, false, 4086, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.initComponents(savedInstanceState);
        // Bind impress listener.
        impressionConfig = new ImpressionPresenter
                .Builder()
                .setListType(1)
                .setKeyName("history")
                .build();
        bindComponent(impressionConfig, 0);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4087, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4087, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.initListeners();
        viewDelegate.setImpressionPresenter(impressionConfig);
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4088, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4088, new Class[0], Void.TYPE);
            return;
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4089, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4089, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Disposing stops the pending request's consumers from touching the views after the
        // activity is gone.
        BusProvider.unregister(this);
        if (historyDisposable != null) {
            historyDisposable.dispose();
        }
    }


    @Override
    public void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4090, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4090, new Class[0], Void.TYPE);
            return;
        }
        super.bindClickListeners();
        // Each load-more request fetches the next page as a non-refresh load, keeping the current
        // cursor and the items already shown.
        viewDelegate.setRefreshListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeRedirect, false, 4092, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{refreshLayout}, this, changeRedirect, false, 4092, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                PlayHistoryActivity.this.loadPlayHistory(false);
            }
        });
    }

    private void loadPlayHistory (boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte)(isRefresh ? 1 : 0))}, this, changeRedirect, false, 4091, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte)(isRefresh ? 1 : 0))}, this, changeRedirect, false, 4091, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Drops calls while a request is pending, for example a load-more fired during the first
        // refresh, so pages are not fetched twice or out of order.
        if (loading) {
            return;
        }
        loading = true;

        if (isRefresh) {
            // A refresh restarts from the newest entries; a load-more keeps the cursor left by the
            // previous reply.
            lastBehotTime = 0;
            viewDelegate.showLoading();
        }

        if (dataManager == null) {
            dataManager = ServiceManager.getService(CourseDataManager.class);
        }
        // Filled by getPlayHistoryList and read in the success consumer as the raw BaseResponse,
        // whose GdExtJson carries the page extras.
        ValueHolder holder = new ValueHolder<>();
        historyDisposable = dataManager.getPlayHistoryList(lastBehotTime, pageSize, holder).subscribe(new Consumer<PlayHistoryListEntity>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void accept(PlayHistoryListEntity playHistoryListEntity) throws Exception {
                if (PatchProxy.isSupport(new Object[]{playHistoryListEntity}, this, changeRedirect, false, 4093, new Class[]{PlayHistoryListEntity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{playHistoryListEntity}, this, changeRedirect, false, 4093, new Class[]{PlayHistoryListEntity.class}, Void.TYPE);
                    return;
                }
                boolean isHasMore = true;
                // Example: with pageSize 10, a reply of 7 items or a null list sets isHasMore to
                // false, while exactly 10 keeps it true; a last page that is exactly full
                // therefore takes one more request, which returns fewer items.
                if (playHistoryListEntity.playLists == null || playHistoryListEntity.playLists.size() < pageSize) {
                    isHasMore = false;
                }
                if (hasMore != isHasMore) {
                    viewDelegate.updateLoadMore(isHasMore);
                    hasMore = isHasMore;
                }

                pageType = JsonUtils.getOrDefault(JsonUtils.parseJsonObject(((BaseResponse)holder.getValue()).getGdExtJson()), "page_type", "play_history");
                viewDelegate.getAdapter().setGdExtJson(((BaseResponse)holder.getValue()).getGdExtJson());
                viewDelegate.getAdapter().setLastPlayTime(playHistoryListEntity.lastBehotTime);

                viewDelegate.hideLoading();
                // Stored after the adapter gets the same value, so the next load-more continues
                // after the last item of this reply.
                lastBehotTime = playHistoryListEntity.lastBehotTime;

                // A refresh replaces the shown history and a load-more appends to it; each one
                // closes its own loading state.
                if (isRefresh) {
                    viewDelegate.setHistory(playHistoryListEntity.playLists);
                    viewDelegate.finishLoading();
                } else {
                    viewDelegate.appendHistory(playHistoryListEntity.playLists);
                    viewDelegate.finishLoadingImmediately();
                }

                // Shows the empty view only when this page is empty and the adapter holds nothing;
                // an empty later page after earlier items just hides the placeholder.
                if ((playHistoryListEntity.playLists == null || playHistoryListEntity.playLists.size() == 0) && viewDelegate.getAdapter().getItemCount() == 0) {
                    viewDelegate.showEmpty();
                } else {
                    viewDelegate.hidePlaceholder();
                }
                loading = false;

                PlayHistoryActivity.this.initListeners();
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 4094, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 4094, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                viewDelegate.hideLoading();
                // Both finish calls run because the failed request may have been either a refresh
                // or a load-more.
                viewDelegate.finishLoading();
                viewDelegate.finishLoadingImmediately();
                // A NetworkError gets the network error view; anything else is shown as a server
                // error and also logged.
                if (throwable instanceof NetworkError) {
                    viewDelegate.showNetworkError();
                } else {
                    viewDelegate.showServerError();
                    ErrorLogger.logException(throwable, "[PlayHistory] Get free list error");
                }
                // Clearing the flag allows a retry by refreshing or loading more; lastBehotTime is
                // left as it was, so a retried load-more asks for the same page.
                loading = false;
            }
        });
    }

    public void initListeners() {

    }



    @Subscriber
    public void onAudioStateChange(MessageInfoEvent event) {

    }

}
