/*
 * Download queue flags: the not-on-Wi-Fi reminder and Wi-Fi auto download default on, auto pause
 * defaults off.
 */
package com.ss.android.learning.models.download;

public class DownloadQueueConfig {
    public boolean remindWhenNotWifi = true;
    public boolean autoDownloadWhenInWifi = true;
    public boolean autoPauseWhenNotWifi = false;
}
