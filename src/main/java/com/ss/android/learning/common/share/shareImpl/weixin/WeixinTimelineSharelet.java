/*
 * Shares to the WeChat timeline by passing scene 1, the SDK's WXSceneTimeline value, to the shared
 * base.
 */
package com.ss.android.learning.common.share.shareImpl.weixin;

import android.content.Context;

public class WeixinTimelineSharelet extends WeixinShareletBase
{
    public WeixinTimelineSharelet(final Context context, final String s) {
        super(context, s, 1);
    }
}
