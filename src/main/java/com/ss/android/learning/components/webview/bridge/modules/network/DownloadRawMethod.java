/*
 * Downloads the resource named by the "url" parameter and returns its raw bytes to the page as a
 * Base64 string inside a success result. The request JSON is read for the URL, the common-params
 * flag, and optional query params and headers. The URL is split into domain and path, and the
 * download runs on new threads. The whole response body is read into memory and encoded. Stream
 * errors become failure results that carry the exception message.
 */
package com.ss.android.learning.components.webview.bridge.modules.network;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedInput;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.common.network.Downloader;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;
import okio.Okio;

/**
 * 通过网络下载并以 Base64 文本输出 Raw 内容的通用接口
 */
public class DownloadRawMethod extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback bridgeCallback) {
        try {
            String originUrl = CommonGsonWrapper.JsonFields.getString(params, "url", null);
            // needCommonParams defaults to true when the key is absent, so a caller must send
            // false explicitly to turn it off.
            boolean needCommonParams = CommonGsonWrapper.JsonFields.getBoolean(params, "needCommonParams", true);
            JsonObject getParamsObject = CommonGsonWrapper.JsonFields.getJsonObject(params, "params");
            JsonObject headersObject = CommonGsonWrapper.JsonFields.getJsonObject(params, "headers");

            // An empty or missing url returns null instead of an Observable, so the caller gets no
            // stream at all rather than a failure result.
            if (TextUtils.isEmpty(originUrl)) {
                return null;
            }

            // The first element of the pair is passed as the downloader's domain, and the second
            // as the request URL.
            Pair<String, String> domainAndUrl = Request.parseUrl(originUrl);
            String domain = domainAndUrl.first;
            String url = domainAndUrl.second;

            Map<String, String> getParams = null;
            if (getParamsObject != null) {
                 getParams = JsonUtils.fromJsonMap(getParamsObject.toString());
            }

            // headers stays null when no "headers" object was sent.
            List headers = null;
            if (headersObject != null) {
                headers = Request.convertHeaders(JsonUtils.fromJsonMap(headersObject.toString()));
            }

            // Both subscription and the map step run on new threads, so the full read and the
            // Base64 encoding happen off the calling thread.
            Observable<SsResponse<TypedInput>> disposable = Downloader.instance().downloadRaw(domain, url, needCommonParams, getParams, headers, null, -1)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.newThread());

            return disposable.map(new Function<SsResponse<TypedInput>, JsonObject>() {
                @Override
                public JsonObject apply(SsResponse<TypedInput> ssResponse) throws Exception {
                    InputStream inputStream = ssResponse.body().in();
                    BufferedSource source = Okio.buffer(Okio.source(inputStream));
                    byte[] bytes;
                    // The finally block closes the Okio source even when readByteArray throws,
                    // which also closes the body stream it wraps.
                    try {
                        bytes = source.readByteArray();
                    } finally {
                        source.close();
                    }
                    // NO_WRAP keeps the output on one line; for example, the three bytes of "abc"
                    // encode to "YWJj" with no trailing newline.
                    byte[] encodeBytes = Base64.encode(bytes, Base64.NO_WRAP);
                    return BridgeResult.successWithText(new String(encodeBytes, "UTF-8"));
                }
            }).onErrorReturn(new Function<Throwable, JsonObject>() {
                @Override
                public JsonObject apply(Throwable throwable) throws Exception {
                    // Errors from the download or from the mapping become a single failure item,
                    // so the stream never ends with onError.
                    return BridgeResult.failure(throwable.getMessage());
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building the request, such as during conversion of params or
            // headers, are returned at once as a one-item failure stream.
            e.printStackTrace();
            return Observable.just(BridgeResult.failure(e.getMessage()));
        }
    }
}
