// Stand-in for the IM SDK's message observer (com.bytedance.im.core.model.MessageObserver).
package com.bytedance.im.core.model;

import java.util.List;

public interface MessageObserver {
    void onSendMessage(int status, Message message);

    void onAddMessage(int type, Message message);

    void onGetMessage(List<Message> messages);

    void onDelMessage(Message message);

    void onQueryMessage(List<Message> messages);

    void onLoadMore(List<Message> messages);

    void onUpdateMessage(List<Message> messages);

    void onClearMessage();
}
