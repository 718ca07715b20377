/*
 * Abstract base for screens that show one paged feed with pull-to-refresh and load-more;
 * subclasses supply requestFeed and getFeedTitle. onCreate registers the retry listener and reads
 * the category extras, which starts the first refresh load. loadFeed keeps a single request in
 * flight in pendingRequest and disposes any older one. On success it either replaces feedInfo
 * (refresh) or merges into it (load more), then pushes items and empty/content state to
 * LoadingManager. The isRefreshing and isLoadingMore flags block repeated gestures and are cleared
 * on success, on failure, or when a newer request supersedes them.
 */
package com.ss.android.learning.containers.main.activities;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.common.utility.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.containers.main.analytics.PageTracker;
import com.ss.android.learning.containers.main.impression.model.ImpressionItem;
import com.ss.android.learning.containers.main.impression.model.ImpressionParams;
import com.ss.android.learning.containers.main.views.FeedListView;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.index.FeedDataManager;
import com.ss.android.learning.models.index.entities.FeedInforEntity;
import com.ss.android.learning.utils.FunctionUtils;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;

public abstract class FeedViewAllTemplateActivity extends CommonActivity<FeedListView>
    implements FeedListView.RetryListener {

    /**
     * loadFeed does nothing while this is null. initFromIntent sets it from "category_id",
     * defaulting to 0, whenever an intent exists.
     */
    protected Integer categoryId;
    protected String categoryName;
    /**
     * Subscription of the one request in flight. It is cleared by doFinally, and disposed on
     * destroy or when a newer load starts.
     */
    protected Disposable pendingRequest;
    protected FeedDataManager feedDataManager = ServiceLocator.getInstance().getManager(FeedDataManager.class);
    /**
     * Accumulated feed: replaced on refresh, merged on load more. Its hasMore decides whether a
     * further page may be requested.
     */
    protected FeedInforEntity feedInfo;
    protected boolean isRefreshing = false;
    protected boolean isLoadingMore = false;
    /**
     * The load-more state last sent to LoadingManager, starting true. setLoadMoreEnabled is only
     * called when this flips.
     */
    protected boolean hasMore = true;
    /**
     * onPause subtracts this from the current time. For example, resumed at 10000 ms and paused at
     * 25000 ms tracks a stay of 15000 ms.
     */
    protected long lastResumeTime;
    protected ImpressionParams impressionAdapter;

    @Override
    protected Class<FeedListView> getViewClass() {
        return FeedListView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadingManager.setRetryListener(this);
        initFromIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lastResumeTime = Calendar.getInstance().getTimeInMillis();
        LoadingManager.setImpressionParams(impressionAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.trackStayTime(categoryName, categoryId, Calendar.getInstance().getTimeInMillis() - lastResumeTime);
    }

    @Override
    protected void onDestroy() {
        if (pendingRequest != null) {
            // Disposing stops the subscriber callbacks from touching views after the activity is
            // gone.
            pendingRequest.dispose();
        }
        super.onDestroy();
    }

    protected void initFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // getIntExtra returns a primitive, so categoryId becomes non-null here. Without an
            // intent it stays null and the loadFeed call below is ignored.
            categoryId = intent.getIntExtra("category_id", 0);
            categoryName = intent.getStringExtra("category_name");
            PageTracker.trackEnter(categoryName, categoryId);
        }
        // Title and comparator are set before the first load so the initial items are compared and
        // shown under the right title. getFeedTitle runs during onCreate, so subclasses must
        // answer it from the intent alone.
        LoadingManager.setTitle(getFeedTitle());
        LoadingManager.setItemComparator(getItemComparator());
        loadFeed(true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupRefreshListener();
    }

    protected void setupRefreshListener() {
        LoadingManager.setRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A second pull while a refresh is running is ignored. The flag is cleared by the
                // request's success or failure handler, or by a superseding load.
                if (!isRefreshing) {
                    isRefreshing = true;
                    loadFeed(true);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    loadFeed(false);
                }
            }
        });
    }

    /**
     * Reloads the first page when refresh is true, otherwise loads the next page if more data is available.
     * @param refresh
     */
    public void loadFeed(final boolean refresh){
        // A refresh always passes this check. Load more passes only when nothing is loaded yet or
        // the current feed reports hasMore. For example, with feedInfo.hasMore false,
        // loadFeed(false) returns without any request.
        if(this.categoryId != null && (refresh || (this.feedInfo == null || this.feedInfo.hasMore))) {
            // The disposed request's callbacks will never run, so the flag and spinner of the
            // other kind are reset here. A request of the same kind is settled by the new
            // request's own callbacks.
            if(pendingRequest != null){
                pendingRequest.dispose();
                if(refresh){
                    isLoadingMore = false;
                    LoadingManager.finishLoadMore();
                }else{
                    isRefreshing = false;
                    LoadingManager.finishRefresh();
                }
            }

            if(refresh) {
                LoadingManager.showLoading();
            }
            LoadingManager.showContent();

            // doFinally clears pendingRequest when the stream terminates or is disposed. That lets
            // the next loadFeed see no request in flight.
            pendingRequest = requestFeed(refresh)
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            pendingRequest = null;
                        }

                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<FeedInforEntity>() {
                        @Override
                        public void accept(FeedInforEntity feedInforEntity) throws Exception {
                            handleFeed(feedInforEntity);
                        }

                        public void handleFeed(FeedInforEntity feedInforEntity) throws Exception{
                            // A refresh replaces the whole feed. A load-more page is combined with
                            // the existing one by feedDataManager.mergeInfo.
                            if(refresh) {
                                isRefreshing = false;
                                feedInfo = feedInforEntity;
                            }else{
                                isLoadingMore = false;
                                feedInfo = feedDataManager.mergeInfo(feedInfo, feedInforEntity, false);
                            }
                            // A null feed counts as having no more pages, which disables load
                            // more.
                            boolean hasMore = feedInfo != null && feedInfo.hasMore;
                            if(FeedViewAllTemplateActivity.this.hasMore != hasMore){
                                LoadingManager.setLoadMoreEnabled(hasMore);
                                FeedViewAllTemplateActivity.this.hasMore = hasMore;
                            }

                            // A null feed clears the list rather than leaving stale items.
                            LoadingManager.setItems(feedInfo != null ? feedInfo.content : new ArrayList<>());
                            LoadingManager.hideLoading();

                            if(feedInfo == null
                                    || feedInfo.content == null
                                    || feedInfo.content.size() == 0){
                                LoadingManager.showEmpty();
                            }else{
                                LoadingManager.showContent();
                            }

                            // Only the spinner matching this request's kind is finished.
                            if(refresh){
                                LoadingManager.finishRefresh();
                            }else{
                                LoadingManager.finishLoadMore();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleFailure(throwable);
                        }

                        // Which kind of load failed is not tracked here, so both flags and both
                        // spinners are reset.
                        public void handleFailure(Throwable throwable) throws Exception{
                            isLoadingMore = false;
                            isRefreshing = false;
                            LoadingManager.hideLoading();
                            LoadingManager.finishRefresh();
                            LoadingManager.finishLoadMore();
                            handleError(throwable);
                        }
                    });
        }
    }

    protected void handleError(Throwable throwable) {
        // With nothing on screen, the error replaces the list with a network or server error
        // state. With items already shown, they stay and a toast explains the failure instead.
        if (feedInfo == null
                || feedInfo.content == null
                || feedInfo.content.size() == 0) {
            if (throwable instanceof NetworkError) {
                LoadingManager.showNetworkError();
            } else{
                LoadingManager.showServerError();
            }
        } else {
            if (throwable instanceof NetworkError) {
                ToastUtil.show(this, getString(R.string.placeholder_network_error));
            } else if (throwable instanceof ResponseError && !StringUtils.isEmpty(throwable.getMessage())) {
                ToastUtil.show(this, throwable.getMessage());
            } else {
                ToastUtil.show(this, getString(R.string.placeholder_empty_server_error));
            }
        }
    }

    protected FunctionUtils.ItemComparator<Object, Object, Boolean> getItemComparator() {
        // Two ImpressionItems are equal when they are the same object or their JSON parses to
        // CourseInfoEntity objects with equal course ids. Two null ids also count as equal. For
        // example, ids "12" and "12" give true, while "12" and null give false. Any pair that is
        // not two ImpressionItems gives false.
        return new FunctionUtils.ItemComparator<Object, Object, Boolean>() {
            @Override
            public Boolean apply(Object item1, Object item2) throws Exception {
                if (item1 instanceof ImpressionItem
                        && item2 instanceof ImpressionItem) {

                    if(item1 == item2){
                        return true;
                    }

                    CourseInfoEntity infoEntity1 = JsonUtils.getGson().fromJson(((ImpressionItem) item1).getJson(),
                            CourseInfoEntity.class);
                    CourseInfoEntity infoEntity2 = JsonUtils.getGson().fromJson(((ImpressionItem) item2).getJson(),
                            CourseInfoEntity.class);
                    String id1 = infoEntity1.getCourseId();
                    String id2 = infoEntity2.getCourseId();
                    if(id1 == null && id2 == null){
                        return true;
                    }else if(id1 != null && id2 != null){
                        return id1.equals(id2);
                    }else{
                        return false;
                    }

                }

                return false;
            }
        };
    }

    protected void setImpressionAdapter(ImpressionParams impressionAdapter) {
        this.impressionAdapter = impressionAdapter;
    }

    @Override
    public void onRetry() {
        // Retry always reloads the first page, which also clears any error state via the success
        // path.
        loadFeed(true);
    }

    /**
     * refresh true asks for the first page; false asks for the page after the current feed.
     */
    protected abstract Observable<FeedInforEntity> requestFeed(boolean refresh);
    protected abstract String getFeedTitle();
}
