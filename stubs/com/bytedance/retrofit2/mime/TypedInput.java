/*
 * Stand-in for the network library's mime.TypedInput (not served by any registry): binary data with a
 * MIME type that can be read as a stream (a response body).
 */
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {
    String mimeType();

    /** Length in bytes, or -1 when unknown. */
    long length();

    InputStream in() throws IOException;
}
