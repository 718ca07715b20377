package com.ss.android.learning.models.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bytedance.frameworks.service.registry.ServiceRegistry;
import com.bytedance.im.core.model.Message;
import com.ss.android.learning.models.im.entities.IMTextContent;
import com.ss.android.learning.models.im.message.IMMessageConstants;
import com.ss.android.learning.models.im.message.IMMessageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A chat's messages through the app's IMMessageDataManager over the IM SDK: what is sent shows in
 * the chat's list, own messages count as read from the first one the other side has read, and
 * mark-read has nothing to do while every message is one's own.
 */
@RunWith(RobolectricTestRunner.class)
public class IMMessageDataManagerTest {
    private static IMTextContent text(String value) {
        IMTextContent content = new IMTextContent();
        content.setText(value);
        return content;
    }

    @Test
    public void sentMessagesShowInTheChatWithTheirReadState() {
        IMConversationDataManager.register();
        IMConversationDataManager conversations = ServiceRegistry.getService(IMConversationDataManager.class);
        String chatId = conversations.createSingleConversation(9L).blockingFirst();
        IMMessageDataManager chat = new IMMessageDataManager(chatId);
        chat.initMessageList();

        chat.sendMessage(text("hello"), IMMessageConstants.MESSAGE_TYPE_TEXT);
        chat.sendMessage(text("seen"), IMMessageConstants.MESSAGE_TYPE_TEXT);
        chat.getMessageListSubject().blockingFirst().get(1).addExt(IMMessageConstants.MESSAGE_EXT_KEY_READ, IMMessageConstants.MESSAGE_READ);
        chat.sendMessage(text("after"), IMMessageConstants.MESSAGE_TYPE_TEXT);
        List<Message> shown = chat.getMessageListSubject().blockingFirst();
        assertEquals(3, shown.size());
        assertFalse(IMMessageUtils.isRead(shown.get(0)));
        assertTrue(IMMessageUtils.isRead(shown.get(1)));
        assertTrue(IMMessageUtils.isRead(shown.get(2)));

        try {
            chat.markRead().blockingFirst();
            fail("own messages were marked read");
        } catch (RuntimeException e) {
            assertEquals("no messages from others", (e.getCause() != null ? e.getCause() : e).getMessage());
        }
        conversations.deleteConversation(chatId);
    }
}
