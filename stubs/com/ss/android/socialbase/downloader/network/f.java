// Stand-in for the downloader's network fetcher (obfuscated socialbase.downloader.network.f): opens the URL
// with the given headers. The app supplies one on OkHttp; the downloader has its own otherwise.
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.d.d;

import java.io.IOException;
import java.util.List;

public interface f {
    e a(int id, String url, List<d> headers) throws IOException;
}
