// Stand-in for the IM SDK's conversation list observer (com.bytedance.im.core.model.ConversationListObserver).
package com.bytedance.im.core.model;

import java.util.List;
import java.util.Map;

public abstract class ConversationListObserver {
    public abstract void onUpdateConversation(Conversation conversation);

    public abstract void onDeleteConversation(Conversation conversation);

    public abstract void onCreateConversation(Conversation conversation);

    public abstract void onLoadMember(String conversationId, List<Member> members);

    public abstract void onQueryConversation(Map<String, Conversation> conversations);
}
