// Stand-in for the IM SDK's message model (com.bytedance.im.core.model.MessageModel). The IM service
// is remote and not here: the messages of each conversation are kept in memory, a sent message
// counts as sent at once and goes on to the host's sender (its long connection), a message the
// host received is added to its conversation, and every model following the conversation hands
// the change to its observers.
package com.bytedance.im.core.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageModel {
    /** Status of a message the service has taken. */
    static final int STATUS_SENT = 2;

    private static final Map<String, List<Message>> MESSAGES = new HashMap<>();
    private static final List<MessageModel> ACTIVE = new ArrayList<>();
    private static long lastMsgId;
    private static Sender sender;

    /** Where the host takes the messages sent: it carries them to the IM service. */
    public interface Sender {
        void send(Message message);
    }

    public static void setSender(Sender hostSender) {
        sender = hostSender;
    }

    private final String conversationId;
    private final List<MessageObserver> observers = new ArrayList<>();

    public MessageModel(String conversationId) {
        this.conversationId = conversationId;
        resume();
    }

    public void addObserver(MessageObserver observer) {
        observers.add(observer);
    }

    public Conversation getConversation() {
        return ConversationListModel.getInstance().getConversation(conversationId);
    }

    public List<Message> getMessageList() {
        synchronized (MessageModel.class) {
            List<Message> list = MESSAGES.get(conversationId);
            return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
        }
    }

    public void initMessageList() {
        List<Message> messages = getMessageList();
        for (MessageObserver observer : observers) {
            observer.onQueryMessage(messages);
        }
    }

    /** Everything kept is already in the list, so there is nothing older to add. */
    public void loadOlderMessages() {
        List<Message> messages = getMessageList();
        for (MessageObserver observer : observers) {
            observer.onLoadMore(messages);
        }
    }

    public void loadNewerMessages() {
        List<Message> messages = getMessageList();
        for (MessageObserver observer : observers) {
            observer.onGetMessage(messages);
        }
    }

    public void resume() {
        synchronized (MessageModel.class) {
            if (!ACTIVE.contains(this)) {
                ACTIVE.add(this);
            }
        }
    }

    public void stop() {
        synchronized (MessageModel.class) {
            ACTIVE.remove(this);
        }
    }

    public static void sendMessage(Message message) {
        message.setMsgStatus(STATUS_SENT);
        for (MessageModel model : keep(message)) {
            for (MessageObserver observer : model.observers) {
                observer.onSendMessage(STATUS_SENT, message);
            }
        }
        if (sender != null) {
            sender.send(message);
        }
    }

    /** Adds a message the host received; true when a model follows its conversation. */
    public static boolean receiveMessage(Message message) {
        message.setMsgStatus(STATUS_SENT);
        List<MessageModel> models = keep(message);
        for (MessageModel model : models) {
            List<Message> messages = model.getMessageList();
            for (MessageObserver observer : model.observers) {
                observer.onGetMessage(messages);
            }
        }
        return !models.isEmpty();
    }

    /** Adds a message to its conversation without sending it, as a local draft. */
    public static void addMessage(Message message) {
        for (MessageModel model : keep(message)) {
            for (MessageObserver observer : model.observers) {
                observer.onAddMessage(0, message);
            }
        }
    }

    /** Keeps the message (once) and returns the models following its conversation. */
    private static synchronized List<MessageModel> keep(Message message) {
        List<Message> list = MESSAGES.get(message.getConversationId());
        if (list == null) {
            list = new ArrayList<>();
            MESSAGES.put(message.getConversationId(), list);
        }
        if (!list.contains(message)) {
            message.setMsgId(++lastMsgId);
            list.add(message);
        }
        List<MessageModel> models = new ArrayList<>();
        for (MessageModel model : ACTIVE) {
            if (model.conversationId.equals(message.getConversationId())) {
                models.add(model);
            }
        }
        return models;
    }
}
