/*
 * Serves a fixed in-memory message list through the same data source interface as the live message
 * manager. A static block builds ten text messages and one trailing system message once per class
 * load, and every instance shares that one list. The constructor computes read info over the list
 * and pushes it into a BehaviorSubject. Each sendMessage call inserts at the front and pushes the
 * same list object again. Lifecycle and paging calls do nothing, while markRead builds a real
 * request through the shared network layer.
 */
package com.ss.android.learning.models.im;

import android.text.TextUtils;

import com.bytedance.frameworks.service.registry.ServiceRegistry;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.im.common.IMConfig;
import com.ss.android.learning.models.im.common.IMManager;
import com.ss.android.learning.models.im.entities.IMBaseContent;
import com.ss.android.learning.models.im.entities.IMMarkReadItemEntity;
import com.ss.android.learning.models.im.entities.IMMarkReadResponseEntity;
import com.ss.android.learning.models.im.entities.IMSystemContent;
import com.ss.android.learning.models.im.entities.IMTextContent;
import com.ss.android.learning.models.im.interfaces.IMMessageDataSource;
import com.ss.android.learning.models.im.message.IMMessageUtils;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FakeIMMessageDataSource implements IMMessageDataSource {

    private static final String TAG = "FakeIMMessageDataSource";

    /**
     * Static, so messages added by sendMessage on one instance show up in every later instance and
     * stay for the life of the class.
     */
    private static List<Message> list = new ArrayList();

    static {

        // Runs once when the class loads and appends in order, so the list starts with text "1"
        // and ends with the system message until sendMessage prepends to it.
        IMSystemContent systemContent = new IMSystemContent();
        systemContent.setText("系统消息测试");

        IMTextContent textContent = new IMTextContent();
        textContent.setText("1");
        Message message = new Message.Builder()
                .msgType(7)
                .content(JsonUtils.getGson().toJson(textContent))
                .build();
        // Message 1 gets an empty ext map, message 2 gets "a:Read" set to "0", and messages 5 and
        // 7 get it set to "1"; the rest have no such entry, so the read-info pass in the
        // constructor sees several different cases.
        Map<String, String> localExt = new HashMap<>();
        message.setMsgStatus(2);
        message.setExt(localExt);
        list.add(message);

        IMTextContent textContent2 = new IMTextContent();
        textContent2.setText("2");
        Message message2 = new Message.Builder()
                .msgType(7)
                .content(JsonUtils.getGson().toJson(textContent2))
                .build();
        Map<String, String> localExt2 = new HashMap<>();
        localExt2.put("a:Read", "0");
        message2.setMsgStatus(2);
        message2.setExt(localExt2);
        list.add(message2);

        IMTextContent textContent3 = new IMTextContent();
        textContent3.setText("3");
        Message message3 = new Message.Builder()
                .msgType(7)
                .content(JsonUtils.getGson().toJson(textContent3))
                .build();
        // Only this message has a sender set and no status set; every other text message gets
        // status 2.
        message3.setSender(1111L);
        list.add(message3);
        IMTextContent textContent4 = new IMTextContent();
        textContent4.setText("4");
        Message message4= new Message.Builder()
                .msgType(7)
                .content(JsonUtils.getGson().toJson(textContent4))
                .build();
        message4.setMsgStatus(2);
        list.add(message4);

        IMTextContent textContent5 = new IMTextContent();
        textContent5.setText("5");
        Message message5= new Message.Builder()
                .msgType(7)
                .content(JsonUtils.getGson().toJson(textContent5))
                .build();
        message5.setMsgStatus(2);
        Map<String, String> localExt5 = new HashMap<>();
        localExt5.put("a:Read", "1");
        message5.setExt(localExt5);
        list.add(message5);

        IMTextContent textContent6 = new IMTextContent();
        textContent6.setText("6");
        Message message6= new Message.Builder()
                .msgType(7)
                .content(JsonUtils.getGson().toJson(textContent6))
                .build();
        message6.setMsgStatus(2);
        list.add(message6);

        IMTextContent textContent7 = new IMTextContent();
        textContent7.setText("7");
        Message message7= new Message.Builder()
                .msgType(7)
                .content(JsonUtils.getGson().toJson(textContent7))
                .build();
        message7.setMsgStatus(2);
        // Unlike messages 2 and 5, this one writes the key through addLocalExt instead of
        // replacing the whole ext map.
        message7.addLocalExt("a:Read", "1");
        list.add(message7);

        IMTextContent textContent8 = new IMTextContent();
        textContent8.setText("8");
        Message message8= new Message.Builder()
                .msgType(7)
                .content(JsonUtils.getGson().toJson(textContent8))
                .build();
        message8.setMsgStatus(2);
        list.add(message8);

        IMTextContent textContent9 = new IMTextContent();
        textContent9.setText("9");
        Message message9= new Message.Builder()
                .msgType(7)
                .content(JsonUtils.getGson().toJson(textContent9))
                .build();
        message9.setMsgStatus(2);
        list.add(message9);
        IMTextContent textContent10 = new IMTextContent();
        textContent10.setText("10");
        Message message10= new Message.Builder()
                .msgType(7)
                .content(JsonUtils.getGson().toJson(textContent10))
                .build();
        message10.setMsgStatus(2);
        list.add(message10);
        // Built with type 1 from the JSON of the system content created at the top of the block,
        // and added last so it sits at the end of the list.
        Message systemMessage = new Message.Builder()
                .msgType(1)
                .content(JsonUtils.getGson().toJson(systemContent))
                .build();

        list.add(systemMessage);
    }


    /**
     * A BehaviorSubject replays its latest list to each new subscriber, so a view that subscribes
     * after construction still gets the seeded messages at once.
     */
    private BehaviorSubject<List<Message>> mMessageListSubject = BehaviorSubject.create();

    public FakeIMMessageDataSource() {
        // Read info is computed before the first emission so subscribers see it; later sendMessage
        // calls do not repeat this pass.
        IMMessageUtils.updateSendMessagesReadInfo(list);
        mMessageListSubject.onNext(list);
    }

    @Override
    public Subject<List<Message>> getMessageListSubject() {
        return mMessageListSubject;
    }

    /**
     * These five overrides are empty: the list is fully built at class load, so there is nothing
     * to start, page or stop.
     */
    @Override
    public void initMessageList() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void requestOlderMessage() {

    }

    @Override
    public void requestNewerMessage() {

    }

    /**
     * Finds the first message in list order that is not the user's own and posts a single
     * mark-read item for it; every later message is ignored because the method returns inside the
     * loop. If every message is the user's own, or the list is empty, the stream fails at once
     * with "no messages from others".
     */
    @Override
    public Observable<Object> markRead() {
        for (Message message: list) {

            if (message.isSelf()) {
                continue;
            }

            IMMarkReadItemEntity item = new IMMarkReadItemEntity();
            // An empty conversation id maps to 0; a non-numeric one makes Long.valueOf throw here,
            // synchronously, before any Observable is returned.
            item.conversationId =  TextUtils.isEmpty(message.getConversationId()) ? 0 : Long.valueOf(message.getConversationId()).longValue();
            item.msgId = message.getMsgId();
            // fixed test ids replace the message's own ids
            item.conversationId = 1607147136610312L;
            item.msgId = 1608120305804302L;

            List<IMMarkReadItemEntity> items = new ArrayList<>();
            items.add(item);
            // The server answers with a list of error items: a non-empty list becomes an error,
            // and null or empty becomes a single placeholder Object, so callers see only success
            // or failure.
            return Request.instance().requestData(ServiceRegistry.getService(IMManager.class).getIMApi().markRead(JsonUtils.toJson(items), IMConfig.getIMAid(), false))
                    .flatMap(new Function<IMMarkReadResponseEntity, ObservableSource<Object>>() {
                        @Override
                        public ObservableSource<Object> apply(IMMarkReadResponseEntity entity) throws Exception {
                            List entities = entity.errorItems;
                            return (entities != null && entities.size() > 0) ? Observable.error(new Throwable("mark read fail:" + entities)) : Observable.just(new Object());

                        }
                    });
        }

        return Observable.error(new Throwable("no messages from others"));
    }

    /**
     * Wraps the content as JSON in a new message of the given type, puts it at index 0 so the
     * newest message comes first, attaches common info, then re-emits the same list object; it
     * always returns true.
     */
    @Override
    public boolean sendMessage(IMBaseContent content, int type) {
        Message message = new Message.Builder()
                .msgType(type)
                .content(JsonUtils.getGson().toJson(content))
                .build();

        list.add(0, message);
        // Info is attached after insertion but before the emission, so subscribers get the message
        // with it already in place.
        IMMessageUtils.appendCustomerServiceCommonMessageInfo(message);
        mMessageListSubject.onNext(list);
        return true;
    }

    /**
     * Same front insertion and emission as the overload above, but without the common-info step.
     */
    @Override
    public boolean sendMessage(Message message) {
        list.add(0, message);
        mMessageListSubject.onNext(list);
        return true;
    }

    /**
     * Adds nothing and returns null; getConversation below also returns null, so no conversation
     * is ever available from this source.
     */
    @Override
    public Message addMessage(Message message) {
        return null;
    }

    @Override
    public Conversation getConversation() {
        return null;
    }

}
