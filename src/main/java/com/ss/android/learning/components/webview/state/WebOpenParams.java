/*
 * Carries the values for opening a page: visibility, title, URL and source, in public, mutable
 * fields.
 */
package com.ss.android.learning.components.webview.state;

public class WebOpenParams {
    public boolean visible;
    public String title;
    public String url;
    public String source;

    public WebOpenParams(boolean visible, String title, String url, String source) {
        this.visible = visible;
        this.title = title;
        this.url = url;
        this.source = source;
    }
}
