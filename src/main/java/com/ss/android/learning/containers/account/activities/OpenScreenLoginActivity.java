/*
 * Deprecated first-launch login screen (route //app/account/OpenScreenGetUser). It passes valid
 * phone numbers to BaseLoginActivity's submitMobile, and the error and countdown consumers built
 * here hand code entry to //app/account/PopupGetUser with request code 20000. A skip click or a
 * successful popup result opens MainActivity without the splash and closes this screen. A popup
 * that returns without success sets requestedAuthCode, after which an auth-code error jumps
 * straight back to the popup. keyboardListening gates a layout listener that hides the logo;
 * onResume, onPause and the secondary agreement click toggle it.
 */
package com.ss.android.learning.containers.account.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.bytedance.router.annotation.RouteUri;
import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.containers.account.interfaces.DualClickListener;
import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;
import com.ss.android.learning.containers.account.views.OpenScreenLoginView;
import com.ss.android.learning.containers.main.activities.MainActivity;
import com.ss.android.learning.databinding.ContainerOpenScreenLoginBinding;
import com.ss.android.learning.helpers.RewardHelper;
import com.ss.android.learning.models.account.responses.AuthCodeResponse;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.KeyboardUtils;
import com.ss.android.learning.utils.StringUtils;

import io.reactivex.functions.Consumer;

@Deprecated
@RouteUri({"//app/account/OpenScreenGetUser"})
public class OpenScreenLoginActivity extends BaseLoginActivity<OpenScreenLoginView> {
    public static ChangeQuickRedirect patchRedirect11;
    // Read by the layout listener; while false, layout changes leave the logo alone.
    private boolean keyboardListening = true;
    // Set once a popup returns without RESULT_OK and never cleared in this class; from then on the
    // auth-code error consumer reopens the popup instead of reading the error.
    private boolean requestedAuthCode = false;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @Override
    public void setClickListener(ProfileClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect11, false, 2012, new Class[]{ProfileClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect11, false, 2012, new Class[]{ProfileClickListener.class}, Void.TYPE);
            return;
        }
        ContainerOpenScreenLoginBinding binding = viewDelegate.getBinding();
        // The platform handler gets the caller's listener directly. The agreement handler is built
        // here because both of its clicks act on this activity's state.
        binding.setPlatformHandler(listener);
        binding.setAgreementHandler(new DualClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onPrimaryClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2021, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 2021, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ServiceLocator.getInstance().getService(LocalSettingDataManager.class).setSkipOpenScreen(true);
                OpenScreenLoginActivity.this.setupPhoneMode();
                EventTracker.onEvent("auth_login_skipped");
                OpenScreenLoginActivity.this.finish();
            }

            @Override
            public void onSecondaryClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2022, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 2022, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Re-arms the layout listener and shows the logo; while listening stays on, the
                // next layout with a small height difference hides it again.
                OpenScreenLoginActivity.this.keyboardListening = true;
                OpenScreenLoginActivity.this.viewDelegate.showLogo();
            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect11, false, 2013, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect11, false, 2013, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Listening is switched on and both the keyboard and the logo are hidden on every resume,
        // so each visit starts in the keyboard-closed state.
        this.keyboardListening = true;
        KeyboardUtils.hideSoftInput(this);
        this.viewDelegate.hideLogo();
        // The listener is added on the first resume only. It reads the flag, so onPause silences
        // it.
        if (this.layoutListener == null) {
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2023, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2023, new Class[0], Void.TYPE);
                } else if (OpenScreenLoginActivity.this.keyboardListening) {
                    // a small height difference means the soft keyboard is not shown
                    if (OpenScreenLoginActivity.this.viewDelegate.getContentView().getRootView().getHeight() - OpenScreenLoginActivity.this.viewDelegate.getLayoutHeight() <= 200) {
                        // Example: a root height of 1920 and a layout height of 1800 differ by
                        // 120, which is at most 200, so the logo is hidden. A layout height of
                        // 1000 gives 920, and the logo stays.
                        OpenScreenLoginActivity.this.viewDelegate.hideLogo();
                    }
                }
            }
        };
        viewDelegate.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect11, false, 2014, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect11, false, 2014, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // Keeps the layout listener from acting while the screen is not in front; onResume turns
        // it back on.
        this.keyboardListening = false;
    }

    @Override
    public Class<OpenScreenLoginView> getViewClass() {
        return OpenScreenLoginView.class;
    }

    @Override
    public void submitMobile() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect11, false, 2015, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect11, false, 2015, new Class[0], Void.TYPE);
        } else if (!StringUtils.isPhoneNumber(this.viewDelegate.getInputText())) {
            this.viewDelegate.setContainerVisible(true);
        } else {
            this.viewDelegate.setContainerVisible(false);
            super.submitMobile();
        }
    }

    @Override
    @NonNull
    public Consumer<Throwable> createAuthCodeErrorConsumer() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect11, false, 2017, new Class[0], Consumer.class)) {
            return (Consumer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect11, false, 2017, new Class[0], Consumer.class);
        }
        return new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void accept(Throwable e) throws Exception {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeRedirect, false, 2025, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeRedirect, false, 2025, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Like the countdown consumer, it re-enables sending and closes the loading and
                // captcha dialogs before deciding where to go.
                OpenScreenLoginActivity.this.canSendCode = true;
                OpenScreenLoginActivity.this.viewDelegate.dismissLoadingDialog();
                OpenScreenLoginActivity.this.viewDelegate.dismissAuthCodeDialog();
                // After a popup has once returned without success, any error opens the popup again
                // with a fixed auth_code_time of 60 and ignores the error's response.
                if (OpenScreenLoginActivity.this.requestedAuthCode) {
                    OpenScreenLoginActivity.this.startActivityForResult(h.a(OpenScreenLoginActivity.this, "//app/account/PopupGetUser").a("mobile", OpenScreenLoginActivity.this.viewDelegate.getAccountViewModel().inputViewModel.getValue()).a("is_mobile_input_mode", false).a("login_from", "OpenScreenLoginActivity").a("from", "first_launch").a("auth_code_time", 60).b(), 20000);
                    return;
                }
                // The error's response decides the rest. A needed captcha gets fresh listeners and
                // the captcha dialog. No response, or a number not already registered, shows the
                // generic error. An already registered number shows the bound dialog with the
                // response description.
                AuthCodeResponse response = (AuthCodeResponse) ResponseError.getResponseData(e);
                if (response != null && response.isNeedAuthCode()) {
                    OpenScreenLoginActivity.this.setupAuthCodeListeners();
                    OpenScreenLoginActivity.this.viewDelegate.showAuthCodeDialog(response.captcha);
                } else if (response == null || !response.isAlreadyRegistered()) {
                    OpenScreenLoginActivity.this.showError(e);
                } else {
                    OpenScreenLoginActivity.this.showBoundDialog(response.description);
                }
            }
        };
    }

    @Override
    public Consumer<Double> createCountdownConsumer() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect11, false, 2016, new Class[0], Consumer.class)) {
            return (Consumer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect11, false, 2016, new Class[0], Consumer.class);
        }
        return new Consumer<Double>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void accept(Double time) throws Exception {
                if (PatchProxy.isSupport(new Object[]{time}, this, changeRedirect, false, 2024, new Class[]{Double.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{time}, this, changeRedirect, false, 2024, new Class[]{Double.class}, Void.TYPE);
                    return;
                }
                OpenScreenLoginActivity.this.canSendCode = true;
                OpenScreenLoginActivity.this.viewDelegate.dismissLoadingDialog();
                OpenScreenLoginActivity.this.viewDelegate.dismissAuthCodeDialog();
                // Each emitted time becomes auth_code_time, truncated by intValue (59.8 gives 59).
                // The popup gets the entered mobile and opens in non-input mode.
                OpenScreenLoginActivity.this.startActivityForResult(h.a(OpenScreenLoginActivity.this, "//app/account/PopupGetUser").a("mobile", OpenScreenLoginActivity.this.viewDelegate.getAccountViewModel().inputViewModel.getValue()).a("is_mobile_input_mode", false).a("from", "first_launch").a("login_from", "OpenScreenLoginActivity").a("auth_code_time", time.intValue()).b(), 20000);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect11, false, 2018, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect11, false, 2018, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // The request code is not checked. Status defaults to -2 when no data comes back, and -2
        // logs nothing. Status 0 logs success and checks the reward login date; -1 logs failure
        // with the platform extra.
        int status = -2;
        // RESULT_OK (-1) goes straight to MainActivity. Any other result keeps this screen, hides
        // the logo and sets requestedAuthCode.
        if (resultCode == -1) {
            setupPhoneMode();
        } else {
            this.viewDelegate.hideLogo();
            this.requestedAuthCode = true;
        }
        String platform = null;
        if (data != null) {
            status = data.getIntExtra("status", -2);
            platform = data.getStringExtra("platform");
        }
        if (status == 0) {
            logAuthSucceed(platform);
            RewardHelper.checkLoginDateChanged();
        } else if (status == -1) {
            logAuthFailed(platform);
        }
    }

    // Shared by the skip click and a successful popup result: it opens MainActivity with
    // EXTRA_NOT_SHOWING_SPLASH set to true and then finishes this screen.
    private void setupPhoneMode() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect11, false, 2019, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect11, false, 2019, new Class[0], Void.TYPE);
            return;
        }
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("EXTRA_NOT_SHOWING_SPLASH", true);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect11, false, 2020, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect11, false, 2020, new Class[0], Void.TYPE);
            return;
        }
        super.onBackPressed();
    }
}
