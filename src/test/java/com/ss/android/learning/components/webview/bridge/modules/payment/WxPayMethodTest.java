package com.ss.android.learning.components.webview.bridge.modules.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.bytedance.hybrid.bridge.BridgeManager;
import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.hybrid.bridge.models.BridgeResponse;
import com.google.gson.JsonObject;
import com.ss.android.learning.R;
import com.ss.android.learning.components.webview.bridge.MessageBusBridge;
import com.ss.android.messagebus.MessageBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The page's pay call goes through the app's bridge to WeChat pay, which is not here: unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WxPayMethodTest {
    @Test
    public void payCallAnswersUnpaid() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(page);
        MessageBusBridge.register(page, webView, new MessageBus());
        JsonObject order = new JsonObject();
        order.addProperty("trade_type", 1);
        order.addProperty("prepayid", "wx-order-1");
        final BridgeResponse[] answer = new BridgeResponse[1];

        BridgeManager.getInstance().callHandler("TTRPay.pay", order, new BridgeCallback(webView) {
            @Override
            public void onResponse(BridgeResponse response) {
                answer[0] = response;
            }
        });
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(BridgeResponse.CODE_ERROR, answer[0].code);
        assertEquals("微信未安装", answer[0].message);
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(page.getString(R.string.download_weixin), toast.getText().toString());
    }
}
