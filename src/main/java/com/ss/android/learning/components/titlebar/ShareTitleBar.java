/*
 * A TitleBar whose right icon is chosen at construction. When TitleBarAdapters.isNotWechatPlan()
 * is false it calls setRightIcon(-1); otherwise it shows the share icon in the black or white
 * variant, depending on isBlackTheme().
 */
package com.ss.android.learning.components.titlebar;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.learning.R;

public class ShareTitleBar extends TitleBar {
    public ShareTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!TitleBarAdapters.isNotWechatPlan()) {
            setRightIcon(-1);
        } else {
            setRightIcon(isBlackTheme()? R.drawable.titlebar_share_black: R.drawable.titlebar_share_white);
        }
    }
}
