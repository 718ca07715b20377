/*
 * Runs a per-user queue of course video downloads. Each download is a database row whose status
 * the queue moves forward, while a separate downloader does the actual transfer. Entries arrive
 * through enqueue or the batch observables, which insert or reset a row and then call next. next
 * and dequeue pick the oldest waiting row while the running count is below mDownloadLimit, and run
 * asks for storage permission, resolves a play URL and attaches callbacks to a downloader task.
 * Those callbacks write status back to the row, post DownloadEvent on the bus, give back the slot
 * and call next again. Account and network events from the bus drive pauseAll and startAll through
 * setUserId and updateNetworkState, and the mDownloadingItems map and mDownloadingCount counter
 * are the shared state, mostly changed under mLock.
 */
package com.ss.android.learning.models.download;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;

import com.bytedance.common.utility.io.FileUtils;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.common.util.NetworkHelper;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.events.NetworkStateEvent;
import com.ss.android.learning.common.network.Downloader;
import com.ss.android.learning.common.permissions.PermissionCallback;
import com.ss.android.learning.common.permissions.PermissionManager;
import com.ss.android.learning.dao.CourseItemInfoEntityDao;
import com.ss.android.learning.dao.DBManager;
import com.ss.android.learning.dao.DownloadInfoEntityDao;
import com.ss.android.learning.helpers.QueryHelper;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.events.AccountChangeEvent;
import com.ss.android.learning.models.course.LocalCourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.models.download.events.BatchDownloadFinishEvent;
import com.ss.android.learning.models.download.events.DownloadEvent;
import com.ss.android.learning.models.download.events.DownloadRemindEvent;
import com.ss.android.learning.models.download.models.DownloadingItem;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourcePlayEntity;
import com.ss.android.baselibrary.files.StorageUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.ListUtils;
import com.ss.android.download.api.model.e;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DownloadQueueDataManager {
    public final static String TAG = "DownloadQueue";
    /**
     * Static, so all instances share it. Most methods begin with a PatchProxy.isSupport check that
     * passes this field; when that check returns true, the call goes to PatchProxy.accessDispatch
     * and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly, so getDao, startAll and the network checks call mContext.get() on each use, and
     * that call returns null once the context has been collected.
     */
    protected WeakReference<Context> mContext;
    /**
     * Read only by updateNetworkState for its wifi rules (autoPauseWhenNotWifi, remindWhenNotWifi,
     * autoDownloadWhenInWifi). The constructor assigns it before its first updateNetworkState
     * call, which is the first code that needs it.
     */
    protected DownloadQueueConfig mConfig;
    /**
     * 正在下载的任务列表
     */
    protected LongSparseArray<DownloadingItem> mDownloadingItems = new LongSparseArray<>();
    /**
     * The current account id, or null when logged out. getBaseQuery, getPath, getUserIdCondition
     * and createAndInsertData all scope rows and files by this value, so changing it changes which
     * rows the queue sees and updates.
     */
    protected Long mUserId;
    /**
     * Cache for getDownloadFolder. It is filled on the first call from ensureDownloadFolder and
     * never refreshed afterwards.
     */
    protected String mDownloadFolder;
    /**
     * Becomes true at the end of init. Until then setUserId skips its login branch, so a user id
     * passed to the constructor does not re-enable the queue before init has paused leftover work.
     */
    protected boolean mInited = false;
    /**
     * 正在下载的任务数
     */
    protected int mDownloadingCount = 0;
    /**
     * 最大同时下载数
     */
    protected int mDownloadLimit = 1;
    /**
     * 队列的状态：2 运行中，4 已暂停
     */
    protected int mStatus = 2;
    /**
     * 队列是否允许使用
     */
    protected boolean mEnabled = true;
    // 网络状态，是否为WIFI
    protected boolean mIsWifiNow = false;
    /**
     * Starts as true, so a forced first update that finds no network sees a change in availability
     * and pauses everything.
     */
    protected boolean mNetworkAvailable = true;

    // 下载器
    protected Downloader mDownloader = Downloader.instance();
    /**
     * 此object用于给 mDownloadingItems 加锁
     */
    protected final Object mLock = DownloadQueueDataManager.class;
    /**
     * 此object用于让多个线程在操作队列中的下载任务的时候保证线程安全，一般是开启下载、暂停下载、开始下载等操作
     */
    protected final Object mControlLock = new Object();

    /**
     * The order of steps matters. setUserId runs before init so that init's pauseAll builds its
     * SQL for the right user. mConfig is assigned only after both, but before updateNetworkState,
     * which is the first step here that reads it.
     */
    public DownloadQueueDataManager(Context context,
                                    DownloadQueueConfig config,
                                    Long userId) {
        mContext = new WeakReference<>(context);
        BusProvider.register(this);
        setUserId(userId);
        init();
        mConfig = config;
        // Forced, so the starting network state is applied even when nothing has changed. With the
        // initial fields (available, not wifi), an actual wifi connection counts as a wifi change
        // and may start all downloads, and no connection at all pauses them.
        updateNetworkState(NetworkHelper.isNetworkAvailable(mContext.get()), NetworkHelper.isWifi(mContext.get()), true);
    }

    /**
     * Runs once from the constructor. It finds rows left at status 2, for every user because this
     * query has no user filter, and pauses their downloader tasks. Then pauseAll moves the current
     * user's rows at 1 or 2 to status 4 and posts the bulk pause event.
     */
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7783, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7783, new Class[0], Void.TYPE);
            return;
        }
        List<DownloadInfoEntity> downloadingEntities = getDao().queryBuilder()
                .where(DownloadInfoEntityDao.Properties.DownloadStatus.eq(2))
                .list();
        // The array holds each row's downloader task id, not the row id, because pauseDownload
        // works with the downloader's own ids.
        long[] downloadingIds = new long[downloadingEntities.size()];
        for (int i = 0, len = downloadingEntities.size(); i < len; ++i) {
            downloadingIds[i] = downloadingEntities.get(i).getDownloadId();
        }
        mDownloader.pauseDownload(downloadingIds);
        pauseAll();
        mInited = true;
    }

    public void setUserId(Long userId) {
        if (PatchProxy.isSupport(new Object[]{userId}, this, changeQuickRedirect, false, 7784, new Class[]{Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{userId}, this, changeQuickRedirect, false, 7784, new Class[]{Long.class}, Void.TYPE);
            return;
        }
        // mUserId is assigned before pauseAll runs, so on logout the SQL in pauseAll targets rows
        // with no user. The in-memory tasks it stops are whatever is tracked at that moment.
        mUserId = userId;
        if (userId == null) {
            // do logout logic
            pauseAll();
        } else if (mInited) {
            // do login logic

            // 开启下载
            enable(true);
            updateNetworkState(mNetworkAvailable, this.mIsWifiNow, true);
        }
    }

    public DownloadInfoEntityDao getDao() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7785, new Class[0], DownloadInfoEntityDao.class)) {
            return (DownloadInfoEntityDao) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7785, new Class[0], DownloadInfoEntityDao.class);
        }
        // Looked up through DBManager on every call rather than cached, using the weakly held
        // context.
        return DBManager.inst(mContext.get()).getDaoSession().getDownloadInfoEntityDao();
    }

    /**
     * 更新网络状态，force 为 true 时即使状态没有变化也会处理
     */
    public void updateNetworkState(boolean isAvailable, boolean isWifi, boolean force) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isAvailable ? (byte) 1 : (byte) 0), new Byte(isWifi ? (byte) 1 : (byte) 0), new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7786, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isAvailable ? (byte) 1 : (byte) 0), new Byte(isWifi ? (byte) 1 : (byte) 0), new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7786, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Compares the new flags with the stored ones; without force, an event that changes
        // neither returns here. Example: stored wifi and available, then a cellular and available
        // event arrives. The availability block is skipped, and the wifi block sees a switch to
        // non-wifi; if either config flag is set, it pauses everything and may post a reminder.
        boolean wasWifi = mIsWifiNow;
        if (!force && wasWifi == isWifi && mNetworkAvailable == isAvailable) {
            return;
        }

        // On a change in availability, losing the network pauses everything. Regaining it starts
        // everything only when the new connection is wifi, so a return on cellular leaves the rows
        // paused.
        if (mNetworkAvailable != isAvailable) {
            if (!isAvailable) {
                // 当前没有可用的网络连接，暂停所有下载
                pauseAll();
            } else if (isWifi) {
                // 网络恢复且为wifi网络时，自动开始下载
                this.startAll();
            }
        }

        // wifi 状态发生变化
        if (mIsWifiNow != isWifi) {
            if (!isWifi) {
                // 切换到非wifi网络时暂停下载
                if (mConfig.autoPauseWhenNotWifi || mConfig.remindWhenNotWifi) {
                    pauseAll();
                    // 需要提醒时，检查一下下载列表是否有未完成的任务
                    if (mConfig.remindWhenNotWifi) {
                        // Counts the current user's rows at status 1 or 4. pauseAll just above has
                        // moved waiting and running rows to 4, so they are included, and the
                        // reminder is posted only when at least one row remains.
                        long nums = getBaseQuery().where(DownloadInfoEntityDao.Properties.DownloadStatus.in(1,
                                4)).count();
                        if (nums != 0) {
                            BusProvider.post(new DownloadRemindEvent(1));
                        }
                    }
                }
            } else {
                // 从非wifi切到wifi，自动开始下载
                if (mConfig.autoDownloadWhenInWifi) {
                    // When wifi and the network return together, startAll runs here and also in
                    // the availability block above. The second run finds no rows at 16 or 4 left
                    // to move and only calls next again.
                    startAll();
                }
            }
        }

        // Stored only after both blocks, because each block compares against the previous values.
        mIsWifiNow = isWifi;
        mNetworkAvailable = isAvailable;
    }

    @Subscriber
    public void onUserIdChange(AccountChangeEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 7787, new Class[]{AccountChangeEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 7787, new Class[]{AccountChangeEvent.class}, Void.TYPE);
            return;
        }
        // A null user in the event is handled as a logout by setUserId.
        UserEntity user = event.getUser();
        setUserId(user != null ? user.id : null);
    }

    @Subscriber
    public void onNetworkStateChange(NetworkStateEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 7788, new Class[]{NetworkStateEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 7788, new Class[]{NetworkStateEvent.class}, Void.TYPE);
            return;
        }
        // Not forced, so repeated events with the same flags are ignored by updateNetworkState.
        updateNetworkState(event.isAvailable(), event.isWifi(), false);
    }

    public String ensureDownloadFolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7789, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7789, new Class[0], String.class);
        }
        // Passes a fixed folder name to StorageUtils.ensureFolder and returns its path.
        // getDownloadFolder caches the result, while run calls this method again each time
        // permission is granted.
        return StorageUtils.ensureFolder(".download_manager__");
    }

    public String getDownloadFolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7790, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7790, new Class[0], String.class);
        }
        if (mDownloadFolder == null) {
            mDownloadFolder = ensureDownloadFolder();
        }
        return mDownloadFolder;
    }

    public String getPath(DownloadInfoEntity data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7791, new Class[]{DownloadInfoEntity.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 7791, new Class[]{DownloadInfoEntity.class}, String.class);
        }
        // Builds the target file from the user, course and item. Example: user 42, course c1, item
        // i9 gives folder + "/.42-c1-i9.dat"; when logged out, the name starts with ".NULL-".
        return getDownloadFolder() + '/' + '.' + getUserIdString() + '-' + data.getCourseId() + '-' + data.getItemId() + ".dat";
    }

    /**
     * 插入下载资源
     */
    public DownloadInfoEntity enqueue(String itemId, String courseId, String resourceId, int length) {
        if (PatchProxy.isSupport(new Object[]{itemId, courseId, resourceId, new Integer(length)}, this, changeQuickRedirect, false, 7792, new Class[]{String.class, String.class, String.class, Integer.TYPE}, DownloadInfoEntity.class)) {
            return (DownloadInfoEntity) PatchProxy.accessDispatch(new Object[]{itemId, courseId, resourceId, new Integer(length)}, this, changeQuickRedirect, false, 7792, new Class[]{String.class, String.class, String.class, Integer.TYPE}, DownloadInfoEntity.class);
        }
        // A disabled queue accepts nothing and returns null, which is the same result as an entry
        // that is already running or finished.
        if (!mEnabled) {
            return null;
        }

        final DownloadInfoEntityDao dao = getDao();
        // Looks up the current user's row for this course and item; only the first match is used.
        DownloadInfoEntity data = QueryHelper.queryFirst(getBaseQuery()
                .where(DownloadInfoEntityDao.Properties.CourseId.eq(courseId))
                .where(DownloadInfoEntityDao.Properties.ItemId.eq(itemId)));
        if (data == null) {
            // 插入下载
            data = createAndInsertData(itemId, courseId, resourceId, length, dao);
        } else if (!TextUtils.equals(data.getResourceId(), resourceId)) {
            // A different resource for the same item means the stored task and file belong to
            // other content. clear cancels the downloader task, deletes the file and the row, and
            // then a new row is inserted.
            clear(data);

            data = createAndInsertData(itemId, courseId, resourceId, length, dao);
        } else if (data.getDownloadStatus() == 2 ||
                data.getDownloadStatus() == 8) {
            // 已经在队列中了，noop
            return null;
        } else {
            // 已经插入，但是未下载 || 队列外

            // 插入的时间是当前这个引入的时间
            data.setDownloadStatus(1);
            // Resetting the time moves this row to the back of dequeue's order, which sorts
            // waiting rows by DownloadedAt ascending.
            data.setDownloadedAt(System.currentTimeMillis());
            // A downloader id of -1 makes run create a new downloader task, because run resumes an
            // existing task only when the id is greater than zero.
            data.setDownloadId(-1L);
            data.update();

            // Listeners receive the same event with status 1 that a new row produces in
            // createAndInsertData.
            BusProvider.post(new DownloadEvent(data, -1, 1, null));
        }
        // Every path that reaches here leaves a row at status 1, so next may start it at once if a
        // slot is free. The returned row lets callers tell an insert or re-queue apart from a
        // refused request.
        next();
        // 返回此次入队的数据，方便判断当前入队是否插入、或队列中已存在
        return data;
    }

    /**
     * 创建下载任务，并存放数据，发送数据
     *
     * @param itemId     课时id
     * @param courseId   课程id
     * @param resourceId 视频资源id
     * @param length     长度
     * @param dao        数据库句柄
     * @return 下载数据
     */
    private DownloadInfoEntity createAndInsertData(String itemId, String courseId,
                                                   String resourceId, int length,
                                                   DownloadInfoEntityDao dao) {
        if (PatchProxy.isSupport(new Object[]{itemId, courseId, resourceId, new Integer(length), dao}, this, changeQuickRedirect, false, 7793, new Class[]{String.class, String.class, String.class, Integer.TYPE, DownloadInfoEntityDao.class}, DownloadInfoEntity.class)) {
            return (DownloadInfoEntity) PatchProxy.accessDispatch(new Object[]{itemId, courseId, resourceId, new Integer(length), dao}, this, changeQuickRedirect, false, 7793, new Class[]{String.class, String.class, String.class, Integer.TYPE, DownloadInfoEntityDao.class}, DownloadInfoEntity.class);
        }
        // Builds a row at status 1 stamped with the current time. The user id stays unset when
        // logged out, which matches getBaseQuery's IS NULL filter. dao.insert fills in the row id,
        // and run later uses that id as the key in mDownloadingItems.
        DownloadInfoEntity data = new DownloadInfoEntity();
        data.setCourseId(courseId);
        data.setItemId(itemId);
        data.setResourceId(resourceId);
        data.setTotalBytes(length);
        data.setDownloadStatus(1);
        data.setDownloadedAt(System.currentTimeMillis());
        if (mUserId != null) {
            data.setUserId(mUserId);
        }
        dao.insert(data);
        // Posted after the insert, so listeners receive a row that already has its id.
        BusProvider.post(new DownloadEvent(data, -1, 1, null));
        return data;
    }

    /**
     * 将要下载的视频入库OB
     *
     * @param itemId     课时id
     * @param courseId   课程id
     * @param resourceId 视频资源id
     * @param length     长度
     * @return 可观察的数据
     */
    public Observable<DownloadInfoEntity> enqueueObservable(String itemId,
                                                            String courseId,
                                                            String resourceId,
                                                            int length) {
        if (PatchProxy.isSupport(new Object[]{itemId, courseId, resourceId, new Integer(length)}, this, changeQuickRedirect, false, 7794, new Class[]{String.class, String.class, String.class, Integer.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{itemId, courseId, resourceId, new Integer(length)}, this, changeQuickRedirect, false, 7794, new Class[]{String.class, String.class, String.class, Integer.TYPE}, Observable.class);
        }
        // No scheduler is applied, so enqueue runs on the subscribing thread at subscribe time. A
        // null result becomes an error, and the RxJava create emitter ignores the onComplete that
        // follows an onError. Each subscriber therefore sees either one item and completion, or
        // one error.
        return Observable.create(new ObservableOnSubscribe<DownloadInfoEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void subscribe(final ObservableEmitter<DownloadInfoEntity> e) throws Exception {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 7818, new Class[]{ObservableEmitter.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 7818, new Class[]{ObservableEmitter.class}, Void.TYPE);
                    return;
                }
                DownloadInfoEntity enqueued = enqueue(itemId, courseId, resourceId, length);
                if (enqueued != null) {
                    e.onNext(enqueued);
                } else {
                    e.onError(new Throwable("ALREADY IN QUEUE"));
                }
                e.onComplete();
            }
        });
    }

    /**
     * 批量视频入库
     *
     * @param course    课程信息
     * @param itemInfos 课程信息对应的视频集合
     * @return 可观察的数据
     */
    public Observable<List<DownloadInfoEntity>> batchEnqueueObservable(final CourseInfoEntity course,
                                                                       final List<CourseItemInfoEntity> itemInfos) {
        if (PatchProxy.isSupport(new Object[]{course, itemInfos}, this, changeQuickRedirect, false, 7795, new Class[]{CourseInfoEntity.class, List.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{course, itemInfos}, this, changeQuickRedirect, false, 7795, new Class[]{CourseInfoEntity.class, List.class}, Observable.class);
        }
        // A missing course or an empty item list gives Observable.empty(), which completes at
        // once; batchEnqueue still posts BatchDownloadFinishEvent in that case.
        if (course == null || itemInfos == null || itemInfos.isEmpty()) {
            return Observable.empty();
        }
        return Observable.create(new ObservableOnSubscribe<List<DownloadInfoEntity>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void subscribe(final ObservableEmitter<List<DownloadInfoEntity>> emitter) throws Exception {
                if (PatchProxy.isSupport(new Object[]{emitter}, this, changeQuickRedirect, false, 7819, new Class[]{ObservableEmitter.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{emitter}, this, changeQuickRedirect, false, 7819, new Class[]{ObservableEmitter.class}, Void.TYPE);
                    return;
                }
                // insert course data before add items
                LocalCourseDataManager localCourseDataManager = ServiceManager.getService(LocalCourseDataManager.class);
                // The course and its items are saved locally before any enqueue, so they are
                // stored before the download rows that refer to them are created.
                localCourseDataManager.getCourseDao().insertOrReplace(course);
                localCourseDataManager.addItems(itemInfos);

                final List<DownloadInfoEntity> downloadInfoes = new ArrayList<>();
                // The counter is kept in a holder because the anonymous consumers below cannot
                // assign to a local variable.
                final ValueHolder<Integer> enqueuedCount = new ValueHolder<>(0);
                final int len = itemInfos.size();
                for (int i = 0; i < len; ++i) {
                    final CourseItemInfoEntity info = itemInfos.get(i);
                    final int index = i;
                    // Each enqueueObservable subscription runs synchronously inside this loop and
                    // calls exactly one of the two consumers before the next iteration. So index
                    // always equals the list's current size, and add(index, ...) appends in order.
                    enqueueObservable(info.getItemId(),
                            info.getCourseId(),
                            info.getResourceId(),
                            info.getFileSize())
                            .subscribe(new Consumer<DownloadInfoEntity>() {
                                public static ChangeQuickRedirect changeQuickRedirect;
                                @Override
                                public void accept(DownloadInfoEntity downloadInfoEntity) throws Exception {
                                    if (PatchProxy.isSupport(new Object[]{downloadInfoEntity}, this, changeQuickRedirect, false, 7820, new Class[]{DownloadInfoEntity.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{downloadInfoEntity}, this, changeQuickRedirect, false, 7820, new Class[]{DownloadInfoEntity.class}, Void.TYPE);
                                        return;
                                    }
                                    // The same mutable list is emitted after each item and grows
                                    // by one each time. Subscribers that keep a reference will see
                                    // it keep changing until completion.
                                    downloadInfoes.add(index, downloadInfoEntity);

                                    enqueuedCount.setValue(enqueuedCount.getValue() + 1);
                                    emitter.onNext(downloadInfoes);

                                    // Completes after the last item. Example with three items: the
                                    // count goes 1, 2, 3, and the third callback sees 3 >= 3 and
                                    // calls onComplete.
                                    if (enqueuedCount.getValue() >= len) {
                                        emitter.onComplete();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                public static ChangeQuickRedirect changeQuickRedirect;
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 7821, new Class[]{Throwable.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 7821, new Class[]{Throwable.class}, Void.TYPE);
                                        return;
                                    }
                                    // The null keeps positions aligned with itemInfos and marks an
                                    // item that enqueue refused, because it was disabled, already
                                    // running or already finished.
                                    downloadInfoes.add(index, null);

                                    enqueuedCount.setValue(enqueuedCount.getValue() + 1);
                                    emitter.onNext(downloadInfoes);

                                    if (enqueuedCount.getValue() >= len) {
                                        emitter.onComplete();
                                    }
                                }
                            });
                }
            }
        }).subscribeOn(Schedulers.newThread());
    }

    public void batchEnqueue(CourseInfoEntity course,
                             List<CourseItemInfoEntity> itemInfos) {
        if (PatchProxy.isSupport(new Object[]{course, itemInfos}, this, changeQuickRedirect, false, 7796, new Class[]{CourseInfoEntity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{course, itemInfos}, this, changeQuickRedirect, false, 7796, new Class[]{CourseInfoEntity.class, List.class}, Void.TYPE);
            return;
        }
        // Intermediate lists and errors are ignored. Only completion, after every item has been
        // handled, posts BatchDownloadFinishEvent.
        batchEnqueueObservable(course, itemInfos)
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<List<DownloadInfoEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<DownloadInfoEntity> downloadInfoEntities) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7822, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7822, new Class[0], Void.TYPE);
                            return;
                        }
                        BusProvider.post(new BatchDownloadFinishEvent());
                    }
                });
    }

    /**
     * 减一
     */
    public void decreaseCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7797, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7797, new Class[0], Void.TYPE);
            return;
        }
        // Reads the count without the lock and writes through changeCount, which clamps at zero.
        // For example, a count already reset to 0 by pauseAll stays 0 instead of becoming -1.
        changeCount(mDownloadingCount - 1);
    }

    /**
     * 加一
     */
    public void increaseCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7798, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7798, new Class[0], Void.TYPE);
            return;
        }
        // run calls this while already holding mLock, so there the read and the write form one
        // step.
        changeCount(mDownloadingCount + 1);
    }

    /**
     * 是否可以添加数量
     */
    public boolean canAddCount() {
        // With the default limit of 1, a count of 0 allows a new task and a count of 1 does not.
        return mDownloadingCount < mDownloadLimit;
    }

    /**
     * Negative values are stored as zero, and any other value is stored as given, including values
     * above mDownloadLimit.
     */
    public void changeCount(int count) {
        synchronized (mLock) {
            if (count >= 0) {
                this.mDownloadingCount = count;
            } else {
                mDownloadingCount = 0;
            }
        }
    }

    /**
     * [A] 触发点
     * 1. {@link #enqueue(String, String, String, int)}
     * 2. {@link #startAll()}
     * 3. {@link #run(DownloadInfoEntity) 下载结束后}.
     * <p>
     * 通过 {@link #dequeue()} 取出下一个任务
     */
    private synchronized void next() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7799, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7799, new Class[0], Void.TYPE);
            return;
        }
        // Starts nothing while the queue status is not 2 (pauseQueue sets 4) or while the queue is
        // disabled. The method is synchronized on this instance and starts at most one task per
        // call.
        if (mStatus != 2 || !mEnabled) {
            // 暂停
            return;
        }
        // A quick check without mLock; dequeue and run check again under mLock before taking a
        // slot.
        if (mDownloadingCount >= mDownloadLimit) {
            // 队列已满，等待回调
            return;
        }
        dequeue();
    }

    /**
     * [B] 按入队时间排序取出第一个等待下载的任务，
     * 并通过{@link #run}开始下载
     */
    private void dequeue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7800, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7800, new Class[0], Void.TYPE);
            return;
        }
        if (!canAddCount()) {
            // 加锁前先检查一次，避免无谓的查询
            return;
        }

        // mLock is held across the query and run, so no other path can take the slot between this
        // check and run's own locked check. mLock is the class object, so every instance of this
        // class waits on the same lock.
        synchronized (mLock) {
            // Picks the oldest waiting row first: the current user's rows at status 1, ordered by
            // the DownloadedAt time that enqueue sets.
            DownloadInfoEntity data = QueryHelper.queryFirst(getBaseQuery()
                    .where(DownloadInfoEntityDao.Properties.DownloadStatus.eq(1))
                    .orderAsc(DownloadInfoEntityDao.Properties.DownloadedAt));
            if (data != null) {
                // 未下载情况下刚开始根据第一个元素下载
                if (!canAddCount()) {
                    return;
                }
                run(data);
            }
            return;
        }
    }

    /**
     * [C].
     * 1. 获取视频资源信息
     * 2. 把视频资源的token、playUrl、resourceId的信息，存入数据库并发送事件，以及开始下载
     * 3. 任务结束后，释放该任务
     * 4. next(),在等待队列中获取触发下载的第一个元素
     *
     * @param data {@link DownloadInfoEntity}
     */
    private void run(DownloadInfoEntity data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7801, new Class[]{DownloadInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 7801, new Class[]{DownloadInfoEntity.class}, Void.TYPE);
            return;
        }
        if (data == null) {
            return;
        }
        // A row already tracked in mDownloadingItems has a task in flight, so a second run for it
        // returns without taking a slot.
        if (containsDownloadInfo(data.getId())) {
            return;
        }

        // The activity on top at this moment is the one passed to the permission request.
        Activity activity = ActivityStack.getTopActivity();

        // The slot is checked and taken in one locked step. Every later way out (denied, row
        // removed, URL failure, disposal, the task's end) gives it back through release().
        synchronized (mLock) {
            if (!canAddCount()) {
                return;
            }
            // 可以添加数量，添加数量,只是标记，即使出错也要-1
            increaseCount();
        }

        /**
         * 先加到队列
         */
        mDownloadingItems.put(data.getId(), new DownloadingItem(data, null, null));
        // The row id is copied into a final local, so every callback below looks up the tracked
        // item by the same key. A callback that no longer finds the item treats the task as
        // removed.
        final long downloadInfoId = data.getId();
        // Everything after this point happens in the permission callbacks. The slot and the map
        // entry taken above must be given back on denial as well as on every ending after a grant.
        PermissionManager.getInstance().requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * 授权后获取视频信息并下载
             */
            @Override
            public void onGranted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7823, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7823, new Class[0], Void.TYPE);
                    return;
                }
                // Checked after the permission prompt, because clear or pauseAll can remove the
                // entry while the request is pending.
                ensureDownloadFolder();
                // 表明已经被删除，或者其他原因开始在被管理中移除
                if (!containsDownloadInfo(downloadInfoId)) {
                    // 队列减一，处理ENQUEUE队列，manage现在没在队列中了
                    release(downloadInfoId);
                    return;
                }
                // 开始获取资源的播放地址
                ResourceDataManager resourceDataManager = ServiceManager.getService(ResourceDataManager.class);
                Observable<ResourcePlayEntity> resourcePlayUrl = null;
                // A row that already holds a download URL reuses it together with its stored token
                // and resource id; the b == 64 branch below stores these on an earlier run.
                // Otherwise the URL is fetched from ResourceDataManager.
                if (StringUtils.isEmpty(data.getDownloadUrl())) {
                    resourcePlayUrl = resourceDataManager.getResourcePlayUrl(data.getItemId(),
                            data.getResourceId(),
                            data.getItemInfo().getDownloadResourceType());
                } else {
                    ResourcePlayEntity resourcePlayEntity = new ResourcePlayEntity();
                    resourcePlayEntity.playUrl = data.getDownloadUrl();
                    resourcePlayEntity.token = data.getToken();
                    resourcePlayEntity.resourceId = data.getResourceId();
                    resourcePlayUrl = Observable.just(resourcePlayEntity);
                }
                resourcePlayUrl.subscribe(new Consumer<ResourcePlayEntity>() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            /**
                             * 获取到视频播放地址
                             * @param resourcePlayEntity 视频播放实体
                             */
                            @Override
                            public void accept(final ResourcePlayEntity resourcePlayEntity) throws Exception {
                                if (PatchProxy.isSupport(new Object[]{resourcePlayEntity}, this, changeQuickRedirect, false, 7825, new Class[]{ResourcePlayEntity.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{resourcePlayEntity}, this, changeQuickRedirect, false, 7825, new Class[]{ResourcePlayEntity.class}, Void.TYPE);
                                    return;
                                }
                                // Looked up again, because the entry can be removed while the URL
                                // request is in flight.
                                final DownloadingItem manage = getDownloadingItem(downloadInfoId);
                                // 表明已经被删除，或者其他原因开始在被管理中移除
                                if (manage == null) {
                                    release(downloadInfoId);
                                    return;
                                }

                                // 下载进度回调
                                Consumer<e> successConsumer = new Consumer<e>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    @Override
                                    public void accept(e downloadModel) throws Exception {
                                        if (PatchProxy.isSupport(new Object[]{downloadModel}, this, changeQuickRedirect, false, 7826, new Class[]{e.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{downloadModel}, this, changeQuickRedirect, false, 7826, new Class[]{e.class}, Void.TYPE);
                                            return;
                                        }
                                        // 根据下载器返回的状态继续分流

                                        final DownloadingItem manage = getDownloadingItem(downloadInfoId);
                                        // 表明已经被删除，或者其他原因开始在被管理中移除
                                        if (manage == null) {
                                            return;
                                        }
                                        // The latest downloader data is stored on the tracked
                                        // item. getPrimitiveDownloadingIds and getDownloadingInfos
                                        // later read it from there.
                                        synchronized (mLock) {
                                            // 现在可以安全的认为此时的downloadingItem一定是在队列中的
                                            manage.setDownloaderData(downloadModel);
                                        }
                                        // When b is 64, the row is filled in from this callback:
                                        // the local file path, the token and URL used, the
                                        // resource id and the downloader id. The status rises to 2
                                        // only if it was lower. Storing the downloader id is what
                                        // later lets run resume this task instead of creating a
                                        // new one.
                                        if (downloadModel.b == 64) {
                                            // it will throw exception if not in downloaded
                                            try {
                                                // queryDownloadFilePath may throw here. The
                                                // exception is printed and the row keeps its earlier
                                                // path, while the rest of the update below still
                                                // runs.
                                                data.setLocalStoreDir(mDownloader.queryDownloadFilePath(downloadModel.a));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            synchronized (mLock) {
                                                // 保存视频token和下载地址
                                                data.setToken(resourcePlayEntity.token);
                                                data.setDownloadUrl(resourcePlayEntity.playUrl);
                                                if (data.getDownloadStatus() < 2) {
                                                    // 状态只升不降
                                                    data.setDownloadStatus(2);
                                                }
                                                data.setResourceId(resourcePlayEntity.resourceId);
                                                data.setDownloadId(downloadModel.a);
                                                data.update();
                                            }
                                        }
                                        // 发送下载事件
                                        BusProvider.post(new DownloadEvent(data, downloadModel.a, 2, downloadModel));
                                        // 下载器状态为4时，同步状态并重新校验队列
                                        if (downloadModel.b == 4) {
                                            // When b is 4, the row rises to status 4 at most and
                                            // manage.disposeObserver() is called. The slot is not
                                            // released in this branch; release is left to
                                            // disposeAction, which doOnDispose runs when the
                                            // subscription is disposed.
                                            synchronized (mLock) {
                                                // Example: status 2 becomes 4, while a row already
                                                // at 8 or 16 keeps its value, because only lower
                                                // values are raised.
                                                if (data.getDownloadStatus() < 4) {
                                                    // 状态只升不降
                                                    data.setDownloadStatus(4);
                                                }
                                                data.update();
                                            }
                                            // 释放这个监听
                                            manage.disposeObserver();
                                            // 开启下一个资源下载
                                            next();
                                        }
                                    }
                                };
                                // 下载失败后的回调
                                Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 7827, new Class[]{Throwable.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 7827, new Class[]{Throwable.class}, Void.TYPE);
                                            return;
                                        }
                                        // Chooses between two outcomes: the row is marked finished
                                        // from the downloader's records, or it is marked failed
                                        // with status 16.
                                        boolean shouldUpdateStatus = true;

                                        // Only a row still at 1, one that never reached the b ==
                                        // 64 update, is checked against the downloader by its URL.
                                        // That way a file the downloader has already finished for
                                        // the same URL is adopted instead of reported as failed.
                                        if (data.getDownloadStatus() == 1) {
                                            // try get info
                                            e download = mDownloader.queryDownloadShortInfo(resourcePlayEntity.playUrl);
                                            if (download != null) {
                                                // 下载器中已经下载完成时，直接标记为已下载
                                                if (download.b == 8) {
                                                    String path = mDownloader.queryDownloadFilePath(download.a);
                                                    if (path != null) {
                                                        synchronized (mLock) {
                                                            data.setLocalStoreDir(path);
                                                            data.setDownloadId(download.a);
                                                            if (data.getDownloadStatus() < 8) {
                                                                // 状态只升不降
                                                                data.setDownloadStatus(8);
                                                            }
                                                            data.update();
                                                            shouldUpdateStatus = false;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Example: a row at 2 or 4 becomes 16, and a row at 16
                                        // keeps its value; in both cases the row is saved and
                                        // reported.
                                        if (shouldUpdateStatus) {
                                            synchronized (mLock) {
                                                if (data.getDownloadStatus() < 16) {
                                                    // 状态只升不降
                                                    data.setDownloadStatus(16);
                                                }
                                                data.update();
                                            }
                                        }
                                        // The event carries the row's current status, which is 8
                                        // when the short-info path above adopted a finished
                                        // download.
                                        BusProvider.post(new DownloadEvent(data, data.getDownloadId(), data.getDownloadStatus(), null));
                                        // A failed task ends without a dispose, so its slot is given back here.
                                        release(downloadInfoId);
                                        // 开启下一个资源下载
                                        next();
                                    }
                                };

                                // 完成后的回调
                                Action completeAction = new Action() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    @Override
                                    public void run() throws Exception {
                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7828, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7828, new Class[0], Void.TYPE);
                                            return;
                                        }
                                        // The status rises to 8 unless it is already 8 or higher.
                                        // The event below reports 8 whatever value is stored.
                                        synchronized (mLock) {
                                            if (data.getDownloadStatus() < 8) {
                                                data.setDownloadStatus(8);
                                            }
                                            data.update();
                                        }
                                        BusProvider.post(new DownloadEvent(data, data.getDownloadId(), 8, null));
                                        // A finished task ends without a dispose, so its slot is given back here.
                                        release(downloadInfoId);
                                        // 开启下一个资源下载
                                        next();
                                    }
                                };

                                // 取消订阅时的回调
                                Action disposeAction = new Action() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    @Override
                                    public void run() throws Exception {
                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7829, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7829, new Class[0], Void.TYPE);
                                            return;
                                        }
                                        // Runs when the subscription built below is disposed. It
                                        // gives back the slot and the map entry, and pauses the
                                        // downloader task unless the row is at 8 or 4.
                                        synchronized (mLock) {
                                            // 队列减一，处理ENQUEUE队列，manage现在没在队列中了
                                            release(downloadInfoId);
                                            // 状态不是8和4时暂停下载器中的任务
                                            if (!(data.getDownloadStatus() == 8 || data.getDownloadStatus() == 4)) {
                                                mDownloader.pauseDownload(data.getDownloadId());
                                            }
                                        }
                                    }
                                };


                                // 订阅观察器
                                LambdaObserver<e> observer = new LambdaObserver<>(
                                        // 进度回调
                                        successConsumer,
                                        // 失败回调
                                        errorConsumer,
                                        // 完成回调
                                        completeAction,
                                        // 订阅回调
                                        Functions.emptyConsumer());

                                // 已有下载任务就恢复，否则就创建
                                if (data.getDownloadId() > 0) {
                                    // A positive downloader id means a task exists from an earlier
                                    // run. The observer is attached to that task before
                                    // resumeDownload is called, and disposeAction is hooked in the
                                    // same way as for a new task.
                                    mDownloader.observeOnDownloadTask(data.getDownloadId(), 30000)
                                            .doOnDispose(disposeAction)
                                            .subscribe(observer);
                                    // 如果存在那么就开始此资源开始下载
                                    mDownloader.resumeDownload(data.getDownloadId());
                                } else {
                                    // 如果不是就重新生成一个下载资源
                                    mDownloader.addObservableDownloadTask(resourcePlayEntity.playUrl,
                                            null,
                                            null,
                                            getPath(data),
                                            "video/mp4",
                                            null,
                                            false,
                                            false,
                                            2,
                                            30000)
                                            .doOnDispose(disposeAction)
                                            .subscribe(observer);
                                }
                                // The observer is stored on the tracked item only after
                                // subscribing, and it is reached from there when the item is
                                // disposed.
                                manage.setObserver(observer);
                            }
                        },
                        // 异常回调
                        new Consumer<Throwable>() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 7830, new Class[]{Throwable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 7830, new Class[]{Throwable.class}, Void.TYPE);
                                    return;
                                }
                                // 无法获取下载地址，本次下载任务失败
                                release(downloadInfoId);
                                // The URL could not be obtained. The slot is released first, and
                                // then the row is set to 16 unconditionally, unlike the task
                                // callbacks, which only raise the status.
                                synchronized (mLock) {
                                    data.setDownloadStatus(16);
                                    data.update();
                                }
                                BusProvider.post(new DownloadEvent(data, data.getDownloadId(), data.getDownloadStatus(), null));
                            }
                        });
            }

            /**
             * 存储权限被拒绝
             */
            @Override
            public void onDenied(String permission) {
                // On denial the row keeps status 1, so a later next call can select it again and
                // ask for permission once more.
                if (PatchProxy.isSupport(new Object[]{permission}, this, changeQuickRedirect, false, 7824, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{permission}, this, changeQuickRedirect, false, 7824, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // 队列减一，处理ENQUEUE队列，manage现在没在队列中了
                release(data.getId());
            }
        });
    }

    /**
     * 释放此下载资源
     *
     * @param id 下载资源的id
     */
    private void release(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 7802, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 7802, new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Gives back one slot and drops the map entry, each in its own step. changeCount's clamp
        // keeps the count at zero or above if this runs after pauseAll has already reset it.
        decreaseCount();
        synchronized (mLock) {
            mDownloadingItems.remove(id);
        }
    }

    public void startQueue() {
        // Only sets the flag that next checks. It starts no download itself, so a later next call,
        // for example through enqueue or startAll, is needed to resume work.
        if (mStatus == 2) {
            return;
        }
        mStatus = 2;
    }

    public void pauseQueue() {
        // Only sets the flag. Running downloads continue, next starts no new ones, and pauseAll
        // returns at once while the status is 4.
        if (mStatus == 4) {
            return;
        }
        mStatus = 4;
    }

    public boolean isQueueRuning() {
        return mStatus == 2;
    }

    public void enable(boolean enable) {
        // While false, enqueue, startAll, next and pauseAll return without acting. Within this
        // class, setUserId is the only caller, and it sets the flag to true.
        mEnabled = enable;
    }

    /**
     * 全部下载状态暂停
     */
    public void pauseAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7803, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7803, new Class[0], Void.TYPE);
            return;
        }
        // Does nothing while the queue status is 4 or the queue is disabled. Inside the lock, the
        // downloader ids are read from the map before releaseListener empties it, because
        // afterwards there is nothing left to read.
        if (mStatus == 4 || !mEnabled) {
            return;
        }
        synchronized (mControlLock) {
            long[] downloadingIds = getPrimitiveDownloadingIds();
            releaseListener();

            mDownloader.pauseDownload(downloadingIds);


            // For user 42 the statement reads UPDATE DOWNLOAD_INFO SET status = 4 WHERE status in
            // (1, 2) AND user = 42, using the real column names; when logged out it ends with IS
            // NULL. detachAll follows because raw SQL bypasses greenDAO's cached entities, which
            // would otherwise keep their old status.
            getDao().getDatabase().execSQL(
                    String.format("UPDATE %s SET %s = %d WHERE %s in (%d, %d) AND %s %s",
                            "DOWNLOAD_INFO",
                            DownloadInfoEntityDao.Properties.DownloadStatus.columnName,
                            4,
                            DownloadInfoEntityDao.Properties.DownloadStatus.columnName,
                            1,
                            2,
                            DownloadInfoEntityDao.Properties.UserId.columnName,
                            getUserIdCondition()));
            getDao().detachAll();
        }
        // Reset to zero after the map has been emptied. Any later release is clamped at zero by
        // changeCount.
        synchronized (mLock) {
            // 重置下载计数
            mDownloadingCount = 0;
        }
        // The event with a null row and -2 is posted for the whole queue after a pause; startAll
        // posts -3 the same way.
        BusProvider.post(new DownloadEvent(null, -1, -2, null));
    }

    /***
     * 全部开启下载
     */
    public void startAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7804, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7804, new Class[0], Void.TYPE);
            return;
        }
        // Unlike pauseAll, this does not check mStatus. next will still start nothing unless the
        // status is 2.
        if (!mEnabled) { // 队列不可用
            return;
        }

        synchronized (mControlLock) {
            // Moves the current user's rows at 16 or 4 back to 1, so failed and paused entries
            // wait again; for user 42 the condition ends with = 42. Rows at 8 stay finished.
            DBManager.inst(mContext.get()).getDaoMaster().getDatabase().execSQL(
                    String.format("UPDATE %s SET %s = %d WHERE %s in (%d, %d) AND %s %s",
                            "DOWNLOAD_INFO",
                            DownloadInfoEntityDao.Properties.DownloadStatus.columnName,
                            1,
                            DownloadInfoEntityDao.Properties.DownloadStatus.columnName,
                            16,
                            4,
                            DownloadInfoEntityDao.Properties.UserId.columnName,
                            getUserIdCondition()));

            getDao().detachAll();
        }
        // 及时重新恢复下载
        next();


        BusProvider.post(new DownloadEvent(null, -1, -3, null));
    }

    /**
     * 按状态条件清除当前用户的下载数据
     */
    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7805, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7805, new Class[0], Void.TYPE);
            return;
        }
        // Clears every row of the current user except those at 8, so finished downloads and their
        // files are kept.
        clear(getBaseQuery()
                .where(DownloadInfoEntityDao.Properties.DownloadStatus.notEq(8))
                .list());
    }

    public void clear(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 7806, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 7806, new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Limited to the current user. An unknown id, or an id belonging to another user's row,
        // finds nothing, and clear(DownloadInfoEntity) ignores the null.
        clear(QueryHelper.queryFirst(getBaseQuery().where(DownloadInfoEntityDao.Properties.Id.eq(id))));
    }

    public void clear(DownloadInfoEntity data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7807, new Class[]{DownloadInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 7807, new Class[]{DownloadInfoEntity.class}, Void.TYPE);
            return;
        }
        if (data == null) {
            return;
        }
        List<DownloadInfoEntity> list = new ArrayList<>();
        list.add(data);
        clear(list);
    }

    public void clear(final List<DownloadInfoEntity> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 7808, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 7808, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null or empty list returns before any downloader or database call.
        if (list == null || list.size() == 0) {
            return;
        }
        List<Long> downloaderIds = new ArrayList<>();
        for (DownloadInfoEntity data : list) {
            // Rows that never got a downloader task add their stored id as it is, for example -1
            // after enqueue has reset it.
            downloaderIds.add(data.getDownloadId());
            DownloadingItem manage = getDownloadingItem(data.getId());
            if (manage != null) {
                // Only rows with a task in flight have a tracked item; the rest are only cancelled
                // in the downloader below.
                manage.disposeObserver();
            }
        }
        long[] longDownloadIds = ListUtils.toLongArray(downloaderIds);
        mDownloader.cancelDownload(longDownloadIds);

        // Local files are deleted on a new thread, and the calling thread goes on to delete the
        // rows without waiting for it.
        RxSubscribeUtil.subscribe2(Observable.create(new ObservableOnSubscribe<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 7831, new Class[]{ObservableEmitter.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 7831, new Class[]{ObservableEmitter.class}, Void.TYPE);
                    return;
                }
                for (DownloadInfoEntity data : list) {
                    data.getLocalStoreDir();
                    if (!StringUtils.isEmpty(data.getLocalStoreDir())) {
                        FileUtils.deleteFile(new File(data.getLocalStoreDir()).getAbsolutePath());
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()));
        // deleteInTx removes all the rows in one transaction.
        getDao().deleteInTx(list);

        BusProvider.post(new DownloadEvent(list, -1));
    }

    /**
     * 根据资源的videoId,删除下载资源
     */
    public void clear(List<String> videoIds, String courseId) {
        if (PatchProxy.isSupport(new Object[]{videoIds, courseId}, this, changeQuickRedirect, false, 7809, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{videoIds, courseId}, this, changeQuickRedirect, false, 7809, new Class[]{List.class, String.class}, Void.TYPE);
            return;
        }
        if (videoIds == null || videoIds.size() == 0) {
            return;
        }
        // 第二个条件只处理免费课时、属于当前用户或没有用户的数据
        StringBuilder whereStringBuilder = new StringBuilder("WHERE T.\"" + DownloadInfoEntityDao.Properties.ResourceId.columnName + "\" IN (");
        for (String videoId : videoIds) {
            // 转义单引号，避免拼接出错误的SQL
            whereStringBuilder.append("'" + String.valueOf(videoId).replace("'", "''") + "' ,");
        }
        // Removes the trailing comma. Example: ids v1 and o'k build "IN ('v1' ,'o''k' ," and this
        // leaves "IN ('v1' ,'o''k' " before the closing parenthesis is appended.
        whereStringBuilder.deleteCharAt(whereStringBuilder.length() - 1);
        whereStringBuilder.append(") ")
                .append("AND ( " + CourseItemInfoEntityDao.Properties.ItemFree.columnName + " = 1 OR " +
                        "T." + DownloadInfoEntityDao.Properties.UserId.columnName + " = " + mUserId + " OR " +
                        "T." + DownloadInfoEntityDao.Properties.UserId.columnName + " IS NULL" +
                        "  )");
        // queryDeep joins the related tables, with the main table as T, which is how the item's
        // free flag column, written without an alias, can be reached. When mUserId is null, the
        // condition reads T.user = null, which SQL never treats as true, so rows with no user are
        // matched only by the IS NULL branch.
        List<DownloadInfoEntity> data = getDao().queryDeep(whereStringBuilder.toString());
        data.toString();
        clear(data);
    }

    /**
     * 退出时暂停全部下载
     */
    public void exit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7810, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7810, new Class[0], Void.TYPE);
            return;
        }
        // Behaves the same as pauseAll, including its early return while the queue status is 4 or
        // the queue is disabled.
        pauseAll();
    }

    /**
     * 获取队列中的所有下载mInfo
     */
    public List<Pair<e, DownloadInfoEntity>> getDownloadingInfos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7811, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7811, new Class[0], List.class);
        }
        List<Pair<e, DownloadInfoEntity>> downloadingInfos = new ArrayList<Pair<e, DownloadInfoEntity>>();
        // Walks the map without mLock. Any exception during the walk is printed, and the pairs
        // collected so far are returned. The downloader data in each pair is whatever the last
        // progress callback stored.
        try {
            for (int i = 0, len = mDownloadingItems.size(); i < len; ++i) {
                DownloadingItem manage = mDownloadingItems.valueAt(i);
                if (manage != null) {
                    downloadingInfos.add(new Pair<e, DownloadInfoEntity>(manage.getDownloaderData(), manage.getDbData()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloadingInfos;
    }

    public long[] getPrimitiveDownloadingIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7812, new Class[0], long[].class)) {
            return (long[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7812, new Class[0], long[].class);
        }
        // Only items whose downloader data has been set contribute, so a task still waiting for
        // permission or a URL is not in the result. The value added is field a of that data.
        int length = mDownloadingItems.size();
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            long id = mDownloadingItems.keyAt(i);
            DownloadingItem manage = mDownloadingItems.get(id);
            e d = manage.getDownloaderData();
            if (d != null)
                ids.add(Long.valueOf(d.a));
        }

        return ListUtils.toLongArray(ids);
    }

    /**
     * 释放正在下载的数据的监听器。
     */
    public void releaseListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7813, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7813, new Class[0], Void.TYPE);
            return;
        }
        // Disposes every tracked observer and then empties the map, all under mLock. After this,
        // callbacks that look up their item find nothing.
        synchronized (mLock) {
            for (int i = 0, len = mDownloadingItems.size(); i < len; ++i) {
                DownloadingItem downloadLoading = mDownloadingItems.valueAt(i);
                if (downloadLoading != null)
                    downloadLoading.disposeObserver();
            }
            mDownloadingItems.clear();
        }
    }

    public QueryBuilder<DownloadInfoEntity> getBaseQuery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7814, new Class[0], QueryBuilder.class)) {
            return (QueryBuilder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7814, new Class[0], QueryBuilder.class);
        }
        QueryBuilder<DownloadInfoEntity> query = getDao().queryBuilder();
        // The logged-out state matches rows with no user, not all rows, so each account and the
        // logged-out state see separate queues.
        return mUserId == null ? query.where(DownloadInfoEntityDao.Properties.UserId.isNull())
                : query.where(DownloadInfoEntityDao.Properties.UserId.eq(mUserId));
    }

    public String getUserIdString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7815, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7815, new Class[0], String.class);
        }
        return mUserId != null ? String.valueOf(mUserId) : "NULL";
    }

    private String getUserIdCondition() {
        // Appended after the user column in raw SQL: "= 42" for user 42, and "IS NULL" when logged
        // out.
        return mUserId != null ? "= " + mUserId : "IS NULL";
    }

    public DownloadingItem getDownloadingItem(Long downloadInfoId) {
        if (PatchProxy.isSupport(new Object[]{downloadInfoId}, this, changeQuickRedirect, false, 7816, new Class[]{Long.class}, DownloadingItem.class)) {
            return (DownloadingItem) PatchProxy.accessDispatch(new Object[]{downloadInfoId}, this, changeQuickRedirect, false, 7816, new Class[]{Long.class}, DownloadingItem.class);
        }
        // The Long is unboxed for LongSparseArray.get, so the id must not be null; a key that is
        // not in the map gives null.
        return mDownloadingItems.get(downloadInfoId);
    }

    public boolean containsDownloadInfo(Long downloadInfoId) {
        if (PatchProxy.isSupport(new Object[]{downloadInfoId}, this, changeQuickRedirect, false, 7817, new Class[]{Long.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{downloadInfoId}, this, changeQuickRedirect, false, 7817, new Class[]{Long.class}, Boolean.TYPE)).booleanValue();
        }
        // indexOfKey gives a negative index for an absent key. The same non-null rule applies.
        return mDownloadingItems.indexOfKey(downloadInfoId) >= 0;
    }
}
