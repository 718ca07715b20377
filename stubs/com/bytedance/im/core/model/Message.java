// Stand-in for the IM SDK's message (com.bytedance.im.core.model.Message). A message is the local
// user's own unless its sender is set to someone else; the local user has no IM account here, so
// its id is 0.
package com.bytedance.im.core.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Message {
    static final long SELF_UID = 0L;

    private final String uuid = UUID.randomUUID().toString();
    private long msgId;
    private String conversationId;
    private int msgType;
    private String content;
    private int msgStatus;
    private long sender = SELF_UID;
    private Map<String, String> ext = new HashMap<>();
    private final Map<String, String> localExt = new HashMap<>();
    private List<Attachment> attachments = new ArrayList<>();

    public String getUuid() {
        return uuid;
    }

    public long getMsgId() {
        return msgId;
    }

    void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setSender(long sender) {
        this.sender = sender;
    }

    public boolean isSelf() {
        return sender == SELF_UID;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext != null ? ext : new HashMap<String, String>();
    }

    public void addExt(String key, String value) {
        ext.put(key, value);
    }

    public Map<String, String> getLocalExt() {
        return localExt;
    }

    public void addLocalExt(String key, String value) {
        localExt.put(key, value);
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    @Override
    public String toString() {
        return "Message{" + msgId + ", type=" + msgType + ", status=" + msgStatus + ", " + content + "}";
    }

    public static class Builder {
        private final Message message = new Message();

        public Builder conversation(Conversation conversation) {
            message.conversationId = conversation.getConversationId();
            return this;
        }

        public Builder msgType(int msgType) {
            message.msgType = msgType;
            return this;
        }

        public Builder content(String content) {
            message.content = content;
            return this;
        }

        public Message build() {
            return message;
        }
    }
}
