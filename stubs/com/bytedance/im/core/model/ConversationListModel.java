// Stand-in for the IM SDK's conversation list (com.bytedance.im.core.model.ConversationListModel).
// The IM service is remote and not here: conversations the app creates are kept in memory under
// local ids, and each change is handed to the observers. A single chat with a user is one
// conversation: creating it again gives the one kept.
package com.bytedance.im.core.model;

import com.bytedance.im.core.internal.queue.CoreCallback;
import com.bytedance.im.core.internal.queue.CoreResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationListModel {
    private static final ConversationListModel INSTANCE = new ConversationListModel();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<ConversationListObserver> observers = new ArrayList<>();
    private long lastLocalId;

    public static ConversationListModel getInstance() {
        return INSTANCE;
    }

    public synchronized void addObserver(ConversationListObserver observer) {
        observers.add(observer);
    }

    public void queryConversations() {
        Map<String, Conversation> copy;
        synchronized (this) {
            copy = new LinkedHashMap<>(conversations);
        }
        for (ConversationListObserver observer : observers()) {
            observer.onQueryConversation(copy);
        }
    }

    public synchronized Conversation getConversation(String conversationId) {
        return conversations.get(conversationId);
    }

    public void createSingleConversation(long userId, CoreCallback callback) {
        create(1, Collections.singletonList(userId), callback);
    }

    /** The single chat with this user, created when there is none yet. */
    public Conversation getSingleConversation(long userId) {
        return create(1, Collections.singletonList(userId), null);
    }

    private synchronized Conversation findSingle(long userId) {
        for (Conversation conversation : conversations.values()) {
            if (conversation.isSingleWith(userId)) {
                return conversation;
            }
        }
        return null;
    }

    public void createGroupConversation(int type, List<Long> userIds, CoreCallback callback) {
        if (userIds == null || userIds.isEmpty()) {
            callback.onFailure(new CoreResponse(-1, "no members"));
            return;
        }
        create(type, userIds, callback);
    }

    public void deleteConversation(String conversationId) {
        Conversation removed;
        synchronized (this) {
            removed = conversations.remove(conversationId);
        }
        if (removed != null) {
            for (ConversationListObserver observer : observers()) {
                observer.onDeleteConversation(removed);
            }
        }
    }

    private Conversation create(int type, List<Long> userIds, CoreCallback callback) {
        List<Member> members = new ArrayList<>();
        members.add(new Member(Message.SELF_UID));
        for (Long uid : userIds) {
            members.add(new Member(uid));
        }
        Conversation conversation;
        synchronized (this) {
            conversation = type == 1 && userIds.size() == 1 ? findSingle(userIds.get(0)) : null;
            if (conversation == null) {
                conversation = new Conversation(String.valueOf(++lastLocalId), type, members);
                conversations.put(conversation.getConversationId(), conversation);
            }
        }
        for (ConversationListObserver observer : observers()) {
            observer.onCreateConversation(conversation);
        }
        if (callback != null) {
            callback.onSuccess(new CoreResponse(0, null));
        }
        return conversation;
    }

    private synchronized List<ConversationListObserver> observers() {
        return new ArrayList<>(observers);
    }
}
