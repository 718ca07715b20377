package com.ss.android.learning.components.webview.bridge.modules.page;

import com.ss.android.baselibrary.files.logging.AppLogger;

/**
 * The lifecycle state the web page last reported (TTRComponent.lifecycle); the page's presenter
 * records it again whenever the page starts.
 */
public class PageStateModule {
    private static final PageStateModule INSTANCE = new PageStateModule();

    private volatile String state;

    public static PageStateModule getInstance() {
        return INSTANCE;
    }

    public String getState() {
        return state;
    }

    public static void updateState(String state) {
        INSTANCE.state = state;
        AppLogger.debug("PageStateModule", "page state: " + state);
    }
}
