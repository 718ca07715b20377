/*
 * Sends monitoring events built as JSONObject payloads to the a_2 calls. The status helpers put a
 * "status" field, and optionally one key/value pair, into a new object and route it through
 * monitorEvent to monitorEventWithExtras. monitorEventWithExtras checks that the service name is
 * not empty before forwarding. The trace, log, service, duration and float methods pass their
 * arguments straight to a_2 without any check. JSON build errors in the status helpers are printed
 * and do not reach the caller.
 */
package com.ss.android.learning.utils.monitor

import android.text.TextUtils
import com.bytedance.framwork.core.monitor.a_2
import com.ss.android.baselibrary.files.logging.AppLogger
import org.json.JSONException
import org.json.JSONObject

object MonitorEventUtil {

    @JvmStatic
    fun monitorStatusEventWithKey(
        serviceName: String?, status: Int, eventKey: String?, eventValue: String?
    ) {
        // All three strings must be non-empty. For example, an empty eventValue drops the whole
        // event and logs an error, so the status is not sent on its own.
        if (!TextUtils.isEmpty(serviceName) && !TextUtils.isEmpty(
                eventKey
            ) && !TextUtils.isEmpty(eventValue)
        ) {
            try {
                val data = JSONObject()
                data.put("status", status)
                data.put(eventKey, eventValue)
                // serviceName is checked again further down the chain, and both extras are passed
                // as null.
                monitorEvent(serviceName, data)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            AppLogger.error(
                "MonitorEventUtil",
                "monitorStatusEvent(): serviceName or eventKey or eventValue is null, return"
            )
        }
    }

    @JvmStatic
    fun monitorStatusEvent(serviceName: String?, status: Int) {
        // This early check skips building the JSONObject, although monitorEventWithExtras would
        // also reject an empty name.
        if (TextUtils.isEmpty(serviceName)) {
            AppLogger.error("MonitorEventUtil", "monitorStatusEvent(): serviceName is null, return")
            return
        }
        try {
            val data = JSONObject()
            data.put("status", status)
            monitorEvent(serviceName, data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun monitorEvent(serviceName: String?, data: JSONObject?) {
        // Both extras are passed as null, so the single empty-name guard for this path lives in
        // monitorEventWithExtras.
        monitorEventWithExtras(serviceName, data, null, null)
    }

    @JvmStatic
    fun monitorEventWithExtras(
        serviceName: String?, data: JSONObject?, extras1: JSONObject?, extras2: JSONObject?
    ) {
        if (TextUtils.isEmpty(serviceName)) {
            AppLogger.error("MonitorEventUtil", "monitorEvent() serviceName is empty, return")
            return
        }

        AppLogger.debug("MonitorEventUtil", String.format("monitorEvent() %s", serviceName))

        a_2.a(serviceName, data, extras1, extras2)
    }

    @JvmStatic
    fun monitorTTWebEvent(
        status: Int,
        key: String?,
        value: Any?,
        serviceName: String?,
        extras: JSONObject?
    ) {
        if (TextUtils.isEmpty(serviceName)) {
            AppLogger.error("MonitorEventUtil", "monitorEvent() serviceName is empty, return")
            return
        }

        AppLogger.debug("MonitorEventUtil", String.format("monitorEvent() %s", serviceName))
        val data = JSONObject()
        // A null extras becomes an empty JSONObject, so a_2.a always receives a non-null params
        // object.
        val params = extras ?: JSONObject()
        try {
            // If put fails, for example on a null key, the a_2.a call below is skipped and the
            // broad catch logs the error.
            data.put(key, value)
            a_2.a(serviceName, status, data, params)
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("MonitorEventUtil", "monitorTTWebEvent", e)
        }
    }

    @JvmStatic
    fun sendTraceUrl(
        appId: Long,
        aid: Long,
        sendUrl: String,
        sendIp: String,
        traceCode: String,
        taskIndex: Int,
        extraJson: JSONObject?
    ) {
        a_2.a(appId, aid, sendUrl, sendIp, traceCode, taskIndex, extraJson)
    }

    @JvmStatic
    fun sendTraceUrlDirect(
        appId: Long,
        aid: Long,
        sendUrl: String,
        sendIp: String,
        traceCode: String,
        taskIndex: Int,
        extraJson: JSONObject?
    ) {
        // This differs from sendTraceUrl only in calling a_2.b instead of a_2.a.
        a_2.b(appId, aid, sendUrl, sendIp, traceCode, taskIndex, extraJson)
    }

    @JvmStatic
    fun logEvent(log_type: String, serviceName: String, data: JSONObject?) {
        a_2.a(log_type, data)
    }

    @JvmStatic
    fun monitorServiceEvent(serviceName: String, status: Int, data: JSONObject?) {
        // Unlike monitorEventWithExtras, this forwards without checking for an empty serviceName.
        a_2.a(serviceName, status, data)
    }

    @JvmStatic
    fun monitorDuration(serviceName: String, duration: JSONObject, data: JSONObject?) {
        a_2.a(serviceName, duration, data)
    }

    @JvmStatic
    fun monitorFloatValue(type: String, key: String, value: Float) {
        a_2.a(type, key, value)
    }

}
