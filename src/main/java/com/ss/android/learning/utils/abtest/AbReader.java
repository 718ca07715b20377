/*
 * Read-only access to a feature's group string and numeric group id.
 */
package com.ss.android.learning.utils.abtest;

public interface AbReader {
    String getGroup(String name);

    Integer getGroupId(String name);
}
