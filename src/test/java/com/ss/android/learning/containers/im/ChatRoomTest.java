package com.ss.android.learning.containers.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.bytedance.frameworks.service.registry.ServiceRegistry;
import com.bytedance.im.core.model.Message;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.h;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.course.activities.CourseActivity;
import com.ss.android.learning.containers.customerservice.activities.CustomerServiceChatActivity;
import com.ss.android.learning.containers.photoselect.activities.PhotoSelectActivity;
import com.ss.android.learning.containers.photoselect.models.PhotoParam;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.apis.ITTAccountSecurityApi;
import com.ss.android.learning.models.account.services.TTAccountService;
import com.ss.android.learning.models.im.IMConversationDataManager;
import com.ss.android.learning.models.im.entities.IMBaseContent;
import com.ss.android.learning.models.im.interfaces.IMMessageDataSource;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.websocket.internal.WebSocketService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import host.User;

/**
 * The customer-service chat, built into the app, as a new user reaches it after signing in: the
 * course page's customer-service button opens it; a typed message shows in the list and reaches the
 * backend stand-in, whose answer comes back over the long connection and shows; the photo button
 * opens the photo picker, and the picked photo is uploaded and sent with the URL the server stored
 * it under. The //customerServiceChat route opens the chat too.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {
    private BackendServer server;
    private ServiceController<WebSocketService> longConnection;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /** The chat's conversation: the IM stand-in keeps it for the whole run, so it is deleted after. */
    private String conversation;

    @Before
    public void startAppWithBackend() {
        server = BackendServer.start(0);
        String address = "127.0.0.1:" + server.port();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("localSetting", 0).edit().putString("testDomainName", address).commit();
        System.setProperty("stub.hosts", "api.example=" + address + ",secure-api.example=" + address
                + ",learning.snssdk.com=" + address);
        // The system starts the long connection's service that the app asked for at its start.
        longConnection = Robolectric.buildService(WebSocketService.class, shadowOf(app).getNextStartedService()).create();
    }

    @After
    public void stopAll() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        longConnection.destroy();
        if (conversation != null) {
            ServiceRegistry.getService(IMConversationDataManager.class).deleteConversation(conversation);
        }
        ServiceManager.getService(AccountDataManager.class).logoutWithoutRequest();
        System.clearProperty("stub.hosts");
        server.stop();
    }

    @Test
    public void courseButtonOpensTheChatWhereAMessageIsAnsweredOverTheLongConnectionAndAPhotoIsSent() throws Exception {
        signIn("13800004444");
        Activity course = start(CourseActivity.class, new Intent().putExtra("content_id", "6001"));
        User.await(() -> course.findViewById(R.id.action_icon).isShown(), "customer-service button");
        User.tap(course.findViewById(R.id.action_icon));
        Intent opened = shadowOf(course).getNextStartedActivity();
        assertEquals(CustomerServiceChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("6001", opened.getStringExtra("param"));
        CustomerServiceChatActivity room = start(CustomerServiceChatActivity.class, opened);
        User.await(() -> messages(room) != null, "conversation");
        conversation = source(room).getConversation().getConversationId();

        ((EditText) room.findViewById(R.id.input_et)).setText("课程什么时候更新？");
        User.tap("发送");
        User.await("课程什么时候更新？", "您好，已收到您的留言");
        assertEquals("content_detail", messages(room).get(0).getExt().get("a:EnterFrom"));

        User.tap(room.findViewById(R.id.photo_btn));
        Intent picker = shadowOf(room).getNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.jpg");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(photo.toPath(), bytes);
        ArrayList<PhotoParam> picked = new ArrayList<>();
        picked.add(new PhotoParam(photo.getPath(), 4, 3));
        shadowOf(room).receiveResult(picker, 49, new Intent().putExtra("select_photo_param_list", picked));
        User.await(() -> messages(room).size() > 2 && messages(room).get(2).getContent() != null, "photo uploaded");
        String url = JsonUtils.getGson().fromJson(messages(room).get(2).getContent(), IMBaseContent.class).images.get(0).url;
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + new URL(url).getPath()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void customerServiceRouteOpensTheChat() {
        Activity from = start(Activity.class, new Intent());
        h.a(from, "//customerServiceChat?enter_from=mine").a();
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(CustomerServiceChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("mine", opened.getStringExtra("enter_from"));
    }

    /** Signs a new user in with the code the backend texts, through the app's account manager. */
    public static void signIn(String mobile) {
        AccountDataManager accounts = ServiceManager.getService(AccountDataManager.class);
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            accounts.requestAuthCode(mobile, ITTAccountSecurityApi.AUTH_CODE_TYPE_QUICK_LOGIN, null).subscribe();
            User.await(() -> printed.toString().contains("SMS to " + mobile), "code sent");
        } finally {
            System.setOut(stdout);
        }
        Matcher sms = Pattern.compile("your sign-in code is (\\d+)").matcher(printed.toString());
        assertTrue(sms.find());
        accounts.login(mobile, sms.group(1), TTAccountService.LOGIN_TYPE_AUTH_CODE).subscribe();
        User.await(accounts::isLogin, "signed in");
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen.setup().get();
    }

    /** The messages the room's data source last showed. */
    private static List<Message> messages(CustomerServiceChatActivity room) {
        IMMessageDataSource source = source(room);
        return source == null ? null : source.getMessageListSubject().blockingFirst();
    }

    private static IMMessageDataSource source(CustomerServiceChatActivity room) {
        try {
            Field source = room.getClass().getSuperclass().getDeclaredField("messageDataSource");
            source.setAccessible(true);
            return (IMMessageDataSource) source.get(room);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
