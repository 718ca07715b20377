/*
 * Lists the current user's unfinished downloads and keeps that list in step with the download
 * queue. initListeners runs on every resume and after each batch-finish event. It rebuilds
 * downloadItems on a new thread from DownloadDataManager, fills in progress from
 * DownloadQueueDataManager's active entries, and then hands the list to the view on the main
 * thread. Bus events, registered in onCreate, then patch the list in place by entity id, and
 * updateItemStatus drops events that are not newer than the item's stored time. Button and item
 * clicks forward to the queue manager, and after each change the paused flag follows
 * hasActiveDownloads.
 */
package com.ss.android.learning.containers.downloaded.activities;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.learning.serviceInjector.annotations.ServiceInject;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.download.api.model.e;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.containers.downloaded.models.DownloadItem;
import com.ss.android.learning.containers.downloaded.views.DownloadingFragment;
import com.ss.android.learning.databinding.ActivityDownloadingBinding;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.download.DownloadDataManager;
import com.ss.android.learning.models.download.DownloadQueueDataManager;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.models.download.events.BatchDownloadFinishEvent;
import com.ss.android.learning.models.download.events.DownloadEvent;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The router opens this screen for the //downloading path.
 */
@RouteUri({"//downloading"})
public class DownloadingActivity extends CommonActivity<DownloadingFragment> {
    // Read by the PatchProxy guards at the top of the methods below: when isSupport returns true,
    // the call goes to accessDispatch and the method's own body is skipped; the anonymous classes
    // do the same with their own changeRedirect fields.
    public static ChangeQuickRedirect quickRedirect;
    // The three managers are fetched from ServiceLocator when the activity is constructed, so they
    // are set before onCreate runs.
    @ServiceInject
    protected DownloadDataManager downloadDataManager = ServiceLocator.locateService(DownloadDataManager.class);
    @ServiceInject
    protected AccountDataManager accountDataManager = ServiceLocator.locateService(AccountDataManager.class);
    @ServiceInject
    protected DownloadQueueDataManager downloadQueueDataManager = ServiceLocator.locateService(DownloadQueueDataManager.class);
    // Serves as both the flag and the monitor that keep two loads from overlapping; the
    // doOnTerminate action in initListeners clears it and wakes any waiting loader.
    protected final AtomicBoolean loading = new AtomicBoolean(false);
    // The loader replaces this reference with a fresh list, while event handlers and clicks read
    // and mutate whichever list is current, addressing rows by their index in it.
    protected List<DownloadItem> downloadItems = new ArrayList<>();
    // Holds the last value given to setPaused, which is hasActiveDownloads; the left button reads
    // it to choose between pauseDownloads and resumeDownloads.
    protected boolean paused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, 3235, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, 3235, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registering here lets the @Subscriber methods below receive events; onDestroy
        // unregisters to match.
        BusProvider.register(this);
        // The second callback decides whether two rows have the same contents by comparing only
        // their downloadState values, so a progress change alone does not count as a content
        // change.
        viewDelegate.setDiffCallbacks(null, new RxSubscribeUtil.ThrowingBiFunction() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public Object apply(Object oldItem, Object newItem) throws Exception {
                return compareItems(oldItem, newItem);
            }

            public Boolean compareItems(Object oldItem, Object newItem) throws Exception {
                if (PatchProxy.isSupport(new Object[]{oldItem, newItem}, this, changeRedirect, false, 3252, new Class[]{Object.class, Object.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{oldItem, newItem}, this, changeRedirect, false, 3252, new Class[]{Object.class, Object.class}, Boolean.class);
                }
                if (oldItem instanceof DownloadItem && newItem instanceof DownloadItem) {
                    ObservableField<Integer> downloadState = ((DownloadItem) oldItem).downloadState;
                    ObservableField<Integer> downloadState2 = ((DownloadItem) newItem).downloadState;
                    // Two items with no state field at all are treated as equal.
                    if (downloadState == null && downloadState2 == null) {
                        return true;
                    }
                    if (downloadState != null && downloadState2 != null) {
                        Integer state = downloadState.get();
                        Integer state2 = downloadState2.get();
                        // Equal values, including both null, match: states 2 and 2 give true,
                        // while 2 and null give false.
                        if (state != null) {
                            return Boolean.valueOf(state.equals(state2));
                        }
                        return state2 == null;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3236, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3236, new Class[0], void.class);
            return;
        }
        super.onDestroy();
        // Unregistering balances the register call in onCreate so that the bus no longer calls
        // this activity after it is destroyed.
        BusProvider.unregister(this);
    }

    @Override
    public Class<DownloadingFragment> getViewClass() {
        return DownloadingFragment.class;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3237, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3237, new Class[0], void.class);
            return;
        }
        super.onResume();
        // Reloading on every resume picks up changes to the queue made while the screen was
        // hidden.
        initListeners();
    }

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3238, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3238, new Class[0], void.class);
            return;
        }
        super.initViews();
        ActivityDownloadingBinding binding = (ActivityDownloadingBinding) viewDelegate.getBinding();
        binding.setOnLeftClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 3253, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 3253, new Class[]{View.class}, void.class);
                } else if (DownloadingActivity.this.paused) {
                    DownloadingActivity.this.pauseDownloads();
                } else {
                    DownloadingActivity.this.resumeDownloads();
                }
            }
        });
        binding.setOnRightClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 3254, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 3254, new Class[]{View.class}, void.class);
                } else {
                    DownloadingActivity.this.clearAll();
                }
            }
        });
        viewDelegate.setItemLongClickListener(new Function3() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public Object apply(Object view, Object holder, Object position) throws Exception {
                return handleLongClick((View) view, (RecyclerView.ViewHolder) holder, (Integer) position);
            }

            public Boolean handleLongClick(View view, RecyclerView.ViewHolder holder, Integer position) throws Exception {
                if (PatchProxy.isSupport(new Object[]{view, holder, position}, this, changeRedirect, false, 3255, new Class[]{View.class, RecyclerView.ViewHolder.class, Integer.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{view, holder, position}, this, changeRedirect, false, 3255, new Class[]{View.class, RecyclerView.ViewHolder.class, Integer.class}, Boolean.class);
                }
                // Only asks the queue manager to clear that entry; the local list is not changed
                // here.
                DownloadingActivity.this.removeItem(position.intValue());
                // Returning true reports the long click as handled.
                return true;
            }
        });
        viewDelegate.setItemClickListener(new Function3() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public Object apply(Object view, Object holder, Object position) throws Exception {
                return handleClick((View) view, (RecyclerView.ViewHolder) holder, (Integer) position);
            }

            public Boolean handleClick(View view, RecyclerView.ViewHolder holder, Integer position) throws Exception {
                if (PatchProxy.isSupport(new Object[]{view, holder, position}, this, changeRedirect, false, 3256, new Class[]{View.class, RecyclerView.ViewHolder.class, Integer.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{view, holder, position}, this, changeRedirect, false, 3256, new Class[]{View.class, RecyclerView.ViewHolder.class, Integer.class}, Boolean.class);
                }
                // The row index is used directly on downloadItems, so it assumes the adapter shows
                // this same list in the same order.
                DownloadItem item = DownloadingActivity.this.downloadItems.get(position);
                // Only items whose download status is 16 react to a tap, by being enqueued again;
                // taps on other rows do nothing.
                if (item != null && item.downloadInfo.getDownloadStatus() == 16) {
                    DownloadingActivity.this.retryItem(position.intValue());
                }
                return true;
            }
        });
    }

    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3239, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3239, new Class[0], void.class);
            return;
        }
        UserEntity user = this.accountDataManager.getCurrentUser();
        // With no signed-in user, userId is null and is passed unchanged to getDownloading.
        final Long userId = user != null ? Long.valueOf(user.id) : null;
        RxSubscribeUtil.subscribeTrackedAction(Observable.create(new ObservableOnSubscribe<Boolean>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (PatchProxy.isSupport(new Object[]{emitter}, this, changeRedirect, false, 3258, new Class[]{ObservableEmitter.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{emitter}, this, changeRedirect, false, 3258, new Class[]{ObservableEmitter.class}, void.class);
                    return;
                }
                // Only one load runs at a time; wait for a running one to finish first.
                synchronized (DownloadingActivity.this.loading) {
                    if (DownloadingActivity.this.loading.get()) {
                        try {
                            DownloadingActivity.this.loading.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    DownloadingActivity.this.loading.set(true);
                }
                // The query runs outside both locks; only the swap of the list below is guarded.
                List<DownloadInfoEntity> downloading = DownloadingActivity.this.downloadDataManager.getDownloading(userId);
                // A new list is built and then assigned in one step, so code holding the old
                // reference never sees a half-built list.
                synchronized (DownloadingActivity.class) {
                    List<DownloadItem> items = new ArrayList<>();
                    for (DownloadInfoEntity entity : downloading) {
                        DownloadItem item = new DownloadItem();
                        item.itemInfo = entity.getItemInfo();
                        item.downloadInfo = entity;
                        // playedState starts at 0 and is later set to a whole-number percentage of
                        // progress.
                        item.playedState = new ObservableField<>(0);
                        item.downloadState = new ObservableField<>(Integer.valueOf(entity.getDownloadStatus()));
                        items.add(item);
                    }
                    DownloadingActivity.this.downloadItems = items;
                }
                // Only entries already in the new list get progress; active queue entries with no
                // matching id are skipped.
                List<Pair<e, DownloadInfoEntity>> activeDownloads = DownloadingActivity.this.downloadQueueDataManager.getDownloadingInfos();
                int size = activeDownloads.size();
                for (int i = 0; i < size; i++) {
                    Pair<e, DownloadInfoEntity> downloadInfoPair = activeDownloads.get(i);
                    e shortInfo = downloadInfoPair.first;
                    Pair<DownloadItem, Integer> itemPair = DownloadingActivity.this.findItemById(downloadInfoPair.second.getId().longValue());
                    if (itemPair != null) {
                        int progress = 0;
                        // A null entry or a c of 0 leaves progress at 0 and avoids dividing by
                        // zero; for example d = 30 and c = 120 give 30 * 100 / 120 = 25.
                        if (!(shortInfo == null || shortInfo.c == 0)) {
                            progress = (int) ((shortInfo.d * 100) / shortInfo.c);
                        }
                        itemPair.first.playedState.set(Integer.valueOf(progress));
                    }
                }
                // No value is emitted; completion alone triggers doOnTerminate and then the
                // main-thread action.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).doOnTerminate(new Action() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void run() throws Exception {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 3257, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 3257, new Class[0], void.class);
                    return;
                }
                // This runs before observeOn, on the worker thread, so the flag is cleared and
                // waiters are woken before the main-thread action starts. It runs on
                // completion or error, so the loading flag is reset either way.
                synchronized (DownloadingActivity.this.loading) {
                    DownloadingActivity.this.loading.set(false);
                    DownloadingActivity.this.loading.notifyAll();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()), new Action() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void run() throws Exception {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 3259, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 3259, new Class[0], void.class);
                    return;
                }
                // Runs on the main thread after the load, handing the view the list that the
                // worker thread just built.
                DownloadingActivity.this.viewDelegate.setItems(DownloadingActivity.this.downloadItems);
                DownloadingActivity downloadingActivity = DownloadingActivity.this;
                // The paused flag, and through it the binding, is recomputed from the freshly
                // loaded states.
                downloadingActivity.setPaused(downloadingActivity.hasActiveDownloads());
            }
        }, this.resourceHolder);
    }

    public void pauseDownloads() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3240, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3240, new Class[0], void.class);
            return;
        }
        this.downloadQueueDataManager.pauseAll();
    }

    public void resumeDownloads() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3241, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3241, new Class[0], void.class);
            return;
        }
        this.downloadQueueDataManager.startAll();
    }

    public void clearAll() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3242, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3242, new Class[0], void.class);
            return;
        }
        // The queue, the local list and the view are cleared together, so the screen empties
        // without waiting for a reload.
        this.downloadQueueDataManager.clear();
        this.downloadItems.clear();
        this.viewDelegate.requestRefresh();
    }

    public void removeItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, quickRedirect, false, 3243, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, quickRedirect, false, 3243, new Class[]{Integer.TYPE}, void.class);
            return;
        }
        // Locates the row by index, then clears the queue entry by the entity id of that row.
        DownloadItem downloadItem = this.downloadItems.get(position);
        if (downloadItem != null) {
            this.downloadQueueDataManager.clear(downloadItem.downloadInfo.getId().longValue());
        }
    }

    public void retryItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, quickRedirect, false, 3244, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, quickRedirect, false, 3244, new Class[]{Integer.TYPE}, void.class);
            return;
        }
        DownloadItem downloadItem = this.downloadItems.get(position);
        if (downloadItem != null) {
            // Re-enqueues with the item, course and resource ids from itemInfo and the total byte
            // count stored on the download entity.
            this.downloadQueueDataManager.enqueue(downloadItem.itemInfo.getItemId(), downloadItem.itemInfo.getCourseId(), downloadItem.itemInfo.getResourceId(), downloadItem.downloadInfo.getTotalBytes());
        }
    }

    @Subscriber
    public void onBatchDownloadFinish(BatchDownloadFinishEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, quickRedirect, false, 3245, new Class[]{BatchDownloadFinishEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, quickRedirect, false, 3245, new Class[]{BatchDownloadFinishEvent.class}, void.class);
            return;
        }
        // A finished batch triggers a full reload instead of patching individual rows.
        initListeners();
    }

    @Subscriber
    public void onDownloadEvent(DownloadEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, quickRedirect, false, 3246, new Class[]{DownloadEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, quickRedirect, false, 3246, new Class[]{DownloadEvent.class}, void.class);
            return;
        }
        // Negative statuses act on the whole list or a group of entities; positive ones act on the
        // single entity in the event, and any other value is ignored.
        switch (event.getStatus()) {
            case -4:
                this.downloadItems.clear();
                this.viewDelegate.requestRefresh();
                return;
            case -3:
                // Every row gets status 1 at once, and the view and the paused flag are refreshed.
                setAllStatus(1, true);
                return;
            case -2:
                setAllStatus(4, true);
                return;
            case -1:
                // Each id is searched for afresh after the previous removal, so the indexes stay
                // valid as the list shrinks; ids that are not found are skipped.
                Iterator<DownloadInfoEntity> it = event.getGroup().iterator();
                while (it.hasNext()) {
                    Pair<DownloadItem, Integer> itemPair = findItemById(it.next().getId().longValue());
                    if (itemPair != null) {
                        this.downloadItems.remove(itemPair.second.intValue());
                    }
                }
                setPaused(hasActiveDownloads());
                this.viewDelegate.notifyDataChanged();
                return;
            default:
                return;
            case 2:
                // The row's state changes only if this event's time is newer than the time already
                // stored; stale events return null and leave progress as it is.
                Pair<DownloadItem, Integer> itemPair2 = updateItemStatus(event.getEntity().getId().longValue(), 2, true, event.getTime().longValue());
                if (itemPair2 != null) {
                    e shortInfo = event.getDownloadShortInfo();
                    int progress = 0;
                    // Uses the same guarded percentage as the loader: a missing entry or a c of 0
                    // gives 0.
                    if (!(shortInfo == null || shortInfo.c == 0)) {
                        progress = (int) ((shortInfo.d * 100) / shortInfo.c);
                    }
                    itemPair2.first.playedState.set(Integer.valueOf(progress));
                    return;
                }
                return;
            case 4:
                updateItemStatus(event.getEntity().getId().longValue(), 4, true, event.getTime().longValue());
                return;
            case 8:
                Pair<DownloadItem, Integer> itemPair3 = findItemById(event.getEntity().getId().longValue());
                if (itemPair3 != null) {
                    // A status-8 event removes the row entirely instead of changing its state,
                    // then refreshes the paused flag and the view.
                    this.downloadItems.remove(itemPair3.second.intValue());
                    setPaused(hasActiveDownloads());
                    this.viewDelegate.requestRefresh();
                    return;
                }
                return;
            case 16:
                updateItemStatus(event.getEntity().getId().longValue(), 16, true, event.getTime().longValue());
                return;
        }
    }

    public Pair<DownloadItem, Integer> findItemById(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, quickRedirect, false, 3247, new Class[]{Long.TYPE}, Pair.class)) {
            return (Pair) PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, quickRedirect, false, 3247, new Class[]{Long.TYPE}, Pair.class);
        }
        // Linear scan that returns the item together with its current index, or null if nothing
        // matches.
        try {
            int size = this.downloadItems.size();
            for (int i = 0; i < size; i++) {
                DownloadItem item = this.downloadItems.get(i);
                // A row with a null id throws here; the catch below prints the exception and
                // returns null instead of propagating it.
                if (item.downloadInfo.getId().longValue() == id) {
                    return new Pair<>(item, Integer.valueOf(i));
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Pair<DownloadItem, Integer> updateItemStatus(long id, int status, boolean notify, long updateTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(id), new Integer(status), new Byte(notify ? (byte) 1 : 0), new Long(updateTime)}, this, quickRedirect, false, 3248, new Class[]{Long.TYPE, Integer.TYPE, Boolean.TYPE, Long.TYPE}, Pair.class)) {
            return (Pair) PatchProxy.accessDispatch(new Object[]{new Long(id), new Integer(status), new Byte(notify ? (byte) 1 : 0), new Long(updateTime)}, this, quickRedirect, false, 3248, new Class[]{Long.TYPE, Integer.TYPE, Boolean.TYPE, Long.TYPE}, Pair.class);
        }
        Pair<DownloadItem, Integer> itemPair = findItemById(id);
        // The item's position field stores the time of the last accepted update, so equal or older
        // times are rejected; with a stored 100, an event at 90 or 100 returns null, while 120 is
        // applied.
        if (itemPair == null || itemPair.first.position >= updateTime) {
            return null;
        }
        // The time is recorded before the state is set, so a later event carrying the same time is
        // dropped.
        itemPair.first.position = updateTime;
        itemPair.first.downloadState.set(Integer.valueOf(status));
        if (notify) {
            // All event callers pass notify as true, so each accepted status change also refreshes
            // the paused flag.
            setPaused(hasActiveDownloads());
        }
        return itemPair;
    }

    public void setAllStatus(int status, boolean notify) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), new Byte(notify ? (byte) 1 : 0)}, this, quickRedirect, false, 3249, new Class[]{Integer.TYPE, Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), new Byte(notify ? (byte) 1 : 0)}, this, quickRedirect, false, 3249, new Class[]{Integer.TYPE, Boolean.TYPE}, void.class);
            return;
        }
        for (DownloadItem item : this.downloadItems) {
            // Overwrites every row's state with no time check, unlike updateItemStatus, and leaves
            // the stored update times unchanged.
            item.downloadState.set(Integer.valueOf(status));
        }
        if (notify) {
            // The view is refreshed before the paused flag is recomputed from the new states.
            this.viewDelegate.requestRefresh();
            setPaused(hasActiveDownloads());
        }
    }

    public boolean hasActiveDownloads() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3250, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3250, new Class[0], Boolean.TYPE)).booleanValue();
        }
        for (DownloadItem item : this.downloadItems) {
            // Unboxes each state; only values 2 and 1 count as active, and an empty list gives
            // false.
            int status = item.downloadState.get().intValue();
            if (status == 2 || status == 1) {
                return true;
            }
        }
        return false;
    }

    public void setPaused(boolean paused2) {
        if (PatchProxy.isSupport(new Object[]{new Byte(paused2 ? (byte) 1 : 0)}, this, quickRedirect, false, 3251, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(paused2 ? (byte) 1 : 0)}, this, quickRedirect, false, 3251, new Class[]{Boolean.TYPE}, void.class);
            return;
        }
        // The same boolean is also pushed to the binding's loading property, so the layout bound
        // to it follows hasActiveDownloads.
        this.paused = paused2;
        ((ActivityDownloadingBinding) this.viewDelegate.getBinding()).setLoading(Boolean.valueOf(this.paused));
    }
}
