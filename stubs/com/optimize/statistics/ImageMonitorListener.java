// Stand-in for the image-load monitor's listener (com.optimize.statistics.ImageMonitorListener),
// which the app implements.
package com.optimize.statistics;

import com.bytedance.ttnet.request.RequestInfo;

import org.json.JSONObject;

public interface ImageMonitorListener {
    void onImageLoaded(boolean onlyMemoryCache, String scheme, JSONObject extra);

    void onImageRequestFinished(long duration, long sendTime, String url, RequestInfo requestInfo, Throwable throwable, JSONObject extra);
}
