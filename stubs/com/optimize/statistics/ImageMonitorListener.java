/*
 * Stand-in for the image-monitoring SDK's listener (com.optimize.statistics, not served): what the app
 * hears about each image request of the Fresco pipeline.
 */
package com.optimize.statistics;

import com.bytedance.ttnet.request.RequestInfo;

import org.json.JSONObject;

public interface ImageMonitorListener {
    void onImageLoaded(boolean onlyUseElementManeuver, String scheme, JSONObject extra);

    void onImageRequestFinished(long startTime, long endTime, String uri, RequestInfo requestInfo, Throwable throwable, JSONObject extra);
}
