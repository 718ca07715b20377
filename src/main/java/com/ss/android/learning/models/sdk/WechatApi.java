/*
 * Builds WeChat open-SDK API objects from the application context and uses one to test whether the
 * WeChat app is installed. isAvailable goes through create, so both use the same app id and
 * settings.
 */
package com.ss.android.learning.models.sdk;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 使用应用级 context 创建微信 API 实例
     */
    public static IWXAPI create(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8112, new Class[]{Context.class}, IWXAPI.class)) {
            return (IWXAPI)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8112, new Class[]{Context.class}, IWXAPI.class);
        } else {
            // getApplicationContext is called directly on the argument, so context must be
            // non-null.
            return WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        }
    }


    public static boolean isAvailable(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8113, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8113, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        } else {
            // A new IWXAPI is created on every call, and only isWXAppInstalled is queried, with no
            // registration step first.
            IWXAPI wxApi = create(context);
            return wxApi.isWXAppInstalled();
        }
    }

}
