/*
 * Turns retrofit Calls into RxJava Observables and also offers blocking GET and POST helpers plus
 * cookie merging. callToObservable enqueues a call and emits its raw response. requestNullable
 * then unwraps the ApiResponse body through handleResponse into a Pair of data and response, and
 * request and requestData narrow that Pair step by step. mConfig is the shared state: it supplies
 * the Context for the offline check and the pre/post error hooks, and getClient hands it to
 * RetrofitFactory. get and both post methods split a URL with parseUrl into a base and a
 * path-plus-query, then run the call synchronously.
 */
package com.ss.android.baselibrary.network;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;

import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.baselibrary.files.ValueHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NetworkManager extends com.bytedance.common.utility.h implements NetworkService {
    protected NetworkConfig mConfig;
    /**
     * volatile lets the double-checked locking in instance() and the constructor publish a fully
     * built object to other threads.
     */
    protected static volatile NetworkManager sInstance;
    protected final static String TAG = "f";


    /**
     * Creates a plain NetworkManager only if no instance exists yet; a subclass constructed
     * earlier has already stored itself through the constructor and is returned instead.
     */
    public static NetworkService instance() {
        if (sInstance == null) {
            synchronized (NetworkManager.class) {
                if (sInstance == null) {
                    sInstance = new NetworkManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Only the first constructed object registers itself, also as the default client. Later
     * constructions leave sInstance unchanged, so instance() keeps returning the first one.
     */
    protected NetworkManager() {
        if (sInstance == null) {
            synchronized (NetworkManager.class) {
                if (sInstance == null) {
                    sInstance = this;
                    setDefault(this);
                }
            }
        }
    }

    @Override
    public void setConfig(NetworkConfig config) {
        this.mConfig = config;
    }

    public NetworkConfig getConfig() {
        return mConfig;
    }

    @Override
    public Retrofit getClient(String url) {
        // RetrofitFactory caches by URL, so the config and converter factory passed here only
        // matter on the first call for a given url.
        return RetrofitFactory.getRetrofit(url, mConfig, getConverterFactory());
    }

    @Override
    public <T> Observable<SsResponse<T>> callToObservable(Call<T> call) {

        return Observable.create(new ObservableOnSubscribe<SsResponse<T>>() {
            @Override
            public void subscribe(final ObservableEmitter<SsResponse<T>> emitter) throws Exception {
                // With no config the availability check is skipped and the call always runs. When
                // offline, onError carries the localized network_error text; the RxJava emitter
                // ignores the onComplete that follows, because a terminated emitter drops later
                // events.
                if (mConfig != null && !NetworkUtils.isNetworkAvailable(mConfig.getContext())) {
                    Log.d(TAG, "NetworkError");
                    emitter.onError(new NetworkError(mConfig.getContext().getResources().getString(com.ss.baselibrary.R.string.network_error)));
                    emitter.onComplete();
                    return;
                }

                try {
                    call.enqueue(new Callback<T>() {
                        @Override
                        public void onResponse(Call<T> call, SsResponse<T> response) {
                            emitter.onNext(response);
                            emitter.onComplete();

                            // The subclass hook runs only after the subscriber has already
                            // received the response and the completion.
                            NetworkManager.this.onResponse(response);
                        }

                        @Override
                        public void onFailure(Call<T> call, Throwable e) {
                            emitter.onError(e);
                            call.cancel();
                        }
                    });
                } catch (Exception e) {
                    Log.d(TAG, "callToObservable Error " + e.getMessage());
                    e.printStackTrace();
                    // Only exceptions thrown synchronously by enqueue land here; the isDisposed
                    // check keeps the error from reaching RxJava's global error handler when no
                    // subscriber is left.
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            }
        });
    }

    /**
     * data 允许为空
     */
    public <R, T extends ApiResponse<R>> Observable<Pair<R, SsResponse<T>>> requestNullable(final Call<T> call) {
        // Transport failures and non-success bodies both surface as onError; a success emits one
        // Pair whose first element is the data, possibly null, and whose second is the raw
        // response.
        return Observable.create(new ObservableOnSubscribe<Pair<R, SsResponse<T>>>() {
            @Override
            public void subscribe(final ObservableEmitter<Pair<R, SsResponse<T>>> emitter) throws Exception {
                callToObservable(call).subscribe(new Observer<SsResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SsResponse<T> response) {
                        handleSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "request onError " + e.getMessage());
                        e.printStackTrace();
                        // The hooks bracket delivery: preHandleError runs before the subscriber
                        // sees the error, and postHandleError runs after its onError returns.
                        if (mConfig != null) {
                            mConfig.preHandleError(e);
                        }
                        emitter.onError(e);
                        if (mConfig != null) {
                            mConfig.postHandleError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }

                    public void handleSuccess(final SsResponse<T> response) {
                        try {
                            // handleError is true, so a ResponseError gets the same pre/post hooks
                            // as the transport errors in onError above.
                            NetworkManager.this.handleResponse(response, new Consumer<R>() {
                                @Override
                                public void accept(R r) throws Exception {
                                    emitter.onNext(new Pair<R, SsResponse<T>>(r, response));
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    emitter.onError(e);
                                }
                            }, true);
                        } catch (Exception e) {
                            // An exception thrown inside handleResponse is logged and delivered
                            // to the subscriber as an error.
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                    }
                });
            }
        });
    }

    /**
     * On success, getData(), which may be null, goes to consumer. Otherwise a ResponseError
     * holding the message, the parsed body and the raw response goes to errorConsumer, wrapped by
     * the config hooks only when handleError is true and mConfig is set. A null body makes
     * apiResponse.isSuccess() throw, which handleSuccess in requestNullable catches and emits as
     * an error.
     */
    public <R, T extends ApiResponse<R>> void handleResponse(final SsResponse<T> response, Consumer<R> consumer, Consumer<Throwable> errorConsumer, boolean handleError) throws Exception {
        ApiResponse<R> apiResponse = response.body();
        if (apiResponse.isSuccess()) {
            consumer.accept(apiResponse.getData());
        } else {
            Log.d(TAG, "request ResponseError " + apiResponse.getMessage());
            Throwable e = new ResponseError(apiResponse.getMessage(), apiResponse, response);
            if (handleError && mConfig != null) {
                mConfig.preHandleError(e);
            }
            errorConsumer.accept(e);
            if (handleError && mConfig != null) {
                mConfig.postHandleError(e);
            }
        }
    }

    public <R, T extends ApiResponse<R>> Observable<Pair<R, T>> request(final Call<T> call, final Function<T, Boolean> listener) {
        // The listener is called on the body only for its side effects before the Pair is rebuilt,
        // and its Boolean result is ignored; the output Pair replaces the raw response with its
        // body.
        return requestNullable(call).map(new Function<Pair<R, SsResponse<T>>, Pair<R, T>>() {
            @Override
            public Pair<R, T> apply(Pair<R, SsResponse<T>> pair) throws Exception {
                if (listener != null) {
                    listener.apply(pair.second.body());
                }
                return new Pair<R, T>(pair.first, pair.second.body());
            }
        });
    }

    public <R, T extends ApiResponse<R>> Observable<Pair<R, T>> request(final Call<T> call) {
        return request(call, null);
    }

    @Override
    public <R, T extends ApiResponse<R>> Observable<R> requestData(final Call<T> call, final ValueHolder<T> holder) {
        // holder receives the whole ApiResponse before the data is emitted. RxJava 2 rejects a
        // null value returned from map, so when getData() is null the subscriber gets a
        // NullPointerException as an error here; requestNullable and request keep null data inside
        // the Pair instead.
        return request(call).map(new Function<Pair<R, T>, R>() {
            @Override
            public R apply(Pair<R, T> returnTPair) throws Exception {
                if (holder != null) {
                    holder.setValue(returnTPair.second);
                }
                return returnTPair.first;
            }
        });
    }

    @Override
    public <R, T extends ApiResponse<R>> Observable<R> requestData(Call<T> call) {
        return requestData(call, null);
    }

    @Override
    public String get(String url, Map<String, String> headers, a_2 options) throws Exception {
        // Exceptions from parsing or executing propagate unchanged, whereas the post methods wrap
        // them in CommonHttpException. execute() blocks the calling thread, and a null options
        // counts as false.
        Pair<String, String> pair = parseUrl(url);
        url = pair.first;
        String api = pair.second;
        return RetrofitUtils.a(url, IRequestApi.class)
                .get(-1, api, convertHeaders(headers), options != null && options.a)
                .execute().body();
    }

    public static Pair<String, String> parseUrl(String url) throws Exception {
        Uri uri = Uri.parse(url);
        StringBuilder base = new StringBuilder();
        String scheme = uri.getScheme();
        String host = uri.getHost();
        int port = uri.getPort();
        if (host != null) {
            if (scheme != null) {
                base.append(scheme);
                base.append("://");
            }
            base.append(host);
            if (port > 0) {
                base.append(':');
                base.append(port);
            }
        }
        String url2 = base.toString();
        String path = uri.getEncodedPath();
        String query = uri.getEncodedQuery();
        // getEncodedPath and getEncodedQuery keep the percent-escapes of the input in api.
        String api = query != null ? path + "?" + query : path;
        return new Pair<>(url2, api);
    }

    /**
     * Returns null for null input and otherwise keeps the map's iteration order.
     */
    public static List<Header> convertHeaders(Map<String, String> headers) {
        if (headers == null) {
            return null;
        }
        List<Header> list = new ArrayList<Header>();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            list.add(new Header(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    /**
     * Header names become map keys unchanged, so for a repeated name only the last value survives,
     * and names that differ only in case stay separate.
     */
    public static Map<String, String> convertHeaders(List<Header> list) {
        if (list == null) {
            return null;
        }
        Map<String, String> header = new HashMap<>();
        for (Header h : list) {
            header.put(h.getName(), h.getValue());
        }
        return header;
    }

    @Override
    public String post(String url, List<Pair<String, String>> params, Map<String, String> headers, a_2 options) throws CommonHttpException {
        try {
            Pair<String, String> pair = parseUrl(url);
            url = pair.first;
            String api = pair.second;
            IRequestApi requestApi = RetrofitUtils.a(url, IRequestApi.class);
            List<Header> headerList = convertHeaders(headers);
            // LinkedHashMap keeps the parameter order; a repeated key takes its last value but
            // keeps its first position, so (a,1),(b,2),(a,3) becomes {a=3, b=2}.
            Map<String, String> map = new LinkedHashMap<String, String>();
            if (params != null) {
                for (Pair<String, String> param : params) {
                    map.put(param.first, param.second);
                }
            }
            Call<String> call = requestApi.postForm(-1, api,
                    map, headerList, options != null && options.a);
            return call.execute().body();
        } catch (Exception e) {
            // Only HttpResponseException keeps its status code; every other failure, URL parsing
            // included, is reported with code 0.
            if (e instanceof HttpResponseException) {
                throw new CommonHttpException(((HttpResponseException) e).getStatusCode(), e.getMessage());
            }
            throw new CommonHttpException(0, e.getMessage());
        }
    }

    @Override
    public String post(String url, byte[] params, Map<String, String> headers, a_2 options) throws CommonHttpException {
        try {
            Pair<String, String> pair = parseUrl(url);
            url = pair.first;
            String api = pair.second;
            IRequestApi requestApi = RetrofitUtils.a(url, IRequestApi.class);
            String contentType = null;
            // Content-Type is removed from the caller's own map, so this call changes that map,
            // and it becomes the body's MIME type instead of a header. The lookup matches this
            // exact spelling only; with no map or no such key the type stays null.
            if (headers != null) {
                contentType = headers.get("Content-Type");
                headers.remove("Content-Type");
            }
            List<Header> headerList = convertHeaders(headers);
            TypedByteArray body = new TypedByteArray(contentType, params);
            Call<String> call = requestApi.postData(-1, api, body, headerList, options != null && options.a);
            return call.execute().body();
        } catch (Exception e) {
            if (e instanceof HttpResponseException) {
                throw new CommonHttpException(((HttpResponseException) e).getStatusCode(), e.getMessage());
            }
            throw new CommonHttpException(0, e.getMessage());
        }
    }

    @Override
    public void injectCookie(List<Header> headerList, String url) {
        // Merges the WebView CookieManager cookie for url with the first header named cookie in
        // any letter case: a stored a=1 and a header b=2 give Cookie: a=1; b=2. That header is
        // removed and replaced by one Cookie header, and if neither source has a cookie the added
        // header's value is null. headerList must be non-null and mutable.
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(url);
        Header cookieHeader = getCookie(headerList);
        String injectCookie = null;
        if (cookieHeader != null) {
            injectCookie = cookie != null ? cookie + "; " + cookieHeader.getValue() : cookieHeader.getValue();
        } else {
            injectCookie = cookie;
        }
        headerList.remove(cookieHeader);
        headerList.add(new Header("Cookie", injectCookie));
    }

    /**
     * Returns the first case-insensitive match, so injectCookie neither merges nor removes any
     * later cookie headers.
     */
    public Header getCookie(List<Header> headerList) {
        if (headerList == null) {
            return null;
        }
        for (Header header : headerList) {
            String name = header.getName();
            if (name != null && name.toLowerCase().equals("cookie")) {
                return header;
            }
        }
        return null;
    }

    @Nullable
    protected Converter.Factory getConverterFactory() {
        return null;
    }

    /**
     * Empty hook for subclasses, called after each successful async response has been emitted and
     * completed.
     */
    protected <T> void onResponse(SsResponse<T> response) {

    }
}
