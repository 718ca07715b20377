/*
 * Holds one course status constant, COURSE_STATUS_ONLINE, equal to 20.
 */
package com.ss.android.learning.models.course.constant;

// TODO: 是否必要移动到网络list包内
public class CourseInfoConstants {

    public static final int COURSE_STATUS_ONLINE = 20;
}
