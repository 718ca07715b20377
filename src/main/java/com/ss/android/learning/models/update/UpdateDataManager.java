/*
 * Runs the app's update check and its update dialog. register puts factories for this manager,
 * IUpdateConfig and UpdateService into ServiceManager. The manager binds UpdateService on the main
 * thread, and a lock with a volatile flag lets getVersionUpdateInfo wait for that binding.
 * checkUpdate skips the check if the user cancelled earlier the same day; otherwise it attaches
 * the version-update pop window and marks it ready or cancelled from the first cached or fresh
 * result. Cancelling the shown dialog either force-exits the app or stores the cancel time, and
 * dismissing it closes the window.
 */
package com.ss.android.learning.models.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.bytedance.common.utility.Logger;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.popwindowmanager.PopWindow;
import com.ss.android.learning.common.popwindowmanager.PopWindowType;
import com.ss.android.learning.containers.version.dialog.UpdateDialog;
import com.ss.android.learning.containers.version.dialog.VersionUpdateEntity;
import com.ss.android.learning.helpers.ResourcesHelper;
import com.ss.android.learning.models.setting.PreferenceDataManager;
import com.ss.android.learning.utils.DateUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.learning.utils.ResourceHolder;
import com.ss.android.update.IUpdateConfig;
import com.ss.android.update.OnUpdateStatusChangedListener;
import com.ss.android.update.UpdateService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * 软件升级逻辑入口
 */
public class UpdateDataManager {
    /**
     * Read by every PatchProxy.isSupport guard in this class; a method runs its own body only when
     * that guard returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "UpdateDataManager";
    /**
     * 版本升级弹窗控制器
     */
    private PopWindow<VersionUpdateEntity> mPopWindowController = new PopWindow<VersionUpdateEntity>(PopWindowType.VERSION_UPDATE) {
        public static ChangeQuickRedirect changeQuickRedirect;

        // With no live activity to host the dialog, close is called at once so the controller is
        // not left waiting on a dialog that never appears.
        @Override
        public void handleShow(VersionUpdateEntity entity) {
            if (PatchProxy.isSupport(new Object[] {entity}, this, changeQuickRedirect, false, 8268, new Class[] {VersionUpdateEntity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] {entity}, this, changeQuickRedirect, false, 8268, new Class[] {VersionUpdateEntity.class}, Void.TYPE);
                return;
            }
            final Activity topActivity = ActivityStack.getTopAliveActivity();
            if (topActivity == null) {
                Logger.w(TAG, "show VersionUpdateDialog fail: topActivity == null");
                mPopWindowController.close();
                return;
            }

            // The dialog must be built and shown on the UI thread; runOnUiThread runs the block at
            // once when already there and posts it otherwise.
            topActivity.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8269, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8269, new Class[0], Void.TYPE);
                        return;
                    }
                    // The entity carries the download action built in getVersionUpdateInfo, so the
                    // dialog can start the download without a reference to this manager.
                    UpdateDialog dialog = new UpdateDialog(topActivity, entity);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (PatchProxy.isSupport(new Object[] {dialog}, this, changeQuickRedirect, false, 8270, new Class[] {DialogInterface.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[] {dialog}, this, changeQuickRedirect, false, 8270, new Class[] {DialogInterface.class}, Void.TYPE);
                                return;
                            }
                            // Cancelling a forced update exits the app. Cancelling an optional one
                            // stores the current time, which makes checkUpdate skip the rest of
                            // that day.
                            if (isForceUpdate()) {
                                forceExitApp();
                            } else {
                                setLastCancelTime();
                            }
                        }
                    });
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (PatchProxy.isSupport(new Object[] {dialog}, this, changeQuickRedirect, false, 8271, new Class[] {DialogInterface.class}, Void.TYPE)) {
                                // Unlike the other guards this one uses else instead of return,
                                // with the same effect.
                                PatchProxy.accessDispatch(new Object[] {dialog}, this, changeQuickRedirect, false, 8271, new Class[] {DialogInterface.class}, Void.TYPE);
                            } else {
                                // Android dismisses a dialog after cancelling it, so this runs
                                // after both cancel and normal dismissal and closes the window in
                                // either case.
                                mPopWindowController.close();
                            }

                        }
                    });
                    dialog.show();
                }
            });

        }
    };
    /**
     * Passed to RxSubscribeUtil in checkUpdate to hold the subscription that checkUpdate creates.
     */
    private ResourceHolder mAutoDisposePool = new ResourceHolder();

    /**
     * Set by each status callback and read as a cache by getVersionUpdateInfo; volatile so a value
     * written on the main thread is seen by callers on other threads.
     */
    private volatile VersionUpdateEntity mVersionUpdateEntity;

    /**
     * Assigned only in init, under mUpdateServiceInitLock; isUpdating and isForceUpdate treat null
     * as false.
     */
    private UpdateService mUpdateService;
    /**
     * 是否已经完成 updateService 初始化
     */
    private volatile boolean mIsUpdateServiceInited;
    /**
     * 等待 updateService 初始化完成的锁，配合 mIsUpdateServiceInited 使用
     */
    private volatile Object mUpdateServiceInitLock = new Object();
    /**
     * Replaced each time the observable from getVersionUpdateInfo is subscribed to, and handed to
     * mUpdateService.checkUpdate.
     */
    @Nullable
    private OnUpdateStatusChangedListener mOnUpdateStatusChangedListener;

    /**
     * Name of the SharedPreferences file obtained from PreferenceDataManager.
     */
    public static final String KEY_PREFERENCE_UPDATE = "update"; // update 设置
    /**
     * Long key inside that file; getLastCancelTime reads 0 when it was never written.
     */
    public static final String KEY_LAST_CANCEL_TINE = "lastCancelTime"; // 用户最后一次取消升级的时间

    /**
     * The constructor is private, so instances come only from this factory. The update config the
     * update SDK and forceExitApp look up, and the update service, are registered here as well.
     */
    public static void register() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8250, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8250, new Class[0], Void.TYPE);
            return;
        }
        ServiceManager.registerService(UpdateDataManager.class, new com.bytedance.news.common.service.manager.a_2<UpdateDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public UpdateDataManager create() {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8261, new Class[0], UpdateDataManager.class)
                        ? (UpdateDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8261, new Class[0], UpdateDataManager.class)
                        : new UpdateDataManager();
            }
        });
        // IUpdateConfig and UpdateService get a new instance from each create call.
        ServiceManager.registerService(IUpdateConfig.class, new com.bytedance.news.common.service.manager.a_2<IUpdateConfig>() {
            @Override
            public IUpdateConfig create() {
                return new UpdateConfigImpl();
            }
        });
        ServiceManager.registerService(UpdateService.class, new com.bytedance.news.common.service.manager.a_2<UpdateService>() {
            @Override
            public UpdateService create() {
                return new UpdateService();
            }
        });
    }

    /**
     * init must run on the main thread. Built on another thread, the constructor posts init and
     * returns before mUpdateService is set, which is why getVersionUpdateInfo may have to wait on
     * the lock.
     */
    private UpdateDataManager() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            init();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8262, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8262, new Class[0], Void.TYPE);
                    } else {
                        init();
                    }
                }
            });
        }
    }

    @MainThread
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8251, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8251, new Class[0], Void.TYPE);
            return;
        }
        AppLogger.debug(TAG, "init()");
        // Assigning the service and the flag under the lock and then calling notifyAll wakes any
        // thread waiting in getVersionUpdateInfo. A second call, for example posted from the
        // constructor and also made from getVersionUpdateInfo, just fetches the service and sets
        // the flag again.
        synchronized (mUpdateServiceInitLock) {
            mUpdateService = ServiceManager.getService(UpdateService.class);
            mIsUpdateServiceInited = true;
            mUpdateServiceInitLock.notifyAll();
        }
    }

    /**
     * 获取版本更新信息，已有缓存时直接返回缓存
     */
    public Observable<VersionUpdateEntity> getVersionUpdateInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8252, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8252, new Class[0], Observable.class);
        }
        // After any status callback, every later call returns that entity without asking the
        // service again, including when the cached result said no update was needed.
        if (mVersionUpdateEntity != null) {
            AppLogger.debug(TAG, "getVersionUpdateInfo match cache");
            return Observable.just(mVersionUpdateEntity);
        }
        // 等待 update service 初始化完成
        synchronized (mUpdateServiceInitLock) {
            // A wait on the main thread could never end, because the init posted by the
            // constructor needs that same thread, so init is called directly there. Other threads
            // wait until init calls notifyAll.
            if (!mIsUpdateServiceInited) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    init();
                } else {
                    try {
                        // An interrupt only prints the trace, and execution continues even if
                        // mIsUpdateServiceInited is still false.
                        mUpdateServiceInitLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Nothing is requested until someone subscribes; subscribeOn moves subscribe, and with it
        // the service's checkUpdate call, onto the main thread.
        return Observable.create(new ObservableOnSubscribe<VersionUpdateEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(final ObservableEmitter<VersionUpdateEntity> e) throws Exception {
                if (PatchProxy.isSupport(new Object[] {e}, this, changeQuickRedirect, false, 8263, new Class[] {ObservableEmitter.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] {e}, this, changeQuickRedirect, false, 8263, new Class[] {ObservableEmitter.class}, Void.TYPE);
                    return;
                }
                // 监听事件 判断当前软件是否需要更新
                mOnUpdateStatusChangedListener = new OnUpdateStatusChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onUpdateStatusChanged(int status) {
                        if (PatchProxy.isSupport(new Object[] {status}, this, changeQuickRedirect, false, 8264, new Class[] {Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[] {status}, this, changeQuickRedirect, false, 8264, new Class[] {Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // status 为 1 时表示有可用更新
                        mVersionUpdateEntity = new VersionUpdateEntity(status == 1,
                                mUpdateService.getLastVersion(), mUpdateService.getWhatsNew(), new Function0<Unit>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Unit invoke() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8265, new Class[0], Unit.class)) {
                                    return (Unit) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8265, new Class[0], Unit.class);
                                }
                                if (isUpdating()) {
                                    ViewUtils.showToast(LearningApplication.initVersionAndChannel().getContext(),
                                            ResourcesHelper.getResources().getString(R.string.app_is_updating));
                                } else {
                                    mUpdateService.startDownload();
                                }
                                return null;
                            }
                        });
                        e.onNext(mVersionUpdateEntity);
                    }
                };
                // The result comes back through the listener above, not from this call.
                mUpdateService.checkUpdate(-2, mOnUpdateStatusChangedListener);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户取消升级的当天不再检查
     */
    public void checkUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8253, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8253, new Class[0], Void.TYPE);
            return;
        }
        // getLastCancelTime gives 0 when nothing is stored, so the first check always goes ahead.
        // A cancel made earlier today blocks checks until DateUtils.isSameDate reports a different
        // day.
        long lastCancelTime = getLastCancelTime();
        long now = System.currentTimeMillis();
        if (lastCancelTime == 0 || !DateUtils.isSameDate(lastCancelTime, now)) {
            // attach is called before the check so that each outcome can end with ready or cancel
            // on the same controller.
            mPopWindowController.attach();
            RxSubscribeUtil.subscribeTrackedWithErrorHandler(getVersionUpdateInfo(), new Consumer<VersionUpdateEntity>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(VersionUpdateEntity versionEntity) throws Exception {
                    if (PatchProxy.isSupport(new Object[] {versionEntity}, this, changeQuickRedirect, false, 8266, new Class[] {VersionUpdateEntity.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] {versionEntity}, this, changeQuickRedirect, false, 8266, new Class[] {VersionUpdateEntity.class}, Void.TYPE);
                        return;
                    }
                    // ready hands the entity to the controller, which later passes it to
                    // handleShow; with no update the slot is cancelled.
                    if (versionEntity.isNeedUpdate()) {
                        mPopWindowController.ready(versionEntity);
                    } else {
                        mPopWindowController.cancel();
                    }
                }
            }, new Consumer<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Throwable exception) throws Exception {
                    if (PatchProxy.isSupport(new Object[] {exception}, this, changeQuickRedirect, false, 8267, new Class[] {Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] {exception}, this, changeQuickRedirect, false, 8267, new Class[] {Throwable.class}, Void.TYPE);
                        return;
                    }
                    // A failed check also cancels the slot, so an attached window is always
                    // answered with ready or cancel.
                    mPopWindowController.cancel();
                    AppLogger.warnWithThrowable(TAG, "checkUpdate()", exception);
                }
            }, mAutoDisposePool);
        }
    }

    /**
     * 设置用户最后一次取消升级的时间戳
     */
    public void setLastCancelTime(long newTime) {
        if (PatchProxy.isSupport(new Object[] {new Long(newTime)}, this, changeQuickRedirect, false, 8254, new Class[] {Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {new Long(newTime)}, this, changeQuickRedirect, false, 8254, new Class[] {Long.TYPE}, Void.TYPE);
            return;
        }
        // apply updates the in-memory value at once and writes it to disk asynchronously.
        SharedPreferences.Editor editor = getSettingSharedPreferences().edit();
        editor.putLong(KEY_LAST_CANCEL_TINE, newTime);
        editor.apply();
    }

    private SharedPreferences getSettingSharedPreferences() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8255, new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8255, new Class[0], SharedPreferences.class);
        }
        // Looked up through ServiceLocator on every call rather than cached.
        return ServiceLocator.getInstance().get(PreferenceDataManager.class).getSharedPreferences(KEY_PREFERENCE_UPDATE);
    }

    private long getLastCancelTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8256, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8256, new Class[0], Long.TYPE)).longValue();
        }
        return getSettingSharedPreferences().getLong(KEY_LAST_CANCEL_TINE, 0L);
    }

    /**
     * 记录取消升级的时间
     */
    private void setLastCancelTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8257, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8257, new Class[0], Void.TYPE);
            return;
        }
        // Uses the current wall-clock time in milliseconds, the unit checkUpdate compares with
        // System.currentTimeMillis.
        setLastCancelTime(System.currentTimeMillis());
    }

    private boolean isUpdating() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8258, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8258, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // False before init has set mUpdateService, so the download action then starts a download
        // instead of showing the toast.
        return mUpdateService == null ? false : mUpdateService.isUpdating();
    }

    private boolean isForceUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8259, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8259, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Before init, a cancel is treated as an optional update and only records the cancel time.
        return mUpdateService == null ? false : mUpdateService.isForceUpdate();
    }

    private void forceExitApp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8260, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8260, new Class[0], Void.TYPE);
            return;
        }
        IUpdateConfig updateConfig = ServiceManager.getService(IUpdateConfig.class);
        // If no IUpdateConfig can be obtained, nothing happens and the app keeps running.
        if (updateConfig == null) {
            return;
        }
        // Builds a fresh configuration through the registered IUpdateConfig and passes the
        // application context to the forceExitApp of the object that f() returns.
        updateConfig.getUpdateConfig()
                .f()
                .forceExitApp(LearningApplication.initVersionAndChannel().getContext());
    }
}
