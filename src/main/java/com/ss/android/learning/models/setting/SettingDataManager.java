/*
 * Keeps the app's SettingData in memory, persists it to the "setting" SharedPreferences file and
 * refreshes it from SettingService. Callers usually go through loadSettingData or
 * fetchSettingIfNeed, which reuse the cached data until the fetch interval has passed since this
 * instance last fetched. fetchSetting then records the time, posts SettingFetchEvent and
 * SettingFetchedEvent on the bus, and stores the result through setSettingData and
 * saveSettingData. A WechatPlanSettingEntity is fetched, cached and saved under its own key in the
 * same file, but its bus event waits until mainPagePrepeared pushes true into a static
 * BehaviorSubject that all instances share. Most methods first ask PatchProxy.isSupport and, when
 * it answers true, return PatchProxy.accessDispatch's result instead of running their own body.
 */
package com.ss.android.learning.models.setting;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.service.manager.a_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.models.setting.entities.WechatPlanSettingEntity;
import com.ss.android.learning.models.setting.events.SettingFetchEvent;
import com.ss.android.learning.models.setting.events.SettingFetchedEvent;
import com.ss.android.learning.models.setting.events.WechatPlanSettingFetchedEvent;
import com.ss.android.learning.models.setting.services.SettingService;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.log.ALogInitHelper;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import org.json.JSONObject;

public class SettingDataManager {
    public static final String KEY_PREFERENCE_SETTING = "setting";

    public static final String KEY_PREFERENCE_SETTING_WECHAT_PLAN = "settingWechatPlan";

    protected static final String KEY_SETTING_FETCH_INTERVAL = "settingFetchInterval";

    protected static final String KEY_LAST_TIME_FETCHED_SETTING = "lastTimeFetchedSetting";
    protected static final String KEY_SETTING_DATA = "settingData";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so one readiness signal serves every instance. A BehaviorSubject replays its latest
     * value to each new subscriber, so subscribing after mainPagePrepeared still sees true.
     */
    private static BehaviorSubject<Boolean> sWechatPlanSettingSubject = BehaviorSubject.create();

    /**
     * Registers factories for SettingService and SettingDataManager with ServiceManager. The
     * create() method of each anonymous class builds a new instance.
     */
    public static void register() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8217, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8217, new Class[0], Void.TYPE);
            return;
        }
        ServiceManager.registerService(SettingService.class, new a_2<SettingService>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public SettingService create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8233, new Class[0], SettingService.class)) {
                    return (SettingService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8233, new Class[0], SettingService.class);
                }
                return new SettingService();
            }
        });
        ServiceManager.registerService(SettingDataManager.class, new a_2<SettingDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public SettingDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8234, new Class[0], SettingDataManager.class)) {
                    return (SettingDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8234, new Class[0], SettingDataManager.class);
                }
                return new SettingDataManager();
            }
        });
    }

    protected SettingData mSettingData;
    protected WechatPlanSettingEntity mWechatPlanSetting;
    /**
     * Kept only in memory, because saveSettingData never writes it. Each new instance therefore
     * starts at 0, and its first fetchSettingIfNeed call fetches.
     */
    protected long mLastTimeFetchedSetting = 0;
    /**
     * Milliseconds: 7,200,000 ms is two hours. loadLocalSettingData may replace it with the
     * persisted value.
     */
    protected long mSettingFetchInterval = 7200000L;
    protected boolean mIsFetching = false;

    /**
     * Looks SettingService up in ServiceManager on every call rather than holding a reference.
     */
    public SettingService getService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8218, new Class[0], SettingService.class)) {
            return (SettingService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8218, new Class[0], SettingService.class);
        }
        return ServiceManager.getService(SettingService.class);
    }

    /**
     * Fills mSettingData from preferences so that getSettingData has a value before any network
     * fetch. This calls an overridable method from the constructor.
     */
    public SettingDataManager() {
        loadLocalSettingIfNull();
    }

    public Observable<SettingData> fetchSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8219, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8219, new Class[0], Observable.class);
        }
        // The flag is set when the Observable is built, not when it is subscribed. Here it is
        // cleared when the fetch ends or is disposed, and while it stays true fetchSettingIfNeed
        // serves cached data.
        mIsFetching = true;
        return getService().fetchSetting().map(new Function<SettingData, SettingData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public SettingData apply(SettingData settingData) throws Exception {
                if (PatchProxy.isSupport(new Object[]{settingData}, this, changeQuickRedirect, false, 8235, new Class[]{SettingData.class}, SettingData.class)) {
                    return (SettingData) PatchProxy.accessDispatch(new Object[]{settingData}, this, changeQuickRedirect, false, 8235, new Class[]{SettingData.class}, SettingData.class);
                }
                // The order matters. The timestamp is set first so that fetchSettingIfNeed stops
                // fetching. SettingFetchEvent is posted before setSettingData, so getSettingData
                // still returns the previous data and the event carries both old and new values.
                SettingDataManager.this.mLastTimeFetchedSetting = System.currentTimeMillis();
                BusProvider.post(new SettingFetchEvent(settingData, SettingDataManager.this.getSettingData()));
                SettingDataManager.this.setSettingData(settingData);
                // Posted only after the data is stored and saved, so listeners that read
                // getSettingData see the new value.
                BusProvider.post(new SettingFetchedEvent(settingData));
                return settingData;
            }
        }).doFinally(new Action() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() throws Exception {
                SettingDataManager.this.mIsFetching = false;
            }
        });
    }

    /**
     * Returns a live fetch when the interval has passed and no fetch is running, and otherwise
     * returns cached data.
     */
    public Observable<SettingData> fetchSettingIfNeed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8220, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8220, new Class[0], Observable.class);
        }
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (SettingDataManager.class) {
            // Example with the default interval: last fetch at 1,000,000 and now at 8,200,001
            // gives 1,000,001 > 1,000,000, so it fetches. At 8,200,000 both sides are equal, so
            // cached data is returned. fetchSetting is called inside the class lock, so it sets
            // mIsFetching before a competing caller can pass this check.
            if (currentTimeMillis - this.mSettingFetchInterval > this.mLastTimeFetchedSetting && !this.mIsFetching) {
                return fetchSetting();
            }
        }
        // With nothing cached, empty() completes without emitting, so a subscriber gets no value
        // rather than a null.
        return this.mSettingData == null ? Observable.<SettingData>empty() : Observable.just(this.mSettingData);
    }

    /**
     * Subscribes at once and runs on its own. Each entity that arrives is cached, persisted and
     * then announced once the main page is ready. Errors go to RxSubscribeUtil.errorConsumer.
     */
    public void fetchWechatPlanSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8221, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8221, new Class[0], Void.TYPE);
        } else {
            ServiceManager.getService(SettingService.class).fetchWechatPlanSetting().subscribe(new Consumer<WechatPlanSettingEntity>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(final WechatPlanSettingEntity wechatPlanEntity) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{wechatPlanEntity}, this, changeQuickRedirect, false, 8236, new Class[]{WechatPlanSettingEntity.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{wechatPlanEntity}, this, changeQuickRedirect, false, 8236, new Class[]{WechatPlanSettingEntity.class}, Void.TYPE);
                        return;
                    }
                    // Post the event only once the main page has signalled it is ready
                    SettingDataManager.sWechatPlanSettingSubject.subscribe(new Consumer<Boolean>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void accept(Boolean bool) throws Exception {
                            if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, 8237, new Class[]{Boolean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, 8237, new Class[]{Boolean.class}, Void.TYPE);
                            } else if (bool.booleanValue()) {
                                BusProvider.post(new WechatPlanSettingFetchedEvent(wechatPlanEntity));
                            }
                        }
                    });
                    // The bus subscription above is made before this assignment. If the subject
                    // already holds true, the event is posted before mWechatPlanSetting is
                    // updated.
                    SettingDataManager.this.mWechatPlanSetting = wechatPlanEntity;
                    SharedPreferences.Editor edit = SettingDataManager.this.getSettingSharedPreferences().edit();
                    // Stored as JSON in the "setting" file, not in the file that
                    // getSettingWechatPlanSharedPreferances opens, so removeSetting clears it as
                    // well.
                    edit.putString(SettingDataManager.KEY_PREFERENCE_SETTING_WECHAT_PLAN, JsonUtils.toJson(wechatPlanEntity));
                    edit.apply();
                }
            }, RxSubscribeUtil.errorConsumer);
        }
    }

    /**
     * Emits true to every pending wechat-plan subscriber and, through replay, to any later one,
     * which then posts its WechatPlanSettingFetchedEvent.
     */
    public void mainPagePrepeared() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8222, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8222, new Class[0], Void.TYPE);
        } else {
            sWechatPlanSettingSubject.onNext(true);
        }
    }

    public SettingData getSettingData() {
        return this.mSettingData;
    }

    /**
     * Lazy load: the in-memory entity wins. Otherwise the stored JSON is parsed, with "{}" used
     * when nothing is stored, and the result is cached for later calls.
     */
    public WechatPlanSettingEntity getSettingWechatPlanData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8223, new Class[0], WechatPlanSettingEntity.class)) {
            return (WechatPlanSettingEntity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8223, new Class[0], WechatPlanSettingEntity.class);
        }
        if (this.mWechatPlanSetting != null) {
            return this.mWechatPlanSetting;
        }
        SharedPreferences settingSharedPreferences = getSettingSharedPreferences();
        settingSharedPreferences.getString("", "{}");
        this.mWechatPlanSetting = JsonUtils.fromJson(settingSharedPreferences.getString(KEY_PREFERENCE_SETTING_WECHAT_PLAN, "{}"), WechatPlanSettingEntity.class);
        return this.mWechatPlanSetting;
    }

    /**
     * Clears every key in the "setting" file, including the wechat plan entry. mSettingData and
     * mWechatPlanSetting stay as they are, so the getters keep returning them.
     */
    public void removeSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8224, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8224, new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences.Editor edit = getSettingSharedPreferences().edit();
        edit.clear();
        edit.apply();
    }

    /**
     * A null argument is ignored and leaves the current data and stored preferences unchanged.
     */
    public void setSettingData(SettingData settingData) {
        if (PatchProxy.isSupport(new Object[]{settingData}, this, changeQuickRedirect, false, 8225, new Class[]{SettingData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{settingData}, this, changeQuickRedirect, false, 8225, new Class[]{SettingData.class}, Void.TYPE);
            return;
        }
        if (settingData == null) {
            return;
        }
        this.mSettingData = settingData;
        // Applies the fetched ALog force-close flag at once, before the data is saved.
        ALogInitHelper.setForceClose(this.mSettingData.getALogForceClose());
        saveSettingData();
    }

    /**
     * The settings and the wechat plan entry share this preferences file, named by
     * KEY_PREFERENCE_SETTING.
     */
    private SharedPreferences getSettingSharedPreferences() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8226, new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8226, new Class[0], SharedPreferences.class);
        }
        return ServiceLocator.getInstance().getService(PreferenceDataManager.class).getSharedPreferences(KEY_PREFERENCE_SETTING);
    }

    private SharedPreferences getSettingWechatPlanSharedPreferances() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8227, new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8227, new Class[0], SharedPreferences.class);
        }
        return ServiceLocator.getInstance().getService(PreferenceDataManager.class).getSharedPreferences(KEY_PREFERENCE_SETTING_WECHAT_PLAN);
    }

    /**
     * Requires mSettingData to be non-null, because its toJSON() is called. apply() writes
     * asynchronously, and the fetch time is not saved.
     */
    public void saveSettingData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8228, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8228, new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences.Editor edit = getSettingSharedPreferences().edit();
        // The key matches the one loadLocalSettingData reads back, which is the value of
        // KEY_SETTING_DATA.
        edit.putString("settingData", this.mSettingData.toJSON());
        edit.putLong(KEY_SETTING_FETCH_INTERVAL, this.mSettingFetchInterval);
        edit.apply();
    }

    /**
     * Replaces the in-memory data with the stored data. The fallback "{}" builds SettingData from
     * an empty JSON object, and the interval falls back to its current value.
     */
    public void loadLocalSettingData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8229, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8229, new Class[0], Void.TYPE);
            return;
        }
        try {
            SharedPreferences settingSharedPreferences = getSettingSharedPreferences();
            // If the stored string is not valid JSON, JSONObject throws. The exception is
            // swallowed, and mSettingData and mSettingFetchInterval keep their previous values.
            this.mSettingData = new SettingData(new JSONObject(settingSharedPreferences.getString("settingData", "{}")));
            this.mSettingFetchInterval = settingSharedPreferences.getLong(KEY_SETTING_FETCH_INTERVAL, this.mSettingFetchInterval);
        } catch (Exception unused) {
        }
    }

    /**
     * Always re-reads preferences, even when data is already in memory. It then falls back to the
     * defaults hook and finally goes through the interval check in fetchSettingIfNeed.
     */
    public Observable<SettingData> loadSettingData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8230, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8230, new Class[0], Observable.class);
        }
        loadLocalSettingData();
        if (this.mSettingData == null) {
            loadDefaultSettingData();
        }
        return fetchSettingIfNeed();
    }

    /**
     * The body is empty, so loadSettingData's null fallback changes nothing unless a subclass
     * overrides this.
     */
    public void loadDefaultSettingData() {
    }

    /**
     * Reads preferences only when nothing is in memory, so later calls keep fetched data.
     */
    public void loadLocalSettingIfNull() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8231, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8231, new Class[0], Void.TYPE);
        } else if (this.mSettingData == null) {
            loadLocalSettingData();
        }
    }

    /**
     * The returned value is whatever is in memory when this returns. The fetched data lands later
     * through the map step in fetchSetting.
     */
    @NonNull
    public SettingData fetchDataReturnLocal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8232, new Class[0], SettingData.class)) {
            return (SettingData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8232, new Class[0], SettingData.class);
        }
        // Starts a fresh fetch every time, without the interval or mIsFetching check that
        // fetchSettingIfNeed applies.
        RxSubscribeUtil.subscribe2(fetchSetting());
        loadLocalSettingIfNull();
        return getSettingData();
    }
}
