/*
 * Holds a fixed, in-memory sequence of audio entities and moves a cursor through it, posting a
 * PlayLessonEvent on the message bus whenever a lesson is chosen to play. The constructor builds
 * the list once. playIndex, playNext and playLast move the cursor and post an event, while
 * setPlayIndex moves it silently. Every move is checked by isValidIndex, so an out-of-range
 * request is dropped without changing the cursor or posting.
 */
package com.ss.android.learning.containers.audio.models.playlist;

import com.ss.android.learning.containers.audio.events.PlayLessonEvent;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.messagebus.BusProvider;

import java.util.ArrayList;
import java.util.List;

public class FixedAudioPlayList implements AudioPlayList {

    public final String className = getClass().getSimpleName();
    private List<IAudioEntity> fixedList = new ArrayList<>();
    /**
     * Starts at -1, meaning nothing is playing yet; from there hasNext is true for a non-empty
     * list and playNext plays element 0.
     */
    private int playIndex = -1;

    /**
     * A null argument leaves the list empty, so every play call is ignored and getPlayingLesson
     * returns null.
     */
    public FixedAudioPlayList(List<? extends IAudioEntity> iLessonEntities) {
        if (iLessonEntities == null) {
            return;
        }
        for (IAudioEntity iAudioEntity : iLessonEntities) { // need match to courseItem
            // A downloaded entry is replaced by its course item, with the download's local URL,
            // token and ext JSON copied onto it. Entries with no course item are dropped, so the
            // list can be shorter than the input and indices shift.
            if (iAudioEntity instanceof DownloadInfoEntity) {
                CourseItemInfoEntity courseItem = ((DownloadInfoEntity) iAudioEntity).getItemInfo();
                if (courseItem == null) {
                    continue;
                }
                courseItem.setIsLocal(true);
                courseItem.setLocalUrl(iAudioEntity.getLocalUrl());
                courseItem.setToken(iAudioEntity.getToken());
                courseItem.setGdExtJson(iAudioEntity.getGdExtJson());
                fixedList.add(courseItem);
            } else {
                fixedList.add(iAudioEntity);
            }
        }
    }

    @Override
    public int getPlayIndex() {
        return playIndex;
    }

    @Override
    public void setPlayIndex(int index) {
        if (!isValidIndex(index)) {
            return;
        }
        this.playIndex = index;
    }

    @Override
    public void playIndex(int index) {
        if (!isValidIndex(index)) {
            return;
        }
        // Unlike playNext and playLast, this posts an event with no NEXT or LAST tag.
        BusProvider.post(PlayLessonEvent.ofEntity(fixedList.get(index)));
        setPlayIndex(index);
    }

    @Override
    public void playNext() {
        // Example with a list of three at index 2: index 3 is not valid, so nothing is posted and
        // the cursor stays on the last item.
        if (!isValidIndex(playIndex + 1)) {
            return;
        }
        playIndex++;
        BusProvider.post(PlayLessonEvent.of(fixedList.get(playIndex), PlayLessonEvent.PlayEvent.NEXT));
    }

    @Override
    public void playLast() {
        if (!isValidIndex(playIndex - 1)) {
            return;
        }
        playIndex--;
        BusProvider.post(PlayLessonEvent.of(fixedList.get(playIndex), PlayLessonEvent.PlayEvent.LAST));
    }

    @Override
    public int getClassNum() {
        return fixedList.size();
    }

    @Override
    public boolean hasNext() {
        if (fixedList == null || fixedList.isEmpty()) {
            return false;
        }
        return playIndex + 1 < fixedList.size();
    }

    @Override
    public boolean hasLast() {
        if (fixedList == null || fixedList.isEmpty()) {
            return false;
        }
        // True only from index 1 upward; at index 0 or at the initial -1 there is nothing before.
        return playIndex - 1 >= 0;
    }

    @Override
    public IAudioEntity getPlayingLesson() {
        if (fixedList == null || fixedList.isEmpty()) {
            return null;
        }
        if (isValidIndex(playIndex)) {
            return fixedList.get(playIndex);
        } else {
            return null;
        }
    }

    @Override
    public String toJson() {
        return JsonUtils.toJson(this);
    }

    private boolean isValidIndex(int index) {
        return index >= 0 && index < fixedList.size();
    }

}
