/*
 * Exposes postMultiPart to page JavaScript. The page passes a URL, a JSON array of form parts and
 * a callback id, and the parts are converted to typed multipart bodies. The POST goes through the
 * app's Request client, and the outcome comes back later through BridgeWebViewClient.sendJSEvent
 * keyed by that id. The client is held weakly, so results are dropped once it has been collected.
 */
package com.ss.android.learning.components.webview.bridge;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Pair;
import android.webkit.JavascriptInterface;

import com.bytedance.article.common.utility.StringUtils;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.TypedString;
import com.google.gson.reflect.TypeToken;
import com.ss.android.baselibrary.network.IRequestApi;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.components.webview.bridge.modules.TTRNetwork;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BridgeJavascriptInterface {

    /**
     * One multipart field as sent by the page; dataType decides whether data is literal text or
     * Base64 content.
     */
    public static final class Part {

        public static final int DATA_TYPE_PLAIN = 0, DATA_TYPE_BASE64 = 1;

        public String fieldName;
        public String mineType;
        public int dataType;
        public String data;
        public String fileName;

    }

    /**
     * mBridgeWebViewClient
     */
    protected WeakReference<BridgeWebViewClient> mBridgeWebViewClient;

    /**
     * BridgeJavascriptInterface
     * @param client    BridgeWebViewClient
     */
    public BridgeJavascriptInterface(BridgeWebViewClient client) {
        mBridgeWebViewClient = new WeakReference<>(client);
    }

    /**
     * postMultiPart
     * @param url       URL地址
     * @param parts     multi part
     * @param cbId      回调id
     * @return
     */
    @JavascriptInterface
    public String postMultiPart(String url, String parts, final String cbId) {
        try {
            Pair<String, String> pair = Request.parseUrl(url);
            String hostName = pair.first;
            String formatUrl = pair.second;
            List<Part> data = null;
            Map<String, TypedOutput> typedParts = new HashMap<>();
            if (!StringUtils.isEmpty(parts)) {
                // parts must be a JSON array of Part objects; an empty or null string sends a POST
                // with no parts.
                data = JsonUtils.fromJsonType(parts, new TypeToken<ArrayList<Part>>() {}.getType());
                for (Part part : data) {
                    TypedByteArray partData = null;
                    // A dataType other than 0 (plain) or 1 (Base64) leaves partData null, so that
                    // part is skipped. Plain parts use only data, ignoring mineType and fileName.
                    // A repeated fieldName overwrites the earlier part in the map.
                    if (part.dataType == Part.DATA_TYPE_PLAIN) {
                        partData = new TypedString(part.data);
                    } else if (part.dataType == Part.DATA_TYPE_BASE64) {
                        partData = new TypedByteArray(part.mineType, Base64.decode(part.data, Base64.DEFAULT), part.fileName);
                    }
                    if (partData != null) {
                        typedParts.put(part.fieldName, partData);
                    }
                }
            }

            // hostName selects the network client via getClient, and formatUrl is the path handed
            // to post; both come from Request.parseUrl.
            Request.instance().callToObservable(Request.instance()
                    .getClient(hostName).create(IRequestApi.class)
                    .post(formatUrl, true, null, typedParts, null))
                    .subscribe(new Consumer<SsResponse<String>>() {
                        @Override
                        public void accept(SsResponse<String> response) throws Exception {
                            JSONObject result = TTRNetwork.createResponse(BaseBridgeModule.SUCCESS_CODE,
                                    BaseBridgeModule.SUCCESS_MESSAGE, response.body());
                            BridgeWebViewClient client = mBridgeWebViewClient.get();
                            if (client != null) {
                                // The callback id doubles as the event id, so the page receives a
                                // message with __msg_type "event", __event_id set to cbId, and
                                // this result as __params.
                                client.sendJSEvent(cbId, result);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            sendError(cbId, throwable);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // @JavascriptInterface methods are called on a WebView background thread. Posting to
            // the main looper makes the WebView.loadUrl inside sendError run on the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    sendError(cbId, e);
                }
            });
        }

        // Always returns null synchronously; the real answer arrives only as the event carrying
        // cbId.
        return null;
    }

    private void sendError(String cbId, Throwable throwable) {
        JSONObject result = TTRNetwork.createResponse(BaseBridgeModule.ERROR_CODE,
                throwable.getMessage(), null);
        BridgeWebViewClient client = mBridgeWebViewClient.get();
        if (client != null) {
            client.sendJSEvent(cbId, result);
        }
    }
}
