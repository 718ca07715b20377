/*
 * Stand-in for the network library's RequestBuilder (not served by any registry): turns one call of a
 * service interface method - its http.* annotations and arguments - into a client.Request against the
 * Retrofit base URL, adding the common query parameters of TTNetInit's hook unless @AddCommonParam says no.
 */
package com.bytedance.retrofit2;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.FormUrlEncodedTypedOutput;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.ttnet.TTNetInit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

public final class RequestBuilder {
    private String httpMethod;
    private String relativeUrl = "";
    private final List<String[]> query = new ArrayList<>();
    private final List<Header> headers = new ArrayList<>();
    private FormUrlEncodedTypedOutput form;
    private MultipartBody.Builder multipart;
    private TypedOutput body;
    private Object extraInfo;
    private boolean addCommonParam = true;
    int maxLength = -1;

    RequestBuilder(Method method, Object[] args) {
        GET get = method.getAnnotation(GET.class);
        POST post = method.getAnnotation(POST.class);
        if (get != null) {
            httpMethod = "GET";
            relativeUrl = get.value();
        } else if (post != null) {
            httpMethod = "POST";
            relativeUrl = post.value();
        } else {
            // Only @GET and @POST are recognized in this stub, so a method annotated with any
            // other HTTP verb fails here; the Retrofit-style library also accepts annotations such
            // as PUT, DELETE and HEAD.
            throw new IllegalArgumentException("No HTTP method annotation on " + method);
        }
        if (method.isAnnotationPresent(FormUrlEncoded.class)) {
            form = new FormUrlEncodedTypedOutput();
        } else if (method.isAnnotationPresent(Multipart.class)) {
            multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                apply(annotation, args[i]);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void apply(Annotation annotation, Object arg) {
        if (annotation instanceof Url) {
            relativeUrl = arg == null ? "" : arg.toString();
        } else if (annotation instanceof Query) {
            if (arg != null) {
                query.add(new String[]{((Query) annotation).value(), arg.toString()});
            }
        } else if (annotation instanceof QueryMap) {
            if (arg != null) {
                for (Map.Entry<String, ?> entry : ((Map<String, ?>) arg).entrySet()) {
                    if (entry.getValue() != null) {
                        query.add(new String[]{entry.getKey(), entry.getValue().toString()});
                    }
                }
            }
        } else if (annotation instanceof Field) {
            if (arg != null) {
                form.addField(((Field) annotation).value(), arg.toString(), true);
            }
        } else if (annotation instanceof FieldMap) {
            if (arg != null) {
                for (Map.Entry<String, ?> entry : ((Map<String, ?>) arg).entrySet()) {
                    if (entry.getValue() != null) {
                        form.addField(entry.getKey(), entry.getValue().toString(), ((FieldMap) annotation).encode());
                    }
                }
            }
        } else if (annotation instanceof PartMap) {
            if (arg != null) {
                for (Map.Entry<String, TypedOutput> entry : ((Map<String, TypedOutput>) arg).entrySet()) {
                    TypedOutput part = entry.getValue();
                    multipart.addFormDataPart(entry.getKey(), part.fileName(),
                            RequestBody.create(MediaType.parse(part.mimeType()), bytes(part)));
                }
            }
        } else if (annotation instanceof Body) {
            body = (TypedOutput) arg;
        } else if (annotation instanceof HeaderList) {
            if (arg != null) {
                headers.addAll((List<Header>) arg);
            }
        } else if (annotation instanceof AddCommonParam) {
            addCommonParam = Boolean.TRUE.equals(arg);
        } else if (annotation instanceof ExtraInfo) {
            extraInfo = arg;
        } else if (annotation instanceof MaxLength) {
            maxLength = arg == null ? -1 : (Integer) arg;
        }
    }

    private static byte[] bytes(TypedOutput output) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            output.writeTo(out);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return out.toByteArray();
    }

    Request build(String baseUrl) throws IOException {
        HttpUrl url = HttpUrl.parse(relativeUrl);
        if (url == null) {
            HttpUrl base = HttpUrl.parse(baseUrl);
            url = base == null ? null : base.resolve(relativeUrl);
        }
        if (url == null) {
            throw new IllegalArgumentException("Bad URL: base " + baseUrl + ", relative " + relativeUrl);
        }
        HttpUrl.Builder urlBuilder = url.newBuilder();
        for (String[] pair : query) {
            urlBuilder.addQueryParameter(pair[0], pair[1]);
        }
        String fullUrl = urlBuilder.build().toString();
        NetworkParams.ApiProcessHook hook = TTNetInit.getApiProcessHook();
        if (addCommonParam && hook != null) {
            fullUrl = hook.addCommonParams(fullUrl, url.isHttps());
        }
        TypedOutput output = body;
        if (form != null) {
            output = form;
        } else if (multipart != null) {
            MultipartBody parts = multipart.build();
            Buffer buffer = new Buffer();
            parts.writeTo(buffer);
            output = new TypedByteArray(parts.contentType().toString(), buffer.readByteArray());
        }
        return new Request(httpMethod, fullUrl, headers, output, extraInfo);
    }
}
