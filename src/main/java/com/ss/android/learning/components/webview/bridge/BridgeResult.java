/*
 * Builds the JSON envelope that bridge replies use: {"err_no", "err_msg", "data"}, with err_no 0
 * and the message "success" on success, or -1 and the given message on failure. The success and
 * failure helpers all funnel into one of three buildResult overloads, chosen by the type of data.
 * The observable variants wrap the same object in a one-item Observable. The remaining helpers use
 * BridgeHost to find the Activity, WebView or message bus behind a BridgeCallback's source.
 */
package com.ss.android.learning.components.webview.bridge;

import android.app.Activity;
import android.webkit.WebView;

import com.bytedance.hybrid.bridge.BridgeHost;
import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.hybrid.bridge.api.BridgeView;
import com.bytedance.hybrid.bridge.web.WebBridgeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;

import io.reactivex.Observable;

public class BridgeResult {

    /**
     * Gson's add stores JsonNull for a null element, so "data" is always present; for example,
     * success(null) gives {"err_no":0,"err_msg":"success","data":null}.
     */
    public static JsonObject buildResult(int errNo, String errMsg, JsonElement data) {
        JsonObject result = CommonGsonWrapper.newJsonObject();
        result.addProperty("err_no", errNo);
        result.addProperty("err_msg", errMsg);
        result.add("data", data);
        return result;
    }

    /**
     * Stores data as a JSON string, not parsed JSON; successFromJson is the helper that parses it.
     */
    public static JsonObject buildResult(int errNo, String errMsg, String data) {
        JsonObject result = CommonGsonWrapper.newJsonObject();
        result.addProperty("err_no", errNo);
        result.addProperty("err_msg", errMsg);
        result.addProperty("data", data);
        return result;
    }

    public static JsonObject buildResult(int errNo, String errMsg, Boolean data) {
        JsonObject result = CommonGsonWrapper.newJsonObject();
        result.addProperty("err_no", errNo);
        result.addProperty("err_msg", errMsg);
        result.addProperty("data", data);
        return result;
    }

    public static JsonObject success(JsonElement data) {
        return buildResult(0, "success", data);
    }

    public static JsonObject successFromJson(String data) {
        return success(CommonGsonWrapper.fromJsonElement(data));
    }

    public static JsonObject successWithText(String data) {
        return buildResult(0, "success", data);
    }

    public static JsonObject successWithFlag(Boolean data) {
        return buildResult(0, "success", data);
    }

    public static JsonObject successEmpty() {
        return success(null);
    }

    public static JsonObject failure(String s) {
        // The cast selects the JsonElement overload, because a bare null would match all three and
        // not compile. For example, failure("timeout") yields err_no -1, err_msg "timeout" and
        // data null.
        return buildResult(-1, s, (JsonElement) null);
    }

    /**
     * A String is parsed as JSON text rather than sent as a JSON string. Any conversion exception
     * yields err_no -1 with the exception message.
     */
    public static JsonObject fromObject(Object data) {
        try {
            if (data == null) {
                return success(null);
            } else if (data instanceof String) {
                return success(CommonGsonWrapper.fromJsonElement((String) data));
            } else {
                return success(CommonGsonWrapper.toJsonTree3(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // getMessage can be null, and addProperty then writes err_msg as a JSON null.
            return failure(e.getMessage());
        }
    }

    public static Observable<JsonObject> observableSuccessText(String data) {
        // The reply is built when this method is called, not on subscription; the Observable emits
        // that single value and then completes.
        return Observable.just(successWithText(data));
    }

    public static Observable<JsonObject> observableSuccessEmpty() {
        return Observable.just(successEmpty());
    }

    public static Observable<JsonObject> observableSuccess(JsonElement data) {
        return Observable.just(success(data));
    }

    public static Observable<JsonObject> observableFailure(String errMsg) {
        return Observable.just(failure(errMsg));
    }

    public static Observable<JsonObject> observableFromObject(Object data) {
        return Observable.just(fromObject(data));
    }

    public static Activity getActivity(BridgeCallback callback) {
        return BridgeHost.findActivity(callback.getSource());
    }

    public static WebView getWebView(BridgeCallback callback) {
        BridgeView bridgeView = BridgeHost.getDelegate(callback.getSource());
        // Any view that isn't a web bridge view gives null, so callers must check the result
        // before using it.
        if (bridgeView instanceof WebBridgeView) {
            return (WebView) ((WebBridgeView) bridgeView).getView();
        }
        return null;
    }

    public static void dispatchCallback(BridgeCallback callback, Object data) {
        BridgeView bridgeView = BridgeHost.getDelegate(callback.getSource());
        // For any other view type the data is dropped, and nothing tells the caller.
        if (bridgeView instanceof MessageBusBridge) {
            ((MessageBusBridge) bridgeView).post(data);
        }
    }
}
