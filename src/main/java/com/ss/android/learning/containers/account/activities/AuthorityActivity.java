/*
 * Screen routed as //account/authority that runs a sign-in for the platform named in the
 * "platform" intent extra and hands the outcome back to its caller through setResult. onCreate
 * builds and binds a presenter, which opens the platform's login page, then arms a one-shot check.
 * The first onResume either keeps the screen open or gives up with a canceled result. The outcome
 * arrives as a LoginResultEvent delivered to onAuthorizeResult, which sets the result and
 * finishes.
 */
package com.ss.android.learning.containers.account.activities;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.containers.account.interfaces.AccountView;
import com.ss.android.learning.containers.account.events.LoginResultEvent;
import com.ss.android.learning.containers.account.views.AccountAuthorityIndex;
import com.ss.android.learning.containers.account.wechat.WechatLoginPresenter;
import com.ss.android.learning.utils.KeyboardUtils;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.Subscriber;

@RouteUri({"//account/authority"})
public class AuthorityActivity extends BaseActivity<AccountAuthorityIndex> {
    public static ChangeQuickRedirect patchRedirect8;
    // Value of the "platform" extra; it may be null or empty, and then no presenter is created.
    private String platform;
    private AccountView presenter;
    // True from onCreate until the first onResume, so the presenter check there runs once per
    // creation and later resumes skip it.
    private boolean awaitingResult;

    // Only the exact string "weixin" yields a presenter, because the hash case is confirmed by
    // equals; any other value, empty or null returns null.
    private AccountView createPresenter(String platform) {
        // When a patch is registered for this method, its result is returned and the body below
        // does not run; every method in these files begins with the same check.
        if (PatchProxy.isSupport(new Object[]{platform}, this, patchRedirect8, false, 1935, new Class[]{String.class}, AccountView.class)) {
            return (AccountView) PatchProxy.accessDispatch(new Object[]{platform}, this, patchRedirect8, false, 1935, new Class[]{String.class}, AccountView.class);
        } else if (TextUtils.isEmpty(platform)) {
            return null;
        } else {
            int c = -1;
            switch (platform.hashCode()) {
                case -791575966:
                    if (platform.equals("weixin")) {
                        c = 0;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    return new WechatLoginPresenter();
                default:
                    return null;
            }
        }
    }

    @Override
    public Class<AccountAuthorityIndex> getViewClass() {
        return AccountAuthorityIndex.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect8, false, 1932, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect8, false, 1932, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        loadPlatform();
        // Set after loadPlatform so the first onResume judges the presenter that was just created.
        this.awaitingResult = true;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect8, false, 1933, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect8, false, 1933, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // If the presenter reports its login as visible, showLogin dismisses the presenter and the
        // screen stays open to wait for the event. Otherwise, including when no presenter exists,
        // it toasts the not-installed message and returns RESULT_CANCELED (0) with status -2.
        if (this.awaitingResult) {
            this.awaitingResult = false;
            if (this.presenter != null && this.presenter.isLoginVisible()) {
                showLogin();
                return;
            }
            ViewUtils.showToast(this, getResources().getString(R.string.container_account_wechat_not_installed));
            setResult(0, LoginActivity.buildResultIntent(this.platform, -2, null));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect8, false, 1934, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect8, false, 1934, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Dropped on destroy; showLogin and onResume both check for null before using it.
        this.presenter = null;
    }

    public void loadPlatform() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect8, false, 1936, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect8, false, 1936, new Class[0], Void.TYPE);
            return;
        }
        this.platform = getIntent().getStringExtra("platform");
        this.presenter = createPresenter(this.platform);
        if (this.presenter != null) {
            // Binding and opening happen only when a presenter exists; with none, nothing is
            // opened and the first onResume ends the screen.
            bindComponent(this.presenter, 0);
            this.presenter.openLoginPage(this, this.platform);
        }
    }

    public void showLogin() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect8, false, 1937, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect8, false, 1937, new Class[0], Void.TYPE);
        } else if (this.presenter != null) {
            this.presenter.dismiss();
        }
    }

    @Subscriber
    public void onAuthorizeResult(LoginResultEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect8, false, 1938, new Class[]{LoginResultEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect8, false, 1938, new Class[]{LoginResultEvent.class}, Void.TYPE);
            return;
        }
        // The event's state is used as the platform name in the result. Success gives RESULT_OK
        // (-1) with status 0. Cancel gives RESULT_CANCELED (0) with -2. Any other outcome gives
        // RESULT_CANCELED with -1 and the event message, which is toasted first when not empty.
        String platform = event.getState();
        if (event.isSuccess()) {
            setResult(-1, LoginActivity.buildResultIntent(platform, 0, null));
            finish();
        } else if (event.isCancel()) {
            setResult(0, LoginActivity.buildResultIntent(platform, -2, null));
            finish();
        } else {
            String message = event.getMessage();
            if (!com.bytedance.article.common.utility.StringUtils.isEmpty(message)) {
                ViewUtils.showToast(this, message);
            }
            setResult(0, LoginActivity.buildResultIntent(platform, -1, message));
            finish();
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect8, false, 1939, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect8, false, 1939, new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        // Every exit path ends here, so the soft keyboard is hidden however the screen closes.
        KeyboardUtils.hideSoftInput(this);
    }
}
