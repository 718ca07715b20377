// Stand-in for the downloader's builder (obfuscated socialbase.downloader.downloader.e): the fetcher the
// downloads use.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.network.f;

public class e {
    private f fetcher;

    public e(Context context) {
    }

    public e a(f fetcher) {
        this.fetcher = fetcher;
        return this;
    }

    public f a() {
        return fetcher;
    }
}
