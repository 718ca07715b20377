/*
 * Carries the name of a tab switched to, as an event object.
 */
package com.ss.android.learning.models.index.Events;

public class TabChangeEvent {

    public String tabName;
    public TabChangeEvent(String tabName) {
        this.tabName = tabName;
    }
}
