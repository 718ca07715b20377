/*
 * Keeps a playlist of daily free audio items that starts from a given list and grows by fetching
 * 15-item pages from CourseDataManager.getDailyFreeContentList. Navigation methods move mPlayIndex
 * within the loaded items and post PlayLessonEvent on the message bus. After construction, every
 * change to mPlayIndex is checked by isValidIndex, so it only moves to a loaded position. When
 * playNext runs past the loaded items and mHasMore is set, loadAudio fetches the next page and
 * stores the returned lastBehotTime and extJson for the following request. It then appends the
 * items and advances with playNextWithLoaded, while isFetching keeps a second request from
 * starting during one in flight.
 */
package com.ss.android.learning.containers.audio.models.playlist;

import android.text.TextUtils;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.containers.audio.events.PlayLessonEvent;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.DailyFreeListEntity;
import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DailyFreeAudioPlayList implements AudioPlayList {
    private static final int DAILY_FREE_TYPE = 2;
    /**
     * Page size; the request and the hasMore check in loadAudio write the same value as the
     * literal 15.
     */
    private static final int LOAD_COUNT = 15;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String className = getClass().getSimpleName();
    /**
     * True while a page request is running; loadAudio returns at once while it is set.
     */
    private transient boolean isFetching;
    private String mContentId;
    /**
     * Sent with each request and replaced by the extJson of each response.
     */
    private String mIntentGdExtJson;
    private boolean mHasMore;
    /**
     * Paging cursor taken from the last response; set to 0 when loadAudio is asked to refresh.
     */
    private int mLastBehotTime;
    private List<IAudioEntity> loadedItems = new ArrayList();
    private int mPlayIndex;

    /**
     * True only for 0 to size-1; with 3 loaded items, -1 and 3 are rejected.
     */
    private boolean isValidIndex(int i) {
        boolean valid = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2501, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2501, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (i < 0 || i >= this.loadedItems.size()) {
            return false;
        } else {
            return valid;
        }
    }

    /**
     * list must be non-null, since ArrayList.addAll throws on null. playIndex is stored without
     * the range check that setPlayIndex applies.
     */
    public DailyFreeAudioPlayList(List<FeedFreeItemEntity> list, String contentId, String gdExtJson, int playIndex, int lastBehotTime, boolean hasMore) {
        this.mContentId = contentId;
        this.mIntentGdExtJson = gdExtJson;
        this.mLastBehotTime = lastBehotTime;
        this.mHasMore = hasMore;
        this.loadedItems.addAll(list);
        this.mPlayIndex = playIndex;
    }

    public int getPlayIndex() {
        return this.mPlayIndex;
    }

    public void setPlayIndex(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2491, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2491, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (isValidIndex(i)) {
            this.mPlayIndex = i;
        }
    }

    public void playIndex(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2492, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2492, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (isValidIndex(i)) {
            BusProvider.post(PlayLessonEvent.ofEntity(this.loadedItems.get(i)));
        }
    }

    public void playNext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2493, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2493, new Class[0], Void.TYPE);
            return;
        }
        int i = this.mPlayIndex + 1;
        if (isValidIndex(i)) {
            playIndex(i);
            setPlayIndex(i);
        } else if (this.mHasMore) {
            loadAudio(false);
        }
    }

    private void playNextWithLoaded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2494, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2494, new Class[0], Void.TYPE);
            return;
        }
        // Sets the index before posting the NEXT event; if the next index is still not loaded,
        // nothing happens.
        int i = this.mPlayIndex + 1;
        if (isValidIndex(i)) {
            setPlayIndex(i);
            BusProvider.post(PlayLessonEvent.of(this.loadedItems.get(i), PlayLessonEvent.PlayEvent.NEXT));
        }
    }

    public void playLast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2495, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2495, new Class[0], Void.TYPE);
            return;
        }
        // Moves back one within the loaded items; at index 0 nothing happens.
        int i = this.mPlayIndex - 1;
        if (isValidIndex(i)) {
            setPlayIndex(i);
            BusProvider.post(PlayLessonEvent.of(this.loadedItems.get(i), PlayLessonEvent.PlayEvent.LAST));
        }
    }

    public int getClassNum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2496, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2496, new Class[0], Integer.TYPE)).intValue();
        }
        // Counts only the items loaded so far, not the full list on the server.
        return this.loadedItems.size();
    }

    public boolean hasNext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2497, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2497, new Class[0], Boolean.TYPE)).booleanValue();
        }
        List<IAudioEntity> list = this.loadedItems;
        if (list == null || list.isEmpty()) {
            return false;
        }
        // True when the next item is loaded or more pages may still be fetched, so it can report
        // true while the next item still needs a request.
        return isValidIndex(this.mPlayIndex + 1) || this.mHasMore;
    }

    public boolean hasLast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2498, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2498, new Class[0], Boolean.TYPE)).booleanValue();
        }
        List<IAudioEntity> list = this.loadedItems;
        if (list == null || list.isEmpty() || !isValidIndex(this.mPlayIndex - 1)) {
            return false;
        }
        return true;
    }

    public IAudioEntity getPlayingLesson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2499, new Class[0], IAudioEntity.class)) {
            return (IAudioEntity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2499, new Class[0], IAudioEntity.class);
        }
        // Returns null when mPlayIndex lies outside the loaded items, for example a constructor
        // value of -1.
        if (isValidIndex(this.mPlayIndex)) {
            return this.loadedItems.get(this.mPlayIndex);
        }
        return null;
    }

    public String toJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2500, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2500, new Class[0], String.class);
        }
        return JsonUtils.toJson(this);
    }

    /**
     * Fetches one page of 15 items after mLastBehotTime. refresh restarts from cursor 0; playNext
     * passes false.
     */
    private void loadAudio(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2502, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2502, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (!this.isFetching) {
            String contentId = this.mContentId;
            // A blank content id ends paging by clearing mHasMore, so hasNext stops counting on a
            // fetch.
            if (contentId == null || TextUtils.isEmpty(contentId)) {
                this.mHasMore = false;
                return;
            }
            this.isFetching = true;
            if (refresh) {
                this.mLastBehotTime = 0;
            }
            CourseDataManager courseDataManager = ServiceManager.getService(CourseDataManager.class);
            // If the service lookup returns null, no request is sent.
            if (courseDataManager != null) {
                ValueHolder<BaseResponse<DailyFreeListEntity>> valueHolder = new ValueHolder<>();
                courseDataManager.getDailyFreeContentList(this.mContentId, 15, this.mLastBehotTime, this.mIntentGdExtJson, valueHolder).subscribe(new Consumer<DailyFreeListEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void accept(DailyFreeListEntity dailyFreeListEntity) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{dailyFreeListEntity}, this, changeQuickRedirect, false, 2503, new Class[]{DailyFreeListEntity.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dailyFreeListEntity}, this, changeQuickRedirect, false, 2503, new Class[]{DailyFreeListEntity.class}, Void.TYPE);
                            return;
                        }
                        // A full page of 15 or more items means more may follow: 15 items keep
                        // mHasMore true, while 9 items or a null list set it false.
                        boolean hasMore = dailyFreeListEntity.items != null && dailyFreeListEntity.items.size() >= 15;
                        if (DailyFreeAudioPlayList.this.mHasMore != hasMore) {
                            DailyFreeAudioPlayList.this.mHasMore = hasMore;
                        }
                        // This response's cursor and extJson are what the next loadAudio sends.
                        DailyFreeAudioPlayList.this.mIntentGdExtJson = dailyFreeListEntity.extJson;
                        DailyFreeAudioPlayList.this.mLastBehotTime = dailyFreeListEntity.lastBehotTime;
                        if (dailyFreeListEntity.items != null) {
                            // Items are appended after the existing ones, so indices already in
                            // use stay valid; the flag is then cleared and playback advances one
                            // step.
                            DailyFreeAudioPlayList.this.loadedItems.addAll(dailyFreeListEntity.items);
                            DailyFreeAudioPlayList.this.isFetching = false;
                            DailyFreeAudioPlayList.this.playNextWithLoaded();
                        }
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void accept(Throwable error) {
                        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 2504, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, 2504, new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // Clearing the flag lets the next playNext retry; a toast is shown for
                        // every error.
                        DailyFreeAudioPlayList.this.isFetching = false;
                        ErrorToastUtils.showErrorToast(LearningApplication.initVersionAndChannel().getContext(), error);
                        // Network errors are only shown as a toast; any other error is also logged
                        // with ErrorLogger.
                        if (!(error instanceof NetworkError)) {
                            ErrorLogger.logException(error, "[DailyFree] Get free list error");
                        }
                    }
                });
            }
        }
    }
}
