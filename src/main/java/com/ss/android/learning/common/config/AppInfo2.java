package com.ss.android.learning.common.config;

/**
 * Web page settings of the app: the offline-package channel its pages come from, and the channel of
 * the web core package whose version every request reports.
 */
public class AppInfo2 {
    private static final String DEFAULT_CHANNEL = "webview";
    private static final String CORE_CHANNEL = "webview-core";

    public static String getAppInfo() {
        return CORE_CHANNEL;
    }

    public static String getDefaultChannel() {
        return DEFAULT_CHANNEL;
    }
}
