/*
 * Stand-in for the network library's mime.FormUrlEncodedTypedOutput (not served by any registry): an
 * application/x-www-form-urlencoded body built field by field. The app reads the private field "content"
 * by reflection (RequestBuilderHack), so it keeps that name and type.
 */
package com.bytedance.retrofit2.mime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class FormUrlEncodedTypedOutput implements TypedOutput {
    private final ByteArrayOutputStream content = new ByteArrayOutputStream();

    /** Adds one field; with encode false the name and value are taken as already encoded. */
    public void addField(String name, String value, boolean encode) {
        try {
            if (encode) {
                name = URLEncoder.encode(name, "UTF-8");
                value = URLEncoder.encode(value, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        if (content.size() > 0) {
            content.write('&');
        }
        byte[] bytes = (name + "=" + value).getBytes(StandardCharsets.UTF_8);
        content.write(bytes, 0, bytes.length);
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public String mimeType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public long length() {
        return content.size();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(content.toByteArray());
    }
}
