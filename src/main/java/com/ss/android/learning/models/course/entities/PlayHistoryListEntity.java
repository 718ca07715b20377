/*
 * Holds a page of play history as Gson reads it: the play_list entries and a behot_time value.
 */
package com.ss.android.learning.models.course.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayHistoryListEntity {
    @SerializedName("play_list")
    public List<PlayHistoryItemEntity> playLists;
    @SerializedName("behot_time")
    public int lastBehotTime;

    public PlayHistoryListEntity() {
    }
}
