/*
 * Shows the same splash view as SplashActivity but never picks a next screen; it only closes
 * itself. The view from SplashAdManager.getAdManager(...).d() is added to splash_main_root, or the
 * activity finishes at once when none is returned. A click with an ad url opens a route for action
 * type 1 or a web page for type 2 and then finishes. The other callback finishes directly.
 */
package com.ss.android.learning.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ad.splash.c;
import com.ss.android.ad.splash.h;
import com.ss.android.ad.splash.k;
import com.ss.android.ad.splash.utils.g;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.webview.activities.WebViewActivity;
import com.ss.android.learning.utils.EventTracker;

public class SplashAdActivity extends AppCompatActivity {
    /**
     * When PatchProxy finds a replacement through this field, a method here returns after
     * dispatching to it and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 8326, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 8326, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_splash);
        EventTracker.onEvent("enter_launch");
        // Obtain the splash ad view provider and register the ad callbacks.
        k adManager = SplashAdManager.getAdManager(getApplicationContext()).d();
        adManager.a(new c() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void a(@NonNull View view, @NonNull h adInfo) {
                if (PatchProxy.isSupport(new Object[]{view, adInfo}, this, changeRedirect, false, 8330, new Class[]{View.class, h.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, adInfo}, this, changeRedirect, false, 8330, new Class[]{View.class, h.class}, Void.TYPE);
                    return;
                }
                //广告的Url
                String adUrl = adInfo.b();
                //广告的类型
                int splashAdActionType = adInfo.a();
                // 广告的标题
                String adTitle = adInfo.c();


                // Only a click with an ad url opens a page and closes the splash.
                if (!g.a(adUrl)) {
                    // Types other than 1 and 2 open nothing but still finish. When g.a reports
                    // true for adUrl the click is ignored and the screen stays up.
                    if (splashAdActionType == 1) {
                        openRouteUrl(adUrl);
                    } else if (splashAdActionType == 2) {
                        openWebPage(adUrl, adTitle);
                    }
                    // finish() comes after startActivity, so the opened route or web page stays on
                    // screen while this activity closes beneath it.
                    finish();
                }
            }

            @Override
            public void a(@NonNull View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 8331, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 8331, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // This callback closes the screen with no navigation at all.
                finish();
            }
        });
        ViewGroup adView = adManager.a(getBaseContext());

        // If there isn't an active ad
        if (adView != null) {
            ((ViewGroup) findViewById(R.id.splash_main_root)).addView(adView);
        } else {
            // No view means nothing to show, so the activity closes right away.
            finish();
        }
    }


    /**
     * 尝试打开一个route地址
     *
     * @param adUrl 路由地址
     */
    private void openRouteUrl(String adUrl) {
        if (PatchProxy.isSupport(new Object[]{adUrl}, this, patchRedirect, false, 8328, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adUrl}, this, patchRedirect, false, 8328, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (g.a(adUrl)) {
            return ;
        }
        // Unlike SplashActivity.openRouteUrl this returns nothing, since the click callback
        // finishes either way.
        com.bytedance.router.h.a(this, adUrl).a();
    }

    /**
     * 打开广告页地址
     *
     * @param adUrl      广告页地址
     * @param adWebTitle 页面标题
     */
    private void openWebPage(String adUrl, String adWebTitle) {
        if (PatchProxy.isSupport(new Object[]{adUrl, adWebTitle}, this, patchRedirect, false, 8329, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adUrl, adWebTitle}, this, patchRedirect, false, 8329, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // If there is a valid landing page url, open it in web view.
        if (!g.a(adUrl)) {
            // Address and title travel to WebViewActivity as the url and web_title extras.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", adUrl);
            intent.putExtra("web_title", adWebTitle);
            startActivity(intent);
        }
    }
}
