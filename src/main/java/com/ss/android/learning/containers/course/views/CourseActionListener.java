/*
 * Declares two callbacks, onShow and onHide, that take no arguments.
 */
package com.ss.android.learning.containers.course.views;

public interface CourseActionListener {
    void onShow();
    void onHide();
}
