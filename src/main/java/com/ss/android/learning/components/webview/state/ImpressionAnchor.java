/*
 * Wraps one impression anchor model in a public, reassignable field.
 */
package com.ss.android.learning.components.webview.state;

import com.ss.android.learning.components.webview.models.WebImpressionAnchorModel;

public class ImpressionAnchor {

    public WebImpressionAnchorModel anchor;

    public ImpressionAnchor(WebImpressionAnchorModel anchor){
        this.anchor = anchor;
    }
}
