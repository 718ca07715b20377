/*
 * Feeds one chat's messages to RxJava subscribers by wrapping the IM SDK's MessageModel for the
 * chat id given to the constructor. Every model callback, whatever its kind, reloads the model's
 * full message list, refreshes read info on it and pushes it into a BehaviorSubject, so
 * subscribers always get the whole list rather than changes. Lifecycle and paging calls pass
 * straight to the model, and its answers come back through those same callbacks. Sending checks
 * for a conversation, runs an overridable hook and hands the message to the model; markRead posts
 * one read receipt over HTTP.
 */
package com.ss.android.learning.models.im;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.service.registry.ServiceRegistry;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.MessageModel;
import com.bytedance.im.core.model.MessageObserver;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.im.common.IMConfig;
import com.ss.android.learning.models.im.common.IMManager;
import com.ss.android.learning.models.im.entities.IMBaseContent;
import com.ss.android.learning.models.im.entities.IMMarkReadItemEntity;
import com.ss.android.learning.models.im.entities.IMMarkReadResponseEntity;
import com.ss.android.learning.models.im.interfaces.IMMessageDataSource;
import com.ss.android.learning.models.im.message.IMMessageUtils;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

public class IMMessageDataManager implements IMMessageDataSource {

    private static final String TAG = IMMessageDataManager.class.getSimpleName();

    /**
     * Replays the most recent list to each new subscriber; it starts empty, so nothing is emitted
     * until the model first calls back.
     */
    private BehaviorSubject<List<Message>> mMessageListSubject = BehaviorSubject.create();

    private MessageModel mMessageModel;

    /**
     * List size at the last markRead call that reached a message from someone else, starting at 0;
     * markRead skips marking while the list still has this size.
     */
    private long mLastMarkMessagesCount;

    /**
     * The observer is registered in the constructor, so it is in place before any load started
     * through initMessageList or the paging calls.
     */
    public IMMessageDataManager(String chatId) {

        mMessageModel = new MessageModel(chatId);
        mMessageModel.addObserver(new IMMessageModel());
    }

    @Override
    public Subject<List<Message>> getMessageListSubject() {
        return mMessageListSubject;
    }

    @Override
    public void initMessageList() {

        mMessageModel.initMessageList();
    }

    @Override
    public void resume() {
        mMessageModel.resume();
    }

    @Override
    public void stop() {
        mMessageModel.stop();
    }

    @Override
    public void requestOlderMessage() {

        mMessageModel.loadOlderMessages();
    }

    @Override
    public void requestNewerMessage() {

        mMessageModel.loadNewerMessages();
    }

    /**
     * Marks at most one message, the first in the model's list that is not the user's own. If the
     * list size equals the size recorded by the last marking call, every message is skipped and
     * the call fails with "no messages from others"; for example, a 20-message list marked once is
     * not sent again until its size changes to 21. The size is recorded before the request, so a
     * failed request still blocks a retry at the same size.
     */
    @Override
    public Observable<Object> markRead() {

        List<Message> messages = mMessageModel.getMessageList();

        for (Message message: messages) {

            if(message.isSelf()) {
                continue;
            }

            if(mLastMarkMessagesCount == messages.size()) {
                continue;
            }

            Logger.debug(TAG, "markRead() handle:" + message.getMsgId());
            mLastMarkMessagesCount = messages.size();

            IMMarkReadItemEntity item = new IMMarkReadItemEntity();
            // An empty conversation id becomes 0; a non-numeric one makes Long.valueOf throw
            // before any Observable is returned.
            item.conversationId = TextUtils.isEmpty(message.getConversationId()) ? 0 : Long.valueOf(message.getConversationId()).longValue();
            item.msgId = message.getMsgId();

            List<IMMarkReadItemEntity> items = new ArrayList<>();
            items.add(item);
            // A non-empty errorItems list turns into an error; a null or empty one turns into a
            // single placeholder Object.
            return Request.instance().requestData(ServiceRegistry.getService(IMManager.class).getIMApi().markRead(JsonUtils.toJson(items), IMConfig.getIMAid(),false))
                    .flatMap(new Function<IMMarkReadResponseEntity, ObservableSource<Object>>() {
                        @Override
                        public ObservableSource<Object> apply(IMMarkReadResponseEntity entity) throws Exception {
                            List entities = entity.errorItems;
                            return (entities != null && entities.size() > 0) ? Observable.error(new Throwable("mark fail:" + entities)) : Observable.just(new Object());

                        }
                    });
        }

        return Observable.error(new Throwable("no messages from others"));
    }

    /**
     * Returns false without sending when the model has no conversation yet; otherwise it builds a
     * message bound to that conversation, with the content as JSON. A true result means only that
     * the message was handed to the model; the send outcome comes back through onSendMessage.
     */
    @Override
    public boolean sendMessage(IMBaseContent content, int type) {
        if(mMessageModel.getConversation() == null) {
            Logger.error(TAG, "send message fail: conversation == null");
            return false;
        }
        Message message = new Message.Builder()
                .conversation(mMessageModel.getConversation())
                .msgType(type)
                .content(JsonUtils.getGson().toJson(content))
                .build();
        appendMessageInfo(message);
        MessageModel.sendMessage(message);
        return true;
    }

    /**
     * Unlike the overload above there is no conversation check here; it still runs the hook and
     * always returns true.
     */
    @Override
    public boolean sendMessage(Message message) {
        appendMessageInfo(message);
        MessageModel.sendMessage(message);
        return true;
    }

    /**
     * Adds through the static model call and returns the same instance it was given.
     */
    @Override
    public Message addMessage(Message message) {
        MessageModel.addMessage(message);
        return message;
    }

    @Override
    public Conversation getConversation() {
        return mMessageModel.getConversation();
    }

    /**
     * Empty here; a subclass can override it to fill fields on each outgoing message, since both
     * sendMessage overloads call it just before MessageModel.sendMessage.
     */
    protected void appendMessageInfo(Message message) {

    }

    /**
     * Ignores the arguments of every callback and rebuilds from the model's current list instead,
     * so a send, receive, delete, recall, load or clear all end in the same full emission.
     */
    private class IMMessageModel implements MessageObserver {

        @Override
        public void onSendMessage(int i, Message message) {

            updateSubject();
        }

        @Override
        public void onAddMessage(int type, Message message) {
            updateSubject();
        }

        @Override
        public void onGetMessage(List<Message> list) {

            updateSubject();

        }

        @Override
        public void onDelMessage(Message message) {
            updateSubject();
        }

        @Override
        public void onQueryMessage(List<Message> messages) {

            updateSubject();
        }

        @Override
        public void onLoadMore(List<Message> messages) {

            updateSubject();
        }

        @Override
        public void onUpdateMessage(List<Message> messages) {

            updateSubject();
        }

        public void onRecallMessage(Message message) {

            updateSubject();
        }

        @Override
        public void onClearMessage() {

            updateSubject();
        }
    }

    /**
     * Read info is refreshed on the list returned by getMessageList, and that same list object,
     * not a copy made here, is what subscribers receive.
     */
    private void updateSubject() {

        List<Message> messages = mMessageModel.getMessageList();
        IMMessageUtils.updateSendMessagesReadInfo(messages);
        mMessageListSubject.onNext(messages);
    }


}
