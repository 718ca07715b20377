package com.ss.android.learning.helpers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ss.android.ttwebview.TTWebViewManager;
import com.ss.android.ttwebview.request.UriRequest;

/**
 * What the plain web views do with some page requests: mailto links go to a mail app, and page
 * resources are served from the offline packages when one holds them.
 */
public class WebViewHelper {

    public static void handleMailTo(WebView view, String url) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null lets the web view load the URL itself.
     */
    public static WebResourceResponse interceptRequest(WebView view, String url) {
        return TTWebViewManager.getInstance().getResourceInterceptor().intercept(view, new UriRequest(url));
    }
}
