package host;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * A WebView that ends each page it is sent to, as the framework's does (a page that is not there still ends, with
 * its error page): Robolectric's ShadowWebView reports no page start, progress or finish unless told to, so screens
 * that wait for their page to finish never go on. A javascript: URL runs in the shown page (there is none here)
 * and neither starts a page nor changes its URL.
 * Named in robolectric.properties.
 */
@Implements(WebView.class)
public class LoadingWebView extends ShadowWebView {
    private String lastJavascript;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        if (url != null && url.startsWith("javascript:")) {
            lastJavascript = url;
            return;
        }
        performSuccessfulPageLoadClientCallbacks();
        super.loadUrl(url, headers);
    }

    /** The last javascript: URL run in the page. */
    public String getLastJavascript() {
        return lastJavascript;
    }
}
