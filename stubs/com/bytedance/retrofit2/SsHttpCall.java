/*
 * Stand-in for the network library's HTTP call (not served by any registry): runs a request built by
 * RequestBuilder through the client's interceptors, then over OkHttp (served), and converts the body.
 * Cookies come from and go to android.webkit.CookieManager, as the app's WebViews share them, kept for
 * the address the request actually goes to (after the hosts setting below). Statuses other than 2xx
 * end in HttpResponseException. TTNetInit's monitor hook hears of every request.
 * A hosts setting stands in for a device's hosts file: the system property stub.hosts holds
 * "host=ip:port" entries, comma-separated, and a request for a listed host goes to http://ip:port with
 * the same path and query.
 */
package com.bytedance.retrofit2;

import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.b_2;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.model.HttpRequestInfo;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpMethod;
import okio.Buffer;

public final class SsHttpCall<T> implements Call<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "SsHttpCall");
        thread.setDaemon(true);
        return thread;
    });

    private final Retrofit retrofit;
    private final Method method;
    private final RequestBuilder requestBuilder;
    private volatile boolean canceled;
    private volatile okhttp3.Call rawCall;

    SsHttpCall(Retrofit retrofit, Method method, Object[] args) {
        this.retrofit = retrofit;
        this.method = method;
        this.requestBuilder = new RequestBuilder(method, args);
    }

    /**
     * This stub lets the same call run any number of times, each run sending a new request; a
     * Retrofit-style Call may be used only once and throws IllegalStateException on a second
     * execute or enqueue.
     */
    @SuppressWarnings("unchecked")
    @Override
    public SsResponse<T> execute() throws Exception {
        return (SsResponse<T>) proceed(0, requestBuilder.build(retrofit.baseUrl()));
    }

    @Override
    public void enqueue(Callback<T> callback) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                SsResponse<T> response = execute();
                mainThread.post(() -> callback.onResponse(this, response));
            } catch (Throwable t) {
                mainThread.post(() -> callback.onFailure(this, t));
            }
        });
    }

    @Override
    public void cancel() {
        canceled = true;
        okhttp3.Call call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }

    private SsResponse<?> proceed(int index, Request request) throws Exception {
        List<Interceptor> interceptors = retrofit.interceptors();
        if (index == interceptors.size()) {
            return perform(request);
        }
        return interceptors.get(index).intercept(new Interceptor.Chain() {
            @Override
            public Request request() {
                return request;
            }

            @Override
            public SsResponse proceed(Request next) throws Exception {
                return SsHttpCall.this.proceed(index + 1, next);
            }
        });
    }

    private SsResponse<?> perform(Request request) throws Exception {
        String url = request.getUrl();
        boolean streaming = method.isAnnotationPresent(Streaming.class);
        HttpRequestInfo info = new HttpRequestInfo();
        info.extraInfo = request.getExtraInfo();
        info.downloadFile = streaming;
        info.requestStart = System.currentTimeMillis();
        okhttp3.Response response;
        try {
            if (canceled) {
                throw new IOException("Canceled");
            }
            okhttp3.Call call = client(request.getExtraInfo()).newCall(toOkHttp(request));
            rawCall = call;
            if (canceled) {
                call.cancel();
            }
            response = call.execute();
            info.responseBack = System.currentTimeMillis();
        } catch (IOException e) {
            monitorError(url, info, e);
            throw e;
        }

        List<Header> headers = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++) {
            headers.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        saveCookies(mapHost(url), response.headers("Set-Cookie"));
        if (!response.isSuccessful()) {
            response.close();
            HttpResponseException e = new HttpResponseException(response.code(), response.message());
            monitorError(url, info, e);
            throw e;
        }

        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        MediaType mediaType = body.contentType();
        String mimeType = mediaType == null ? null : mediaType.toString();
        Object converted;
        try {
            if (streaming && type == TypedInput.class) {
                converted = new TypedInput() {
                    @Override
                    public String mimeType() {
                        return mimeType;
                    }

                    @Override
                    public long length() {
                        return body.contentLength();
                    }

                    @Override
                    public InputStream in() {
                        return body.byteStream();
                    }
                };
            } else {
                byte[] bytes = read(body, requestBuilder.maxLength);
                TypedByteArray input = new TypedByteArray(mimeType, bytes);
                if (type == TypedInput.class) {
                    converted = input;
                } else if (type == String.class) {
                    Charset charset = mediaType == null ? null : mediaType.charset();
                    converted = new String(bytes, charset == null ? StandardCharsets.UTF_8 : charset);
                } else {
                    converted = retrofit.responseBodyConverter(type, method.getAnnotations()).convert(input);
                }
            }
        } catch (IOException | RuntimeException e) {
            body.close();
            monitorError(url, info, e);
            throw e;
        }
        info.completeReadResponse = System.currentTimeMillis();
        info.requestEnd = info.completeReadResponse;
        NetworkParams.MonitorProcessHook<HttpRequestInfo> hook = TTNetInit.getMonitorProcessHook();
        if (hook != null) {
            hook.monitorApiOk(info.requestEnd - info.requestStart, info.requestStart, url, null, info);
        }
        return SsResponse.success(converted,
                new Response(response.code(), headers, request.getExtraInfo()));
    }

    private okhttp3.Request toOkHttp(Request request) throws IOException {
        String target = mapHost(request.getUrl());
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(target);
        boolean hasCookie = false;
        for (Header header : request.getHeaders()) {
            if (header.getName() != null && header.getValue() != null) {
                builder.addHeader(header.getName(), header.getValue());
                hasCookie |= "Cookie".equalsIgnoreCase(header.getName());
            }
        }
        if (!hasCookie) {
            String cookie = CookieManager.getInstance().getCookie(target);
            if (cookie != null && !cookie.isEmpty()) {
                builder.addHeader("Cookie", cookie);
            }
        }
        RequestBody body = null;
        TypedOutput output = request.getBody();
        if (output != null) {
            Buffer buffer = new Buffer();
            output.writeTo(buffer.outputStream());
            body = RequestBody.create(MediaType.parse(output.mimeType()), buffer.readByteArray());
        } else if (HttpMethod.requiresRequestBody(request.getMethod())) {
            body = RequestBody.create(null, new byte[0]);
        }
        return builder.method(request.getMethod(), body).build();
    }

    /** Timeouts of the request's extra info, in milliseconds, where set. */
    private static OkHttpClient client(Object extraInfo) {
        if (!(extraInfo instanceof b_2)) {
            return CLIENT;
        }
        b_2 info = (b_2) extraInfo;
        OkHttpClient.Builder builder = CLIENT.newBuilder();
        if (info.timeout_connect > 0) {
            builder.connectTimeout(info.timeout_connect, TimeUnit.MILLISECONDS);
        }
        if (info.timeout_read > 0) {
            builder.readTimeout(info.timeout_read, TimeUnit.MILLISECONDS);
        }
        if (info.timeout_write > 0) {
            builder.writeTimeout(info.timeout_write, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }

    private static byte[] read(ResponseBody body, int maxLength) throws IOException {
        try {
            if (maxLength > 0 && body.source().request(maxLength + 1L)) {
                throw new IOException("Response longer than " + maxLength + " bytes");
            }
            return body.bytes();
        } finally {
            body.close();
        }
    }

    private static void saveCookies(String url, List<String> cookies) {
        if (cookies.isEmpty()) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        for (String cookie : cookies) {
            manager.setCookie(url, cookie);
        }
    }

    private static void monitorError(String url, HttpRequestInfo info, Exception e) {
        info.requestEnd = System.currentTimeMillis();
        NetworkParams.MonitorProcessHook<HttpRequestInfo> hook = TTNetInit.getMonitorProcessHook();
        if (hook != null) {
            hook.monitorApiError(info.requestEnd - info.requestStart, info.requestStart, url, null, info, e);
        }
    }

    /** The stub.hosts setting: a listed host is reached over plain HTTP at the given address. */
    public static String mapHost(String url) {
        String hosts = System.getProperty("stub.hosts");
        HttpUrl parsed = HttpUrl.parse(url);
        if (hosts == null || parsed == null) {
            return url;
        }
        for (String entry : hosts.split(",")) {
            int eq = entry.indexOf('=');
            if (eq > 0 && entry.substring(0, eq).trim().equalsIgnoreCase(parsed.host())) {
                HttpUrl target = HttpUrl.parse("http://" + entry.substring(eq + 1).trim());
                if (target != null) {
                    return parsed.newBuilder().scheme("http").host(target.host()).port(target.port()).build().toString();
                }
            }
        }
        return url;
    }
}
