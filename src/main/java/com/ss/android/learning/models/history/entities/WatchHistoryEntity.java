/*
 * Plain row holder for a last watched item: a nullable Long id, user id, course id, item id, an
 * int watchType and a Long watchTime. It is filled by the full constructor, or by setters after
 * the empty one, with no checks.
 */
package com.ss.android.learning.models.history.entities;

/**
 * 最近观看记录（WATCH_HISTORY 表的一行）：某用户在某课程下最后看/听的条目，按 watchType 区分音频、视频、文章
 */
public class WatchHistoryEntity {
    private Long id;
    private String userId;
    private String courseId;
    private String itemId;
    /**
     * The empty constructor leaves it 0.
     */
    private int watchType;
    /**
     * Boxed, unlike watchType, so it can be null. Unboxing a null value into a long throws
     * NullPointerException.
     */
    private Long watchTime;

    /**
     * Parameters follow the field order.
     */
    public WatchHistoryEntity(Long id, String userId, String courseId, String itemId, int watchType, Long watchTime) {
        this.id = id;
        this.userId = userId;
        this.courseId = courseId;
        this.itemId = itemId;
        this.watchType = watchType;
        this.watchTime = watchTime;
    }

    public WatchHistoryEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getWatchType() {
        return watchType;
    }

    public void setWatchType(int watchType) {
        this.watchType = watchType;
    }

    public Long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(Long watchTime) {
        this.watchTime = watchTime;
    }
}
