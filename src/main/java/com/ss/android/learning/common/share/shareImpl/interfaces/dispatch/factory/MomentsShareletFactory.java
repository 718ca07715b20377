/*
 * Builds timeline sharelets from a share context. The raw create method returns Object and
 * delegates to the typed createMomentsSharelet, which passes the activity's application context
 * and the context's share text to WeixinTimelineSharelet.
 */
package com.ss.android.learning.common.share.shareImpl.interfaces.dispatch.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.share.shareImpl.weixin.WeixinTimelineSharelet;
import com.ss.android.learning.common.share.shareImpl.interfaces.dispatch.ShareContext;

public class MomentsShareletFactory implements ShareletFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object create(ShareContext context) {
        return createMomentsSharelet(context);
    }

    /**
     * getActivity must return non-null here, or a NullPointerException is thrown; the sharelet
     * receives the application context rather than the activity.
     */
    public WeixinTimelineSharelet createMomentsSharelet(ShareContext context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 735, new Class[]{ShareContext.class}, WeixinTimelineSharelet.class)) {
            return (WeixinTimelineSharelet) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 735, new Class[]{ShareContext.class}, WeixinTimelineSharelet.class);
        } else {
            return new WeixinTimelineSharelet(context.getActivity().getApplicationContext(), context.getShareText());
        }
    }
}
