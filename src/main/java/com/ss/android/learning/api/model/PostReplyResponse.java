/*
 * Reply response envelope holding err_no, err_msg, and a data payload that carries the new reply
 * id.
 */
package com.ss.android.learning.api.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PostReplyResponse implements Serializable {
    private static final long serialVersionUID = 0;
    public PostReplyRsp data;
    @SerializedName("err_msg")
    public String errMsg;
    @SerializedName("err_no")
    public int errNo;
}
