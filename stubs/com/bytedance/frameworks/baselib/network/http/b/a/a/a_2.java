/*
 * Stand-in for the network library's Gson converter factory (obfuscated name b.a.a.a, not served by any
 * registry): parses response bodies with the app's Gson into the type a service method declares.
 */
package com.bytedance.frameworks.baselib.network.http.b.a.a;

import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.mime.TypedInput;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public final class a_2 extends Converter.Factory {
    private final Gson gson;

    private a_2(Gson gson) {
        this.gson = gson;
    }

    public static a_2 a(Gson gson) {
        return new a_2(gson);
    }

    @Override
    public Converter<TypedInput, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return value -> {
            try (Reader reader = new InputStreamReader(value.in(), StandardCharsets.UTF_8)) {
                return gson.fromJson(reader, type);
            }
        };
    }
}
