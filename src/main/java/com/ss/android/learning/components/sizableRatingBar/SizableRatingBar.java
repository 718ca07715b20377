/*
 * Passes the platform's small rating bar style as the default style attribute, so unstyled uses
 * get small stars.
 */
package com.ss.android.learning.components.sizableRatingBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 评分星级：只展示分数（课程评价列表、评价分享图），用小号星。
 */
public class SizableRatingBar extends RatingBar {

    public SizableRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
    }
}
