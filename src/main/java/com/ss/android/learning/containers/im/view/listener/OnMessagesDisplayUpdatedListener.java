package com.ss.android.learning.containers.im.view.listener;

import com.bytedance.im.core.model.Message;

import java.util.List;

/**
 * Told each time the chat room's list shows a new message list.
 */
public interface OnMessagesDisplayUpdatedListener {
    void onMessagesDisplayUpdated(List<Message> messageList);
}
