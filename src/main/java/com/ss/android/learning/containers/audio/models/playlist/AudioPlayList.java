/*
 * Defines an ordered queue of audio lessons: the current index, moving to a given, next or
 * previous item, item count, the playing entity, and a JSON form.
 */
package com.ss.android.learning.containers.audio.models.playlist;

import com.ss.android.learning.models.audio.IAudioEntity;

public interface AudioPlayList {
    int getPlayIndex();

    void setPlayIndex(int i);

    void playIndex(int i);

    void playNext();

    void playLast();

    int getClassNum();

    boolean hasNext();

    boolean hasLast();

    IAudioEntity getPlayingLesson();

    String toJson();
}
