/*
 * Serves as the single shared network manager: instance() lazily builds one Request,
 * getConverterFactory hands JSON conversion a shared Gson, sign derives a signature from URL and
 * form parameters, and onResponse rewraps each reply as a BaseResponse before passing it to
 * handleResponse. RequestDepend calls sign while intercepting outgoing requests, so sign works on
 * the unmodified request and reads its private parts through RequestBuilderHack. All methods
 * except getSignKey first ask PatchProxy whether a replacement should run instead.
 */
package com.ss.android.learning.common.network;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.SsResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.network.NetworkConfig;
import com.ss.android.baselibrary.network.NetworkManager;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.ListUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.StringUtils;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * <h1>网络请求的外观类</h1>
 **/
public class Request extends NetworkManager implements IRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held volatile so the double-checked locking in instance() never hands another thread a
     * half-built object.
     */
    protected static volatile Request sInstance;

    public static IRequest instance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 379, new Class[0], IRequest.class)) {
            return (IRequest) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 379, new Class[0], IRequest.class);
        }
        // The first check avoids locking once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (Request.class) {
                if (sInstance == null) {
                    sInstance = new Request();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Converter.Factory getConverterFactory() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 380, new Class[0], Converter.Factory.class) ? (Converter.Factory) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 380, new Class[0], Converter.Factory.class) : com.bytedance.frameworks.baselib.network.http.b.a.a.a_2.a(JsonUtils.getGson());
    }

    @Override
    public void setConfig(final NetworkConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, 381, new Class[]{NetworkConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, 381, new Class[]{NetworkConfig.class}, Void.TYPE);
        } else {
            super.setConfig(config);
        }
    }

    @Override
    public String sign(com.bytedance.retrofit2.client.Request request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 382, new Class[]{com.bytedance.retrofit2.client.Request.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, 382, new Class[]{com.bytedance.retrofit2.client.Request.class}, String.class);
        }
        // May be null when reflection fails; then the POST branch is skipped and only URL
        // parameters are signed.
        String method = RequestBuilderHack.getMethod(request);

        // TreeMap keeps keys in natural, case-sensitive order, which fixes the order of pairs in
        // the signed string however they appear in the URL or body.
        final Map<String, List<String>> allParams = new TreeMap<>();
        // A failure here is only printed; signing goes on with whatever the map holds.
        try {
            com.bytedance.frameworks.core.encrypt.a_2.a(Uri.parse(request.getUrl()), allParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if ("POST".equals(method)) {
                String formUrlEncodedContent = RequestBuilderHack.getFormUrlEncodedContent(request);
                if (!TextUtils.isEmpty(formUrlEncodedContent)) {
                    // The body gets a '?' prefix so it parses as a query string, and its pairs
                    // merge into the same map as the URL's pairs.
                    com.bytedance.frameworks.core.encrypt.a_2.a(Uri.parse("?" + formUrlEncodedContent), allParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each key becomes key=value, and only the first value of a repeated key is used. Keys are
        // lowercased after sorting, so 'B' still comes before 'a'.
        List<String> encodedParams = ListUtils.map(new ArrayList<>(allParams.keySet()), new RxSubscribeUtil.ThrowingBiFunction<String, Integer, String>() {
            @Override
            public String apply(String s, Integer integer) throws Exception {
                if (PatchProxy.isSupport(new Object[]{s, integer}, this, changeQuickRedirect, false, 384, new Class[]{String.class, Integer.class}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{s, integer}, this, changeQuickRedirect, false, 384, new Class[]{String.class, Integer.class}, String.class);
                }
                return s.toLowerCase() + "=" + StringUtils.encodeUrl(allParams.get(s).get(0));
            }
        });

        String data;
        if (encodedParams != null) {
            try {
                // Example: if the map holds a=[1] and b=[2], the joined text is 'a=1&b=2'; the
                // text from getSignKey is appended, and c_2.b turns the result into the returned
                // signature.
                data = TextUtils.join("&", encodedParams.toArray());
                data = data + getSignKey();
                return com.bytedance.common.utility.c_2.b(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null is returned when mapping yields no list, or when joining or c_2.b throws.
        return null;
    }

    @Override
    public <T> void onResponse(SsResponse<T> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 383, new Class[]{SsResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 383, new Class[]{SsResponse.class}, Void.TYPE);
        } else {
            super.onResponse(response);
            // super.onResponse always runs first; a reply that does not convert to a BaseResponse
            // (null) gets no further handling.
            BaseResponse ssResponse = BaseResponse.convertToBaseResponse(response);
            if (ssResponse != null) {
                // Rewraps the converted body as a success with the same raw response, so
                // handleResponse sees the typed BaseResponse.
                response = SsResponse.success((T) ssResponse, response.raw());
                try {
                    // Success and error go to RxJava's empty and error consumers; an exception
                    // thrown here is logged rather than passed to the caller.
                    handleResponse((SsResponse) response, Functions.emptyConsumer(), Functions.ERROR_CONSUMER, true);
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appended to the parameter string in sign, so overriding it in a subclass changes every
     * signature.
     */
    public String getSignKey() {
        return "YOUR_SIGN_KEY";
    }
}
