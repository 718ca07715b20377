/*
 * Runs the launch screen. It shows the view returned by SplashAdManager.getAdManager(...).d() when
 * there is one. When there is none, it sends MSG_SPLASH_FINISHED through handler, and a(Message)
 * turns that message into a call to decideNextScreen. decideNextScreen chooses between
 * MainActivity and the login route from an AB group, a local skip setting and the login state. The
 * click callback opens the ad's route or web page and sets adShown, so the next onResume, after
 * the user comes back, also reaches decideNextScreen. navigateToMain and navigateToLogin clear
 * handler before finishing this activity.
 */
package com.ss.android.learning.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ad.splash.c;
import com.ss.android.ad.splash.h;
import com.ss.android.ad.splash.k;
import com.ss.android.ad.splash.utils.g;
import com.ss.android.ad.splash.utils.l;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.activities.MainActivity;
import com.ss.android.learning.containers.webview.activities.WebViewActivity;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.abtest.AbManager;
import com.ss.android.learning.utils.abtest.AbReader;
import com.ss.android.learning.utils.abtest.RequestCodes;

public class SplashActivity extends AppCompatActivity implements l.a_2 {
    /**
     * When PatchProxy.isSupport finds a replacement registered through this field, the method
     * passes its arguments to PatchProxy.accessDispatch and returns at once, skipping its own
     * body; otherwise the body runs as written.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set only by the click callback, and only when an ad url was present; read by onResume and
     * never reset, so every later resume of this activity moves on.
     */
    private boolean adShown;
    private l handler = new l(this);
    /**
     * The only what value this class sends through handler; a(Message) ignores any other.
     */
    private final static int MSG_SPLASH_FINISHED = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 8314, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 8314, new Class[]{Bundle.class}, Void.TYPE);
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
                if (PatchProxy.isSupport(new Object[]{view, adInfo}, this, changeRedirect, false, 8324, new Class[]{View.class, h.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, adInfo}, this, changeRedirect, false, 8324, new Class[]{View.class, h.class}, Void.TYPE);
                    return;
                }

                String adUrl = adInfo.b();
                int splashAdActionType = adInfo.a();
                String adTitle = adInfo.c();


                // Without an ad url there is nothing to open, so move on to the next screen.
                if (g.a(adUrl)) {
                    handler.sendEmptyMessage(MSG_SPLASH_FINISHED);
                } else {
                    // Action type 1 goes through the router, 2 opens WebViewActivity, and 0 or any
                    // other value just sends MSG_SPLASH_FINISHED. For type 2 no message is sent;
                    // the screen moves on only when the user returns and onResume sees adShown.
                    if (splashAdActionType == 1) {
                        // A false result from openRouteUrl means nothing was routed, so the splash
                        // finishes through handler instead.
                        if (!openRouteUrl(adUrl)) {
                            handler.sendEmptyMessage(MSG_SPLASH_FINISHED);
                        }
                    } else if (splashAdActionType == 2) {
                        openWebPage(adUrl, adTitle);
                    } else if (splashAdActionType == 0) {
                        handler.sendEmptyMessage(MSG_SPLASH_FINISHED);
                    } else {
                        handler.sendEmptyMessage(MSG_SPLASH_FINISHED);
                    }
                    // Remember the click so that returning to this screen moves on.
                    adShown = true;
                }
            }

            @Override
            public void a(@NonNull View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 8325, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 8325, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // This callback bypasses handler and decides the next screen right away.
                decideNextScreen();
            }
        });
        ViewGroup adView = adManager.a(getBaseContext());

        // If there isn't an active ad
        if (adView == null) {
            // Nothing is added to the layout, so the splash ends at once through handler instead
            // of waiting for a callback from adManager.
            handler.sendEmptyMessage(MSG_SPLASH_FINISHED);
        } else {
            ((ViewGroup) findViewById(R.id.splash_main_root)).addView(adView);
        }
    }

    /**
     * 决定是否跳转到注册页
     */
    private void decideNextScreen() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 8315, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 8315, new Class[0], Void.TYPE);
            return;
        }
        AbReader abReader = (AbReader) ServiceLocator.getInstance().getService(AbManager.class);
        Integer abLoginLabTestVal = abReader.getGroupId("learning_android_open_screen_login_test");
        LocalSettingDataManager settingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        boolean shouldSkipOpenScreen = settingDataManager.getSkipOpenScreen();
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        // Main is chosen when the AB group differs from RequestCodes.resultCode, when the skip
        // setting is on, or when the user is logged in. Only a user who is in that group, not
        // skipping and logged out goes to login. A null group id makes equals return false, so it
        // leads to main. isLogin is read only when the first two tests fail.
        if (!RequestCodes.resultCode.equals(abLoginLabTestVal) || shouldSkipOpenScreen || accountDataManager.isLogin()) {
            navigateToMain();
        } else {
            navigateToLogin();
        }
    }

    private void navigateToMain() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 8316, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 8316, new Class[0], Void.TYPE);
            return;
        }
        // Clearing handler first keeps a MSG_SPLASH_FINISHED still in the queue from calling
        // decideNextScreen a second time after this navigation.
        handler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity receives EXTRA_NOT_SHOWING_SPLASH set to true, and
        // overridePendingTransition uses R.anim.no_anim for both enter and exit.
        intent.putExtra("EXTRA_NOT_SHOWING_SPLASH", true);
        startActivity(intent);
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        finish();
    }

    private void navigateToLogin() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 8317, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 8317, new Class[0], Void.TYPE);
            return;
        }
        handler.removeCallbacksAndMessages(null);
        // Builds a route to //app/account/OpenScreenGetUser with a from value of first_launch
        // through com.bytedance.router.h. The activity then finishes, as navigateToMain does.
        com.bytedance.router.h.a(this, "//app/account/OpenScreenGetUser").a("from", "first_launch").a();
        finish();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 8318, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 8318, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();

        // Once the ad was clicked, coming back to this screen moves on to the next one.
        if (this.adShown) {
            // Example: a type 2 click opens WebViewActivity and sets adShown; pressing back
            // resumes this activity, and this call then picks main or login.
            decideNextScreen();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 8319, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 8319, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }

    @Override
    public void a(Message msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, 8320, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, 8320, new Class[]{Message.class}, Void.TYPE);
            return;
        }
        // Both the no-view case in onCreate and the click callback send this message, so either
        // path ends in decideNextScreen.
        if (msg.what == MSG_SPLASH_FINISHED) {
            // The splash is done, move on to the next screen.
            decideNextScreen();
        }
    }

    /**
     * 尝试打开一个route地址
     *
     * @param adUrl 路由地址
     * @return 是否已打开
     */
    private boolean openRouteUrl(String adUrl) {
        if (PatchProxy.isSupport(new Object[]{adUrl}, this, patchRedirect, false, 8322, new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{adUrl}, this, patchRedirect, false, 8322, new Class[]{String.class}, Boolean.TYPE);
        }
        if (g.a(adUrl)) {
            return false;
        }
        // Returns true as soon as the url has been handed on; the result says nothing about
        // whether the target page actually opened.
        com.bytedance.router.h.a(this, adUrl).a();
        return true;
    }

    /**
     * 打开广告页地址
     *
     * @param adUrl      广告页地址
     * @param adWebTitle 页面标题
     */
    private void openWebPage(String adUrl, String adWebTitle) {
        if (PatchProxy.isSupport(new Object[]{adUrl, adWebTitle}, this, patchRedirect, false, 8323, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adUrl, adWebTitle}, this, patchRedirect, false, 8323, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // If there is a valid landing page url, open it in web view.
        if (!g.a(adUrl)) {
            // This activity is not finished here, so leaving the web page returns to it and
            // onResume, seeing adShown, moves on.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", adUrl);
            intent.putExtra("web_title", adWebTitle);
            startActivity(intent);
        }
    }
}
