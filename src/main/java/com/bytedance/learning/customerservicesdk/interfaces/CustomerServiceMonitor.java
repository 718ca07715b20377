/*
 * Callback interface through which the customer-service code reports diagnostics to the host:
 * debug and common logs, API errors and SLA records, named events, status rates, durations, counts
 * and arbitrary objects. The host implements it and passes it to CustomerServiceProxy.setMonitor.
 */
package com.bytedance.learning.customerservicesdk.interfaces;

import androidx.annotation.Keep;

import java.util.Map;

import org.json.JSONObject;

@Keep
public interface CustomerServiceMonitor {
    void monitorDebugLog(String msg, String log, Throwable throwable);

    void monitorCommonLog(String tag, String namespace, JSONObject log);

    /**
     * monitorApiError and monitorSLA take the same seven parameters, so one request's details can
     * be passed to either.
     */
    void monitorApiError(
            long errorCode,
            long serverErrorCode,
            String url,
            String useTime,
            String remoteIp,
            int internalErrorCode,
            JSONObject log
    );

    void monitorSLA(
            long errorCode,
            long serverErrorCode,
            String url,
            String useTime,
            String remoteIp,
            int internalErrorCode,
            JSONObject log
    );

    void monitorEvent(String eventName, String category, Map<String, Object> extra);

    void monitorStatusRate(String metric, int errorCode, JSONObject jsonObject);

    void monitorDuration(String metric, JSONObject jsonObject, JSONObject jsonObject1);

    void monitorOnCount(String metric, String value, float count);

    void monitorObject(Object obj);
}
