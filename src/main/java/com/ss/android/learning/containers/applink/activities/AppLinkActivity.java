package com.ss.android.learning.containers.applink.activities;

import android.text.TextUtils;

import com.bytedance.router.h;
import com.ss.android.learning.common.applink.AbsAppLinkActivity;

/**
 * 接收来自浏览器的打开App请求，对特定HOST的 /native/ 路径转换为原生路由后跳转
 */

public class AppLinkActivity extends AbsAppLinkActivity {


    @Override
    public void handleLink() {
        // Any link that is not a native route falls back to a plain app launch.
        if (!tryOpenNativeLink()) {
            launchApp();
        }
    }

    private boolean tryOpenNativeLink() {
        String scheme = dataUri.getScheme();
        if (TextUtils.isEmpty(scheme)) return false;
        if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")
        ) {
            return false;
        }
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        if ("study.example".equalsIgnoreCase(host)) {
            //打开原生页面，直接跳转
            if (TextUtils.isEmpty(path) || path.equals("/native/")) {
                return false;
            }
            if (path.startsWith("/native/")) {
                //去掉 /native 的前缀
                String needRemovePrefix = scheme + "://" + host + "/native/";
                // replace is case-sensitive, so the prefix only comes off when scheme and host
                // appear in the link text exactly as joined here.
                String nativeRoute = dataUri.toString().replace(needRemovePrefix, "//");
                launchApp();
                // A //main route needs nothing beyond launchApp.
                if (!nativeRoute.startsWith("//main")) {
                    h.a(this, nativeRoute).a();
                }
                return true;
            }
        }
        return false;
    }



}
