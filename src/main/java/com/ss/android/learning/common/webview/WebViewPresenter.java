/*
 * Hosts a TTWebView inside a fragment delegate and bridges it to the page's JavaScript. initView
 * installs a page client and a chrome client, and adds a page listener. That listener relays
 * start, finish and error callbacks to registered listeners and then to notifyReady, which marks
 * the page ready at most once per presenter. Subscribers on the message bus turn app events into
 * JavaScript events: account changes, audio state, generic bridge calls and impression anchors.
 * Impression anchors are laid out against the enclosing scroll view and reported back as
 * "anchorsShow". onDestroy may switch off the WebView pool in settings, then drops every reference
 * and unregisters from the bus.
 */
package com.ss.android.learning.common.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.hybrid.bridge.BridgeHost;
import com.bytedance.hybrid.bridge.api.BridgeView;
import com.bytedance.hybrid.bridge.webview.JsExecutor;
import com.bytedance.hybrid.bridge.web.WebBridgeView;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.events.MessageInfoEvent;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.common.mvp.SimpleFragmentDelegate;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.components.webview.client.WebChromeHandler;
import com.ss.android.learning.components.webview.client.WebPageClient;
import com.ss.android.learning.components.webview.bridge.MessageBusBridge;
import com.ss.android.learning.components.webview.bridge.modules.page.PageStateModule;
import com.ss.android.learning.components.webview.callbacks.WebViewPageListener;
import com.ss.android.learning.components.webview.models.WebImpressionAnchorEntity;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.components.webview.state.ImpressionAnchor;
import com.ss.android.learning.helpers.ImpressionTracker;
import com.ss.android.learning.helpers.ScrollOffsetFinder;
import com.ss.android.learning.models.account.events.AccountChangeEvent;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.models.setting.events.SettingFetchEvent;
import com.ss.android.learning.utils.KeyboardUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.ss.android.ttwebview.TTWebView;
import com.ss.android.ttwebview.TTWebViewManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewPresenter extends SimpleFragmentDelegate {

    /**
     * Read by every PatchProxy guard below; when isSupport returns true for a method, the call
     * goes to accessDispatch and that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by the constructor and cleared in onDestroy, so calls made after destroy see null
     * here.
     */
    private TTWebView webView;
    private WebPageClient webViewClient;
    private WebChromeHandler webChromeClient;
    /**
     * One-shot flag guarded in notifyReady; once true it is never set back to false, so "ready"
     * reaches the page at most once per presenter.
     */
    protected boolean pageReady = false;
    /**
     * Created lazily by addImpressionListener; it stays null until the first listener is added and
     * is set back to null in onDestroy.
     */
    private List<WebViewPageListener> impressionListeners;
    /**
     * Created eagerly so reportAnchorImpressions can bind to it at any time; onDestroy releases
     * it.
     */
    private ImpressionTracker impressionManager = new ImpressionTracker();

    public WebViewPresenter(TTWebView webView) {
        this.webView = webView;
        BusProvider.register(this);
    }

    public WebView getWebView() {
        return this.webView;
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 812, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 812, new Class[0], Void.TYPE);
            return;
        }
        // The parent setup runs before initWebClients, which reads activityRef and fragmentRef;
        // those references are expected to be set by then.
        super.initView();
        initWebClients();
        // The listener is stored in webViewClient, which the WebView keeps. A weak reference stops
        // that chain from keeping the presenter alive; each callback checks for null and does
        // nothing once the presenter is gone.
        WeakReference<WebViewPresenter> presenterRefs = new WeakReference<>(this);
        webViewClient.addListener(new WebViewPageListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
                if (PatchProxy.isSupport(new Object[]{webview, url, bitmap}, this, changeQuickRedirect, false, 833, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{webview, url, bitmap}, this, changeQuickRedirect, false, 833, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
                    return;
                }
                if (presenterRefs.get() != null) {
                    presenterRefs.get().dispatchPageStarted(webview, url, bitmap);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                if (PatchProxy.isSupport(new Object[]{webView, url}, this, changeQuickRedirect, false, 834, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{webView, url}, this, changeQuickRedirect, false, 834, new Class[]{WebView.class, String.class}, Void.TYPE);
                    return;
                }
                if (presenterRefs.get() != null) {
                    presenterRefs.get().dispatchPageFinished(webView, url);
                }
            }

            @Override
            public void onPageError(WebView view, String url, boolean error) {
                if (PatchProxy.isSupport(new Object[]{view, url, Byte.valueOf(error ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 835, new Class[]{WebView.class, String.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, url, Byte.valueOf(error ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 835, new Class[]{WebView.class, String.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // The presenter is read once into a local so that both calls below use the same
                // object even if the referent is cleared between them.
                WebViewPresenter presenter = presenterRefs.get();
                if (presenter != null) {
                    // Error callbacks also go through onPageLoadChanged, so a page that fails to
                    // load can still trigger notifyReady.
                    presenter.dispatchPageLoadChanged(view, url, error);
                    presenter.onPageLoadChanged(view, url, error);
                }
            }
        });

    }

    private void initWebClients() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 813, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 813, new Class[0], Void.TYPE);
            return;
        }
        // With no WebView nothing is created, and webViewClient stays null.
        if (webView == null) {
            return;
        }
        // The message bus bridge is registered only when an activity is available; a fragment-only
        // host skips it.
        if (activityRef != null && activityRef.get() != null) {
            MessageBusBridge.register(activityRef.get(), webView, messageBus);
        }
        webViewClient  = new WebPageClient();
        // The chrome client prefers the activity and falls back to the fragment. If neither
        // reference is live, webChromeClient stays null and null is passed to setWebChromeClient.
        if (activityRef != null && activityRef.get() != null) {
            webChromeClient = new WebChromeHandler(activityRef.get());
        } else if (fragmentRef != null && fragmentRef.get() != null) {
            webChromeClient = new WebChromeHandler(fragmentRef.get());
        }
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
    }

    public void addImpressionListener(WebViewPageListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 814, new Class[]{WebViewPageListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 814, new Class[]{WebViewPageListener.class}, Void.TYPE);
            return;
        }
        // Duplicates are not filtered, so a listener added twice is called twice for each page
        // event.
        if (impressionListeners == null) {
            impressionListeners = new ArrayList<>();
        }
        impressionListeners.add(listener);
    }

    public void clearImpressionListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 815, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 815, new Class[0], Void.TYPE);
            return;
        }
        // The list is cleared but not set to null, so later addImpressionListener calls reuse it;
        // onDestroy sets it to null afterwards.
        if (impressionListeners != null) {
            impressionListeners.clear();
        }
    }

    @Subscriber
    public void onImpressionAnchorEvent(ImpressionAnchor event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 817, new Class[]{ImpressionAnchor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 817, new Class[]{ImpressionAnchor.class}, Void.TYPE);
            return;
        }
        View view = getWebView();
        // The anchor offsets need the WebView's final position inside its scroll view, so the work
        // waits for the next layout pass instead of running now.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 837, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 837, new Class[0], Void.TYPE);
                    return;
                }
                // The listener removes itself before doing any work, so each event is handled at
                // most once even though global layout fires on every pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A null result means no enclosing scroll offset could be found, and the anchors
                // are dropped without being reported.
                ScrollOffsetFinder.ScrollOffsetResult result = ScrollOffsetFinder.findScrollOffset(view);
                if (result != null) {
                    reportAnchorImpressions(result.scrollView, event.anchor.anchors, result.offset);
                }
            }
        });
        // This forces a layout pass so the listener above fires even when nothing else would
        // trigger a layout.
        view.requestLayout();
    }

    /**
     * Converts page-relative anchors into blocks in scroll-view pixels and hands them to the
     * tracker, which calls back with the blocks that became visible.
     */
    private void reportAnchorImpressions(UIScrollView scrollView, List<WebImpressionAnchorEntity> anchors, int scrollOffset) {
        if (PatchProxy.isSupport(new Object[]{scrollView, anchors, new Integer(scrollOffset)}, this, changeQuickRedirect, false, 818, new Class[]{UIScrollView.class, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scrollView, anchors, new Integer(scrollOffset)}, this, changeQuickRedirect, false, 818, new Class[]{UIScrollView.class, List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        List<ImpressionTracker.ImpressionBlock> blocks = new ArrayList<>();
        for (WebImpressionAnchorEntity anchor: anchors) {
            ImpressionTracker.ImpressionBlock block = new ImpressionTracker.ImpressionBlock();
            block.blockId = anchor.id;
            // Anchor positions are in dp relative to the WebView, so each is converted to pixels
            // and shifted by the WebView's offset in the scroll view. Example: scrollOffset 300,
            // anchor.top 10 and density 3 give 300 + 30 = 330, and the int cast truncates any
            // fraction.
            block.bottom = (int)(scrollOffset + UIUtils.dip2Px(scrollView.getContext(), anchor.bottom));
            block.top = (int)(scrollOffset + UIUtils.dip2Px(scrollView.getContext(), anchor.top));
            block.percent = anchor.percent;
            blocks.add(block);
        }
        // The scroll view's current height is passed as the visible window height.
        impressionManager.bindScrollView(scrollView, blocks, scrollView.getHeight(), new ImpressionTracker.ImpressionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onBlocksVisible(List<ImpressionTracker.ImpressionBlock> blocks) {
                if (PatchProxy.isSupport(new Object[]{blocks}, this, changeQuickRedirect, false, 838, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{blocks}, this, changeQuickRedirect, false, 838, new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // The callback builds {"id": [blockId, ...]} from the visible blocks only, keeping
                // the order the tracker supplies, and sends it as the "anchorsShow" page event.
                JSONArray jsArray = new JSONArray();
                JSONObject jsObject = new JSONObject();
                try {
                    for (ImpressionTracker.ImpressionBlock block : blocks) {
                        jsArray.put(block.blockId);
                    }
                    jsObject.put("id", jsArray);
                    // The JSON text is turned into a Gson element because sendEvent takes a
                    // JsonElement.
                    sendEvent("anchorsShow", CommonGsonWrapper.fromJsonElement(jsObject.toString()));
                } catch (JSONException e) {
                    Logger.w("WebViewPresenter", "onImpression fail:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Relays onPageStarted to each registered listener in the order they were added; null entries
     * are skipped, and with no list or an empty list nothing happens.
     */
    private void dispatchPageStarted(WebView webview, String url, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{webview, url, bitmap}, this, changeQuickRedirect, false, 819, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webview, url, bitmap}, this, changeQuickRedirect, false, 819, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
            return;
        }
        if (impressionListeners != null && impressionListeners.size() > 0) {
            for (WebViewPageListener listener : impressionListeners) {
                if (listener != null) {
                    listener.onPageStarted(webview, url, bitmap);
                }
            }
        }
    }

    /**
     * Runs the same relay for onPageFinished, then calls notifyReady, so a finished page marks
     * itself ready after the listeners have run.
     */
    private void dispatchPageFinished(WebView webview, String url) {
        if (PatchProxy.isSupport(new Object[]{webview, url}, this, changeQuickRedirect, false, 820, new Class[]{WebView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webview, url}, this, changeQuickRedirect, false, 820, new Class[]{WebView.class, String.class}, Void.TYPE);
            return;
        }
        if (impressionListeners != null && impressionListeners.size() > 0) {
            for (WebViewPageListener listener : impressionListeners) {
                if (listener != null) {
                    listener.onPageFinished(webview, url);
                }
            }
        }
        notifyReady();
    }

    /**
     * Relays the error callback to each listener; readiness is handled separately in
     * onPageLoadChanged.
     */
    public void dispatchPageLoadChanged(WebView view, String url, boolean hasError) {
        if (PatchProxy.isSupport(new Object[]{view, url, Byte.valueOf(hasError ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 821, new Class[]{WebView.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, url, Byte.valueOf(hasError ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 821, new Class[]{WebView.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (impressionListeners != null && impressionListeners.size() > 0) {
            for (WebViewPageListener listener : impressionListeners) {
                if (listener != null) {
                    listener.onPageError(view, url, hasError);
                }
            }
        }
    }

    /**
     * Whether or not hasError is set, a load change tries to mark the page ready; the checks
     * inside notifyReady decide whether anything happens.
     */
    public void onPageLoadChanged(WebView view, String url, boolean hasError) {
        if (PatchProxy.isSupport(new Object[]{view, url, Byte.valueOf(hasError ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 822, new Class[]{WebView.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, url, Byte.valueOf(hasError ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 822, new Class[]{WebView.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        notifyReady();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 823, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 823, new Class[0], Void.TYPE);
            return;
        }
        // "pageHidden" is sent after the parent stop logic and after the keyboard is hidden.
        super.onStop();
        KeyboardUtils.hideSoftInput(activityRef.get());
        sendEvent("pageHidden", null);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 824, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 824, new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // The page hears "pageShow" first; the stored page state is then pushed again through
        // PageStateModule.updateState.
        sendEvent("pageShow", null);
        KeyboardUtils.hideSoftInput(activityRef.get());
        PageStateModule.updateState(PageStateModule.getInstance().getState());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 825, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 825, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on to the chrome client only when one was created in
        // initWebClients.
        if (webChromeClient != null) {
            webChromeClient.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 826, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 826, new Class[0], Void.TYPE);
            return;
        }
        // applyWebViewSettings has to run before webView is set to null, because it reads the
        // WebView's URL and settings.
        clearImpressionListeners();
        applyWebViewSettings();
        webView = null;
        impressionListeners = null;
        webViewClient = null;
        webChromeClient = null;
        // Unregistering before super.onDestroy stops bus events from reaching the presenter once
        // its WebView fields are null.
        BusProvider.unregister(this);
        impressionManager.release();
        super.onDestroy();
    }

    @Subscriber
    public void onAudioStateChange(MessageInfoEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 827, new Class[]{MessageInfoEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 827, new Class[]{MessageInfoEvent.class}, Void.TYPE);
            return;
        }
        // A null delegate means no bridge is attached to this WebView, and the event is dropped.
        // Unlike sendEvent, any BridgeView is accepted here, not only WebBridgeView.
        BridgeView bridge = BridgeHost.getDelegate(webView);
        if (bridge == null) {
            return;
        }
        JsonObject params = CommonGsonWrapper.newJsonObject();
        // The payload carries the event content as "item_id" and its code as "state", and is sent
        // as the "playstateChange" page event.
        params.addProperty("item_id", event.getContent());
        params.addProperty("state", event.getCode());
        bridge.dispatchJsEvent("playstateChange", params, null);
    }

    @Subscriber
    public void onNotifyEvent(BridgeCall call) {
        if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, 828, new Class[]{BridgeCall.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, 828, new Class[]{BridgeCall.class}, Void.TYPE);
            return;
        }
        // The bridge call name becomes the page event name; its params are turned to text and
        // parsed back into a Gson element for sendEvent.
        sendEvent(call.getName(), CommonGsonWrapper.fromJsonElement(call.getParams().toString()));
    }

    @Subscriber
    public void onAccountChange(AccountChangeEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 829, new Class[]{AccountChangeEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 829, new Class[]{AccountChangeEvent.class}, Void.TYPE);
            return;
        }
        // A null page client means initView has not run or onDestroy has cleared it, so the
        // account update is skipped.
        if (webViewClient == null) {
            return;
        }
        try {
            // Any exception while converting the user to JSON is caught, so a bad user object
            // never breaks the bus dispatch.
            sendEvent("userInfoUpdated", CommonGsonWrapper.toJsonTree3(event.getUser()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 830, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 830, new Class[0], Void.TYPE);
            return;
        }
        // A null WebView leaves url as "", which returns below just like an empty URL.
        String url = "";
        if (webView != null) {
            url = webView.getUrl();
        }
        // A page still on about:blank, or with no URL yet, is not marked ready. pageReady stays
        // false, so a later real page load can still fire "ready".
        if (TextUtils.isEmpty(url) || "about:blank".equals(url)) {
            return;
        }
        // The check and the set happen together under one lock, so two callers cannot both get
        // past this block. For example, page finish and page error arriving back to back produce
        // one "ready".
        synchronized (WebViewPresenter.class) {
            if (pageReady) {
                return;
            }
            pageReady = true;
        }
        // The global flag is set on any WebView; the "ready" event below goes out only when the
        // delegate is a WebBridgeView.
        JsExecutor.evaluate(webView, "window.__READY__ = true");
        BridgeView view = BridgeHost.getDelegate(webView);
        if (view instanceof WebBridgeView) {
            view.dispatchJsEvent("ready", null, null);
        }
    }

    /**
     * Dispatches a named event with optional params to the page's JavaScript. The event is
     * silently dropped when the WebView has no delegate or the delegate is not a WebBridgeView.
     */
    public void sendEvent(String eventName, JsonElement params) {
        if (PatchProxy.isSupport(new Object[]{eventName, params}, this, changeQuickRedirect, false, 831, new Class[]{String.class, JsonElement.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventName, params}, this, changeQuickRedirect, false, 831, new Class[]{String.class, JsonElement.class}, Void.TYPE);
            return;
        }
        BridgeView view = BridgeHost.getDelegate(webView);
        if (view instanceof WebBridgeView) {
            view.dispatchJsEvent(eventName, params, null);
        }
    }

    /**
     * This runs only when pool debugging is on and the WebView is still on about:blank. Otherwise
     * it returns without any effect.
     */
    public void applyWebViewSettings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 832, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 832, new Class[0], Void.TYPE);
            return;
        }
        try {
            if (!TTWebViewManager.getInstance().isPoolDebugEnabled()) {
                return;
            }
            if (webView == null) {
                return;
            }
            if (!"about:blank".equals(webView.getUrl())) {
                return;
            }
            // A WebView still on about:blank is reported and the WebView pool gets switched off
            ErrorLogger.reportMessage("version: " + LearningApplication.initVersionAndChannel().getVersionName() + "\r\n"
                    + "device model: " + Build.MODEL + "\r\n"
                    + "device brand: " + Build.BRAND + "\r\n"
                    + "user agent: " + webView.getSettings().getUserAgentString());

            // The setting update is done only when setting data exists; without it the report
            // above is the only effect.
            SettingDataManager settingMgr = ServiceManager.getService(SettingDataManager.class);
            SettingData settingData = settingMgr.getSettingData();
            if (settingData == null) {
                return;
            }
            JSONObject webviewSetting = settingData.getWebViewSetting();
            // With no WebView setting object, a new one holding only disableWebViewPool is
            // attached; otherwise the flag is added to the existing object.
            if (webviewSetting == null) {
                webviewSetting = new JSONObject();
                webviewSetting.put("disableWebViewPool", true);
                settingData.setWebviewSetting(webviewSetting);
            } else {
                webviewSetting.put("disableWebViewPool", true);
            }
            // The updated settings are stored. SettingFetchEvent is then posted with the same
            // object as both of its arguments so that subscribers pick up the change.
            settingMgr.setSettingData(settingData);
            BusProvider.post(new SettingFetchEvent(settingData, settingData));
        } catch (Exception e) {
            Logger.e(WebViewPresenter.class.getSimpleName(), Log.getStackTraceString(e));
        }
    }
}
