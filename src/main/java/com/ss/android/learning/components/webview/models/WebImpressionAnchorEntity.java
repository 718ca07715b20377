/*
 * Mutable holder for one anchor: a string id, four float edges and a float percent.
 */
package com.ss.android.learning.components.webview.models;

/**
 * 锚点信息实体类。
 */
public class WebImpressionAnchorEntity {


    public String id;

    public float top;

    public float bottom;

    public float left;

    public float right;

    public float percent;
}
