/*
 * Three permission states: granted, denied, or not found.
 */
package com.ss.android.learning.common.permissions;

public enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
