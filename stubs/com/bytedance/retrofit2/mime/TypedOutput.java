/*
 * Stand-in for the network library's mime.TypedOutput (not served by any registry): binary data with a
 * MIME type that can be written out (a request body or a multipart part).
 */
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.OutputStream;

public interface TypedOutput {
    /** File name of a multipart part, or null. */
    String fileName();

    String mimeType();

    /** Length in bytes, or -1 when unknown. */
    long length();

    void writeTo(OutputStream out) throws IOException;
}
