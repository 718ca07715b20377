// Stand-in for the image-load monitor's Fresco hook (com.optimize.statistics.ImageRequestListener):
// times each Fresco image request and reports it, with its outcome, to the monitor's listener.
package com.optimize.statistics;

import android.os.SystemClock;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageRequestListener extends BaseRequestListener {
    private final Map<String, long[]> started = new ConcurrentHashMap<>();
    private final Map<String, ImageRequest> requests = new ConcurrentHashMap<>();

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        started.put(requestId, new long[]{SystemClock.uptimeMillis(), System.currentTimeMillis()});
        requests.put(requestId, request);
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        finish(requestId, null);
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        finish(requestId, throwable);
    }

    @Override
    public void onRequestCancellation(String requestId) {
        started.remove(requestId);
        requests.remove(requestId);
    }

    private void finish(String requestId, Throwable throwable) {
        long[] start = started.remove(requestId);
        ImageRequest request = requests.remove(requestId);
        ImageMonitorListener listener = ImageMonitor.getMonitorListener();
        if (start == null || request == null || listener == null) {
            return;
        }
        String scheme = request.getSourceUri().getScheme();
        JSONObject extra = new JSONObject();
        try {
            extra.put("is_request_network", "http".equals(scheme) || "https".equals(scheme));
        } catch (JSONException ignore) {
        }
        listener.onImageLoaded(false, scheme, extra);
        listener.onImageRequestFinished(SystemClock.uptimeMillis() - start[0], start[1], request.getSourceUri().toString(), null, throwable, extra);
    }
}
