package com.ss.android.websocket.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.learning.customerservicesdk.CustomerServiceProxy;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.websocket.internal.WebSocketService;
import com.ss.android.websocket.ws.input.OpenWSEvent;
import com.ss.android.websocket.ws.input.SendWSMsgEvent;
import com.ss.android.websocket.ws.input.WSMsgHolder;
import com.ss.android.websocket.ws.output.ReceivedMsgEvent;
import com.ss.android.websocket.ws.output.WSFailEvent;
import com.ss.android.websocket.ws.output.WSSendMsgFailEvent;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import host.Screens;
import host.User;

/**
 * The long connection against the backend stand-in's websocket end: an open with the IM token the
 * server gave the signed-in user connects, a message sent on it is answered by a pushed frame that
 * the channel's parser reads, and an open with a token the server never gave is refused and tried
 * again as the limit policy allows, sends on it failing as unconnected.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketInstTest {
    public static class Recorder {
        final List<WSFailEvent> fails = new ArrayList<>();
        final List<ReceivedMsgEvent> received = new ArrayList<>();
        final List<WSSendMsgFailEvent> sendFails = new ArrayList<>();

        public void onEvent(WSFailEvent event) {
            fails.add(event);
        }

        public void onEvent(ReceivedMsgEvent event) {
            received.add(event);
        }

        public void onEvent(WSSendMsgFailEvent event) {
            sendFails.add(event);
        }
    }

    @Rule
    public final Screens screens = new Screens();

    @Test
    public void openWithTheServersTokenIsAnsweredAndAForgedOneIsRefusedAndRetriedByThePolicy() {
        String address = System.getProperty("app.backend");
        CustomerServiceProxy customerService = ServiceManager.getService(CustomerServiceProxy.class);
        screens.signIn();
        User.await(() -> customerService.getToken() != null, "IM token");
        WebSocketInst.init(screens.app);
        screens.host(WebSocketService.class);
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        try {
            String url = "ws://" + address + "/ws/test";
            EventBus.getDefault().post(new OpenWSEvent(url, frame -> new String(frame.getPayload(), StandardCharsets.UTF_8),
                    () -> Collections.singletonMap("token", customerService.getToken())));
            User.await(() -> WebSocketInst.inst.getWSConnectState(url) == WebSocketStatus.ConnectState.CONNECTED, "connected");
            byte[] message = "{\"msg_type\":7,\"content\":\"{\\\"text\\\":\\\"在吗\\\"}\",\"ext\":{}}".getBytes(StandardCharsets.UTF_8);
            EventBus.getDefault().post(new SendWSMsgEvent(url, new WSMsgHolder(url, 0, 0, 0, 1, message, "json", "none", null)));
            User.await(() -> !recorder.received.isEmpty(), "answer");
            assertEquals(1, recorder.received.get(0).getMethod());
            assertTrue((String) recorder.received.get(0).getObject(), ((String) recorder.received.get(0).getObject()).contains("您好，已收到您的留言"));

            String refused = "ws://" + address + "/ws/forged";
            WebSocketInst.inst.setFailRetryPolicy(WebSocketInst.inst.getLimitFailRetryPolicy());
            EventBus.getDefault().post(new OpenWSEvent(refused, null, () -> Collections.singletonMap("token", "forged")));
            User.await(() -> recorder.fails.size() == 1, "refused");
            assertEquals(WebSocketStatus.ConnectState.CLOSED, WebSocketInst.inst.getWSConnectState(refused));
            EventBus.getDefault().post(new SendWSMsgEvent(refused, new WSMsgHolder(refused, 0, 0, 0, 1, message, "json", "none", null)));
            assertEquals(WSSendMsgFailEvent.FAIL_UNCONNECTED, recorder.sendFails.get(0).getErrorCode());
            // the limit policy allows three more tries, each within two minutes of the last, then no more
            for (int tries = 2; tries <= 4; tries++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
                int expected = tries;
                User.await(() -> recorder.fails.size() == expected, "try " + tries);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            assertEquals(4, recorder.fails.size());
        } finally {
            WebSocketInst.inst.setFailRetryPolicy(null);
            EventBus.getDefault().unregister(recorder);
        }
    }
}
