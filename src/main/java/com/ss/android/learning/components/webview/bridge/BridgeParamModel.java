/*
 * One queued call from the page. SerializedName gives Gson's JSON keys, and parseParams reads the
 * same keys by hand.
 */
package com.ss.android.learning.components.webview.bridge;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class BridgeParamModel {
    /**
     * H5的js版本
     */
    @SerializedName("JSSDK")
    public int version;
    /**
     * 方法名
     */
    @SerializedName("func")
    public String functionName;
    /**
     * 回调id
     */
    @SerializedName("__callback_id")
    public String callbackId;
    /**
     * 参数
     */
    public JSONObject params;
    /**
     * 消息类型
     */
    @SerializedName("__msg_type")
    public String type;
}
