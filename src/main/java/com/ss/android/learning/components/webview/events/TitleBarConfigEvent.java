/*
 * Carries a title-bar setup for a web page: a title, left and right JSON objects, and two
 * tri-state flags for a bottom border and a transition title.
 */
package com.ss.android.learning.components.webview.events;

import org.json.JSONObject;

public class TitleBarConfigEvent {

    /**
     * The three MODE values form a tri-state; both flags start at MODE_UNKNOWN, so an unset flag
     * differs from one set to MODE_NO.
     */
    public static final int MODE_UNKNOWN = 0;
    public static final int MODE_NO = 1;
    public static final int MODE_YES = 2;

    private String title;
    private JSONObject left;
    private JSONObject right;

    //有一条水平边框
    private int hasBottomBorderMode = MODE_UNKNOWN;
    private int useTransitionTitleMode = MODE_UNKNOWN;

    /**
     * Only the title and JSON objects are set here, stored by reference; the two flags keep
     * MODE_UNKNOWN until their setters run.
     */
    public TitleBarConfigEvent(String title, JSONObject left, JSONObject right) {
        this.title = title;
        this.left = left;
        this.right = right;
    }

    public String getTitle() {
        return title;
    }

    public JSONObject getLeft() {
        return left;
    }

    public JSONObject getRight() {
        return right;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLeft(JSONObject left) {
        this.left = left;
    }

    public void setRight(JSONObject right) {
        this.right = right;
    }

    public void setHasBottomBorderMode(int hasBottomBorderMode) {
        this.hasBottomBorderMode = hasBottomBorderMode;
    }

    public int getHasBottomBorderMode() {
        return this.hasBottomBorderMode;
    }

    public void setUseTransitionTitleMode(int useTransitionTitleMode) {
        this.useTransitionTitleMode = useTransitionTitleMode;
    }

    public int getUseTransitionTitleMode() {
        return this.useTransitionTitleMode;
    }
}
