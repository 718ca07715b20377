/*
 * Carries one text string; the no-argument constructor leaves the text null.
 */
package com.ss.android.learning.common.events;

public class TextEvent {
    private String text;

    public TextEvent() {
    }

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
