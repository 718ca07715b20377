package com.ss.android.websocket.ws;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ss.android.websocket.internal.WebSocketService;
import com.ss.android.websocket.ws.input.OpenWSEvent;
import com.ss.android.websocket.ws.input.SendWSMsgEvent;
import com.ss.android.websocket.ws.input.WSMsgHolder;
import com.ss.android.websocket.ws.output.WSFailEvent;
import com.ss.android.websocket.ws.output.WSSendMsgFailEvent;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebSocketInstTest {
    public static class Recorder {
        final List<WSFailEvent> fails = new ArrayList<>();
        final List<WSSendMsgFailEvent> sendFails = new ArrayList<>();

        public void onEvent(WSFailEvent event) {
            fails.add(event);
        }

        public void onEvent(WSSendMsgFailEvent event) {
            sendFails.add(event);
        }
    }

    @Test
    public void openFailsAndIsRetriedUntilTheLimitPolicyStops() {
        Application app = RuntimeEnvironment.getApplication();
        WebSocketInst.init(app);
        WebSocketInst.inst.setFailRetryPolicy(WebSocketInst.inst.getLimitFailRetryPolicy());
        WebSocketInst.inst.startService();
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(WebSocketService.class, started).create();
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        String url = "wss://im.example/ws";

        EventBus.getDefault().post(new OpenWSEvent(url, null, null));
        assertEquals(1, recorder.fails.size());
        assertEquals(WebSocketStatus.ConnectState.CLOSED, WebSocketInst.inst.getWSConnectState(url));

        // the limit policy allows three more tries, the longest after 5 + 10 + 20 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(4, recorder.fails.size());

        EventBus.getDefault().post(new SendWSMsgEvent(url, new WSMsgHolder(url, 1, 1, 1, 1, new byte[0], "pb", "none", null)));
        assertEquals(WSSendMsgFailEvent.FAIL_UNCONNECTED, recorder.sendFails.get(0).getErrorCode());
        EventBus.getDefault().unregister(recorder);
    }
}
