package com.ss.android.learning;

/**
 * Build settings of the app: this build is not a debug build.
 */
public class AppConfig {
    public static final Boolean DEBUG = Boolean.FALSE;
}
