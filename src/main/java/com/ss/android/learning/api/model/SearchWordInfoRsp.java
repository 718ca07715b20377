/*
 * Search box payload: the word to show in the box and a list of recommended words, each mapped
 * from a snake_case key.
 */
package com.ss.android.learning.api.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchWordInfoRsp implements Serializable {
    private static final long serialVersionUID = 0;
    @SerializedName("recommendation_list")
    public List<RecommendInfo> recommendationList;
    @SerializedName("search_box_word")
    public String searchBoxWord;
}
