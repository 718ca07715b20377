// Stand-in for the download SDK's network-request callback under its obfuscated name: the same as
// DownloadCallback.
package com.ss.android.download.api.config;

public interface l extends DownloadCallback {
}
