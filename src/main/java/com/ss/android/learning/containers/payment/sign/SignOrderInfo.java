/*
 * Pulls the order string for the sign flow out of a server response shaped as
 * data.sdk_info.order_info.
 */
package com.ss.android.learning.containers.payment.sign;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class SignOrderInfo {
    public static ChangeQuickRedirect changeRedirect;

    public String orderInfo;

    /**
     * A missing data or sdk_info level, or JSON that fails to parse, leaves orderInfo null, so
     * callers must check it before use.
     */
    public static SignOrderInfo parse(String signOrder) {
        if (PatchProxy.isSupport(new Object[]{signOrder}, null, changeRedirect, true, 4082, new Class[]{String.class}, SignOrderInfo.class)) {
            return (SignOrderInfo)PatchProxy.accessDispatch(new Object[]{signOrder}, null, changeRedirect, true, 4082, new Class[]{String.class}, SignOrderInfo.class);
        }
        SignOrderInfo info = new SignOrderInfo();
        try {
            JSONObject root = new JSONObject(signOrder);
            JSONObject dataObj = root.optJSONObject("data");
            if (dataObj != null) {
                JSONObject sdkObj = dataObj.optJSONObject("sdk_info");
                if (sdkObj != null) {
                    info.orderInfo = sdkObj.optString("order_info");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
