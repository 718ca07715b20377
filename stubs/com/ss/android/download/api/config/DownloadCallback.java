// Stand-in for the download SDK's network-request callback (com.ss.android.download.api.config).
package com.ss.android.download.api.config;

public interface DownloadCallback {
    void onSuccess(String body);

    void onError(Throwable error);
}
