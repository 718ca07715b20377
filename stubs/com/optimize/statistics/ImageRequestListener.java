/*
 * Stand-in for the image-monitoring SDK's Fresco request listener (com.optimize.statistics, not served):
 * times each image request of the pipeline and reports its end, with the error if it failed, to
 * ImageMonitor's listener; a request over http(s) is marked is_request_network.
 */
package com.optimize.statistics;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageRequestListener extends BaseRequestListener {
    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        startTimes.put(requestId, System.currentTimeMillis());
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        finish(request, requestId, null);
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        finish(request, requestId, throwable);
    }

    @Override
    public void onRequestCancellation(String requestId) {
        startTimes.remove(requestId);
    }

    private void finish(ImageRequest request, String requestId, Throwable throwable) {
        Long start = startTimes.remove(requestId);
        ImageMonitorListener listener = ImageMonitor.getMonitorListener();
        if (listener == null || request == null) {
            return;
        }
        String scheme = request.getSourceUri().getScheme();
        JSONObject extra = new JSONObject();
        try {
            extra.put("is_request_network", "http".equals(scheme) || "https".equals(scheme));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        long end = System.currentTimeMillis();
        if (throwable == null) {
            listener.onImageLoaded(false, scheme, extra);
        }
        listener.onImageRequestFinished(start == null ? end : start, end, request.getSourceUri().toString(), null, throwable, extra);
    }
}
