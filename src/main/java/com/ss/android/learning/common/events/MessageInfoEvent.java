/*
 * Mutable holder for a message's title, content, code and level, filled through setters; any field
 * that is never set keeps its default of null or 0.
 */
package com.ss.android.learning.common.events;

public class MessageInfoEvent {
    private String title;
    private String content;
    private int code;
    private int level;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
