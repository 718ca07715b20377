/*
 * Holds two fixed integer codes shared as public constants.
 */
package com.ss.android.learning.utils.abtest;

public class RequestCodes {
    public static final Integer requestCode = 483249;

    public static final Integer resultCode = 483250;
}
