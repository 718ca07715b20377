/*
 * Stand-in for the RPC library's RpcServiceFactory (not served by any registry): implements an RPC service
 * interface. Each method, annotated "$GET /path" or "$POST /path", returns a cold Observable that sends the
 * request object's fields (as Gson names them) over the com.bytedance.retrofit2 stack - with the transport's
 * interceptors - to the configured base URL, and parses the answer with Gson into the declared type.
 */
package com.bytedance.rpc;

import android.util.Log;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.bytedance.rpc.log.LogLevel;
import com.bytedance.rpc.serialize.SerializeType;
import com.bytedance.rpc.transport.ttnet.b;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RpcServiceFactory {
    private static final String TAG = "RpcServiceFactory";
    private static final Gson GSON = new Gson();

    private RpcServiceFactory() {
    }

    interface Transport {
        @GET
        Call<String> get(@Url String url, @AddCommonParam boolean commonParams, @QueryMap Map<String, String> query);

        @FormUrlEncoded
        @POST
        Call<String> postForm(@Url String url, @AddCommonParam boolean commonParams,
                              @FieldMap Map<String, String> fields);

        @POST
        Call<String> postBody(@Url String url, @AddCommonParam boolean commonParams, @Body TypedOutput body);
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(service, args);
            }
            Object request = args == null || args.length == 0 ? null : args[0];
            return Observable.fromCallable(() -> call(method, request));
        });
    }

    private static Object call(Method method, Object request) throws Exception {
        c config = m.sConfig;
        if (config == null) {
            throw new IllegalStateException("RPC transport is not configured");
        }
        String operation = method.getAnnotation(RpcOperation.class).value().trim();
        int space = operation.indexOf(' ');
        String httpMethod = operation.substring(1, space);
        String path = operation.substring(space + 1).trim();
        RpcSerializer serializer = method.getAnnotation(RpcSerializer.class);
        RpcParams params = method.getAnnotation(RpcParams.class);
        boolean commonParams = config.commonParams && (params == null || params.value());
        Transport transport = new Retrofit(config.baseUrl, b.a(), null).create(Transport.class);

        Call<String> call;
        if ("GET".equals(httpMethod)) {
            call = transport.get(path, commonParams, fields(request));
        } else if (serializer != null && serializer.value() == SerializeType.FORM) {
            call = transport.postForm(path, commonParams, fields(request));
        } else {
            byte[] json = GSON.toJson(request).getBytes(StandardCharsets.UTF_8);
            call = transport.postBody(path, commonParams, new TypedByteArray("application/json; charset=UTF-8", json));
        }
        if (m.sLogLevel.compareTo(LogLevel.DEBUG) <= 0) {
            Log.d(TAG, operation);
        }
        String body = call.execute().body();
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return GSON.fromJson(body, type);
    }

    /** The request object's top-level fields under their Gson names; nested values as JSON text. */
    private static Map<String, String> fields(Object request) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (request == null) {
            return fields;
        }
        JsonObject object = GSON.toJsonTree(request).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            fields.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return fields;
    }
}
