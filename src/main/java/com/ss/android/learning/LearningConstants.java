/*
 * Holds one global debug switch, set to false.
 */
package com.ss.android.learning;

public final class LearningConstants {
    public static final Boolean DEBUG = false;
}
