/*
 * Payload of a posted reply, holding only the reply id mapped from reply_id.
 */
package com.ss.android.learning.api.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PostReplyRsp implements Serializable {
    private static final long serialVersionUID = 0;
    @SerializedName("reply_id")
    public String replyId;
}
