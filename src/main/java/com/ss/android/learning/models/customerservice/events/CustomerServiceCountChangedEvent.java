/*
 * Carries one boolean flag, set at construction, telling whether anything is unread.
 */
package com.ss.android.learning.models.customerservice.events;

public class CustomerServiceCountChangedEvent {

    public boolean hasUnread;

    public CustomerServiceCountChangedEvent(boolean hasUnread) {
        this.hasUnread = hasUnread;
    }
}
