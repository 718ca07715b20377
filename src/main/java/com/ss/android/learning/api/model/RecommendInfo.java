/*
 * One recommended search word, as held in the recommendation list.
 */
package com.ss.android.learning.api.model;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class RecommendInfo implements Serializable {
    private static final long serialVersionUID = 0;
    public String word;
}
