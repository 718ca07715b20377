// Stand-in for the IM SDK's conversation (com.bytedance.im.core.model.Conversation): its id, type
// and members.
package com.bytedance.im.core.model;

import java.util.List;

public class Conversation {
    private final String conversationId;
    private final int conversationType;
    private final List<Member> members;

    public Conversation(String conversationId, int conversationType, List<Member> members) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.members = members;
    }

    public String getConversationId() {
        return conversationId;
    }

    /** Whether this is the single chat (type 1) of the local user with this user. */
    boolean isSingleWith(long uid) {
        return conversationType == 1 && members.size() == 2 && members.get(1).uid == uid;
    }

    @Override
    public String toString() {
        return "Conversation{" + conversationId + ", type=" + conversationType + ", members=" + members.size() + "}";
    }
}
