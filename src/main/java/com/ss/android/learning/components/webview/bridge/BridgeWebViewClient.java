package com.ss.android.learning.components.webview.bridge;

import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.article.common.utility.StringUtils;
import com.ss.android.learning.utils.StringSplitUtils;
import com.ss.android.messagebus.MessageBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeWebViewClient extends WebViewClient {
    /**
     * mWebViewRef
     */
    protected WeakReference<WebView> mWebViewRef;
    /**
     * mBridgeManager
     */
    protected BridgeManager mBridgeManager;

    /**
     * BRIDGE_VAR_NAME and the two method names must match the global object the page's script
     * provides, or calls become no-ops.
     */
    public static final String SCHEMA = "bytedance://";
    public final String BRIDGE_VAR_NAME = "ToutiaoJSBridge";
    public final String DISPATCH_MESSAGE_URL = SCHEMA + "dispatch_message/";
    public final String RESULT_URL = SCHEMA + "private/setresult/";
    public final String FETCH_QUEUE = "_fetchQueue";
    public final String HANDLE_MESSAGE = "_handleMessageFromToutiao";

    public static final int MAX_DATA_SIZE = 200000000;

    /**
     * When false, bridge URLs are not intercepted and fall through to default WebViewClient
     * handling.
     */
    protected boolean mEnabled = true;

    /**
     * BridgeWebViewClient
     * @param webView WebView
     */
    public BridgeWebViewClient(WebView webView) {
        mWebViewRef = new WeakReference<>(webView);
        mBridgeManager = new BridgeManager();
        // Registers the JavaScript interface under the global name TTAndroid, exposing
        // postMultiPart to the page; the interface holds this client weakly.
        webView.addJavascriptInterface(new BridgeJavascriptInterface(this), "TTAndroid");
    }

    /**
     * inject
     * @param messageBus  MessageBus
     */
    public void inject(MessageBus messageBus) {
        mBridgeManager.inject(messageBus);
    }

    /**
     * shouldOverrideUrlLoading
     * @param view  WebView
     * @param url   URL地址
     * @return
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isEnabled()) {
            if (url.startsWith(DISPATCH_MESSAGE_URL)) {
                // URL-encoding the empty string yields an empty argument list, so the page runs
                // ToutiaoJSBridge._fetchQueue(). Returning true keeps the WebView from navigating
                // to the custom scheme.
                invokeUrlEncode(FETCH_QUEUE, "");
                return true;
            } else if (url.startsWith(RESULT_URL)) {
                // Parse or dispatch failures are only logged; the URL is still consumed.
                try {
                    List<BridgeParamModel> paramsList = parseParams(url);
                    if (paramsList != null) {
                        executeQueue(paramsList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * @return
     */
    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * @param enabled boolean
     */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * parseParams
     * @param url   URL地址
     * @return
     */
    protected List<BridgeParamModel> parseParams(String url) throws JSONException {
        List<BridgeParamModel> params = null;
        int pos = RESULT_URL.length();
        int globalPos = url.indexOf('&', pos);
        if (globalPos > 0) {
            String scene = url.substring(pos, globalPos);
            String paramsStr = url.substring(globalPos + 1);
            if (scene.equals("SCENE_FETCHQUEUE") && paramsStr.length() > 0) {
                String json = new String(Base64.decode(paramsStr, Base64.NO_WRAP));
                JSONArray ja = new JSONArray(json);
                params = new LinkedList<>();
                int size = ja.length();
                for (int i = 0; i < size; i++) {
                    // Each entry needs all five keys, with params as an object. An entry missing
                    // any of them is logged and skipped while the rest are kept.
                    try {
                        JSONObject jo = ja.getJSONObject(i);
                        BridgeParamModel p = new BridgeParamModel();
                        p.callbackId = jo.getString("__callback_id");
                        p.functionName = jo.getString("func");
                        p.params = jo.getJSONObject("params");
                        p.version = jo.getInt("JSSDK");
                        p.type = jo.getString("__msg_type");
                        params.add(p);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return params;
    }

    /**
     * 执行列表
     * @param paramsList 参数列表
     */
    protected void executeQueue(List<BridgeParamModel> paramsList) {
        try {
            // Calls are dispatched in page order, but results arrive asynchronously and may reply
            // out of order. An exception from one execute stops the remaining calls.
            for (BridgeParamModel param : paramsList) {
                execute(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * execute
     * @param params    参数
     */
    protected void execute(final BridgeParamModel params) {
        // The subscriber holds the client weakly so a pending Observable does not keep it alive.
        // Results are delivered on the main looper, where WebView.loadUrl must be called.
        final WeakReference<BridgeWebViewClient> weakSelf = new WeakReference<>(this);
        Observable<JSONObject> p = mBridgeManager.handle(params.functionName, params.params);
        // A null Observable from BridgeManager.handle means the page gets no callback at all.
        if (p != null) {
            p.observeOn(AndroidSchedulers.from(Looper.getMainLooper()))
                    .subscribe(new Consumer<JSONObject>() {
                @Override
                public void accept(JSONObject result) throws Exception {
                    BridgeWebViewClient webViewClient = weakSelf.get();
                    if (webViewClient != null) {
                        webViewClient.sendJSResult(params.callbackId, result);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Errors become an ERROR_CODE response carrying the throwable's message, so
                    // the page's callback still fires.
                    throwable.printStackTrace();
                    BridgeWebViewClient webViewClient = weakSelf.get();
                    if (webViewClient != null) {
                        webViewClient.sendJSResult(params.callbackId,
                                BaseBridgeModule.createResponse(BaseBridgeModule.ERROR_CODE, throwable.getMessage(), null));
                    }
                }
            });
        }
    }

    /**
     * sendJSResult
     * @param callbackId    回调id
     * @param result        结果值
     */
    protected void sendJSResult(String callbackId, Object result) {
        // Example: sendJSResult("cb1", {"err_no":0}) sends
        // {"__msg_type":"callback","__callback_id":"cb1","__params":{"err_no":0}}. An empty or
        // null id sends nothing, and a null result omits __params.
        if (!StringUtils.isEmpty(callbackId)) {
            JSONObject json = new JSONObject();
            try {
                json.put("__msg_type", "callback");
                json.put("__callback_id", callbackId);
                if (result != null) {
                    json.put("__params", result);
                }
                invokeBase64WithChunk(callbackId, HANDLE_MESSAGE, json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * sendJSEvent
     * @param eventId   事件id
     * @param result    事件结果
     */
    public void sendJSEvent(String eventId, Object result) {
        // Same envelope as sendJSResult but typed "event" with __event_id. If the payload is
        // split, its chunks carry the event id under __callback_id.
        if (!StringUtils.isEmpty(eventId)) {
            JSONObject json = new JSONObject();
            try {
                json.put("__msg_type", "event");
                json.put("__event_id", eventId);
                if (result != null) {
                    json.put("__params", result);
                }
                invokeBase64WithChunk(eventId, HANDLE_MESSAGE, json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * invokeBase64WithChunk
     * @param callbackId    回调id
     * @param method        方法名称
     * @param params        参数
     */
    public void invokeBase64WithChunk(String callbackId, String method, JSONObject params) {
        String paramsString = params != null ? params.toString() : null;
        invokeBase64WithChunk(callbackId, method, paramsString);
    }

    /**
     * invokeBase64WithChunk
     * @param callbackId    回调id
     * @param method        方法名称
     * @param params        参数
     */
    public void invokeBase64WithChunk(String callbackId, String method, String params) {
        // A null list or a single piece is sent whole. Otherwise each piece is sent in order as
        // its own chunk message. With three pieces, chunk ids 0, 1 and 2 go out with __has_more
        // true, true and false.
        List<String> values = StringSplitUtils.split(params, MAX_DATA_SIZE);
        if (values == null || values.size() <= 1) {
            invokeBase64(method, params);
            return;
        }

        int n = values.size() - 1;
        for (int i = 0; i <= n; i++) {
            String v = values.get(i);
            invokeChunk(callbackId, (long) i, v, i != n);
        }
    }

    /**
     * invokeChunk
     * @param callbackId    回调id
     * @param id            id
     * @param v             value
     * @param hasMore       has more
     */
    public void invokeChunk(String callbackId, Long id, String v, boolean hasMore) {
        JSONObject json = new JSONObject();
        try {
            // Each chunk gets its own envelope and goes straight to invokeBase64, so chunks are
            // never split again.
            json.put("__msg_type", "chunk");
            json.put("__callback_id", callbackId);
            json.put("__params", v);
            json.put("__chunk_id", id);
            json.put("__has_more", hasMore);
            invokeBase64(HANDLE_MESSAGE, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * invokeBase64
     * @param method        方法名称
     * @param params        参数
     */
    public void invokeBase64(String method, JSONObject params) {
        String paramsString = params != null ? params.toString() : null;
        invokeBase64(method, paramsString);
    }

    /**
     * invokeBase64
     * @param method        方法名称
     * @param params        参数
     */
    public void invokeBase64(String method, String params) {
        try {
            String p = params;
            if (p == null) {
                p = "";
            }
            // Base64 output has no quotes or backslashes, so wrapping it in double quotes always
            // forms a valid JavaScript string literal. For params {} the page receives "e30=", and
            // null params arrive as "".
            String d = new String(Base64.encode(p.getBytes("UTF-8"), Base64.NO_WRAP), "UTF-8");
            invokeJsFunction(method, "\"" + d + "\"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void invokeUrlEncode(String method, JSONObject params) {
        String paramsString = params != null ? params.toString() : null;
        invokeUrlEncode(method, paramsString);
    }

    public void invokeUrlEncode(String method, String params) {
        try {
            // URLEncoder form-encodes the text, and the result is inserted without quotes,
            // becoming the raw argument text of the call.
            String p = params != null ? params : "";
            invokeJsFunction(method, URLEncoder.encode(p, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void invokeJsFunction(String method, String params) {
        if (params == null) {
            params = "";
        }
        try {
            WebView webView = mWebViewRef.get();
            if (webView != null) {
                // The window.ToutiaoJSBridge guard makes the call a no-op until the page defines
                // the bridge. The trailing void(0) gives the javascript: URL an undefined result,
                // so the current document is not replaced.
                webView.loadUrl(String.format("javascript:window.%s && %s.%s(%s);void(0)", BRIDGE_VAR_NAME, BRIDGE_VAR_NAME, method, params));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void eval(final String jsCode) {
        // Runs arbitrary script in the page through the same javascript: URL route; null or empty
        // code does nothing.
        if (!StringUtils.isEmpty(jsCode)) {
            try {
                WebView webView = mWebViewRef.get();
                if (webView != null) {
                    webView.loadUrl(String.format("javascript:%s;void(0)", jsCode));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
