/*
 * Field-less class, so an instance carries only its type.
 */
package com.ss.android.learning.containers.course.events;

public class EmptyMarker {
}
