package com.ss.android.learning.models.history.entities;

/**
 * The last time a user watched or heard an item of a course, and how (watchType).
 * Stored in the WATCH_HISTORY table by WatchHistoryEntityDao.
 */
public class WatchHistoryEntity {
    private Long id;
    private String userId;
    private String courseId;
    private String itemId;
    private int watchType;
    private Long watchTime;

    public WatchHistoryEntity() {
    }

    public WatchHistoryEntity(Long id, String userId, String courseId, String itemId, int watchType, Long watchTime) {
        this.id = id;
        this.userId = userId;
        this.courseId = courseId;
        this.itemId = itemId;
        this.watchType = watchType;
        this.watchTime = watchTime;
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
