package com.ss.android.learning.common.config;

/**
 * Web page settings of the app: the offline-package channel its pages come from.
 */
public class AppInfo2 {
    private static final String DEFAULT_CHANNEL = "webview";

    public static String getDefaultChannel() {
        return DEFAULT_CHANNEL;
    }
}
