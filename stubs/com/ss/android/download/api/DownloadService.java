// Stand-in for the download SDK's service (com.ss.android.download.api): what the downloader hands the app's
// service registry; the app calls nothing on it.
package com.ss.android.download.api;

public interface DownloadService {
}
