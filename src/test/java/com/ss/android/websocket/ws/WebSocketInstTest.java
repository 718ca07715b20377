package com.ss.android.websocket.ws;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.websocket.internal.WebSocketService;
import com.ss.android.websocket.ws.input.OpenWSEvent;
import com.ss.android.websocket.ws.input.SendWSMsgEvent;
import com.ss.android.websocket.ws.input.WSMsgHolder;
import com.ss.android.websocket.ws.output.WSFailEvent;
import com.ss.android.websocket.ws.output.WSSendMsgFailEvent;

import de.greenrobot.event.EventBus;

import host.Screens;
import host.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A long connection the backend refuses is tried again as the limit policy allows (one answered: ChatRoomTest). */
@RunWith(RobolectricTestRunner.class)
public class WebSocketInstTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * The bus delivers by the parameter type of the public onEvent methods, so each kind of
     * failure lands in its own list.
     */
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
    public void aForgedTokenIsRefusedAndRetriedByTheLimitPolicy() {
        WebSocketInst.init(screens.app);
        // The service must be hosted before the open event, so that the app's binding to it is
        // answered.
        screens.host(WebSocketService.class);
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        try {
            String url = "ws://" + System.getProperty("app.backend") + "/ws/forged";
            WebSocketInst.inst.setFailRetryPolicy(WebSocketInst.inst.getLimitFailRetryPolicy());
            // The supplier adds a token header with the value "forged", which the backend refuses,
            // giving the first failure.
            EventBus.getDefault().post(new OpenWSEvent(url, null, () -> Collections.singletonMap("token", "forged")));
            User.await(() -> recorder.fails.size() == 1, "refused");
            assertEquals(WebSocketStatus.ConnectState.CLOSED, WebSocketInst.inst.getWSConnectState(url));
            byte[] message = "{\"msg_type\":7}".getBytes();
            EventBus.getDefault().post(new SendWSMsgEvent(url, new WSMsgHolder(url, 0, 0, 0, 1, message, "json", "none", null)));
            // Read straight after the post, without waiting, so the send failure must be delivered
            // while posting.
            assertEquals(WSSendMsgFailEvent.FAIL_UNCONNECTED, recorder.sendFails.get(0).getErrorCode());
            // three more tries, each within two minutes of the last, then no more
            for (int tries = 2; tries <= 4; tries++) {
                // Moves the main looper's clock forward two minutes, running any retry scheduled
                // within that time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
                // A final copy of the count, because the lambda cannot capture the loop variable.
                int expected = tries;
                User.await(() -> recorder.fails.size() == expected, "try " + tries);
            }
            // Five more minutes bring no fifth failure: the policy has stopped retrying.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            assertEquals(4, recorder.fails.size());
        } finally {
            WebSocketInst.inst.setFailRetryPolicy(null);
            EventBus.getDefault().unregister(recorder);
        }
    }
}
