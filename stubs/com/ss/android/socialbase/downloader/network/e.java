// Stand-in for the downloader's open connection (obfuscated socialbase.downloader.network.e).
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

public interface e {
    /** the body */
    InputStream a() throws IOException;

    /** a response header */
    String a(String name);

    /** the status code */
    int b() throws IOException;

    /** cancel */
    void c();

    /** close */
    void d();
}
