package com.ss.android.learning.components.webview.events;

/**
 * The outcome of a share the page asked for (TTRShare.showAll).
 */
public class ShareEvent {
    private final boolean success;
    private final String message;

    public ShareEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
