/*
 * A RelativeLayout that passes every ImpressionItemView call straight to its
 * ImpressionViewWrapper, so the tracking logic lives in the wrapper and this class only supplies
 * the layout type.
 */
package com.bytedance.article.common.impression;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that records its impressions through its ImpressionViewWrapper.
 */
public class ImpressionRelativeLayout extends RelativeLayout implements ImpressionItemView {
    private final ImpressionViewWrapper wrapper;

    public ImpressionRelativeLayout(Context context) {
        this(context, null);
    }

    public ImpressionRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImpressionRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors chain here, so the wrapper field is set on every construction
        // path before setConfig, onResume, onPause or requestHide can use it.
        wrapper = ImpressionViewWrapper.getOrCreate(this);
    }

    @Override
    public void setConfig(ImpressionConfig config) {
        wrapper.setConfig(config);
    }

    @Override
    public void onResume() {
        wrapper.onResume();
    }

    @Override
    public void onPause() {
        wrapper.onPause();
    }

    @Override
    public void requestHide() {
        wrapper.requestHide();
    }
}
