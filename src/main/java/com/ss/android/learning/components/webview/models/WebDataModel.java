package com.ss.android.learning.components.webview.models;

/**
 * One window property handed to a web page: its name and its value as a JavaScript expression.
 */
public class WebDataModel {
    private final String key;
    private final String data;

    public WebDataModel(String key, String data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public String getData() {
        return data;
    }
}
