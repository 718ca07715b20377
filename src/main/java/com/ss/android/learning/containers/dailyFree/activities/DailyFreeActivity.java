/*
 * Shows a paged list of free content for the channel named by the intent's content_id extra,
 * fetched through CourseDataManager and drawn by the DailyFreeFragment view delegate. loadData
 * serves both pull-to-refresh (refresh=true, restarting from lastBehotTime 0) and load-more
 * (refresh=false, continuing from the lastBehotTime of the previous response), and the loading
 * flag keeps to one request in flight. After each successful load, and on every resume,
 * initListeners marks the lesson the audio service is currently on. Bus events for audio state and
 * downloads then update single rows found by item id. The activity registers with the bus in
 * onCreate and unregisters in onDestroy.
 */
package com.ss.android.learning.containers.dailyFree.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.events.MessageInfoEvent;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.containers.dailyFree.models.DailyFreeItemViewModel;
import com.ss.android.learning.containers.dailyFree.utils.DailyFreeItemFinder;
import com.ss.android.learning.containers.dailyFree.views.DailyFreeAdapter;
import com.ss.android.learning.containers.dailyFree.views.DailyFreeFragment;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.DailyFreeListEntity;
import com.ss.android.learning.models.download.events.DownloadEvent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.functions.Consumer;

import java.util.Arrays;

/**
 * 免费课列表界面
 */
@RouteUri({"//dailyfree"})
public class DailyFreeActivity extends CommonActivity<DailyFreeFragment> {
    // When this holds a redirect for a method, PatchProxy.isSupport returns true, and each method
    // passes its arguments to accessDispatch and skips its own body.
    public static ChangeQuickRedirect changeQuickRedirect;

    // Channel id from the content_id extra; it is sent with every list request and given to the
    // view as its channel id.
    private String contentId;
    private Integer initialPage = 2;
    // Items asked for per page; a response with fewer items than this turns load-more off.
    private final Integer pageSize = 15;
    // Last load-more state pushed to the view, so setLoadMoreEnabled is called only when the state
    // changes.
    private Boolean hasMore = true;
    // Guards loadData: while it is true, further refresh or load-more calls return without a
    // request. Both the success handler and the error handler clear it.
    private Boolean loading = false;
    // Paging cursor: 0 asks for the first page, and any other value is the one the last response
    // returned, so the next request continues after it. It is also given to the view as the list
    // type.
    private Integer lastBehotTime = 0;
    private CourseDataManager courseDataManager;
    // extJson of the latest response, handed to the adapter as its page source.
    private String extJson;
    private String gdExtJson;

    @Override
    public Class<DailyFreeFragment> getViewClass() {
        return DailyFreeFragment.class;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 3186, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, 3186, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        resetState();
        // Without this registration the @Subscriber methods never run; it is matched by unregister
        // in onDestroy.
        BusProvider.register(this);
        // The extras are read before loadData(true) because the first request sends contentId and
        // gdExtJson; a missing extra leaves the field null.
        gdExtJson = getIntent().getStringExtra("gd_ext_json");
        contentId = getIntent().getStringExtra("content_id");
        loadData(true);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3187, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3187, new Class[0], Void.TYPE);
            return;
        }
        // Marks the audio service's current lesson again each time the screen resumes, so the
        // highlighted row follows the service's current state.
        initListeners();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3188, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3188, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        BusProvider.unregister(this);
    }

    @Override
    public void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3189, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3189, new Class[0], Void.TYPE);
            return;
        }
        super.bindClickListeners();
        // Both gestures go through loadData, so the loading flag also stops a load-more from
        // starting while a refresh is pending, and the reverse.
        this.viewDelegate.setRefreshListener(new OnRefreshLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3194, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3194, new Class[]{RefreshLayout.class}, Void.TYPE);
                } else {
                    DailyFreeActivity.this.loadData(true);
                }
            }

            // 上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3195, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3195, new Class[]{RefreshLayout.class}, Void.TYPE);
                } else {
                    DailyFreeActivity.this.loadData(false);
                }
            }
        });
    }

    // Fetches one page and either replaces the list (refresh) or appends to it. Example: with
    // pageSize 15, a first refresh sends lastBehotTime 0. If 15 items come back with lastBehotTime
    // 1234, load-more stays on and the next load-more sends 1234. If only 9 come back, load-more
    // is turned off.
    public void loadData(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3190, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3190, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (!this.loading.booleanValue()) {
            this.loading = true;
            if (refresh) {
                // A refresh restarts paging from the first page.
                this.lastBehotTime = 0;
            }
            // The manager is looked up on the first load and kept for later loads.
            if (this.courseDataManager == null) {
                this.courseDataManager = ServiceManager.getService(CourseDataManager.class);
            }
            if (refresh) {
                // Only a refresh shows the full loading view; a load-more leaves the current list
                // on screen.
                this.viewDelegate.showLoadingView();
            }
            ValueHolder<BaseResponse<DailyFreeListEntity>> valueHolder = new ValueHolder<>();
            this.courseDataManager.getDailyFreeContentList(this.contentId, this.pageSize, this.lastBehotTime, this.gdExtJson, valueHolder).subscribe(new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object entity) throws Exception {
                    handleListSuccess((DailyFreeListEntity) entity);
                }

                public void handleListSuccess(DailyFreeListEntity dailyFreeListEntity) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{dailyFreeListEntity}, this, changeQuickRedirect, false, 3196, new Class[]{DailyFreeListEntity.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dailyFreeListEntity}, this, changeQuickRedirect, false, 3196, new Class[]{DailyFreeListEntity.class}, Void.TYPE);
                        return;
                    }
                    // More pages are expected only when the page came back full, and a null item
                    // list counts as empty. With pageSize 15, 15 items gives true and 14 gives
                    // false.
                    boolean hasMore = dailyFreeListEntity.items != null && dailyFreeListEntity.items.size() >= DailyFreeActivity.this.pageSize.intValue();
                    if (DailyFreeActivity.this.hasMore.booleanValue() != hasMore) {
                        DailyFreeActivity.this.viewDelegate.setLoadMoreEnabled(hasMore);
                        DailyFreeActivity.this.hasMore = Boolean.valueOf(hasMore);
                    }
                    DailyFreeActivity.this.extJson = dailyFreeListEntity.extJson;
                    DailyFreeActivity.this.viewDelegate.getAdapter().setPageSource(DailyFreeActivity.this.extJson);
                    DailyFreeActivity.this.viewDelegate.setTitle2(dailyFreeListEntity.getTitle());
                    DailyFreeActivity.this.viewDelegate.hideLoadingView();
                    // The cursor is stored on every success, so the next load-more continues from
                    // this response.
                    DailyFreeActivity.this.lastBehotTime = dailyFreeListEntity.lastBehotTime;
                    DailyFreeActivity.this.viewDelegate.setListType(DailyFreeActivity.this.lastBehotTime.intValue());
                    DailyFreeActivity.this.viewDelegate.setChannelId(DailyFreeActivity.this.contentId);
                    // A refresh replaces all rows and ends the refresh state; a load-more appends
                    // rows and resets the load-more state.
                    if (refresh) {
                        DailyFreeActivity.this.viewDelegate.setItems(dailyFreeListEntity.getItems());
                        DailyFreeActivity.this.viewDelegate.finishRefresh();
                    } else {
                        DailyFreeActivity.this.viewDelegate.appendItems(dailyFreeListEntity.getItems());
                        DailyFreeActivity.this.viewDelegate.resetRefreshState();
                    }
                    // The empty state shows only when this page had no items and the adapter holds
                    // none. An empty load-more page after earlier pages keeps the placeholder
                    // hidden.
                    if (dailyFreeListEntity.getItems().size() != 0 || DailyFreeActivity.this.viewDelegate.getAdapter().getItemCount() != 0) {
                        DailyFreeActivity.this.viewDelegate.hidePlaceholder();
                    } else {
                        DailyFreeActivity.this.viewDelegate.showEmptyState();
                    }
                    // The flag is cleared only after the view is updated. The playing lesson is
                    // then marked again because rows were replaced or added.
                    DailyFreeActivity.this.loading = false;
                    DailyFreeActivity.this.initListeners();
                }
            }, new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object error) throws Exception {
                    handleError((Throwable) error);
                }

                public void handleError(Throwable throwable) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 3197, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 3197, new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // Every failure clears the flag so another load can start. Both the refresh
                    // state and the load-more state are ended, since either gesture may have
                    // started the request.
                    DailyFreeActivity.this.loading = false;
                    DailyFreeActivity.this.viewDelegate.hideLoadingView();
                    DailyFreeActivity.this.viewDelegate.finishRefresh();
                    DailyFreeActivity.this.viewDelegate.resetRefreshState();
                    // Network errors only show the network error view; any other failure shows the
                    // server error and is also logged.
                    if (throwable instanceof NetworkError) {
                        DailyFreeActivity.this.viewDelegate.showNetworkError();
                        return;
                    }
                    DailyFreeActivity.this.viewDelegate.showServerError();
                    ErrorLogger.logException(throwable, "[DailyFree] Get free list error");
                }
            });
        }
    }

    // Syncs each row's selected value with an audio message. The row whose item id equals the
    // event content gets the event code, and every other row goes back to 0. Events titled last,
    // next, onprepared or togglepause are ignored. A row is notified only when its value actually
    // changes.
    @Subscriber
    public void onAudioStateChange(MessageInfoEvent messageInfoEvent) {
        if (PatchProxy.isSupport(new Object[]{messageInfoEvent}, this, changeQuickRedirect, false, 3191, new Class[]{MessageInfoEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{messageInfoEvent}, this, changeQuickRedirect, false, 3191, new Class[]{MessageInfoEvent.class}, Void.TYPE);
        } else if (!Arrays.asList("last", "next", "onprepared", "togglepause").contains(messageInfoEvent.getTitle())) {
            String content = messageInfoEvent.getContent();
            DailyFreeAdapter adapter = this.viewDelegate.getAdapter();
            int code = messageInfoEvent.getCode();
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                Object item = adapter.getItems().get(i);
                // Null entries and String entries are skipped; every other entry is cast to
                // DailyFreeItemViewModel.
                if (item != null && !(item instanceof String)) {
                    DailyFreeItemViewModel dailyFreeItemViewModel = (DailyFreeItemViewModel) item;
                    if (content != null && dailyFreeItemViewModel.getEntity().getItemId() != null && dailyFreeItemViewModel.getEntity().getItemId().equals(content)) {
                        if (dailyFreeItemViewModel.selected.get().intValue() != code) {
                            dailyFreeItemViewModel.selected.set(Integer.valueOf(code));
                            adapter.notifyItemChanged(i);
                        }
                    } else if (dailyFreeItemViewModel.selected.get().intValue() != 0) {
                        dailyFreeItemViewModel.selected.set(0);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    // Finds the audio service's current lesson in the list, sets that row's selected value to the
    // service's buffer position and refreshes only that row. Nothing happens when there is no
    // service, no current lesson or no adapter, or when the lesson is not in the list. Other rows
    // keep their values.
    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3192, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3192, new Class[0], Void.TYPE);
            return;
        }
        AudioService resolveChannel = LearningApplication.resolveChannel();
        if (resolveChannel != null) {
            IAudioEntity currentLesson = resolveChannel.getCurrentLesson();
            if (currentLesson != null && this.viewDelegate.getAdapter() != null) {
                int indexOfItemId = DailyFreeItemFinder.indexOfItemId(currentLesson.getItemId(), this.viewDelegate.getAdapter().getItems());
                if (indexOfItemId != -1) {
                    ((DailyFreeItemViewModel) this.viewDelegate.getAdapter().getItems().get(indexOfItemId)).selected.set(resolveChannel.getBufferPosition());
                    this.viewDelegate.getAdapter().notifyItemChanged(indexOfItemId);
                    return;
                }
                return;
            }
            return;
        }
        return;
    }

    // Forwards a download event to the adapter with the row index of its item, so only that row is
    // updated.
    @Subscriber
    public void onDownloadEvent(DownloadEvent downloadEvent) {
        if (!PatchProxy.isSupport(new Object[]{downloadEvent}, this, changeQuickRedirect, false, 3193, new Class[]{DownloadEvent.class}, Void.TYPE)) {
            String itemId = downloadEvent.getEntity() == null ? null : downloadEvent.getEntity().getItemId();
            // Events without an item (the queue's pause-all and start-all) or item id, or for items not in this
            // list, are ignored.
            if (itemId != null) {
                int indexOfItemId = DailyFreeItemFinder.indexOfItemId(itemId, this.viewDelegate.getAdapter().getItems());
                if (indexOfItemId != -1) {
                    this.viewDelegate.getAdapter().onDownloadEvent(downloadEvent, indexOfItemId);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{downloadEvent}, this, changeQuickRedirect, false, 3193, new Class[]{DownloadEvent.class}, Void.TYPE);
        }
    }
}
