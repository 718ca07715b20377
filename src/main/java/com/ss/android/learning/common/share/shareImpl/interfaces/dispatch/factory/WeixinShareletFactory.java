/*
 * Builds session sharelets from a share context. The raw create method returns Object and
 * delegates to the typed createWeixinSharelet, which passes the activity's application context and
 * the context's share text to WeixinSessionSharelet.
 */
package com.ss.android.learning.common.share.shareImpl.interfaces.dispatch.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.share.shareImpl.weixin.WeixinSessionSharelet;
import com.ss.android.learning.common.share.shareImpl.interfaces.dispatch.ShareContext;

public class WeixinShareletFactory implements ShareletFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object create(ShareContext context) {
        return createWeixinSharelet(context);
    }

    /**
     * getActivity must return non-null here, or a NullPointerException is thrown; the sharelet
     * receives the application context rather than the activity.
     */
    public WeixinSessionSharelet createWeixinSharelet(ShareContext context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 736, new Class[]{ShareContext.class}, WeixinSessionSharelet.class)) {
            return (WeixinSessionSharelet) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 736, new Class[]{ShareContext.class}, WeixinSessionSharelet.class);
        } else {
            return new WeixinSessionSharelet(context.getActivity().getApplicationContext(), context.getShareText());
        }
    }
}
