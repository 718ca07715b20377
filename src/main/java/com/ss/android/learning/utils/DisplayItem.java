package com.ss.android.learning.utils;

/**
 * An entity that gson writes back with the JSON it was read from (ObjectWithOriginalJsonAdapter).
 */
public interface DisplayItem {
}
