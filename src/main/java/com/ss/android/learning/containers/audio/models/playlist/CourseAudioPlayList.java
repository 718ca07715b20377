/*
 * Keeps a playlist of free audio items for one course, loaded page by page from CourseDataManager,
 * and moves playback through it by posting PlayLessonEvent on the message bus. createFromMixedList
 * builds the list from a first batch, keeping only free entries and locating the starting item;
 * the navigation methods then change playIndex and post events. When the next item is not yet
 * loaded, loadIndexAudio and loadNext fetch a page. The request uses a time cursor (mMaxLastTime
 * or mMinLastTime, chosen by mOrderType), and the result is appended to or replaces the loaded
 * items before playNextWithLoaded advances. hasMore, totalCount and isRequesting are shared
 * between the navigation calls and the asynchronous callbacks, so hasNext reads state that those
 * callbacks update.
 */
package com.ss.android.learning.containers.audio.models.playlist;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.audio.events.GuideDialogOpenEvent;
import com.ss.android.learning.containers.audio.events.PlayLessonEvent;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemListInfoEntity;
import com.ss.android.learning.utils.EntityAccessUtils;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.ResourceHolder;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CourseAudioPlayList implements AudioPlayList {
    private static final int DEFAULT_LOAD_MORE_INTERVAL = 10;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so subscriptions from every instance's loadNext are tracked in this one holder.
     */
    protected static transient ResourceHolder mAutoDisposePool = new ResourceHolder();
    private String mGdExtJson;
    /**
     * Set while a page request is in flight. The success and error consumers clear it on each of
     * their exit paths.
     */
    private transient boolean isRequesting;
    public final String className;
    private String courseId;
    /**
     * Becomes false when a page comes back with a null cursor, fewer items than requested, or a
     * non-free first item, or when playNext reaches totalCount; loadIndexAudio sends no request
     * while it is false.
     */
    private boolean hasMore;
    /**
     * Holds only entries that passed filterPlayList's free check; playIndex always refers to a
     * position in this list.
     */
    private List<IAudioEntity> loadedList;
    /**
     * Paging cursors sent with each request; a response's lastTime replaces mMaxLastTime when
     * mOrderType is 0 and mMinLastTime otherwise.
     */
    private long mMaxLastTime;
    private long mMinLastTime;
    private int mOrderType;
    /**
     * -1 means nothing is selected; getPlayingLesson returns null for it.
     */
    private int playIndex;
    /**
     * Starts as the size of the filtered first batch and is reset to loadedList.size() whenever
     * paging ends; hasNext compares against it.
     */
    private int totalCount;

    public void setGdExtJson(String gdExtJson) {
        this.mGdExtJson = gdExtJson;
    }

    private CourseAudioPlayList(String courseId, List<? extends IAudioEntity> list, int orderType, int playPosition) {
        this.isRequesting = false;
        this.className = getClass().getSimpleName();
        this.mOrderType = 1;
        this.hasMore = true;
        this.loadedList = new ArrayList();
        this.playIndex = -1;
        this.courseId = courseId;
        this.mOrderType = orderType;
        if (list != null && !list.isEmpty()) {
            filterPlayList(list);
            // playPosition indexes the unfiltered list, so the chosen item is found by id in
            // loadedList: [A free, B paid, C free] with playPosition 2 gives loadedList [A, C] and
            // playIndex 1. If the chosen item was filtered out, playIndex stays -1; if several ids
            // match, the last one wins.
            String itemId = list.get(playPosition).getItemId();
            for (int index = 0; index < this.loadedList.size(); index++) {
                if (this.loadedList.get(index).getItemId().equals(itemId)) {
                    this.playIndex = index;
                }
            }
            this.totalCount = this.loadedList.size();
            // Seeds a cursor with the batch size: mMinLastTime for order type 1, mMaxLastTime for
            // any other value.
            if (this.mOrderType == 1) {
                this.mMinLastTime = (long) this.loadedList.size();
            } else {
                this.mMaxLastTime = (long) this.loadedList.size();
            }
        }
    }

    public int getPlayIndex() {
        return this.playIndex;
    }

    public void setPlayIndex(int index) {
        this.playIndex = index;
    }

    public void playIndex(int i) {
        // When PatchProxy.isSupport reports a redirect, accessDispatch runs it in place of the
        // body; the same check opens most methods here.
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2478, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2478, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i >= 0) {
            if (i < this.loadedList.size()) {
                BusProvider.post(PlayLessonEvent.ofEntity(this.loadedList.get(i)));
                setPlayIndex(i);
                return;
            }
            loadIndexAudio(i);
        }
    }

    public void playNext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2479, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2479, new Class[0], Void.TYPE);
        } else if (this.playIndex + 1 < this.loadedList.size() || this.playIndex + 1 >= this.totalCount) {
            if (this.playIndex + 1 >= this.totalCount) {
                // With hasMore false, hasNext resyncs totalCount to the loaded size.
                this.hasMore = false;
            }
            playNextWithLoaded();
        } else {
            loadIndexAudio(this.playIndex + 1);
        }
    }

    private void loadIndexAudio(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2480, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2480, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Requests at least 10 items, or the shortfall plus 10. With 8 loaded, i = 9 gives a
        // shortfall of 1 and a page of 10, while i = 30 gives a shortfall of 22 and a page of 32.
        int loadCount = i - this.loadedList.size();
        if (loadCount <= 10) {
            loadCount = 10;
        } else {
            loadCount += 10;
        }
        if (this.hasMore) {
            // loadType 1 appends the returned page to loadedList.
            loadNext(this.courseId, loadCount, 1);
        }
    }

    /**
     * Steps playIndex forward by one and posts a NEXT event when the new index is loaded; it
     * returns without change when hasNext is false. loadNext's success consumer also calls it
     * after merging each page.
     */
    public void playNextWithLoaded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2481, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2481, new Class[0], Void.TYPE);
            return;
        }
        int i = this.playIndex + 1;
        if (!hasNext()) {
            int currentIndex = this.playIndex;
            return;
        } else if (i >= 0 && i < this.loadedList.size()) {
            BusProvider.post(PlayLessonEvent.of(this.loadedList.get(i), PlayLessonEvent.PlayEvent.NEXT));
        }
        this.playIndex = i;
    }

    public void playLast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2482, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2482, new Class[0], Void.TYPE);
            return;
        }
        // Moves back one; at index 0 or below nothing happens. The LAST event is posted only when
        // the target lies within loadedList.
        int i = this.playIndex - 1;
        if (i >= 0) {
            if (i < this.loadedList.size()) {
                BusProvider.post(PlayLessonEvent.of(this.loadedList.get(i), PlayLessonEvent.PlayEvent.LAST));
            }
            this.playIndex = i;
        }
    }

    public int getClassNum() {
        return this.totalCount;
    }

    public boolean hasNext() {
        boolean result = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2483, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2483, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Besides answering, this has a side effect: once hasMore is false it shrinks totalCount
        // to the loaded count, which getClassNum then reports too.
        List<IAudioEntity> list = this.loadedList;
        if (list == null || list.isEmpty()) {
            return false;
        }
        if (!this.hasMore) {
            this.totalCount = this.loadedList.size();
        }
        if (this.playIndex + 1 < this.totalCount) {
            result = true;
        }
        return result;
    }

    public boolean hasLast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2484, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2484, new Class[0], Boolean.TYPE)).booleanValue();
        }
        List<IAudioEntity> list = this.loadedList;
        // Only an empty list or playIndex 0 reports no previous item.
        return (list == null || list.isEmpty() || this.playIndex == 0) ? false : true;
    }

    public IAudioEntity getPlayingLesson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2485, new Class[0], IAudioEntity.class)) {
            return (IAudioEntity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2485, new Class[0], IAudioEntity.class);
        }
        int i = this.playIndex;
        // An out-of-range index, including the initial -1, yields null.
        if (i < 0 || i >= this.loadedList.size()) {
            return null;
        }
        return this.loadedList.get(this.playIndex);
    }

    public void loadNext(String courseId, int loadInterval, final int loadType) {
        if (PatchProxy.isSupport(new Object[]{courseId, new Integer(loadInterval), new Integer(loadType)}, this, changeQuickRedirect, false, 2486, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseId, new Integer(loadInterval), new Integer(loadType)}, this, changeQuickRedirect, false, 2486, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (!this.isRequesting) {
            this.isRequesting = true;
            final int requestCount = loadInterval;
            // The constant arguments 1 and 0 are passed through to getCourseItemList unchanged;
            // the cursor pair, order type, count and mGdExtJson come from this instance.
            RxSubscribeUtil.subscribeTrackedWithErrorHandler(ServiceManager.getService(CourseDataManager.class).getCourseItemList(courseId, Integer.valueOf(1), Long.valueOf(this.mMaxLastTime), Long.valueOf(this.mMinLastTime), Integer.valueOf(this.mOrderType), Integer.valueOf(requestCount), Integer.valueOf(0), this.mGdExtJson), new Consumer<CourseItemListInfoEntity>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void accept(CourseItemListInfoEntity courseItemListInfoEntity) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{courseItemListInfoEntity}, this, changeQuickRedirect, false, 2490, new Class[]{CourseItemListInfoEntity.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{courseItemListInfoEntity}, this, changeQuickRedirect, false, 2490, new Class[]{CourseItemListInfoEntity.class}, Void.TYPE);
                        return;
                    }
                    // A null lastTime means there is no further page: paging stops and totalCount
                    // is fixed at what is already loaded.
                    if (courseItemListInfoEntity.lastTime == null) {
                        CourseAudioPlayList.this.hasMore = false;
                        CourseAudioPlayList courseAudioPlayList = CourseAudioPlayList.this;
                        courseAudioPlayList.totalCount = courseAudioPlayList.loadedList.size();
                        CourseAudioPlayList.this.isRequesting = false;
                        return;
                    }
                    if (CourseAudioPlayList.this.mOrderType == 0) {
                        CourseAudioPlayList.this.mMaxLastTime = courseItemListInfoEntity.lastTime.longValue();
                    } else {
                        CourseAudioPlayList.this.mMinLastTime = courseItemListInfoEntity.lastTime.longValue();
                    }
                    int size = courseItemListInfoEntity.items != null ? courseItemListInfoEntity.items.size() : 0;
                    // A short page ends paging, for example 7 items returned for a request of 10.
                    if (size < requestCount) {
                        CourseAudioPlayList.this.hasMore = false;
                    }
                    if (size > 0) {
                        CourseItemInfoEntity courseItemInfoEntity = courseItemListInfoEntity.items.get(0);
                        // Only the first item decides. If it is free or null, the page is merged,
                        // and filterPlayList drops any non-free items. Otherwise paging stops and
                        // a permission guide dialog event is posted without advancing.
                        if (courseItemInfoEntity == null || EntityAccessUtils.isFreeAudio(courseItemInfoEntity)) {
                            // type 1 appends the loaded items, type 2 replaces the list
                            int type = loadType;
                            if (type == 1) {
                                CourseAudioPlayList.this.filterPlayList(courseItemListInfoEntity.items);
                            } else if (type == 2) {
                                CourseAudioPlayList.this.loadedList.clear();
                                CourseAudioPlayList.this.filterPlayList(courseItemListInfoEntity.items);
                                // Reset so that the following playNextWithLoaded targets index 0
                                // of the new list.
                                CourseAudioPlayList.this.playIndex = -1;
                            }
                        } else {
                            CourseAudioPlayList.this.hasMore = false;
                            CourseAudioPlayList.this.isRequesting = false;
                            BusProvider.post(new GuideDialogOpenEvent(GuideDialogOpenEvent.Type.PERMISSION));
                            return;
                        }
                    }
                    CourseAudioPlayList.this.isRequesting = false;
                    // Advances one step after the merge; with an empty page it still runs against
                    // the existing list.
                    CourseAudioPlayList.this.playNextWithLoaded();
                }
            }, new Consumer<Throwable>() {
                public void accept(Throwable throwable) throws Exception {
                    // Clearing the flag lets a later loadNext retry; the error then goes to the
                    // shared error consumer.
                    CourseAudioPlayList.this.isRequesting = false;
                    RxSubscribeUtil.errorConsumer.accept(throwable);
                }
            }, mAutoDisposePool);
        }
    }

    /**
     * Appends the free entries of list to loadedList in order and skips the rest; null is ignored
     * and duplicates are not checked.
     */
    public void filterPlayList(List<? extends IAudioEntity> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 2487, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 2487, new Class[]{List.class}, Void.TYPE);
        } else if (list != null) {
            for (IAudioEntity next : list) {
                if (EntityAccessUtils.isFreeAudio(next)) {
                    this.loadedList.add(next);
                }
            }
        }
    }

    public void setOrderType(int orderType) {
        this.mOrderType = orderType;
    }

    /**
     * The only way to build an instance, since the constructor is private; list may mix free and
     * paid entries.
     */
    public static CourseAudioPlayList createFromMixedList(String courseId, List<? extends IAudioEntity> list, int orderType, int playPosition) {
        if (PatchProxy.isSupport(new Object[]{courseId, list, new Integer(orderType), new Integer(playPosition)}, null, changeQuickRedirect, true, 2488, new Class[]{String.class, List.class, Integer.TYPE, Integer.TYPE}, CourseAudioPlayList.class)) {
            return (CourseAudioPlayList) PatchProxy.accessDispatch(new Object[]{courseId, list, new Integer(orderType), new Integer(playPosition)}, null, changeQuickRedirect, true, 2488, new Class[]{String.class, List.class, Integer.TYPE, Integer.TYPE}, CourseAudioPlayList.class);
        }
        return new CourseAudioPlayList(courseId, list, orderType, playPosition);
    }

    public String toJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2489, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2489, new Class[0], String.class);
        }
        return JsonUtils.toJson(this);
    }
}
