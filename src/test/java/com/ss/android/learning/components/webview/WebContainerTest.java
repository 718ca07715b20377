package com.ss.android.learning.components.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.bytedance.router.h;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.learning.browser.bridge.client.BridgeWebViewClient;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.components.webview.bridge.MessageBusBridge;
import com.ss.android.learning.containers.applink.activities.AppLinkActivity;
import com.ss.android.learning.containers.book.activities.BookActivity;
import com.ss.android.learning.containers.webview.activities.WebViewActivity;
import com.ss.android.messagebus.MessageBus;
import com.ss.android.learning.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import host.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web container's jobs, through the app as its start-up joins it: a page's bridge call over the
 * URL transport reaches its TTR handler and the callback answers; TTRNetwork.request goes through the
 * app's network stack to the backend; an app link opens its native screen; //web?path= opens the web
 * page WebViewRouter names.
 */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {
    private BackendServer server;
    private Activity page;
    private WebView webView;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        String address = "127.0.0.1:" + server.port();
        System.setProperty("stub.hosts", DomainConfig.getHost() + "=" + address + ",api-test.learning.example=" + address);
        page = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(page);
        MessageBusBridge.register(page, webView, new MessageBus());
    }

    @After
    public void tearDown() {
        System.clearProperty("stub.hosts");
        server.stop();
    }

    /** Loads the page's queued call as the bridge script does and returns the answer it gets. */
    private JsonElement call(String function, JsonObject params) throws InterruptedException {
        JsonObject request = new JsonObject();
        request.addProperty("func", function);
        request.add("params", params);
        request.addProperty("__callback_id", "cb1");
        JsonArray queue = new JsonArray();
        queue.add(request);
        String url = "bytedance://private/setresult/SCENE_FETCHQUEUE&"
                + Base64.encodeToString(queue.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String before = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(new BridgeWebViewClient().shouldOverrideUrlLoading(webView, url));
        long end = System.currentTimeMillis() + 10000;
        String script = before;
        while (script == before && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            script = shadowOf(webView).getLastEvaluatedJavascript();
        }
        Matcher m = Pattern.compile("_handleMessageFromToutiao\\(\"(.*)\"\\)").matcher(script);
        assertTrue(script, m.find());
        JsonObject message = JsonParser.parseString(new String(Base64.decode(m.group(1), Base64.NO_WRAP), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("cb1", message.get("__callback_id").getAsString());
        return message.get("__params");
    }

    @Test
    public void bridgeCallReachesItsHandlerAndIsAnswered() throws Exception {
        JsonObject set = new JsonObject();
        set.addProperty("key", "lastTab");
        set.addProperty("value", "books");
        assertEquals(0, call("TTRLocalStorage.set", set).getAsJsonObject().get("err_no").getAsInt());

        JsonObject refused = new JsonObject();
        refused.addProperty("value", "courses");
        call("TTRLocalStorage.set", refused);

        JsonObject get = new JsonObject();
        get.addProperty("key", "lastTab");
        JsonObject answer = call("TTRLocalStorage.get", get).getAsJsonObject();
        assertEquals(0, answer.get("err_no").getAsInt());
        assertEquals("books", answer.getAsJsonObject("data").get("value").getAsString());
    }

    @Test
    public void networkRequestGoesThroughTheAppStackToTheBackend() throws Exception {
        JsonObject query = new JsonObject();
        query.addProperty("content_id", "6001");
        JsonObject params = new JsonObject();
        params.addProperty("url", DomainConfig.getBaseUrl() + "/learning/content/v1/content_info/");
        params.addProperty("method", "GET");
        params.add("params", query);
        JsonObject answer = call("TTRNetwork.request", params).getAsJsonObject();
        assertEquals(answer.toString(), 0, answer.get("err_no").getAsInt());
        assertTrue(answer.toString(), answer.getAsJsonObject("data").toString().contains("6001"));
    }

    @Test
    public void appLinkOpensTheNativeScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://study.example/native/book?content_id=6001"));
        AppLinkActivity activity = Robolectric.buildActivity(AppLinkActivity.class, link).create().get();
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
        } while (!BookActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals("6001", next.getStringExtra("content_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webRouteOpensThePageTheRouterBuilds() {
        h.a(page, "//web?path=agreement").a();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("agreement", started.getStringExtra("path"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DomainConfig.getBaseUrl() + "/web/webview/agreement-pv1.html?_app_version="
                        + LearningApplication.getInstance().getVersionName(),
                shadowOf(web.initListeners()).getLastLoadedUrl());
    }

    @Test
    public void webPageShowsItsTitleBarUnlessOpenedWithoutHeader() {
        h.a(page, "//web?path=invite&title=邀请好友").a();
        Activity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        User.await("邀请好友");
        assertTrue(web.findViewById(R.id.webview_webtitlebar).isShown());

        h.a(page, "//web?path=invite&title=邀请好友").a("no_header", true).a();
        web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(web.findViewById(R.id.webview_webtitlebar).isShown());
    }
}
