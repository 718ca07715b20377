package com.bytedance.flutterlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.flutterbridge.FlutterBridgeManager;
import com.bytedance.flutterbridge.codec.JsonMethodCodec;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import com.bytedance.router.h;
import com.ss.android.learning.containers.flutter.FlutterWrapperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlutterBridgeTest {
    private static JsonElement call(FlutterView view, String method, JsonObject args) throws InterruptedException {
        final JsonElement[] answer = new JsonElement[1];
        new MethodChannel(view, FlutterBridgeManager.CHANNEL_NAME, JsonMethodCodec.INSTANCE).invokeMethod(method, args, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = (JsonElement) result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
            }

            @Override
            public void notImplemented() {
            }
        });
        // the bridge runs handlers on a background scheduler and answers on the main looper
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0];
    }

    @Test
    public void dartCallsReachTheMonitorHandlerThroughTheBridgeChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FlutterManager manager = FlutterManager.getInstance(app, null);
        FlutterView view = new FlutterView(app);
        manager.getBridgeManager().attach(view);

        JsonObject args = new JsonObject();
        args.addProperty("error", "dart: null check");
        JsonObject reported = (JsonObject) call(view, "TTRFlutterMonitor.dartError", args);
        // the app's response serializer (MainProcessApplication) hands Dart the handler's data alone
        assertEquals(1, reported.get("code").getAsInt());

        // a rejected call and an unknown function carry no data: Dart gets no answer object
        assertTrue(call(view, "TTRFlutterMonitor.dartError", new JsonObject()).isJsonNull());
        assertTrue(call(view, "TTRNothing.here", new JsonObject()).isJsonNull());

        // the search rule sends /learning/search to the web router
        assertTrue(manager.getRouter().canRoute(app, "/learning/search?json=", new Intent()));
    }

    @Test
    public void flutterRouteOpensTheWrapperWithItsFlutterView() {
        Application app = RuntimeEnvironment.getApplication();
        h.a(app, "//flutter").a();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FlutterWrapperActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<FlutterWrapperActivity> controller = Robolectric.buildActivity(FlutterWrapperActivity.class, started).setup();
        assertNotNull(controller.get().getFlutterView());
        controller.destroy();
    }
}
