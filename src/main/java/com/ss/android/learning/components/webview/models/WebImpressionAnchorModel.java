/*
 * Gson target for the anchors array; the list stays null when that key is absent.
 */
package com.ss.android.learning.components.webview.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 各锚点信息实体类。
 */
public class WebImpressionAnchorModel {

    @SerializedName("anchors")
    public List<WebImpressionAnchorEntity> anchors;
}
