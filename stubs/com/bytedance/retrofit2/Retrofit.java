/*
 * Stand-in for the network library's Retrofit (not served by any registry): a client for one base URL
 * with its interceptors and converter factories; create() implements a service interface whose methods
 * return Call objects running over OkHttp (see SsHttpCall).
 */
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.mime.TypedInput;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class Retrofit {
    private final String baseUrl;
    private final List<Interceptor> interceptors;
    private final List<Converter.Factory> converterFactories;

    public Retrofit(String baseUrl, List<Interceptor> interceptors, List<Converter.Factory> converterFactories) {
        this.baseUrl = baseUrl;
        this.interceptors = interceptors == null ? new ArrayList<Interceptor>() : new ArrayList<>(interceptors);
        this.converterFactories = converterFactories == null ? new ArrayList<Converter.Factory>()
                : new ArrayList<>(converterFactories);
    }

    public String baseUrl() {
        return baseUrl;
    }

    List<Interceptor> interceptors() {
        return interceptors;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            // Every method other than those of Object becomes an SsHttpCall here, whatever return
            // type it declares; Retrofit chooses a call adapter by that return type, which this
            // stub has none of.
            return new SsHttpCall<>(this, method, args == null ? new Object[0] : args);
        });
    }

    Converter<TypedInput, ?> responseBodyConverter(Type type, Annotation[] annotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<TypedInput, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("No converter for " + type);
    }
}
