/*
 * Stand-in for the network library's mime.TypedString (not served by any registry): UTF-8 text as a
 * typed byte array.
 */
package com.bytedance.retrofit2.mime;

import java.nio.charset.StandardCharsets;

public class TypedString extends TypedByteArray {
    public TypedString(String string) {
        super("text/plain; charset=UTF-8", string.getBytes(StandardCharsets.UTF_8));
    }
}
