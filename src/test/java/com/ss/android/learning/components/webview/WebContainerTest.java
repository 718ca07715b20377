/*
 * Drives the web container through its entry points: router URLs that open WebViewActivity pages,
 * bridge calls made by a page, calls over the Flutter bridge channel, and intents for links, the
 * dialer and file inputs. Bridge answers are read from the WebView shadow: call remembers the last
 * evaluated script, sends the call, and message waits for a different script, then decodes the
 * Base64 JSON payload of its _handleMessageFromToutiao call. Handler answers are judged by their
 * err_no and data fields. Other results are checked through the screen that opens or the intent
 * recorded by the application or activity shadow.
 */
package com.ss.android.learning.components.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bytedance.flutterbridge.FlutterBridgeManager;
import com.bytedance.flutterbridge.codec.JsonMethodCodec;
import com.bytedance.hybrid.bridge.DelegateRegistry;
import com.bytedance.hybrid.bridge.api.BridgeView;
import com.bytedance.router.h;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.components.webview.bridge.MultiPartBridge;
import com.ss.android.learning.components.webview.clients.UIWebChromeClient;
import com.ss.android.learning.containers.book.activities.BookActivity;
import com.ss.android.learning.containers.course.activities.CourseActivity;
import com.ss.android.learning.containers.flutter.FlutterWrapperActivity;
import com.ss.android.learning.containers.gallery.activities.GalleryActivity;
import com.ss.android.learning.containers.webview.activities.WebViewActivity;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import host.Screens;
import host.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The web container: //web?path= pages, a page's bridge calls (to the backend too, its gallery), a Flutter view's channel calls, an app link to its native screen. */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {
    @Rule
    public final Screens screens = new Screens();

    /** The page's call through the bridge, and the answer the page's callback gets. */
    private static JsonElement call(WebView page, String function, String params) {
        // Remembering the last script lets the wait below react only to the answer to this call.
        String before = shadowOf(page).getLastEvaluatedJavascript();
        Screens.bridge(page, function, params);
        JsonObject message = message(page, before, "the answer to " + function);
        // Every answer checked here must come back under callback id cb1, the id under which the
        // calls made through Screens.bridge are expected to arrive.
        assertEquals("cb1", message.get("__callback_id").getAsString());
        return message.get("__params");
    }

    /** The next message that the page is handed after the script it last ran before. */
    private static JsonObject message(WebView page, String before, String what) {
        // The comparison is by reference: any newly evaluated script is a new String object, even
        // if its text equals the old one.
        User.await(() -> shadowOf(page).getLastEvaluatedJavascript() != before, what);
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // Group 1 is the single quoted argument of the handler call, Base64 text without line
        // wraps that decodes as UTF-8 JSON.
        Matcher m = Pattern.compile("_handleMessageFromToutiao\\(\"(.*)\"\\)").matcher(script);
        // When the page ran some other script, the failure message is that script itself.
        assertTrue(script, m.find());
        return JsonParser.parseString(new String(Base64.decode(m.group(1), Base64.NO_WRAP), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void webRouteOpensTheNamedPageWithItsTitleBarUnlessOpenedWithoutIt() {
        WebViewActivity web = screens.open("//web?path=agreement&title=用户协议", WebViewActivity.class);
        User.await("用户协议");
        assertTrue(web.findViewById(R.id.webview_webtitlebar).isShown());
        // The path agreement maps to agreement-pv1.html under the base URL, with the app's version
        // name added as _app_version.
        assertEquals(DomainConfig.getBaseUrl() + "/web/webview/agreement-pv1.html?_app_version="
                + LearningApplication.getInstance().getVersionName(), shadowOf(web.initListeners()).getLastLoadedUrl());

        // The same route again, this time with no_header set to true; the new screen's title bar
        // stays hidden.
        h.a(screens.app, "//web?path=agreement&title=用户协议").a("no_header", true).a();
        assertFalse(screens.screen(WebViewActivity.class).findViewById(R.id.webview_webtitlebar).isShown());
    }

    @Test
    public void pagesBridgeCallsReachTheirHandlersAndTheBackend() {
        WebView page = screens.open("//web?path=agreement", WebViewActivity.class).initListeners();
        // An err_no of 0 marks success in the answers of the app's handlers.
        assertEquals(0, call(page, "TTRLocalStorage.set", "{\"key\":\"lastTab\",\"value\":\"books\"}").getAsJsonObject().get("err_no").getAsInt());
        // No key: refused, the page hears only null (the app's serializer hands on a reply's data).
        assertEquals(JsonNull.INSTANCE, call(page, "TTRLocalStorage.set", "{\"value\":\"courses\"}"));
        // Reading lastTab gives back books, the value stored by the first set.
        JsonObject answer = call(page, "TTRLocalStorage.get", "{\"key\":\"lastTab\"}").getAsJsonObject();
        assertEquals(0, answer.get("err_no").getAsInt());
        assertEquals("books", answer.getAsJsonObject("data").get("value").getAsString());

        // A GET to the backend's content_info endpoint for content 6001; the answer's data must
        // mention that id.
        answer = call(page, "TTRNetwork.request", "{\"url\":\"" + DomainConfig.getBaseUrl()
                + "/learning/content/v1/content_info/\",\"method\":\"GET\",\"params\":{\"content_id\":\"6001\"}}").getAsJsonObject();
        // The whole answer serves as the failure message, so a failed request shows what came
        // back.
        assertEquals(answer.toString(), 0, answer.get("err_no").getAsInt());
        assertTrue(answer.toString(), answer.getAsJsonObject("data").toString().contains("6001"));
    }

    @Test
    public void pagesRequestThatCannotBeBuiltIsRefused() {
        WebView page = screens.open("//web?path=agreement", WebViewActivity.class).initListeners();
        // A parameter that is no string: the request is not sent, and the page hears no success.
        assertEquals(JsonNull.INSTANCE, call(page, "TTRNetwork.request", "{\"url\":\"" + DomainConfig.getBaseUrl()
                + "/learning/content/v1/content_info/\",\"method\":\"GET\",\"params\":{\"content_id\":{\"id\":6001}}}"));
    }

    @Test
    public void pagesUploadWithUnreadablePartsHearsTheFailure() {
        WebView page = screens.open("//web?path=agreement", WebViewActivity.class).initListeners();
        String before = shadowOf(page).getLastEvaluatedJavascript();
        ((MultiPartBridge) shadowOf(page).getJavascriptInterface("TTAndroid"))
                .postMultiPart(DomainConfig.getBaseUrl() + "/upload/", "not parts", "up1");
        JsonObject message = message(page, before, "the answer to the upload");
        assertEquals("up1", message.get("__event_id").getAsString());
        assertEquals(-1, message.getAsJsonObject("__params").get("err_no").getAsInt());
    }

    @Test
    public void pagesTelLinkOpensTheDialer() {
        WebView page = screens.open("//web?path=agreement", WebViewActivity.class).initListeners();
        // The link is handed over as a WebResourceRequest, and a true return means the client
        // handled it itself.
        Uri tel = Uri.parse("tel:10086");
        // The WebView (API 24 and up) asks with the tapped link's request, not its bare URL.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return tel; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }));
        // The dialer intent is recorded on the application shadow, and the second read must find
        // nothing further.
        Intent dial = shadowOf(screens.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(tel, dial.getData());
        assertNull("the dialer opened once", shadowOf(screens.app).getNextStartedActivity());
    }

    @Test
    public void pagesImageInputOffersTheCameraAFileItMayWrite() {
        WebViewActivity web = screens.open("//web?path=agreement", WebViewActivity.class);
        WebView page = web.initListeners();
        // Both permissions are granted before the chooser is requested, as for a user who has
        // already allowed them.
        shadowOf(screens.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As on a device, DCIM lies in the external storage (the host keeps them apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // A page's <input type="file" accept="image/*">, tapped, on the app's uploading chrome client.
        ValueCallback<Uri[]> files = value -> { };
        // The file callback does nothing, because only the started chooser and its camera intent
        // are checked.
        assertTrue(new UIWebChromeClient(web).onShowFileChooser(page, files, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        }));
        // The chooser is recorded on the activity shadow; the camera intent is the first of its
        // initial intents.
        Intent chooser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Another app writes the photo: it gets a content URI it is granted, not a bare file path.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The camera app needs both write and read grants on the content URI; a failed check shows
        // the flag bits.
        assertTrue(String.valueOf(camera.getFlags()), (camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0
                && (camera.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void flutterChannelsRouteCallOpensTheCourse() {
        FlutterView view = screens.open("//flutter", FlutterWrapperActivity.class).getFlutterView();
        JsonObject params = JsonParser.parseString("{\"url\":\"//course?content_id=6001\"}").getAsJsonObject();
        // A channel built on the view with the bridge's channel name and JSON codec reaches the
        // same handler a Dart call would; with a null result, no answer is awaited.
        new MethodChannel(view, FlutterBridgeManager.CHANNEL_NAME, JsonMethodCodec.INSTANCE).invokeMethod("TTRNavi.route", params, null);
        assertEquals("6001", screens.screen(CourseActivity.class).getIntent().getStringExtra("content_id"));
    }

    @Test
    public void flutterCallWithoutArgumentsIsAnswered() {
        FlutterView view = screens.open("//flutter", FlutterWrapperActivity.class).getFlutterView();
        AtomicReference<Object> answer = new AtomicReference<>();
        // Null arguments must still get an answer, here the app info that contains
        // tt_learning_config.
        new MethodChannel(view, FlutterBridgeManager.CHANNEL_NAME, JsonMethodCodec.INSTANCE).invokeMethod("TTRConfig.getAppInfo", null, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer.set(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer.set(errorCode);
            }

            @Override
            public void notImplemented() {
                answer.set("notImplemented");
            }
        });
        // The answer may come later, so the test waits until any of the three callbacks has set
        // it.
        User.await(() -> answer.get() != null, "an answer");
        assertTrue(String.valueOf(answer.get()), String.valueOf(answer.get()).contains("tt_learning_config"));
    }

    @Test
    public void flutterCallWithoutAMethodNameIsAnsweredWithAnError() {
        FlutterView view = screens.open("//flutter", FlutterWrapperActivity.class).getFlutterView();
        AtomicReference<String> answer = new AtomicReference<>();
        // An empty method name is refused before invokeMethod returns, which is why the assertion
        // needs no wait.
        new MethodChannel(view, FlutterBridgeManager.CHANNEL_NAME, JsonMethodCodec.INSTANCE).invokeMethod("", null, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer.set("success");
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer.set(errorCode + ": " + errorMessage);
            }

            @Override
            public void notImplemented() {
                answer.set("notImplemented");
            }
        });
        // Code and message are joined with a colon, so this checks for the code error followed by
        // a message that starts with Invalid method call.
        assertTrue(answer.get(), answer.get().startsWith("error: Invalid method call"));
    }

    @Test
    public void flutterScreenClosedWithBackLeavesNoBridgeBoundToItsView() {
        FlutterWrapperActivity flutter = screens.open("//flutter", FlutterWrapperActivity.class);
        FlutterView view = flutter.getFlutterView();
        // While the screen is open, the registry holds a bridge for its view; once back has
        // destroyed the screen, it holds none for that view.
        assertNotNull(DelegateRegistry.getInstance().get(view, BridgeView.class, BridgeView.class));
        screens.back();
        assertTrue(flutter.isDestroyed());
        assertNull(DelegateRegistry.getInstance().get(view, BridgeView.class, BridgeView.class));
    }

    @Test
    public void pagesGalleryCallShowsTheImageFullScreen() {
        WebView page = screens.open("//web?path=agreement", WebViewActivity.class).initListeners();
        // The image URL points at the backend host named by the app.backend system property.
        Screens.bridge(page, "TTRGallery.gallery", "{\"images\":[\"http://" + System.getProperty("app.backend") + "/img/c6001v.png\"]}");
        Activity gallery = screens.screen(GalleryActivity.class);
        // Once the progress view is hidden, the full-screen image view must hold a drawable.
        User.await(() -> !gallery.findViewById(R.id.gallery_progress).isShown(), "the image loaded");
        assertNotNull(((ImageView) gallery.findViewById(R.id.gallery_normal_image_item)).getDrawable());
    }

    @Test
    public void appLinkOpensTheNativeScreen() {
        // An https VIEW link under /native/book is routed to the book screen, and its content_id
        // query parameter is carried as an extra.
        screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://study.example/native/book?content_id=6001")));
        Activity book = screens.screen(BookActivity.class);
        assertEquals("6001", book.getIntent().getStringExtra("content_id"));
    }
}
