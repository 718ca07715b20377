/*
 * Connects a WebView's bridge host to a MessageBus. register builds a bridge for an activity and
 * WebView and binds it through BridgeBinder; after that, post forwards objects to the bus. The bus
 * is held only weakly, so the bridge never keeps it alive, and posts made after the bus is
 * collected are dropped.
 */
package com.ss.android.learning.components.webview.bridge;

import android.app.Activity;
import android.webkit.WebView;

import com.bytedance.hybrid.bridge.host.WebBridgeHost;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.messagebus.MessageBus;

import java.lang.ref.WeakReference;

public class MessageBusBridge extends WebBridgeHost {

    public static ChangeQuickRedirect patchRedirect;
    private WeakReference<MessageBus> busRef;

    public MessageBusBridge(Activity activity, WebView webview, MessageBus messageBus) {
        super(activity, webview);
        busRef = new WeakReference<>(messageBus);
    }

    public void post(Object object) {
        // When PatchProxy reports a replacement for this method, the call goes to accessDispatch
        // and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{object}, this, patchRedirect, false, 1798, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, patchRedirect, false, 1798, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        MessageBus messageBus = busRef.get();
        // If the bus has already been collected, the object is dropped silently instead of raising
        // an error.
        if (messageBus == null) {
            return;
        }
        messageBus.post(object);
    }

    public static void register(Activity activity, WebView webView, MessageBus bus) {
        if (PatchProxy.isSupport(new Object[]{activity, webView, bus}, null, patchRedirect, true, 1799, new Class[]{Activity.class, WebView.class, MessageBus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, webView, bus}, null, patchRedirect, true, 1799, new Class[]{Activity.class, WebView.class, MessageBus.class}, Void.TYPE);
            return;
        }
        com.bytedance.hybrid.bridge.BridgeBinder.bind(new MessageBusBridge(activity, webView, bus));
    }

}
