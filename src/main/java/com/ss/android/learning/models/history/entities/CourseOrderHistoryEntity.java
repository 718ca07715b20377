/*
 * Plain row holder for saved list orders: a nullable Long id, the user and course it belongs to,
 * and one int order each for the audio, video, article and contents lists. The getters and setters
 * copy values with no checks. The three constructors fill all, some or none of the fields.
 */
package com.ss.android.learning.models.history.entities;

/**
 * 课程目录各列表上次选的排序（COURSE_ORDER_HISTORY 表的一行），按课程和用户保存
 */
public class CourseOrderHistoryEntity {
    /**
     * A boxed Long, so a row built without an id holds null here.
     */
    private Long id;
    private String userId;
    private String courseId;
    private int audioOrder;
    private int videoOrder;
    private int articleOrder;
    private int contentsOrder;

    /**
     * Arguments map to the fields in declaration order.
     */
    public CourseOrderHistoryEntity(Long id, String userId, String courseId, int audioOrder, int videoOrder, int articleOrder, int contentsOrder) {
        this.id = id;
        this.userId = userId;
        this.courseId = courseId;
        this.audioOrder = audioOrder;
        this.videoOrder = videoOrder;
        this.articleOrder = articleOrder;
        this.contentsOrder = contentsOrder;
    }

    /**
     * Sets only the contents order, so the audio, video and article orders stay 0.
     */
    public CourseOrderHistoryEntity(Long id, String userId, String courseId, int contentsOrder) {
        this.id = id;
        this.userId = userId;
        this.courseId = courseId;
        this.contentsOrder = contentsOrder;
    }

    /**
     * Leaves id, userId and courseId null and all four orders 0.
     */
    public CourseOrderHistoryEntity() {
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

    public int getAudioOrder() {
        return audioOrder;
    }

    public void setAudioOrder(int audioOrder) {
        this.audioOrder = audioOrder;
    }

    public int getVideoOrder() {
        return videoOrder;
    }

    public void setVideoOrder(int videoOrder) {
        this.videoOrder = videoOrder;
    }

    public int getArticleOrder() {
        return articleOrder;
    }

    public void setArticleOrder(int articleOrder) {
        this.articleOrder = articleOrder;
    }

    public int getContentsOrder() {
        return contentsOrder;
    }

    public void setContentsOrder(int contentsOrder) {
        this.contentsOrder = contentsOrder;
    }
}
