/*
 * Response envelope for the search box word call: err_no and err_msg status, with the payload in
 * data.
 */
package com.ss.android.learning.api.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetSearchBoxWordResponse implements Serializable {
    private static final long serialVersionUID = 0;
    public SearchWordInfoRsp data;
    @SerializedName("err_msg")
    public String errMsg;
    @SerializedName("err_no")
    public int errNo;
}
