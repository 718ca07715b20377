/*
 * Runs plain HTTP GET and form POST requests through OkHttp and passes the response body text to a
 * DownloadCallback. The sync variants block in call.execute() and report on the caller's thread,
 * so on Android they must run off the main thread. The async variants enqueue the call and report
 * on an OkHttp worker thread. getOkHttpClient builds a new client with 60-second connect and read
 * timeouts each time it is called, while executeSyncGet uses a default OkHttpClient. Each method
 * first lets PatchProxy run a replacement registered on changeQuickRedirect.
 */
package com.ss.android.learning.common.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.download.api.config.DownloadCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 基于okhttp的网络工具类
 */
public class NetworkUtils {

    /**
     * In milliseconds: 60000 ms is 60 seconds, used as the connect timeout.
     */
    public static final int CONNECT_TIMEOUT = 60000;
    /**
     * Also 60 seconds, applied as the read timeout.
     */
    public static final int IO_TIMEOUT = 60000;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a fresh client on each call, so requests made through this class do not share a
     * connection pool or dispatcher.
     */
    public static OkHttpClient getOkHttpClient() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 370, new Class[0], OkHttpClient.class)) {
            return (OkHttpClient) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 370,
                    new Class[0], OkHttpClient.class);
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(IO_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.followRedirects(true);
        return builder.build();
    }

    /**
     * Connection failures are thrown from execute as IOException. callback must be non-null here,
     * because it is called without a check.
     */
    public static void executeSyncGet(String url, final DownloadCallback callback) throws IOException {
        if (PatchProxy.isSupport(new Object[]{url, callback}, null, changeQuickRedirect, true, 371,
                new Class[]{String.class, DownloadCallback.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{url, callback}, null, changeQuickRedirect, true, 371,
                    new Class[]{String.class, DownloadCallback.class}, void.class);
            return;
        }
        // Default client settings apply here, not the 60-second timeouts from getOkHttpClient.
        OkHttpClient client = new OkHttpClient();

        Request.Builder builder = new Request.Builder().url(url);

        Request request = builder.build();

        Call call = client.newCall(request);
        // Blocks the calling thread until the response arrives or the call fails.
        Response response = call.execute();
        // The status code is not checked, so a 404 or 500 that carries a body still goes to
        // onSuccess with that body's text.
        if (response != null && response.body() != null) {
            // string() reads the whole body into memory and closes it.
            callback.onSuccess(response.body().string());
        } else {
            callback.onError(null);
        }

    }

    /**
     * Network failures arrive through onFailure instead of being thrown.
     */
    public static void executeAsyncGet(String url, final DownloadCallback callback) throws IOException {
        if (PatchProxy.isSupport(new Object[]{url, callback}, null, changeQuickRedirect, true, 372,
                new Class[]{String.class, DownloadCallback.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{url, callback}, null, changeQuickRedirect, true, 372,
                    new Class[]{String.class, DownloadCallback.class}, void.class);
            return;
        }

        OkHttpClient client = getOkHttpClient();

        // An invalid url makes Request.Builder.url throw IllegalArgumentException before anything
        // is sent.
        Request.Builder builder = new Request.Builder().url(url);

        Request request = builder.build();

        Call call = client.newCall(request);
        // enqueue returns at once. One of the two methods below runs later on an OkHttp worker
        // thread, so callers must switch threads before touching views.
        call.enqueue(new Callback() {
            // The anonymous callback has its own changeQuickRedirect, so its two methods can be
            // patched apart from the outer class.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(Call call, IOException e) {
                if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 375,
                        new Class[]{Call.class, IOException.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 375,
                            new Class[]{Call.class, IOException.class}, void.class);
                    return;
                }
                // A null callback is allowed here, and the failure is then dropped.
                if (null != callback) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (PatchProxy.isSupport(new Object[]{call, response}, this, changeQuickRedirect, false, 376,
                        new Class[]{Call.class, Response.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{call, response}, this, changeQuickRedirect, false, 376,
                            new Class[]{Call.class, Response.class}, void.class);
                    return;
                }
                String result = null;
                // With no callback, the body is closed unread so the connection is released. With
                // a callback, string() consumes and closes it.
                if (response.body() != null) {
                    if (null != callback) {
                        result = response.body().string();
                        callback.onSuccess(result);
                    } else {
                        response.body().close();
                    }
                }
            }
        });

    }

    /**
     * Follows the same flow as executeSyncGet, but sends params as a URL-encoded form body and
     * builds the client through getOkHttpClient.
     */
    public static void executeSyncPost(String url, Map<String, Object> params, final DownloadCallback callback) throws IOException {
        if (PatchProxy.isSupport(new Object[]{url, params, callback}, null, changeQuickRedirect, true, 373,
                new Class[]{String.class, Map.class, DownloadCallback.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{url, params, callback}, null, changeQuickRedirect, true, 373,
                    new Class[]{String.class, Map.class, DownloadCallback.class}, void.class);
            return;
        }
        // A null map results in an empty form body.
        if (params == null) {
            params = new HashMap<>();
        }

        OkHttpClient client = getOkHttpClient();

        FormBody.Builder fbBuilder = new FormBody.Builder();

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each value is sent as its String.valueOf text, and a null value becomes an empty
            // string. For example, {page=2, tag=null} sends the fields page=2 and tag= with no
            // value.
            fbBuilder.add(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        FormBody body = fbBuilder.build();

        Request.Builder reqBuilder = new Request.Builder();
        // 设置目标服务器URL， 也可以用builder.url(URL url) 直接修改
        reqBuilder.url(url);
        // 这里设置post body参数
        reqBuilder.post(body);
        Request request = reqBuilder.build();
        Call call = client.newCall(request);

        // Blocks until the server replies. As in executeSyncGet, any response with a body goes to
        // onSuccess whatever its status.
        Response response = call.execute();
        if (response != null && response.body() != null) {
            callback.onSuccess(response.body().string());
        } else {
            callback.onError(null);
        }

    }

    /**
     * Builds the form body exactly as executeSyncPost does, then enqueues the call as
     * executeAsyncGet does.
     */
    public static void executeAsyncPost(String url, Map<String, Object> params, final DownloadCallback callback) throws IOException {
        if (PatchProxy.isSupport(new Object[]{url, params, callback}, null, changeQuickRedirect, true, 374,
                new Class[]{String.class, Map.class, DownloadCallback.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{url, params, callback}, null, changeQuickRedirect, true, 374,
                    new Class[]{String.class, Map.class, DownloadCallback.class}, void.class);
            return;
        }

        OkHttpClient client = getOkHttpClient();

        if (params == null) {
            params = new HashMap<>();
        }

        FormBody.Builder fbBuilder = new FormBody.Builder();

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            fbBuilder.add(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        FormBody body = fbBuilder.build();

        Request.Builder reqBuilder = new Request.Builder();
        // 设置目标服务器URL， 也可以用builder.url(URL url) 直接修改
        reqBuilder.url(url);
        // 这里设置post body参数
        reqBuilder.post(body);
        Request request = reqBuilder.build();
        Call call = client.newCall(request);
        // Both callback methods run on an OkHttp worker thread, not the caller's thread.
        call.enqueue(new Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(Call call, IOException e) {
                if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 377,
                        new Class[]{Call.class, IOException.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 377,
                            new Class[]{Call.class, IOException.class}, void.class);
                    return;
                }
                // A null callback is allowed, and the failure is then dropped.
                if (null != callback) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (PatchProxy.isSupport(new Object[]{call, response}, this, changeQuickRedirect, false, 378,
                        new Class[]{Call.class, Response.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{call, response}, this, changeQuickRedirect, false, 378,
                            new Class[]{Call.class, Response.class}, void.class);
                    return;
                }
                String result = null;
                // Same body handling as the async GET: with no callback the body is closed unread,
                // and otherwise its text goes to onSuccess.
                if (response.body() != null) {
                    if (null != callback) {
                        result = response.body().string();
                        callback.onSuccess(result);
                    } else {
                        response.body().close();
                    }
                }
            }
        });


    }
}
