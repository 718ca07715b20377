package com.ss.android.learning.containers.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.frameworks.service.registry.ServiceRegistry;
import com.bytedance.im.core.model.Message;
import com.ss.android.learning.R;
import com.ss.android.learning.common.upload.UploadService;
import com.ss.android.learning.containers.customerservice.activities.CustomerServiceChatActivity;
import com.ss.android.learning.containers.photoselect.models.PhotoParam;
import com.ss.android.learning.models.customerservice.CustomerServiceDataManager;
import com.ss.android.learning.models.im.IMConversationDataManager;
import com.ss.android.learning.models.im.common.IMApi;
import com.ss.android.learning.models.im.common.IMManager;
import com.ss.android.learning.models.im.entities.IMBaseContent;
import com.ss.android.learning.utils.JsonUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The customer-service chat room, opened as its intent opens it against the backend stand-in: a
 * typed text is sent and shows in the list, and a picked photo is uploaded and sent with the URL
 * the server stored it under.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void registerChatServices() {
        String address = "127.0.0.1:" + server.port();
        RuntimeEnvironment.getApplication().getSharedPreferences("localSetting", 0).edit()
                .putString("testDomainName", address).commit();
        System.setProperty("stub.hosts", "learning.snssdk.com=" + address);
        // The IM login is the customer-service plugin's: here it counts as done.
        ServiceRegistry.registerService(IMManager.class, () -> new IMManager() {
            @Override
            public boolean isLogin() {
                return true;
            }

            @Override
            public void login() {
            }

            @Override
            public IMApi getIMApi() {
                return null;
            }
        });
        IMConversationDataManager.register();
        CustomerServiceDataManager.register();
        UploadService.register();
    }

    @Test
    public void typedTextAndPickedPhotoAreSentAndShown() throws Exception {
        CustomerServiceChatActivity room = Robolectric.buildActivity(CustomerServiceChatActivity.class,
                new Intent().putExtra("enter_from", "content_detail").putExtra("param", "6001")).setup().get();
        RecyclerView list = room.findViewById(R.id.message_list);
        EditText input = room.findViewById(R.id.input_et);
        await(() -> messages(room) != null, "conversation");

        input.setText("你好");
        room.findViewById(R.id.send_btn).performClick();
        await(() -> list.getChildCount() == 1, "text message");
        assertEquals("你好", ((TextView) list.getChildAt(0).findViewById(R.id.message_tv)).getText().toString());
        assertEquals("", input.getText().toString());
        assertEquals("content_detail", messages(room).get(0).getExt().get("a:EnterFrom"));

        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.jpg");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(photo.toPath(), bytes);
        ArrayList<PhotoParam> picked = new ArrayList<>();
        picked.add(new PhotoParam(photo.getPath(), 4, 3));
        room.onActivityResult(1, 49, new Intent().putExtra("select_photo_param_list", picked));
        await(() -> messages(room).size() == 2 && messages(room).get(1).getContent() != null, "photo uploaded");
        String url = JsonUtils.getGson().fromJson(messages(room).get(1).getContent(), IMBaseContent.class).images.get(0).url;
        assertTrue(url, url.startsWith("https://learning.snssdk.com/obj/"));
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + new URL(url).getPath()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        room.finish();
        ServiceRegistry.getService(IMConversationDataManager.class).deleteConversation(messages(room).get(0).getConversationId());
    }

    /** The messages the room's data source last showed. */
    @SuppressWarnings("unchecked")
    private static List<Message> messages(CustomerServiceChatActivity room) {
        try {
            Field source = room.getClass().getSuperclass().getDeclaredField("messageDataSource");
            source.setAccessible(true);
            Object manager = source.get(room);
            return manager == null ? null : ((com.ss.android.learning.models.im.interfaces.IMMessageDataSource) manager)
                    .getMessageListSubject().blockingFirst();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void await(BooleanSupplier done, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("not shown: " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
