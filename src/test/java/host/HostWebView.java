package host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Robolectric's WebView loads nothing and never tells its clients a page finished; a device's does. The host has
 * no web engine either, so a page it is asked to load (http, https, file) is taken as loaded at once: the chrome
 * client hears progress 100, the web client the page's start, its entry in the history and its finish. A javascript:
 * URL runs in the page rather than loading one, so it is kept as a script run, not as the last URL loaded. The
 * scripts run are kept in order (a page's data may be followed by other scripts before a test looks). Named in
 * robolectric.properties.
 */
@Implements(WebView.class)
public class HostWebView extends ShadowWebView {
    @RealObject
    private WebView view;
    public final List<String> scripts = new ArrayList<>();

    @Override
    @Implementation
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        scripts.add(script);
        super.evaluateJavascript(script, callback);
    }

    @Override
    @Implementation
    protected void loadUrl(String url, Map<String, String> headers) {
        if (url != null && url.startsWith("javascript:")) {
            evaluateJavascript(url.substring("javascript:".length()), null);
            return;
        }
        super.loadUrl(url, headers);
        if (url == null || !url.matches("(?i)(https?|file):.*")) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            WebChromeClient chrome = getWebChromeClient();
            WebViewClient client = getWebViewClient();
            if (chrome != null) chrome.onProgressChanged(view, 100);
            if (client != null) client.onPageStarted(view, url, null);
            if (client != null) client.doUpdateVisitedHistory(view, url, false);
            if (client != null) client.onPageFinished(view, url);
        });
    }
}
