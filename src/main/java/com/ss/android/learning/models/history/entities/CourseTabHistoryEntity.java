package com.ss.android.learning.models.history.entities;

/**
 * The tab of a course page a user last had open.
 * Stored in the COURSE_TAB_HISTORY table by CourseTabHistoryEntityDao.
 */
public class CourseTabHistoryEntity {
    private Long id;
    private String courseId;
    private String userId;
    private int tab;

    public CourseTabHistoryEntity() {
    }

    public CourseTabHistoryEntity(Long id, String courseId, String userId, int tab) {
        this.id = id;
        this.courseId = courseId;
        this.userId = userId;
        this.tab = tab;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
