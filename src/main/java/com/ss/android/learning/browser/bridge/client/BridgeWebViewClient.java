/*
 * Routes page navigations through the hybrid bridge. URLs that BridgeUrlHandler handles are
 * consumed, and all others fall back to the default WebViewClient decision.
 */
package com.ss.android.learning.browser.bridge.client;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.hybrid.bridge.web.BridgeUrlHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BridgeWebViewClient extends WebViewClient {
    public static ChangeQuickRedirect patchRedirect;
    public static final String TAG = "a";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A patch, if present, decides the result before the bridge is consulted.
        if (PatchProxy.isSupport(new Object[]{view, url}, this, patchRedirect, false, 13, new Class[]{WebView.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, patchRedirect, false, 13, new Class[]{WebView.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // Returning true tells the WebView not to load the URL itself, because the bridge has
        // taken it.
        if (BridgeUrlHandler.handleUrl(view, url)) {
            return true;
        }
        // Unclaimed URLs get the base class result, which lets the WebView load them normally.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
