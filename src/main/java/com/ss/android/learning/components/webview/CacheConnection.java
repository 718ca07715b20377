/*
 * Serves the webview cache layer's HttpClient by sending each request through the app's network
 * stack and wrapping the reply as a NetworkResponse. execute2 splits the URL with Request.parseUrl
 * and takes a client for the first part. It creates ICacheApi from that client and runs the GET or
 * POST call on the calling thread. CacheResponse then exposes the status, headers and body stream
 * of that one reply.
 */
package com.ss.android.learning.components.webview;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.network.IRequest;
import com.ss.android.learning.common.network.Request;
import com.ss.android.ttwebview.cache.HttpClient;
import com.ss.android.ttwebview.cache.NetworkResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class CacheConnection implements HttpClient {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Both calls stream the body and take their path, query map, header list and extra object from
     * the arguments; execute2 passes false for common parameters and null for the query map and
     * extra info.
     */
    public interface ICacheApi {
        @Streaming
        @GET
        Call<TypedInput> get(@AddCommonParam boolean addCommonParam, @Url String url, @QueryMap Map<String, String> params, @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);

        @Streaming
        @POST
        Call<TypedInput> post(@AddCommonParam boolean addCommonParam, @Url String url, @QueryMap Map<String, String> params, @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);
    }

    public static class CacheResponse implements NetworkResponse {
        public static ChangeQuickRedirect changeRedirect;
        /**
         * The single reply that every getter below reads from.
         */
        SsResponse<TypedInput> response;

        public CacheResponse(SsResponse<TypedInput> ssResponse) {
            this.response = ssResponse;
        }

        @Override
        public int getStatusCode() {
            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 1717, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 1717, new Class[0], Integer.TYPE)).intValue();
            }
            return this.response.code();
        }

        @Override
        public String getHeader(String name) {
            if (PatchProxy.isSupport(new Object[]{name}, this, changeRedirect, false, 1718, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{name}, this, changeRedirect, false, 1718, new Class[]{String.class}, String.class);
            } else if (TextUtils.isEmpty(name)) {
                // An empty or null name never matches and returns null.
                return null;
            } else {
                List<Header> headers = this.response.headers();
                if (headers == null) {
                    return null;
                }
                for (Header next : headers) {
                    // Names are compared case-insensitively by lowercasing both sides, and the
                    // first match wins; for example, asking for content-type finds a Content-Type
                    // header.
                    if (next.getName().toLowerCase().equals(name.toLowerCase())) {
                        return next.getValue();
                    }
                }
                return null;
            }
        }

        @Override
        public InputStream getBody() {
            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 1719, new Class[0], InputStream.class)) {
                return (InputStream) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 1719, new Class[0], InputStream.class);
            }
            try {
                // Opens the stream of the response body; an IOException here is printed and turned
                // into null.
                return this.response.body().in();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public Map<String, String> getHeaders() {
            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 1720, new Class[0], Map.class)) {
                return (Map) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 1720, new Class[0], Map.class);
            }
            // The header list is turned into a name-to-value map by Request.convertHeaders.
            return Request.convertHeaders(this.response.headers());
        }
    }

    @Override
    public NetworkResponse execute2(String method, String url, Map<String, String> header) {
        if (PatchProxy.isSupport(new Object[]{method, url, header}, this, changeRedirect, false, 1716, new Class[]{String.class, String.class, Map.class}, NetworkResponse.class)) {
            return (NetworkResponse) PatchProxy.accessDispatch(new Object[]{method, url, header}, this, changeRedirect, false, 1716, new Class[]{String.class, String.class, Map.class}, NetworkResponse.class);
        }
        IRequest instance = Request.instance();
        try {
            Pair<String, String> parseUrl = Request.parseUrl(url);
            ICacheApi iCacheApi = instance.getClient(parseUrl.first).create(ICacheApi.class);
            // Only the exact string GET selects the GET call; any other method value, including
            // null, is sent as POST. The header map is turned into a header list by
            // Request.convertHeaders.
            Call<TypedInput> call = "GET".equals(method) ? iCacheApi.get(false, parseUrl.second, null, Request.convertHeaders(header), null) : iCacheApi.post(false, parseUrl.second, null, Request.convertHeaders(header), null);
            // execute() blocks until the reply arrives. Any exception from URL parsing, client
            // creation or the call is printed and returned to the caller as null.
            return new CacheResponse(call.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
