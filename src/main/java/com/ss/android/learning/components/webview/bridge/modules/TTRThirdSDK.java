/*
 * Answers the bridge query "isAvailable" with an object holding one boolean, "available", that
 * tells the page whether a named third-party SDK can be used. Only "wechat" is checked, through
 * WechatApi with the module's activity; any other name, or none, reports false.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;
import com.ss.android.learning.models.sdk.WechatApi;

import org.json.JSONException;
import org.json.JSONObject;

@BridgeModule("TTRThirdSDK")
public class TTRThirdSDK extends BaseBridgeModule {

    public final static String SDK_WECHAT = "wechat";


    @BridgeMethod("isAvailable")
    public JSONObject isAvailable(JSONObject params) {
        try {
            // With a null fallback, a missing sdkName gives null. The switch is then skipped and
            // "available" stays false.
            String sdkName = params.optString("sdkName", null);

            boolean isAvailable = false;
            JSONObject arg = new JSONObject();
            if (sdkName != null) {
                switch (sdkName) {
                    case SDK_WECHAT:
                        isAvailable = WechatApi.isAvailable(mActivity.get());
                        break;
                    default:
                        break;
                }
            }
            arg.put("available", isAvailable);
            return arg;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
