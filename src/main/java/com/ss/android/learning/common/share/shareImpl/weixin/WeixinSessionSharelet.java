/*
 * Shares to a WeChat chat by passing scene 0, the SDK's WXSceneSession value, to the shared base.
 */
package com.ss.android.learning.common.share.shareImpl.weixin;

import android.content.Context;

public class WeixinSessionSharelet extends WeixinShareletBase
{
    public WeixinSessionSharelet(final Context context, final String s) {
        super(context, s, 0);
    }
}
