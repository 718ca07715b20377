/*
 * Reports a payment outcome as a "learning_pay_sdk" monitor event. The payload always has pay type
 * and platform, with status 0 when errorCode is 0, otherwise status 1 plus the code and message.
 */
package com.ss.android.learning.utils.monitor

import org.json.JSONException
import org.json.JSONObject

object PayEventUtil {
    @JvmStatic
    fun reportPayResult(payType: Int,
                        platform: Int,
                        errorCode: Int,
                        errorMsg: String?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("pay_type", payType)
            jsonObject.put(
                "platform",
                platform
            )
            if (errorCode == 0) {
                jsonObject.put("status", 0)
            } else {
                jsonObject.put("status", 1)
                jsonObject.put("error_code", errorCode)
                jsonObject.put("error_msg", errorMsg)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This call is made even after a JSONException, with only the fields added before the
        // failure.
        MonitorEventUtil.monitorEvent("learning_pay_sdk", jsonObject)
    }

}
