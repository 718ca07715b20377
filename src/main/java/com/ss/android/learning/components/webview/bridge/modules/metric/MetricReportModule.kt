/*
 * Bridge module that receives a metric report from a web page and passes it to MonitorEventUtil.
 * fetchData reads service, metric, category and extra from the request JSON, converts each of the
 * three objects with JsonUtils.toJsonObject, and answers with an empty success observable, or with
 * a failure observable when no params arrive.
 */
package com.ss.android.learning.components.webview.bridge.modules.metric

import com.bytedance.hybrid.bridge.callback.BridgeCallback
import com.google.gson.JsonObject
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.learning.common.gson.CommonGsonWrapper
import com.ss.android.learning.components.webview.bridge.BridgeResult
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule
import com.ss.android.learning.utils.JsonUtils
import com.ss.android.learning.utils.monitor.MonitorEventUtil
import io.reactivex.Observable

class MetricReportModule : AbstractBridgeModule() {
    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun fetchData(params: JsonObject?, context: BridgeCallback): Observable<JsonObject>? {
        // When PatchProxy reports a replacement for this method under redirect, the arguments are
        // dispatched there and that result is returned, so the reporting code below does not run.
        if (PatchProxy.isSupport(arrayOf(params, context), this, redirect, false, 1842, arrayOf(JsonObject::class.java, BridgeCallback::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(params, context), this, redirect, false, 1842, arrayOf(JsonObject::class.java, BridgeCallback::class.java), Observable::class.java) as Observable<JsonObject>
        }
        if (params != null) {
            // A missing service falls back to the given default instead of stopping the report.
            val service = CommonGsonWrapper.JsonFields.getString(params, "service", "")
            val metricObj = CommonGsonWrapper.JsonFields.getJsonObject(params, "metric")
            val categoryObj = CommonGsonWrapper.JsonFields.getJsonObject(params, "category")
            val extraObj = CommonGsonWrapper.JsonFields.getJsonObject(params, "extra")
            MonitorEventUtil.monitorEventWithExtras(service, JsonUtils.toJsonObject(categoryObj), JsonUtils.toJsonObject(metricObj), JsonUtils.toJsonObject(extraObj))
            return BridgeResult.observableSuccessEmpty()
        } else {
            // Only a null params object fails; an empty object still reports, using the field
            // defaults.
            return BridgeResult.observableFailure("params is null")
        }
    }
}
