package com.ss.android.learning.config;

import com.ss.android.learning.helpers.LocalEnvHelper;

/**
 * Debug switches: the local-channel build is the debug build.
 */
public class DebugConfig {

    public static boolean isDebugMode() {
        return LocalEnvHelper.isLocalEnv();
    }
}
