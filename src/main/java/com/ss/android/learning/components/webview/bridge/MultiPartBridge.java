/*
 * Lets page script send a multipart POST. postMultiPart splits the URL into a base part and a
 * relative part, turns a JSON array of form parts into a field-to-output map, and posts the map
 * through the shared Request client. The outcome returns to the page later as a JS event
 * dispatched under the caller's callbackId: the response body on success, or the error message on
 * failure. setWebView must be called first, because the response handlers read the stored weak
 * WebView reference. dispatch does nothing when the WebView is gone or has no bridge bound.
 */
package com.ss.android.learning.components.webview.bridge;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Pair;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.TypedString;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.network.IRequestApi;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiPartBridge {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Weak so that a pending request does not keep the WebView alive after the page is torn down.
     */
    protected WeakReference<WebView> webView;

    public void setWebView(WebView webView) {
        if (PatchProxy.isSupport(new Object[]{webView}, this, patchRedirect, false, 1794, new Class[]{WebView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView}, this, patchRedirect, false, 1794, new Class[]{WebView.class}, Void.TYPE);
            return;
        }
        this.webView = new WeakReference<>(webView);
    }

    /**
     * Returns null at once; the real result reaches the page later through dispatch, keyed by
     * callbackId.
     */
    @JavascriptInterface
    public String postMultiPart(String url, String formParts, final String callbackId) {
        if (PatchProxy.isSupport(new Object[]{url, formParts, callbackId}, this, patchRedirect, false, 1795, new Class[]{String.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, formParts, callbackId}, this, patchRedirect, false, 1795, new Class[]{String.class, String.class, String.class}, String.class);
        }
        try {
            Pair<String, String> pair = Request.parseUrl(url);
            String baseUrl = pair.first;
            String relativeUrl = pair.second;
            Map<String, TypedOutput> formParamMap = new HashMap<>();
            // A null or empty formParts still sends the request, with an empty field map.
            if (!com.bytedance.article.common.utility.StringUtils.isEmpty(formParts)) {
                Type listType = new TypeToken<ArrayList<FormPart>>() {
                }.getType();
                List<FormPart> list = JsonUtils.fromJsonType(formParts, listType);
                for (FormPart formPart : list) {
                    TypedOutput out = null;
                    // dataType 0 sends data as text. dataType 1 Base64-decodes data into bytes,
                    // sent with the part's mime type and file name. Any other value yields no
                    // output, so the part is skipped; for example, a part with dataType 2 is
                    // dropped without error.
                    if (formPart.dataType == 0) {
                        out = new TypedString(formPart.data);
                    } else if (formPart.dataType == 1) {
                        out = new TypedByteArray(formPart.mimeType,
                                Base64.decode(formPart.data, Base64.DEFAULT), formPart.fileName);
                    }
                    if (out != null) {
                        // Parts that share a fieldName overwrite each other in the map, so only
                        // the last one is sent.
                        formParamMap.put(formPart.fieldName, out);
                    }
                }
            }
            Request.instance().callToObservable(Request.instance().getClient(baseUrl).create(IRequestApi.class)
                    .post(relativeUrl, true, null, formParamMap, null))
                    .subscribe(new Consumer<SsResponse<String>>() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void accept(SsResponse<String> stringSsResponse) throws Exception {
                            if (PatchProxy.isSupport(new Object[]{stringSsResponse}, this, patchRedirect, false, 1796, new Class[]{SsResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{stringSsResponse}, this, patchRedirect, false, 1796, new Class[]{SsResponse.class}, Void.TYPE);
                                return;
                            }
                            // The response body is converted by BridgeResult.fromObject and handed
                            // to the page as the event payload for callbackId.
                            dispatch(MultiPartBridge.this.webView.get(), callbackId,
                                    BridgeResult.fromObject(stringSsResponse.body()));
                        }
                    }, new Consumer<Throwable>() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, 1797, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, 1797, new Class[]{Throwable.class}, Void.TYPE);
                                return;
                            }
                            // A failed request is reported to the same callbackId, carrying the
                            // throwable's message.
                            dispatch(MultiPartBridge.this.webView.get(), callbackId,
                                    BridgeResult.failure(throwable.getMessage()));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Parsing or setup errors land here. The WebView is read now, guarding against a
            // reference that was never set, and the failure is posted to the main looper so
            // dispatch runs on the UI thread.
            final WebView webView = this.webView != null ? this.webView.get() : null;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dispatch(webView, callbackId, BridgeResult.failure(e.getMessage()));
                }
            });
        }
        return null;
    }

    /**
     * Looks up the bridge bound to this WebView and fires the event named by callbackId; a null
     * WebView or a missing bridge makes this a no-op.
     */
    private static void dispatch(WebView webView, String callbackId, JsonObject jsonObject) {
        final com.bytedance.hybrid.bridge.web.WebBridgeView bridgeView =
                com.bytedance.hybrid.bridge.BridgeBinder.findWebBridge(webView);
        if (webView != null && bridgeView != null) {
            bridgeView.dispatchJsEvent(callbackId, jsonObject, null);
        }
    }

    /**
     * Gson model for one element of the formParts array; data holds either text or Base64,
     * depending on dataType.
     */
    public static final class FormPart {
        @SerializedName("fieldName")
        public String fieldName;
        @SerializedName("fileName")
        public String fileName;
        @SerializedName("data")
        public String data;
        @SerializedName("mineType")
        public String mimeType;
        @SerializedName("dataType")
        // 0: plain text 1: byte array
        public int dataType;
    }
}
