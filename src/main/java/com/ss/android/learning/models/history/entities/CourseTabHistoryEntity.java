/*
 * Plain row holder for the saved course tab: a nullable Long id, a course id, a user id and an int
 * tab. It is filled by the full constructor, or by setters after the empty one.
 */
package com.ss.android.learning.models.history.entities;

/**
 * 课程页上次停留的标签（COURSE_TAB_HISTORY 表的一行），按课程和用户保存
 */
public class CourseTabHistoryEntity {
    private Long id;
    private String courseId;
    private String userId;
    /**
     * The empty constructor leaves it 0, so an unset row reads as tab 0.
     */
    private int tab;

    public CourseTabHistoryEntity(Long id, String courseId, String userId, int tab) {
        this.id = id;
        this.courseId = courseId;
        this.userId = userId;
        this.tab = tab;
    }

    public CourseTabHistoryEntity() {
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
