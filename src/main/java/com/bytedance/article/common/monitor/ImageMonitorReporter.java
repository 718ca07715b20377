package com.bytedance.article.common.monitor;

import com.bytedance.framwork.core.monitor.MonitorUtils;

import org.json.JSONObject;

/**
 * Reports each finished image request to the monitor the way network requests are reported: every
 * request as a sample, failed ones (status other than 200) also as an error.
 */
public class ImageMonitorReporter {
    private static final ImageMonitorReporter INSTANCE = new ImageMonitorReporter();

    public static ImageMonitorReporter getInstance() {
        return INSTANCE;
    }

    /**
     * remoteIp is the server address, or the error message when the request failed with one.
     */
    public void reportImageRequest(String url, int status, String remoteIp, long duration, JSONObject extra) {
        long sendTime = System.currentTimeMillis() - duration;
        if (status != 200) {
            MonitorUtils.monitorApiError(duration, sendTime, url, remoteIp, null, status, extra);
        }
        MonitorUtils.monitorApiSample(duration, sendTime, url, remoteIp, null, status, extra);
    }
}
