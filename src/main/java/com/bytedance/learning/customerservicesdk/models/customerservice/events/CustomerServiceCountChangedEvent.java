/*
 * Event object that carries one flag, set at construction, telling whether unread messages exist.
 */
package com.bytedance.learning.customerservicesdk.models.customerservice.events;

import androidx.annotation.Keep;

@Keep
public class CustomerServiceCountChangedEvent {
    public boolean hasUnread;

    public CustomerServiceCountChangedEvent(boolean hasUnread) {
        this.hasUnread = hasUnread;
    }
}
