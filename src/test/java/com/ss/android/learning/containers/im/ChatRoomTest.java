/*
 * Drives the customer-service chat through the rule's screens: each test signs in, waits for the
 * IM long connection or for the room's message list, and stores the conversation id so the @After
 * hook can delete it. The private helpers reach into the room by reflection: source reads its
 * messageDataSource field, messages takes the current list from that source's subject (null until
 * the field is set), and backendFile fetches a file from the host:port held in the app.backend
 * system property so an uploaded photo can be compared byte for byte. One test swaps the
 * conversation-list model for one that refuses to create a chat, and restores it in a finally
 * block.
 */
package com.ss.android.learning.containers.im;

import com.ss.android.learning.containers.course.activities.CourseActivity;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.frameworks.service.registry.ServiceRegistry;
import com.bytedance.im.core.internal.queue.CoreCallback;
import com.bytedance.im.core.internal.queue.CoreResponse;
import com.bytedance.im.core.model.ConversationListModel;
import com.bytedance.im.core.model.Message;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.customerservice.activities.CustomerServiceChatActivity;
import com.ss.android.learning.containers.photoselect.activities.PhotoSelectActivity;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.im.IMConversationDataManager;
import com.ss.android.learning.models.im.entities.IMBaseContent;
import com.ss.android.learning.models.im.interfaces.IMMessageDataSource;
import com.ss.android.learning.models.im.ws.IMWSManager;
import com.ss.android.learning.utils.JsonUtils;

import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import host.Screens;
import host.User;

/** The customer-service chat, built into the app: a message answered over the long connection, a photo sent; signing out closes it. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {
    @Rule
    public final Screens screens = new Screens();
    /** The chat's conversation: the IM stand-in keeps it for the whole run, so it is deleted after. */
    private String conversation;

    @After
    public void deleteConversation() {
        // Null when a test never read its conversation id (the refusal and sign-out tests), so
        // nothing is deleted then.
        if (conversation != null) ServiceRegistry.getService(IMConversationDataManager.class).deleteConversation(conversation);
    }

    @Test
    public void courseButtonOpensTheChatWhereAMessageIsAnsweredOverTheLongConnectionAndAPhotoIsSent() throws Exception {
        Screens.signIn();
        Activity course = screens.open("//course?content_id=6001", CourseActivity.class);
        User.await(() -> course.findViewById(R.id.action_icon).isShown(), "customer-service button");
        User.tap(course.findViewById(R.id.action_icon));
        CustomerServiceChatActivity room = screens.screen(CustomerServiceChatActivity.class);
        // The course's content id reaches the chat as its "param" extra.
        assertEquals("6001", room.getIntent().getStringExtra("param"));
        // messages returns null until the room has a data source, so this wait comes before the
        // conversation id is read on the next line.
        User.await(() -> messages(room) != null, "conversation");
        conversation = source(room).getConversation().getConversationId();

        // A message goes out on the long connection, which the chat opens once it has the IM token.
        User.await(() -> IMWSManager.getInstance().isWsConnected(), "long connection");
        ((TextView) room.findViewById(R.id.input_et)).setText("课程什么时候更新？");
        User.tap("发送");
        User.await("课程什么时候更新？", "您好，已收到您的留言");
        // The message at index 0 carries the entry point the course page passed, under the
        // "a:EnterFrom" ext key.
        assertEquals("content_detail", messages(room).get(0).getExt().get("a:EnterFrom"));

        // A photo of the device's is chosen in the picker and sent: the picker's result reaches the room.
        User.tap(room.findViewById(R.id.photo_btn));
        RecyclerView grid = screens.screen(PhotoSelectActivity.class).findViewById(R.id.photo_list_rv);
        // Both photos must be in the grid before the second one (index 1) is selected; tapping
        // earlier could hit a missing child.
        User.await(() -> grid.getChildCount() == 2, "two photos");
        User.tap(grid.getChildAt(1).findViewById(R.id.select_img));
        User.tap("发送(1/9)");
        screens.follow();
        // The photo is the third message (index 2), after the text and its answer; its content
        // stays null until the upload ends, so both the size and the content are awaited.
        User.await(() -> messages(room).size() > 2 && messages(room).get(2).getContent() != null, "photo uploaded");
        // The content is JSON read as IMBaseContent; the first image's URL path is then fetched
        // from the backend and must equal a.jpg byte for byte.
        String url = JsonUtils.getGson().fromJson(messages(room).get(2).getContent(), IMBaseContent.class).images.get(0).url;
        byte[] photo = Screens.class.getResourceAsStream("photos/a.jpg").readAllBytes(); // the device's a.jpg
        assertArrayEquals(photo, backendFile(new URL(url).getPath()));
        // The room shows the uploaded photo from the app's image host.
        RecyclerView list = room.findViewById(R.id.message_list);
        User.await(() -> ((ImageView) list.getChildAt(2).findViewById(R.id.message_iv)).getDrawable() != null, "photo shown");
    }

    @Test
    public void aPhotoWhoseUploadFailsIsToldOf() {
        Screens.signIn();
        User.await(() -> IMWSManager.getInstance().isWsConnected(), "signed in to IM");
        CustomerServiceChatActivity room = screens.open("//customerServiceChat", CustomerServiceChatActivity.class);
        User.await(() -> messages(room) != null, "conversation");
        conversation = source(room).getConversation().getConversationId();
        User.tap(room.findViewById(R.id.photo_btn));
        RecyclerView grid = screens.screen(PhotoSelectActivity.class).findViewById(R.id.photo_list_rv);
        User.await(() -> grid.getChildCount() == 2, "two photos");
        User.tap(grid.getChildAt(1).findViewById(R.id.select_img));
        // The backend is pointed away only after the picker has loaded its photos, so only the
        // upload's request fails.
        Screens.point("127.0.0.1:1"); // the backend is out of reach as the photo goes out
        User.tap("发送(1/9)");
        screens.follow();
        User.await(() -> "服务器开小差了".equals(User.toast()), "the failed upload told");
    }

    @Test
    public void aConversationTheIMServiceRefusesShowsTheErrorState() {
        Screens.signIn();
        User.await(() -> IMWSManager.getInstance().isWsConnected(), "signed in to IM");
        IMConversationDataManager conversations = ServiceRegistry.getService(IMConversationDataManager.class);
        // A chat id the IM model does not hold: an error to the subscriber, not a throw.
        conversations.getConversation("404").test().assertError(Throwable.class);
        // The original model is kept so the finally block can put it back; the replacement
        // overrides only createSingleConversation.
        ConversationListModel model = ReflectionHelpers.getField(conversations, "mConversationListModel");
        ReflectionHelpers.setField(conversations, "mConversationListModel", new ConversationListModel() {
            @Override
            public void createSingleConversation(long userId, CoreCallback callback) {
                // Answers the request at once with a failure, code -1, on the calling thread.
                callback.onFailure(new CoreResponse(-1, "refused")); // the IM service refuses the chat
            }
        });
        try {
            CustomerServiceChatActivity room = screens.open("//customerServiceChat", CustomerServiceChatActivity.class);
            User.await(() -> room.findViewById(R.id.error_view).isShown(), "加载失败");
            // A message typed then is not sent, so it stays in the field.
            ((TextView) room.findViewById(R.id.input_et)).setText("在吗？");
            User.tap("发送");
            // The text still in the field shows the tap sent nothing while the room is in its
            // error state.
            assertEquals("在吗？", ((TextView) room.findViewById(R.id.input_et)).getText().toString());
        } finally {
            // Runs even when an assertion fails, so later tests get the original model back.
            ReflectionHelpers.setField(conversations, "mConversationListModel", model);
        }
    }

    @Test
    public void signingOutClosesTheLongConnection() {
        AccountDataManager accounts = Screens.signIn();
        User.await(() -> IMWSManager.getInstance().isWsConnected(), "long connection");
        // Reads the rule's private "server" field and then its "chat" socket server, to count
        // connections at the backend's end.
        WebSocketServer socket = ReflectionHelpers.getField(ReflectionHelpers.getField(screens, "server"), "chat");
        User.await(() -> socket.getConnections().size() == 1, "long connection at the backend");
        accounts.logoutWithoutRequest();
        // The connection count reaching zero at the backend shows the client closed its socket on
        // sign-out.
        User.await(() -> socket.getConnections().isEmpty(), "long connection closed at the backend");
    }

    /** The backend's file at this path. */
    private static byte[] backendFile(String path) throws Exception {
        try (InputStream in = new URL("http://" + System.getProperty("app.backend") + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The messages the room's data source last showed. */
    private static List<Message> messages(CustomerServiceChatActivity room) {
        IMMessageDataSource source = source(room);
        // Null while the room's messageDataSource field is unset; otherwise blockingFirst blocks
        // until the subject yields a list and returns that list.
        return source == null ? null : source.getMessageListSubject().blockingFirst();
    }

    private static IMMessageDataSource source(CustomerServiceChatActivity room) {
        return ReflectionHelpers.getField(room, "messageDataSource");
    }
}
