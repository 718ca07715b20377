/*
 * Abstract base for a keyed cache that serves data from memory or a private preferences file and
 * refreshes it from a caller-supplied network Observable. getData emits Pair values tagged local
 * or online through a ReplaySubject and writes online results back through save. save updates the
 * in-memory map before persisting JSON under getCacheKey. Subclasses supply JSON parsing, the
 * storage key and the merge rule, and may override emptiness, equality and default data. Scroll
 * positions are kept per key in a separate memory-only map.
 */
package com.ss.android.learning.models.index;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.ReplaySubject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class ViewPagerCacheDataManager<Key, DataType> {
    /**
     * Fetch modes for getData; FETCH_LOCAL_ONLY and FETCH_LOCAL_PREFER take identical paths there.
     */
    public static final int FETCH_LOCAL_FIRST = 0;
    public static final int FETCH_LOCAL_ONLY = 1;
    public static final int FETCH_LOCAL_PREFER = 3;
    public static final int FETCH_ONLINE_ONLY = 2;
    /**
     * Tags for the first element of each Pair from getData, which writes the literals 0 and 1 with
     * the same meaning.
     */
    public static final int FROM_LOCAL = 0;
    public static final int FROM_ONLINE = 1;
    public static final String KEY_PREFERENCE_VIEWPAGER_CACHE = "viewPagerCache";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Last scroll position per key, kept in memory only; clearCache does not touch it.
     */
    protected Map<Key, Integer> mScrollCache = new HashMap();
    protected WeakReference<Context> mContext;
    /**
     * Filled only by save(key, data, replace). getCachedData reads the file without copying into
     * this map, so hasLoadCache stays false until the first save for that key.
     */
    protected Map<Key, DataType> mCache = new HashMap();
    private final Context mAppContext;

    /**
     * Receives the raw stored string, or the empty default when nothing is stored for the key, so
     * implementations must handle that case.
     */
    public abstract DataType convertJSONToData(String value);

    public DataType getDefaultData() {
      return  null;
    }

    public abstract String getCacheKey(Key key);

    /**
     * Decides cache misses in getCachedData and getData; widening it in a subclass changes when
     * getData falls back to an online fetch.
     */
    public boolean isEmpty(DataType dataType) {

        return dataType == null;
    }

    /**
     * With the default false, every online result in getData is emitted and saved; returning true
     * suppresses both for data equal to the cached value.
     */
    public boolean isSame(DataType dataType, DataType dataType2) {
        return false;
    }

    /**
     * save calls this with isFetch false and the current in-memory entry as localInfo, which is
     * null when the key has not been saved in this instance.
     */
    public abstract DataType mergeInfo(DataType localInfo, DataType webInfo, boolean isFetch);

    public ViewPagerCacheDataManager(Context context) {
        this.mContext = new WeakReference<>(context);
        this.mAppContext = context.getApplicationContext();
    }

    public SharedPreferences getSharedPreference() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8017, new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8017, new Class[0], SharedPreferences.class);
        }
        // The application context keeps the preferences independent of the referenced context's
        // lifetime.
        return this.mAppContext.getSharedPreferences(KEY_PREFERENCE_VIEWPAGER_CACHE, Context.MODE_PRIVATE);
    }

    public DataType getLocalDataDirectly(Key key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 8018, new Class[]{Object.class}, Object.class)) {
            return (DataType) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 8018, new Class[]{Object.class}, Object.class);
        }
        // Reads straight from the file; mCache is neither consulted nor updated.
        return convertJSONToData(getSharedPreference().getString(getCacheKey(key), ""));
    }

    /**
     * When useMemory is true, memory is consulted before the preference file. Otherwise only the
     * file is read. An empty result from both falls back to getDefaultData, which is null unless
     * overridden.
     */
    public DataType getCachedData(Key key, boolean useMemory) {
        if (PatchProxy.isSupport(new Object[]{key, new Byte(useMemory ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8019, new Class[]{Object.class, Boolean.TYPE}, Object.class)) {
            return (DataType) PatchProxy.accessDispatch(new Object[]{key, new Byte(useMemory ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8019, new Class[]{Object.class, Boolean.TYPE}, Object.class);
        }
        DataType dataType = null;
        if (useMemory) {
            dataType = this.mCache.get(key);
        }
        // Example: useMemory true with no memory entry gives null, and isEmpty(null) is true, so
        // the file is read. If that parse is also empty, getDefaultData is returned.
        if (isEmpty(dataType)) {
            dataType = getLocalDataDirectly(key);
        }
        return isEmpty(dataType) ? getDefaultData() : dataType;
    }

    public Observable<DataType> getOnlineData(Observable<DataType> observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, this, changeQuickRedirect, false, 8020, new Class[]{Observable.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{observable}, this, changeQuickRedirect, false, 8020, new Class[]{Observable.class}, Observable.class);
        }
        // The source is subscribed immediately rather than on first downstream subscription, so
        // the replay lets late subscribers still receive the item or error.
        final ReplaySubject subject = ReplaySubject.create();
        // Only the first item is forwarded: onComplete follows it, and the completed subject
        // ignores any later items from the source.
        observable.subscribe(new Consumer<DataType>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(DataType dataType) throws Exception {
                if (PatchProxy.isSupport(new Object[]{dataType}, this, changeQuickRedirect, false, 8030, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dataType}, this, changeQuickRedirect, false, 8030, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                subject.onNext(dataType);
                subject.onComplete();
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(final Throwable throwable) throws Exception {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 8031, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 8031, new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Forward the error after a short delay
                    Completable.complete().delay(300, TimeUnit.MILLISECONDS).doOnComplete(new Action() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() throws Exception {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8032, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8032, new Class[0], Void.TYPE);
                                return;
                            }
                            // delay uses RxJava's computation scheduler by default, so subscribers
                            // get the error on that thread 300 ms after the failure.
                            subject.onError(throwable);
                        }
                    }).subscribe();
                }
            }
        });
        return subject;
    }

    /**
     * Mode: 0 emits the cache, then fetches online. 1 and 3 emit the cache only. 2 fetches online
     * only. replace is passed to save to choose between replacing and merging. On a cache miss
     * every local mode falls back to mode 0, so 1 and 3 still emit online data when nothing is
     * cached.
     */
    public Observable<Pair<Integer, DataType>> getData(int mode, final Key key, Observable<DataType> observable, final boolean replace) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), key, observable, new Byte(replace ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8021, new Class[]{Integer.TYPE, Object.class, Observable.class, Boolean.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(mode), key, observable, new Byte(replace ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8021, new Class[]{Integer.TYPE, Object.class, Observable.class, Boolean.TYPE}, Observable.class);
        }
        // The online source is subscribed inside this call, so the request starts even if the
        // caller never subscribes; replay keeps every Pair for later subscribers.
        final ReplaySubject subject = ReplaySubject.create();
        DataType dataType = null;
        // Local modes emit cached data first; without cached data fall back to fetching online
        if (mode == 0 || mode == 1 || mode == 3) {
            // This always checks memory first, whatever replace is.
            dataType = getCachedData(key, true);
            if (isEmpty(dataType)) {
                // Example: mode 3 with nothing cached becomes 0 here, so only an online Pair is
                // emitted, and isSame compares it against a null cached value.
                mode = 0;
            } else {
                // Emitted synchronously before getData returns; the replay still delivers it to
                // later subscribers.
                subject.onNext(new Pair(0, dataType));
            }
        }
        if (mode == 0 || mode == 2) {
            // Holds the cached value in mode 0 and null in mode 2, where no local read happens.
            final DataType cachedData = dataType;
            observable.subscribe(new Consumer<DataType>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(DataType dataType) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{dataType}, this, changeQuickRedirect, false, 8033, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dataType}, this, changeQuickRedirect, false, 8033, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    // When isSame is true, nothing is emitted or saved, but the subject still
                    // completes, leaving only the local Pair.
                    if (!ViewPagerCacheDataManager.this.isSame(cachedData, dataType)) {
                        subject.onNext(new Pair(1, dataType));
                        // Subscribers see the raw online value, while any merge from replace false
                        // changes only what is stored.
                        ViewPagerCacheDataManager.this.save(key, dataType, replace);
                    }
                    // Completing after the first item drops any later items from the source.
                    subject.onComplete();
                }
            }, new Consumer<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(final Throwable throwable) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 8034, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 8034, new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Forward the error after a short delay
                        Completable.complete().delay(300, TimeUnit.MILLISECONDS).doOnComplete(new Action() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void run() throws Exception {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8035, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8035, new Class[0], Void.TYPE);
                                    return;
                                }
                                // In mode 0, subscribers may already hold the local Pair when this
                                // error arrives 300 ms after the failure.
                                subject.onError(throwable);
                            }
                        }).subscribe();
                    }
                }
            });
        } else {
            // Reached by modes 1 and 3 on a cache hit and by any unrecognised mode; the passed
            // observable is never subscribed, so no request is made.
            subject.onComplete();
        }
        return subject;
    }

    /**
     * replace true replaces the entry. replace false merges the new data into the current in-memory
     * entry. Memory is updated first, then the result is persisted.
     */
    public void save(Key key, DataType dataType, boolean replace) {
        if (PatchProxy.isSupport(new Object[]{key, dataType, new Byte(replace ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8022, new Class[]{Object.class, Object.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, dataType, new Byte(replace ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8022, new Class[]{Object.class, Object.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (!replace) {
            // Example: replace false with no earlier save for the key passes null as localInfo, so
            // mergeInfo must accept a null local value.
            dataType = mergeInfo(this.mCache.get(key), dataType, false);
        }
        // Memory is updated first, so getCachedData with useMemory sees the new value at once,
        // independent of the asynchronous file write.
        this.mCache.put(key, dataType);
        save(key, dataType);
    }

    public void save(Key key, DataType dataType) {
        if (PatchProxy.isSupport(new Object[]{key, dataType}, this, changeQuickRedirect, false, 8023, new Class[]{Object.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, dataType}, this, changeQuickRedirect, false, 8023, new Class[]{Object.class, Object.class}, Void.TYPE);
            return;
        }
        SharedPreferences.Editor edit = getSharedPreference().edit();
        // The stored JSON must round-trip through the subclass's convertJSONToData, which reads
        // this same getCacheKey entry.
        edit.putString(getCacheKey(key), JsonUtils.toJson(dataType));
        edit.apply();
    }

    public boolean hasLoadCache(Key key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 8024, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 8024, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // True only after save(key, data, replace) since the last clearCache. A value in the file
        // alone does not count, while a saved null does.
        return this.mCache.containsKey(key);
    }

    public void clearCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8025, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8025, new Class[0], Void.TYPE);
            return;
        }
        // Only memory is cleared; the file keeps its entries, so getCachedData still finds them
        // afterwards.
        this.mCache.clear();
    }

    public void saveScroll(Key key, int i) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(i)}, this, changeQuickRedirect, false, 8026, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Integer(i)}, this, changeQuickRedirect, false, 8026, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mScrollCache.put(key, Integer.valueOf(i));
    }

    public int getScroll(Key key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 8027, new Class[]{Object.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 8027, new Class[]{Object.class}, Integer.TYPE)).intValue();
        } else if (this.mScrollCache.containsKey(key)) {
            // Keys with no saved position give 0, the same as a saved position of 0.
            return this.mScrollCache.get(key).intValue();
        } else {
            return 0;
        }
    }

    public void removeCacheData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8028, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8028, new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences.Editor edit = getSharedPreference().edit();
        // Clears the whole viewPagerCache file, so entries written by every instance sharing that
        // file are removed, not just this subclass's keys.
        edit.clear();
        edit.apply();
    }

    public void clearAndRemoveCacheData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8029, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8029, new Class[0], Void.TYPE);
            return;
        }
        // Memory is cleared first, then the file; scroll positions survive both.
        clearCache();
        removeCacheData();
    }
}
