/*
 * Configures the router library in a fixed sequence: it installs an interceptor, passes the
 * strings snssdk1207 and sslocal through h.b(...).a(...), and then calls h.a(context). The
 * interceptor's a(route) returns true for every route. Its a(context, route) acts only when
 * route.b() equals customerServiceChat, opening customer service through RouterHelper and
 * returning true; it returns false for all others.
 */
package com.ss.android.learning.common.config;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.router.b_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.helpers.RouterHelper;

/**
 * 初始化路由框架
 */
public class RouterInitializer {
    public static ChangeQuickRedirect quickRedirect;

    public static void initRouter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 204, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 204, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        com.bytedance.router.h.a(new com.bytedance.router.b.a_2() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public boolean a(b_2 route) {
                return true;
            }

            @Override
            public boolean a(Context context, b_2 route) {
                if (PatchProxy.isSupport(new Object[]{context, route}, this, quickRedirect, false, 205, new Class[]{Context.class, b_2.class}, Boolean.TYPE)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{context, route}, this, quickRedirect, false, 205, new Class[]{Context.class, b_2.class}, Boolean.TYPE);
                }
                if (TextUtils.equals(route.b(), "customerServiceChat")) {
                    Intent intent = route.h();
                    // The extras enter_from and gd_ext_json come from the Intent that route.h()
                    // returns and are null when absent; the two middle arguments are passed as
                    // empty strings.
                    RouterHelper.openCustomerService(context, intent.getStringExtra("enter_from"), "", "", intent.getStringExtra("gd_ext_json"));
                    return true;
                }
                return false;
            }
        });
        com.bytedance.router.h.b("snssdk1207").a(new String[]{"sslocal"});
        com.bytedance.router.h.a(context);
    }

}
