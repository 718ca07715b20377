/*
 * Plays a chain of course items one at a time, fetching each item from CourseDataManager by ID and
 * finding its neighbours through the before/after IDs in its item list. play, playNext and
 * playLast all run through loadAudio. A free item becomes the current lesson and is announced on
 * the message bus, then its neighbour IDs are stored and the following item is fetched ahead to
 * decide whether hasNext may report true. The list has no count or position, so the index methods
 * return fixed values or do nothing.
 */
package com.ss.android.learning.containers.audio.models.playlist;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.learning.containers.audio.events.PlayLessonEvent;
import com.ss.android.learning.helpers.AudioPlayHelper;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoItemList;
import com.ss.android.learning.utils.EntityAccessUtils;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.ResourceHolder;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.functions.Consumer;

public class PlayHistoryAudioPlayList implements AudioPlayList {

    public final String className = getClass().getSimpleName();
    private String itemId;
    private String exJson;
    private CourseItemInfoEntity currentPlaying;
    private String beforeItemId;
    private String afterItemId;
    private boolean hasMore = true;
    /**
     * Static, so one pool of tracked subscriptions is shared by every instance of this class.
     */
    private static transient ResourceHolder mAutoDisposePool = new ResourceHolder();
    // 1 keeps the list's own before/after order, any other value swaps it
    private int mOrderType = 1;

    public PlayHistoryAudioPlayList(String itemId, String exJson) {
        this.itemId = itemId;
        this.exJson = exJson;
    }

    @Override
    public void playNext() {
        // Before the first load, or when the current item has no after ID, this falls back to the
        // item the list was created with. That field never changes, so the fallback always returns
        // to the starting item.
        loadAudio(afterItemId == null ? itemId : afterItemId, exJson, true);
    }

    @Override
    public void playLast() {
        loadAudio(beforeItemId == null ? itemId : beforeItemId, exJson, false);
    }

    public void play(){
        loadAudio(itemId, exJson, true);
    }

    @Override
    public int getClassNum() {
        // Returns -1 because the list holds no item count; items are found one fetch at a time.
        return -1;
    }

    @Override
    public boolean hasNext() {
        if (currentPlaying == null) {
            return false;
        }
        if (currentPlaying.getItemList() == null) {
            return false;
        }
        // hasMore is false while the item after the current one is not free; each look-ahead
        // sets it again.
        if (!hasMore) {
            return false;
        }
        return afterItemId != null;
    }

    @Override
    public boolean hasLast() {
        if (currentPlaying == null) {
            return false;
        }
        if (currentPlaying.getItemList() == null) {
            return false;
        }
        return beforeItemId != null;
    }

    @Override
    public IAudioEntity getPlayingLesson() {
        return currentPlaying;
    }

    @Override
    public int getPlayIndex() {
        return 0;
    }

    @Override
    public void playIndex(int index) {

    }

    @Override
    public void setPlayIndex(int index) {

    }

    public void loadAudio(final String itemId, String exJson, final boolean isNext) {
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(ServiceManager.getService(CourseDataManager.class)
                        .getCourseItemInfo(itemId, exJson, new ValueHolder<>()),
                new Consumer<CourseItemInfoEntity>() {
                    @Override
                    public void accept(CourseItemInfoEntity itemEntity) throws Exception {
                        // A non-free item is not played: the current lesson and neighbour IDs stay
                        // as they were and only hasMore is cleared, so hasNext turns false.
                        if (!EntityAccessUtils.isFreeCourseItem(itemEntity)) {
                            hasMore = false;
                            return;
                        }

                        currentPlaying = itemEntity;
                        AudioPlayHelper.updatePlayerViewState(true, true);
                        // Tags the item with the ext JSON passed to this call, before the event
                        // that carries it is posted.
                        itemEntity.setGdExtJson(exJson);
                        BusProvider.post(PlayLessonEvent.of(itemEntity, isNext ?
                                PlayLessonEvent.PlayEvent.NEXT : PlayLessonEvent.PlayEvent.LAST));
                        // Without an item list the previous neighbour IDs are kept and no
                        // look-ahead runs, but hasNext and hasLast both return false for such an
                        // item.
                        if (itemEntity.getItemList() == null) {
                            return;
                        }
                        CourseItemInfoItemList list = itemEntity.getItemList();

                        // Example with before "A" and after "C": order type 1 makes playNext load
                        // C, while any other value makes playNext load A and playLast load C.
                        if (mOrderType == 1) {
                            beforeItemId = list.beforeItemId;
                            afterItemId = list.afterItemId;
                        } else {
                            beforeItemId  = list.afterItemId;
                            afterItemId = list.beforeItemId;
                        }

                        // Fetches the next item ahead of time only to set hasMore by whether it is
                        // free.
                        checkNextPermission(afterItemId, exJson);
                    }
                }, RxSubscribeUtil.errorConsumer, mAutoDisposePool);
    }

    private void checkNextPermission(String nextItemId, final String exJson) {
        RxSubscribeUtil.subscribeTracked(ServiceManager.getService(CourseDataManager.class)
                        .getCourseItemInfo(nextItemId, exJson, new ValueHolder<>()),
                new Consumer<CourseItemInfoEntity>() {
                    @Override
                    public void accept(CourseItemInfoEntity courseItemInfoEntity) throws Exception {
                        // Until this result arrives, hasMore keeps whatever the last check set, so
                        // hasNext may report the previous item's state.
                        hasMore = EntityAccessUtils.isFreeCourseItem(courseItemInfoEntity);
                    }
                }, mAutoDisposePool);
    }

    @Override
    public String toJson() {
        return JsonUtils.toJson(this);
    }

    public void setOrderType(int orderType) {
        mOrderType = orderType;
    }
}
