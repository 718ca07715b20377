/*
 * Shows a paged list of feed content for one category, reached through the contentList route, and
 * hands every result to the FeedContentViewAllFragment view delegate. Category id, name, title and
 * extra JSON come from the intent. onCreate starts the first load, and the refresh layout's pull
 * and load-more callbacks call loadFeedList again. At most one request lives in pendingRequest:
 * each new load disposes the previous one. Refreshes replace listEntity, while load-more pages are
 * appended by mergeEntities using lastBehotTime as the cursor. Time spent between onResume and
 * onPause is logged for the category.
 */
package com.ss.android.learning.containers.main.activities;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.containers.main.analytics.CategoryLogger;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.main.views.FeedContentViewAllFragment;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.index.FeedRecommendDataManager;
import com.ss.android.learning.models.index.entities.FeedContentListEntity;
import com.ss.android.learning.models.index.entities.IFeedViewComparable;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Routed as //contentList. The fragment class given to CommonActivity owns the list UI, and this
 * activity also receives that fragment's retry callbacks through onRetry.
 */
@RouteUri({"//contentList"})
public class FeedContentViewAllListActivity extends CommonActivity<FeedContentViewAllFragment> implements FeedContentViewAllFragment.RetryListener {
    // Robust hot-patch hook. When a patch is installed for a method, that method's opening
    // PatchProxy check runs the patch instead and skips the body below it.
    public static ChangeQuickRedirect quickRedirect;

    // Impression tracker keyed by the category id. It is built in initComponents and bound to the
    // view again on every onResume.
    protected ImpressionPresenter impressionParams;
    // Set by the load-more callback before loading and cleared on success or error, or when a
    // refresh cancels it. While it is set, further load-more triggers are ignored.
    private boolean isLoadingMore = false;
    // The refresh counterpart of isLoadingMore. It is set by the pull callback and cleared on
    // result, on error, or when a load-more cancels the refresh.
    private boolean isRefreshing = false;
    // Last value passed to setRefreshEnabled, starting as true, so the view is told only when
    // hasMore flips.
    private boolean hasMoreShown = true;
    // Wall-clock millis stamped in onResume and subtracted in onPause. For example, a stamp of
    // 1000 and a pause at 61000 log a stay of 60000.
    private long enterTime;
    private Integer categoryId;
    private String categoryName;
    private String gdExtJson;
    // List shown so far. It is null until the first successful load, and its hasMore and
    // lastBehotTime fields drive paging.
    private FeedContentListEntity listEntity;
    private FeedRecommendDataManager feedDataManager = ServiceManager.getService(FeedRecommendDataManager.class);
    // Subscription of the in-flight load, or null. The doOnDispose hook sets it back to null when
    // it is disposed.
    private Disposable pendingRequest;

    @Override
    public Class<FeedContentViewAllFragment> getViewClass() {
        return FeedContentViewAllFragment.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every method in this class opens with this same patch check and returns right after
        // dispatching to a patch.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, 3675, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, 3675, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registered before the first load so a failed initial request can already be retried from
        // the error view.
        this.viewDelegate.setRetryListener(this);
        resetState();
        setLocked(true);
        // Runs last, after the state reset and setLocked, because it starts the first network
        // load.
        initFromIntent();
    }

    @Override
    public void initComponents(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, 3676, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, 3676, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.initComponents(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // category_id defaults to 0 when absent. Without an intent, categoryId stays null and
            // String.valueOf gives the key "null".
            this.categoryId = Integer.valueOf(RouterHelper.intParam(intent.getExtras(), "category_id", 0));
        }
        // The tracker is keyed by the category id as a string, for example "12" for id 12.
        this.impressionParams = new ImpressionPresenter.Builder().setListType(1).setKeyName(String.valueOf(this.categoryId)).build();
        bindComponent(this.impressionParams, 0);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3677, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3677, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.enterTime = Calendar.getInstance().getTimeInMillis();
        // Rebinding on each resume ties impressions to the current foreground period.
        this.viewDelegate.bindImpression(this.impressionParams);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3678, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3678, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // Stay time is now minus the last onResume stamp. CategoryLogger drops the event when the
        // name is empty and the id is 0.
        CategoryLogger.logStayCategory(this.categoryName, this.categoryId.intValue(), Calendar.getInstance().getTimeInMillis() - this.enterTime);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3679, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3679, new Class[0], Void.TYPE);
            return;
        }
        // Disposing stops result delivery to the view once the activity is going away, and the
        // doOnDispose hook clears the field.
        if (this.pendingRequest != null) {
            this.pendingRequest.dispose();
        }
        super.onDestroy();
    }

    // Reads category_id (default 0), category_name, gd_ext_json and title from the intent and logs
    // category entry. It then sets the title, which is an empty string only when there is no
    // intent, installs the item diff listener and starts a refresh load.
    private void initFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3680, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3680, new Class[0], Void.TYPE);
            return;
        }
        String name = "";
        Intent intent = getIntent();
        if (intent != null) {
            this.categoryId = Integer.valueOf(RouterHelper.intParam(intent.getExtras(), "category_id", 0));
            this.categoryName = intent.getStringExtra("category_name");
            this.gdExtJson = intent.getStringExtra("gd_ext_json");
            name = intent.getStringExtra("title");
            CategoryLogger.logEnterCategory(this.categoryName, this.categoryId.intValue());
        }
        this.viewDelegate.setTitle(name);
        // Treats two feed items as the same when they are identical or report isSame
        this.viewDelegate.setDiffListener(new RxSubscribeUtil.ThrowingBiFunction() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public Object apply(Object oldItem, Object newItem) throws Exception {
                return isSameItem(oldItem, newItem);
            }

            // A pair where either side does not implement IFeedViewComparable always counts as
            // different, so its rows are treated as changed.
            public Boolean isSameItem(Object oldItem, Object newItem) throws Exception {
                if (PatchProxy.isSupport(new Object[]{oldItem, newItem}, this, changeRedirect, false, 3687, new Class[]{Object.class, Object.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{oldItem, newItem}, this, changeRedirect, false, 3687, new Class[]{Object.class, Object.class}, Boolean.class);
                }
                if ((oldItem instanceof IFeedViewComparable) && (newItem instanceof IFeedViewComparable)) {
                    IFeedViewComparable prev = (IFeedViewComparable) oldItem;
                    IFeedViewComparable next = (IFeedViewComparable) newItem;
                    if (prev == next) {
                        return true;
                    }
                    return prev.isSame(next);
                }
                return false;
            }
        });
        // The first load counts as a refresh: it shows the loading view and asks from cursor 0.
        loadFeedList(true);
    }

    @Override
    public void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3681, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3681, new Class[0], Void.TYPE);
            return;
        }
        // The base bindings run first, then the refresh and load-more listeners are added.
        super.bindClickListeners();
        initListeners();
    }

    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3682, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3682, new Class[0], Void.TYPE);
            return;
        }
        // Each callback sets its own flag before loading, so repeated pulls or scrolls while a
        // load of that kind is running are dropped.
        this.viewDelegate.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeRedirect, false, 3688, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{refreshLayout}, this, changeRedirect, false, 3688, new Class[]{RefreshLayout.class}, Void.TYPE);
                } else if (!FeedContentViewAllListActivity.this.isRefreshing) {
                    FeedContentViewAllListActivity.this.isRefreshing = true;
                    FeedContentViewAllListActivity.this.loadFeedList(true);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeRedirect, false, 3689, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{refreshLayout}, this, changeRedirect, false, 3689, new Class[]{RefreshLayout.class}, Void.TYPE);
                } else if (!FeedContentViewAllListActivity.this.isLoadingMore) {
                    FeedContentViewAllListActivity.this.isLoadingMore = true;
                    FeedContentViewAllListActivity.this.loadFeedList(false);
                }
            }
        });
    }

    // Requests 10 items for the category. A refresh starts from cursor 0 and replaces the list,
    // while load-more continues from listEntity.lastBehotTime and appends. Nothing happens when
    // categoryId is null, or on load-more when the current list reports hasMore false.
    public void loadFeedList(final boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 3683, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 3683, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        Integer categoryId = this.categoryId;
        if (categoryId != null) {
            if (!isRefresh) {
                FeedContentListEntity feedContentListEntity = this.listEntity;
                if (feedContentListEntity != null && !feedContentListEntity.hasMore) {
                    return;
                }
            }
            // The previous request is disposed. If it was the other kind of load, its flag and
            // indicator are reset here, because its result handler will never run. For example, a
            // pull during a load-more clears isLoadingMore and resets the footer state.
            Disposable disposable = this.pendingRequest;
            if (disposable != null) {
                disposable.dispose();
                if (isRefresh && this.isLoadingMore) {
                    this.isLoadingMore = false;
                    this.viewDelegate.resetRefreshing();
                } else if (!isRefresh && this.isRefreshing) {
                    this.isRefreshing = false;
                    this.viewDelegate.finishRefresh();
                }
            }
            // Only refreshes show the loading view. Load-more keeps the current list on screen.
            if (isRefresh) {
                this.viewDelegate.showLoading();
            }
            this.viewDelegate.hidePlaceholder();
            // Cursor is 0 on refresh or before anything is loaded, otherwise the held
            // lastBehotTime; for example, a held value of 1700 is passed as 1700. gdExtJson from
            // the intent is passed through unchanged. Results are observed on the main thread so
            // both handlers can touch views.
            this.pendingRequest = this.feedDataManager.getFeedContentList(categoryId.intValue(), 10, !isRefresh ? this.listEntity != null ? this.listEntity.lastBehotTime : 0 : 0, this.gdExtJson).doOnDispose(new Action() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void run() throws Exception {
                    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 3692, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 3692, new Class[0], Void.TYPE);
                    } else {
                        // Clearing the field lets later loads and onDestroy skip a request that is
                        // already cancelled.
                        FeedContentViewAllListActivity.this.pendingRequest = null;
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void accept(Object entity) throws Exception {
                    onEntityLoaded((FeedContentListEntity) entity);
                }

                public void onEntityLoaded(FeedContentListEntity entity) throws Exception {
                    boolean hasMore = true;
                    if (PatchProxy.isSupport(new Object[]{entity}, this, changeRedirect, false, 3690, new Class[]{FeedContentListEntity.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{entity}, this, changeRedirect, false, 3690, new Class[]{FeedContentListEntity.class}, Void.TYPE);
                        return;
                    }
                    // A refresh replaces the whole list with the new page. Load-more merges the
                    // page onto the existing list.
                    if (isRefresh) {
                        FeedContentViewAllListActivity.this.isRefreshing = false;
                        FeedContentViewAllListActivity.this.listEntity = entity;
                    } else {
                        FeedContentViewAllListActivity.this.isLoadingMore = false;
                        // mergeEntities returns the current list unchanged if the page is null, so
                        // a held list is never lost.
                        FeedContentListEntity merged = FeedContentViewAllListActivity.this.mergeEntities(FeedContentViewAllListActivity.this.listEntity, entity, false);
                        FeedContentViewAllListActivity.this.listEntity = merged;
                    }
                    // hasMore is false when no list is held or the latest page says there are no
                    // more.
                    if (FeedContentViewAllListActivity.this.listEntity == null || !FeedContentViewAllListActivity.this.listEntity.hasMore) {
                        hasMore = false;
                    }
                    if (FeedContentViewAllListActivity.this.hasMoreShown != hasMore) {
                        // The view is told only on a change. For example, the initial true
                        // followed by a last page with hasMore false disables it once.
                        FeedContentViewAllListActivity.this.viewDelegate.setRefreshEnabled(hasMore);
                        FeedContentViewAllListActivity.this.hasMoreShown = hasMore;
                    }
                    if (FeedContentViewAllListActivity.this.listEntity != null) {
                        FeedContentViewAllListActivity.this.viewDelegate.bindEntity(FeedContentViewAllListActivity.this.listEntity);
                    }
                    FeedContentViewAllListActivity.this.viewDelegate.hideLoading();
                    // The empty view appears when there is no list or it has zero items; otherwise
                    // any placeholder is hidden.
                    if (FeedContentViewAllListActivity.this.listEntity == null || FeedContentViewAllListActivity.this.listEntity.list == null || FeedContentViewAllListActivity.this.listEntity.list.size() == 0) {
                        FeedContentViewAllListActivity.this.viewDelegate.showEmpty();
                    } else {
                        FeedContentViewAllListActivity.this.viewDelegate.hidePlaceholder();
                    }
                    // Stops the indicator that matches the kind of load that just finished.
                    if (isRefresh) {
                        FeedContentViewAllListActivity.this.viewDelegate.finishRefresh();
                    } else {
                        FeedContentViewAllListActivity.this.viewDelegate.resetRefreshing();
                    }
                }
            }, new Consumer() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void accept(Object error) throws Exception {
                    onLoadError((Throwable) error);
                }

                public void onLoadError(Throwable t) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{t}, this, changeRedirect, false, 3691, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{t}, this, changeRedirect, false, 3691, new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // Both flags and both indicators are cleared whatever kind of load failed, so
                    // the next pull or scroll can start a fresh request.
                    FeedContentViewAllListActivity.this.isLoadingMore = false;
                    FeedContentViewAllListActivity.this.isRefreshing = false;
                    FeedContentViewAllListActivity.this.viewDelegate.hideLoading();
                    FeedContentViewAllListActivity.this.viewDelegate.finishRefresh();
                    FeedContentViewAllListActivity.this.viewDelegate.resetRefreshing();
                    FeedContentViewAllListActivity.this.handleLoadError(t);
                }
            });
        }
    }

    // When nothing is on screen, a full-page error state is shown: the network variant for
    // NetworkError and the server variant otherwise. When items are already shown, a toast is used
    // instead, so the list stays visible.
    public void handleLoadError(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, quickRedirect, false, 3684, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, quickRedirect, false, 3684, new Class[]{Throwable.class}, Void.TYPE);
        } else if (this.listEntity == null || this.listEntity.list == null || this.listEntity.list.size() == 0) {
            if (t instanceof NetworkError) {
                this.viewDelegate.showNetworkError();
            } else {
                this.viewDelegate.showServerError();
            }
        } else {
            ErrorToastUtils.showErrorToast(getApplicationContext(), t);
        }
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3685, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3685, new Class[0], Void.TYPE);
        } else {
            // Retrying from the error view always restarts from the first page.
            loadFeedList(true);
        }
    }

    // Appends the newly loaded page to the current list, taking paging state from the new page
    private FeedContentListEntity mergeEntities(FeedContentListEntity current, FeedContentListEntity loaded, boolean flag) {
        if (PatchProxy.isSupport(new Object[]{current, loaded, new Byte(flag ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 3686, new Class[]{FeedContentListEntity.class, FeedContentListEntity.class, Boolean.TYPE}, FeedContentListEntity.class)) {
            return (FeedContentListEntity) PatchProxy.accessDispatch(new Object[]{current, loaded, new Byte(flag ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 3686, new Class[]{FeedContentListEntity.class, FeedContentListEntity.class, Boolean.TYPE}, FeedContentListEntity.class);
        }
        // A null page returns current unchanged, which may itself be null.
        if (loaded == null) {
            return current;
        }
        // Builds a new entity instead of changing current, leaving the old object untouched. For
        // example, 20 held items plus a 10-item page give 30 items, with the new page's cursor,
        // hasMore and gdExtJson.
        FeedContentListEntity merged = new FeedContentListEntity();
        merged.lastBehotTime = loaded.lastBehotTime;
        merged.hasMore = loaded.hasMore;
        merged.gdExtJson = loaded.gdExtJson;
        merged.list = new ArrayList<>();
        if (current != null && current.list != null) {
            merged.list.addAll(current.list);
        }
        if (loaded.list != null) {
            merged.list.addAll(loaded.list);
        }
        return merged;
    }
}
