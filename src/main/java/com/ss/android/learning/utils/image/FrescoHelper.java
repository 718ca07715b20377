/*
 * Sets up the Fresco image pipeline and the reporting of image loads. initialize builds a pipeline
 * config with one ImageRequestListener, downsampling and a TTNet-backed network fetcher, starts
 * Fresco with it, and then registers an ImageMonitorListener. That listener forwards
 * network-loaded image events to the image_monitor_v2 event. For each finished request it builds a
 * JSON report with the status, exception details and request parameters and sends it to
 * ImageMonitorReporter. When the request failed, it also adds an API error report.
 */
package com.ss.android.learning.utils.image;

import android.content.Context;

import com.bytedance.article.common.monitor.ImageMonitorReporter;
import com.bytedance.article.common.utility.StringUtils;
import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.bytedance.ttnet.CronetInitState;
import com.bytedance.ttnet.request.RequestInfo;
import com.bytedance.ttnet.utils.ExceptionUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.net.FrescoTTNetFetcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.optimize.statistics.ImageMonitor;
import com.optimize.statistics.ImageMonitorListener;
import com.optimize.statistics.ImageRequestListener;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.common.util.NetworkErrorUtils;
import com.ss.android.learning.common.network.TTNetCreator;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class FrescoHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void initialize(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8836, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8836, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The one-element set makes ImageRequestListener the only request listener configured on
        // this pipeline.
        RequestListener requestListener = new ImageRequestListener();
        Set<RequestListener> listeners = new HashSet<>();
        listeners.add(requestListener);
        // Fresco.initialize must run before any drawee or pipeline use; downsampling lets decodes
        // shrink large images toward the requested size.
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                .setRequestListeners(listeners)
                .setDownsampleEnabled(true)
                .setNetworkFetcher(new FrescoTTNetFetcher())
                .build());
        ImageMonitor.setMonitorListener(new ImageMonitorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onImageLoaded(boolean onlyUseElementManeuver, String scheme, JSONObject extra) {
                // When a patch claims this callback, the else-if branch is skipped, so nothing is
                // reported from here.
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(onlyUseElementManeuver ? (byte) 1 : (byte) 0), scheme, extra}, this, changeQuickRedirect, false, 8837, new Class[]{Boolean.TYPE, String.class, JSONObject.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(onlyUseElementManeuver ? (byte) 1 : (byte) 0), scheme, extra}, this, changeQuickRedirect, false, 8837, new Class[]{Boolean.TYPE, String.class, JSONObject.class}, Void.TYPE);
                } else if (extra != null ? extra.optBoolean("is_request_network", false) : false) {
                    // Only loads flagged as network requests are reported; a null extra or a
                    // missing is_request_network flag counts as false and sends nothing.
                    MonitorUtils.monitorEvent("image_monitor_v2", extra);
                }
            }

            @Override
            public void onImageRequestFinished(long duration, long sendTime, String url, RequestInfo requestInfo, Throwable throwable, JSONObject jsonObject) {
                if (PatchProxy.isSupport(new Object[]{new Long(duration), new Long(sendTime), url, requestInfo, throwable, jsonObject}, this, changeQuickRedirect, false, 8838, new Class[]{Long.TYPE, Long.TYPE, String.class, RequestInfo.class, Throwable.class, JSONObject.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(duration), new Long(sendTime), url, requestInfo, throwable, jsonObject}, this, changeQuickRedirect, false, 8838, new Class[]{Long.TYPE, Long.TYPE, String.class, RequestInfo.class, Throwable.class, JSONObject.class}, Void.TYPE);
                    return;
                }
                try {
                    // One-element array used as an out-parameter: getHttpErrorStatus may store a
                    // message in it, and a later step falls back to the remote IP when it stays
                    // empty.
                    String[] errMessage = {null};
                    if (jsonObject == null) {
                        // A fresh object is created when none was passed, so every later put and
                        // the reporters always get a non-null object.
                        jsonObject = new JSONObject();
                    }
                    // Success is reported as status 200; on failure the status is derived from the
                    // throwable.
                    int errCode = throwable == null ? 200 : NetworkErrorUtils.getHttpErrorStatus(throwable, errMessage);
                    if (throwable != null) {
                        //if network error add sub error code
                        TTNetCreator.tryAddCronetErrCode(throwable, jsonObject);
                        if (!StringUtils.isEmpty(throwable.getClass().getName())) {
                            jsonObject.put("ex_name", throwable.getClass().getName());
                            // The exception message and the Cronet init message are attached only
                            // when the status is 1 and ex_message_open logging is on, or whenever
                            // debug_ex_message_open is on; otherwise only the exception class name
                            // is added.
                            boolean isNormalModel = errCode == 1 && MonitorUtils.isLogTypeEnabled("ex_message_open");
                            if (isNormalModel || MonitorUtils.isLogTypeEnabled("debug_ex_message_open")) {
                                String exceptionMsg = ExceptionUtils.getExceptionMessage(throwable);
                                if (!StringUtils.isEmpty(exceptionMsg)) {
                                    jsonObject.put("ex_message", exceptionMsg);
                                }
                                String cronetInitExceptionMsg = CronetInitState.getInitExceptionMessage();
                                if (!StringUtils.isEmpty(cronetInitExceptionMsg)) {
                                    jsonObject.put("cronet_init_ex_message", cronetInitExceptionMsg);
                                }
                            }
                        }
                    }
                    // Example: a failed request whose throwable produced no message, but whose
                    // requestInfo carries a remoteIp, is reported with that IP in the message
                    // slot.
                    if (StringUtils.isEmpty(errMessage[0]) && requestInfo != null) {
                        errMessage[0] = requestInfo.remoteIp;
                    }
                    TTNetCreator.packageRequestParamters(requestInfo, jsonObject);
                    // Each finished request is reported here, whether it succeeded or not; the API
                    // error report below is added only for failures.
                    ImageMonitorReporter.getInstance().reportImageRequest(url, errCode, errMessage[0], duration, jsonObject);
                    if (null != throwable) {
                        MonitorUtils.monitorApiError(duration, sendTime, url, errMessage[0], null, errCode, jsonObject);
                    }
                } catch (Throwable t) {
                    // Catching Throwable keeps any failure while building or sending the report
                    // inside this callback, where it is logged and goes no further.
                    AppLogger.warnException("FrescoUtils", t);
                }
            }
        });
    }
}
