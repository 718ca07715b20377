/*
 * Reads private data out of a retrofit request by reflection: the HTTP method name and, for form
 * bodies, the encoded form text. Request.sign uses both. Each method returns null instead of
 * throwing when the field is missing or cannot be read.
 */
package com.ss.android.learning.common.network;

import com.bytedance.retrofit2.mime.FormUrlEncodedTypedOutput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

public class RequestBuilderHack {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RequestBuilderHack() {
    }

    public static String getMethod(com.bytedance.retrofit2.client.Request request) {
        if (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, 385, new Class[]{com.bytedance.retrofit2.client.Request.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{request}, null, changeQuickRedirect, true, 385, new Class[]{com.bytedance.retrofit2.client.Request.class}, String.class);
        } else {
            try {
                // getDeclaredField looks only at the runtime class itself, so a subclass without
                // its own 'method' field lands in the catch and yields null.
                Field methodField = request.getClass().getDeclaredField("method");
                methodField.setAccessible(true);
                return (String) methodField.get(request);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static String getFormUrlEncodedContent(com.bytedance.retrofit2.client.Request request) {
        if (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, 386, new Class[]{com.bytedance.retrofit2.client.Request.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{request}, null, changeQuickRedirect, true, 386, new Class[]{com.bytedance.retrofit2.client.Request.class}, String.class);
        } else {
            TypedOutput typedOutput = request.getBody();
            // A body of any other type, or no body at all, gives null, so sign adds no body
            // parameters.
            if (!(typedOutput instanceof FormUrlEncodedTypedOutput)) {
                return null;
            } else {
                try {
                    Field methodField = typedOutput.getClass().getDeclaredField("content");
                    methodField.setAccessible(true);
                    // ByteArrayOutputStream.toString decodes the bytes with the platform default
                    // charset.
                    return ((ByteArrayOutputStream) methodField.get(typedOutput)).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
    }
}
