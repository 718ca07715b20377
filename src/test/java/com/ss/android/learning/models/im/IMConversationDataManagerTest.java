package com.ss.android.learning.models.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bytedance.frameworks.service.registry.ServiceRegistry;
import com.bytedance.im.core.model.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IMConversationDataManagerTest {
    @Test
    public void createdConversationsAreKeptAndAnEmptyGroupFails() {
        IMConversationDataManager.register();
        IMConversationDataManager manager = ServiceRegistry.getService(IMConversationDataManager.class);

        String groupId = manager.createGroupConversation(2, Arrays.asList(7L, 8L)).blockingFirst();
        String singleId = manager.createSingleConversation(9L).blockingFirst();
        List<Conversation> all = manager.getAllConversation().blockingFirst();
        assertEquals(2, all.size());
        assertEquals(groupId, all.get(0).getConversationId());
        assertEquals(singleId, manager.getConversation(singleId).blockingFirst().getConversationId());

        try {
            manager.createGroupConversation(2, Collections.<Long>emptyList()).blockingFirst();
            fail("a group without members was created");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("onFailure"));
        }

        manager.deleteConversation(groupId);
        assertEquals(1, manager.getAllConversation().blockingFirst().size());
    }
}
