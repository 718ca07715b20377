/*
 * Sends a GET or POST request described by the page's JSON parameters and returns the response
 * body as a JSON success result. The "params" object becomes query parameters for GET and the post
 * map otherwise, in which case the query map starts empty. UrlUtils splits the URL into a domain,
 * which selects the Retrofit client, and a path for the call. The call is turned into an
 * Observable whose errors become failure results.
 */
package com.ss.android.learning.components.webview.bridge.modules.network;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ss.android.baselibrary.network.IRequestApi;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.common.network.RequestContext;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用的 HTTP 请求接口，按 GET 或 POST 发送请求并返回 JSON 结果
 */
public class HttpRequestMethod extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback bridgeCallback) {
        try {
            // The method is upper-cased, so "get" works too; any value other than "GET", such as
            // "PUT", falls into the POST branch below.
            String method = CommonGsonWrapper.JsonFields.getString(params, "method", "GET").toUpperCase();
            String originUrl = CommonGsonWrapper.JsonFields.getString(params, "url", null);
            // An empty url returns null rather than an Observable, the same as in the raw download
            // method.
            if (TextUtils.isEmpty(originUrl)) {
                return null;
            }
            boolean needCommonParams = CommonGsonWrapper.JsonFields.getBoolean(params, "needCommonParams", true);

            // disableAutoCheckLogin defaults to false and is only forwarded through the
            // RequestContext.
            boolean disableAutoCheckLogin = CommonGsonWrapper.JsonFields.getBoolean(params, "disableAutoCheckLogin", false);

            JsonObject paramsObject = CommonGsonWrapper.JsonFields.getJsonObject(params, "params");

            Map<String, String> getMap = null;
            Map<String, String> postMap = null;
            if ("GET".equals(method)) {
                if (paramsObject != null) {
                    // Gson reads each value as a string; for example {"page":1} yields "page" ->
                    // "1". A nested object value throws, and the outer catch reports it as a
                    // failure result.
                    getMap = CommonGsonWrapper.getGson().fromJson(paramsObject, (new TypeToken<Map<String, String>>(){}).getType());
                } else {
                    // An empty map is used so that getMap is never null when it is passed to
                    // parseUrl and the GET call.
                    getMap = new HashMap<>();
                }
            } else {
                getMap = new HashMap<>();
                // When "params" is absent, Gson returns null for a null element, so postMap
                // reaches client.post as null.
                postMap = CommonGsonWrapper.getGson().fromJson(paramsObject, (new TypeToken<Map<String, String>>(){}).getType());
            }
            // parseUrl receives getMap along with the URL; first picks the client and second is
            // the path used by the call.
            Pair<String, String> domainAndUrl = UrlUtils.parseUrl(originUrl, getMap);
            IRequestApi client = Request.instance()
                    .getClient(domainAndUrl.first)
                    .create(IRequestApi.class);

            // The context carries only the login-check flag for this request.
            RequestContext context = new RequestContext();
            context.setDisableAutoCheckLogin(disableAutoCheckLogin);

            Call<String> call;
            if ("GET".equals(method)) {
                call = client.get(domainAndUrl.second, needCommonParams, getMap, context);
            } else {
                call = client.post(domainAndUrl.second, needCommonParams, getMap, postMap, context);
            }

            Observable<SsResponse<String>> disposable = Request.instance().callToObservable(call);

            return disposable.map(new Function<SsResponse<String>, JsonObject>() {
                @Override
                public JsonObject apply(SsResponse<String> ssResponse) throws Exception {
                    // The body string goes to successFromJson; any exception it throws is turned
                    // into a failure item by onErrorReturn below.
                    return BridgeResult.successFromJson(ssResponse.body());
                }
            }).onErrorReturn(new Function<Throwable, JsonObject>() {
                @Override
                public JsonObject apply(Throwable throwable) throws Exception {
                    return BridgeResult.failure(throwable.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.just(BridgeResult.failure(e.getMessage()));
        }
    }

}
