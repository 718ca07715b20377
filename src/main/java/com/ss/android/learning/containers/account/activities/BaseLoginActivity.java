/*
 * Drives a phone-number sign-in screen that doubles as a mobile-binding screen; initData picks the
 * mode by whether the "from" extra equals "bindMobile". initData reads the launch extras and
 * installs code-login or bind validators on the shared LoginViewModel. It also builds a
 * ProfileClickListener that subclasses attach to their views through setClickListener. Asking for
 * a code runs submitMobile and then requestAuthCode: a returned duration starts a one-second
 * countdown, while an error may open a captcha dialog or a bound-number dialog, and a registered
 * SMS receiver hands incoming text to a handler that fills a 4-digit code. The flags canSendCode,
 * countingDown and loginSucceeded and the countdown disposable are shared by these callbacks, and
 * onClose, a successful login and a successful bind all end in finish, which posts a loginCallback
 * bridge event and sets the activity result.
 */
package com.ss.android.learning.containers.account.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.g;
import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.common.receivers.SmsReceiver;
import com.ss.android.learning.components.dialog.alert.CommonAlertDialog;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;
import com.ss.android.learning.containers.account.login.LoginViewModel;
import com.ss.android.learning.containers.account.events.LoginCallBackEvent;
import com.ss.android.learning.containers.account.views.BaseAccountView;
import com.ss.android.learning.containers.account.views.NumberInputGroup;
import com.ss.android.learning.helpers.RewardHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.responses.AccountBaseResponse;
import com.ss.android.learning.models.account.responses.AuthCodeResponse;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.models.setting.entities.WechatPlanSettingEntity;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.KeyboardUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.StringUtils;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.learning.utils.WeakHandler;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base screen for a login or bind view of type T. It uses the inherited viewDelegate for every UI
 * call and the inherited resourceHolder to track each Rx subscription it starts. Subclasses supply
 * only setClickListener.
 */
public abstract class BaseLoginActivity<T extends BaseAccountView> extends CommonActivity<T> {
    /**
     * Most methods below pass this to PatchProxy.isSupport first. When that check passes, the call
     * goes to PatchProxy.accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect9;

    //用于跳转回来的页面extra，来源
    protected String fromSource;
    //用于重定向页面的参数
    protected Bundle redirectData;
    //重定向页面地址
    protected String redirectUrl;
    //表明当前是绑定手机号
    protected boolean isBindMobile = false;
    //是否处于手机号输入模式
    private boolean isMobileInputMode;
    //倒计时时长
    private int authCodeTime;
    //手机号
    private String mobile;
    protected String loginFrom;
    //是否可以发送验证码
    protected boolean canSendCode = true;
    //验证码是否已发送
    protected boolean countingDown = false;
    //是否登录成功
    protected boolean loginSucceeded = false;
    //验证码
    private String authCode;

    /**
     * Taken from viewDelegate in initData. Every callback that reads or writes view-model fields
     * therefore assumes initData has already run.
     */
    protected LoginViewModel viewModel;
    /**
     * Holds the most recent countdown subscription, from either initData or
     * createCountdownConsumer. initListeners disposes it to stop the ticks and the completion
     * action.
     */
    private Disposable disposable;
    /**
     * Set just before registerReceiver, so unregisterSmsReceiver only calls unregisterReceiver
     * after a registration was attempted.
     */
    private boolean receiverRegistered = false;
    /**
     * Passed to bindMobile and to the captcha-confirmed requestAuthCode call. It is cleared on
     * every onResume and after a successful bind.
     */
    private boolean bindRequired = false;
    //自动填充验证码
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        public static ChangeQuickRedirect changeRedirect;

        @Override
        public boolean handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeRedirect, false, 1979, new Class[]{Message.class}, boolean.class)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeRedirect, false, 1979, new Class[]{Message.class}, boolean.class);
            }
            // Only what == 1 is handled: obj is read as the message text and a 4-digit code is
            // pulled from it. Every branch returns false.
            switch (message.what) {
                case 1:
                    String text = (String) message.obj;
                    // extractDigits keeps the last 4-digit run. With no run it returns "", and the
                    // isEmpty check below then leaves the input untouched.
                    BaseLoginActivity.this.authCode = extractDigits(text, 4);
                    // The view is looked up by id on each message. It is null when the current
                    // layout has no such input, and then nothing is filled.
                    NumberInputGroup iptAuthCode = (NumberInputGroup) BaseLoginActivity.this.findViewById(R.id.container_account_login_auth_code_input);
                    if (iptAuthCode != null && !com.bytedance.article.common.utility.StringUtils.isEmpty(BaseLoginActivity.this.authCode)) {
                        iptAuthCode.fillDigits(BaseLoginActivity.this.authCode);
                    }
                    break;
                default:
                    return false;
            }
            return false;
        }
    });
    /**
     * The receiver is given the handler above so it can deliver SMS text to it.
     * unregisterSmsReceiver sets this field to null so a second unregister does nothing.
     */
    private BroadcastReceiver smsReceiver = new SmsReceiver(handler);

    /**
     * Filled by loadWechatPlan and may stay null. onBackPressed reads it to decide whether back is
     * ignored.
     */
    private WechatPlanSettingEntity wechatPlanSetting;

    /**
     * Packs the "platform", "status" and "message" extras. onActivityResult reads "status" and
     * "platform" back: status 0 counts as a successful login and -1 as a failure.
     */
    public static Intent buildResultIntent(String platform, int status, String message) {
        if (PatchProxy.isSupport(new Object[]{platform, new Integer(status), message}, null, patchRedirect9, true, 1940, new Class[]{String.class, int.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{platform, new Integer(status), message}, null, patchRedirect9, true, 1940, new Class[]{String.class, int.class, String.class}, Intent.class);
        }
        Intent intent = new Intent();
        intent.putExtra("platform", platform);
        intent.putExtra("status", status);
        intent.putExtra("message", message);
        return intent;
    }

    /**
     * 从文本中提取连续n位数字
     */
    private String extractDigits(String text, int number) {
        // Builds the pattern (\d{n}) and walks every non-overlapping match, keeping the last one.
        // For n = 4 and "code 1234 ref 56789", find() returns "1234" and then "5678", so "5678" is
        // returned. Text with no n-digit run returns "".
        if (PatchProxy.isSupport(new Object[]{text, new Integer(number)}, this, patchRedirect9, false, 1941, new Class[]{String.class, int.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text, new Integer(number)}, this, patchRedirect9, false, 1941, new Class[]{String.class, int.class}, String.class);
        }
        String rgx = new String("(\\d{" + number + "})");
        Pattern r = Pattern.compile(rgx);
        Matcher m = r.matcher(text);
        String value = "";
        while (m.find()) {
            value = m.group(0);
        }
        return value;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1942, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1942, new Class[0], void.class);
            return;
        }
        super.onResume();
        // Cleared each time the screen returns to the foreground, so a value set before leaving
        // does not reach the next bind or captcha request.
        bindRequired = false;
    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1943, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1943, new Class[0], void.class);
            return;
        }
        super.initData();

        Intent intent = getIntent();
        // All launch options come from extras. A missing string extra is null, a missing bundle is
        // null, and the other extras take the defaults shown below.
        redirectUrl = intent.getStringExtra("redirectUrl");
        fromSource = intent.getStringExtra("from");
        // The mode depends only on this equality. A null or any other "from" value gives login
        // mode.
        isBindMobile = "bindMobile".equals(fromSource);
        redirectData = intent.getBundleExtra("redirectData");
        mobile = intent.getStringExtra("mobile");
        loginFrom = intent.getStringExtra("login_from");
        // -1 is the marker for "no countdown already running" and is checked below.
        authCodeTime = intent.getIntExtra("auth_code_time", -1);
        // Defaults to true. Its only use is the initial loginEnabled value set just below.
        isMobileInputMode = intent.getBooleanExtra("is_mobile_input_mode", true);
        viewModel = viewDelegate.getAccountViewModel();
        // Prefills the number input from the mobile extra, which may be null. Later requests read
        // the input itself, not this field.
        viewModel.inputViewModel.setValue(mobile);
        viewModel.loginEnabled.set(isMobileInputMode);

        //绑定手机号或者登录设置处理
        if (isBindMobile) {
            // Bind mode installs the validators from setupPhoneMode, and login mode those from
            // setupBindMode. Each setup method also sets its own view-model flags.
            setupBindHandlers();
        } else {
            setupLoginHandlers();
        }
        // Runs after the mode setup. It only touches wechatVisible and errorVisible, so it does
        // not override the flags set by the handlers above.
        loadWechatPlan();

        // 开启倒计时
        if (authCodeTime != -1) {
            // Opening with a running countdown clears the agreement box, disables login and
            // empties the number input. It also blocks submitMobile until resetLoading runs at the
            // end of the countdown.
            viewModel.agreementChecked.set(false);
            viewModel.loginEnabled.set(false);
            viewDelegate.resetNumberInput();
            canSendCode = false;
            // When the caller passes auth_code_time, the screen opens with a countdown already
            // running, and the "show" event is not logged. With 60 the label runs 60 down to 1,
            // and then resetLoading re-enables sending. This subscription is stored in
            // disposable so initListeners can cancel it.
            disposable = RxSubscribeUtil.subscribeTrackedWithAction(Observable.intervalRange(0, authCodeTime, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()), new Consumer<Long>() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void accept(Long aLong) throws Exception {
                    onTick(aLong);
                }

                public void onTick(Long aLong) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{aLong}, this, changeRedirect, false, 1990, new Class[]{Long.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{aLong}, this, changeRedirect, false, 1990, new Class[]{Long.class}, void.class);
                        return;
                    }
                    viewModel.agreementChecked.set(false);
                    // intervalRange(0, n, ...) emits 0 through n-1, so n - aLong counts from n
                    // down to 1. Each tick also clears agreementChecked again.
                    viewModel.text.set(String.format("重新获取「%d」", authCodeTime - aLong));
                }
            }, new Action() {
                public static ChangeQuickRedirect changeRedirect;

                public void run() throws Exception {
                    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 1991, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 1991, new Class[0], void.class);
                        return;
                    }
                    // Restores the label and sets canSendCode to true. countingDown is left as it
                    // was.
                    resetLoading();
                }
            }, resourceHolder);
        } else {
            // The show event is logged only when the screen opens without a running countdown.
            logAuthShow();
        }
        // The listener is handed to the subclass, which decides which views trigger each callback.
        setClickListener(new ProfileClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onSendCodeClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 1992, new Class[]{android.view.View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 1992, new Class[]{android.view.View.class}, void.class);
                    return;
                }
                // Every guard and state change for sending a code lives in submitMobile.
                submitMobile();
            }

            @Override
            public void onCloseClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 1993, new Class[]{android.view.View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 1993, new Class[]{android.view.View.class}, void.class);
                    return;
                }
                // Logs the close before finishing; finish then posts the cancel or success
                // callback.
                onClose();
            }

            @Override
            public void onHideKeyboardClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 1994, new Class[]{android.view.View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 1994, new Class[]{android.view.View.class}, void.class);
                    return;
                }
                KeyboardUtils.hideSoftInput(BaseLoginActivity.this);
            }

            @Override
            public void onWechatLoginClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 1995, new Class[]{android.view.View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 1995, new Class[]{android.view.View.class}, void.class);
                    return;
                }
                startWechatLogin();
            }

            @Override
            public void onAgreementClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 1997, new Class[]{android.view.View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 1997, new Class[]{android.view.View.class}, void.class);
                    return;
                }
                // Opens the "agreement" web page through RouterHelper.
                RouterHelper.openWeb(BaseLoginActivity.this, "agreement", null, null, false, true);
            }

            @Override
            public void onClearInputClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 1998, new Class[]{android.view.View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 1998, new Class[]{android.view.View.class}, void.class);
                    return;
                }
                // Clears only the number input text. The countdown and canSendCode stay as they
                // are.
                viewDelegate.setInputText("");
            }

            @Override
            public void onFeedbackClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 1999, new Class[]{android.view.View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 1999, new Class[]{android.view.View.class}, void.class);
                    return;
                }
                // Opens feedback with send type 1.
                openFeedback(1);
            }

            @Override
            public void onChangeMobileClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 2000, new Class[]{android.view.View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 2000, new Class[]{android.view.View.class}, void.class);
                    return;
                }
                // Changing the number reuses initListeners, which cancels any countdown and allows
                // a new code request.
                initListeners();
            }
        });
    }

    /**
     * 重置验证码发送状态
     */
    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1944, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1944, new Class[0], void.class);
            return;
        }

        // Reset steps: restore the label and canSendCode, focus the number input, enable login and
        // mark that no countdown is running.
        resetLoading();
        viewDelegate.focusNumberInput();
        viewModel.loginEnabled.set(true);
        countingDown = false;

        // Disposing stops later ticks from rewriting the label and stops the completion action.
        // The null and isDisposed checks make it safe to call before any countdown has started.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1945, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1945, new Class[0], void.class);
            return;
        }

        // The receiver is removed after the superclass teardown. unregisterSmsReceiver returns
        // early when nothing was registered.
        super.onDestroy();
        unregisterSmsReceiver();
    }

    /**
     * Subclasses attach the given listener to their own views; initData calls this once.
     */
    public abstract void setClickListener(ProfileClickListener clickListener);

    /**
     * Login mode shows the password field and hides its hint, and sets codeSent and submitting to
     * true. It then installs the mobile-plus-code login validators from setupBindMode.
     */
    private void setupLoginHandlers() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1946, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1946, new Class[0], void.class);
            return;
        }

        viewModel.passwordHintVisible.set(false);
        viewModel.passwordVisible.set(true);
        viewModel.codeSent.set(true);
        viewModel.submitting.set(true);
        setupBindMode();
    }

    /**
     * Bind mode reverses the password flags and sets codeSent to false, leaving submitting
     * unchanged. It then installs the bind validators from setupPhoneMode.
     */
    private void setupBindHandlers() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1947, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1947, new Class[0], void.class);
            return;
        }

        viewModel.passwordHintVisible.set(true);
        viewModel.passwordVisible.set(false);
        viewModel.codeSent.set(false);

        setupPhoneMode();
    }

    private void loadWechatPlan() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1948, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1948, new Class[0], void.class);
            return;
        }
        // When no WeChat plan setting is stored, wechatPlanSetting stays null and both view-model
        // flags keep their current values.
        SettingDataManager settingDataManager = ServiceManager.getService(SettingDataManager.class);
        wechatPlanSetting = settingDataManager.getSettingWechatPlanData();
        if (wechatPlanSetting != null) {
            viewModel.wechatVisible.set(wechatPlanSetting.isWechatPlan());
            viewModel.errorVisible.set(wechatPlanSetting.isNewUser());
        }
    }

    /**
     * 发送手机验证码
     */
    public void submitMobile() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1949, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1949, new Class[0], void.class);
            return;
        }

        // Guard order: a send already in progress, then an unchecked agreement box. Both return
        // silently, with no toast and no log.
        if (!canSendCode) return;
        if (!viewModel.agreementChecked.get()) {
            return;
        }
        // The request is logged before the number is validated, so taps with an invalid number are
        // counted too.
        logCodeRequest("mobile");
        // Reads what is typed now, not the mobile extra. An invalid number shows a toast and
        // leaves canSendCode true so the user can retry.
        String mobile = viewDelegate.getInputText();
        if (!StringUtils.isPhoneNumber(mobile)) {
            viewDelegate.showToast(getResources().getString(R.string.container_account_login_mobile_error));
            return;
        }
        // Blocks further sends until the error consumer or the countdown's resetLoading sets
        // canSendCode back to true.
        canSendCode = false;
        viewDelegate.showLoadingDialog();
        // authCode is null on this first request. A captcha is only sent when the dialog is
        // confirmed in setupAuthCodeListeners.
        requestAuthCode(mobile, null, false);
        // Registers the SMS receiver after the request is issued. Each successful submit registers
        // again.
        registerSmsReceiver();
    }

    private void onClose() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1950, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1950, new Class[0], void.class);
            return;
        }
        // Logs the close event before finish runs.
        logAuthClose();
        finish();
    }

    /**
     * 使用验证码登录
     */
    private void setupBindMode() {
        // In this mode phoneValidator receives the entered code as s, and the number comes from
        // the input. An empty code or an empty number returns true without sending a request.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1951, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1951, new Class[0], void.class);
            return;
        }

        viewModel.phoneValidator = new Function<String, Boolean>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public Boolean apply(String s) throws Exception {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeRedirect, false, 2001, new Class[]{String.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{s}, this, changeRedirect, false, 2001, new Class[]{String.class}, Boolean.class);
                }
                String mobile = viewDelegate.getInputText();
                if (com.bytedance.article.common.utility.StringUtils.isEmpty(s) || com.bytedance.article.common.utility.StringUtils.isEmpty(mobile)) {
                    return true;
                }

                // Logs a mobile click and shows the loading dialog, then calls login with the
                // number, the code and 0.
                logAuthClick("mobile");
                viewDelegate.showLoadingDialog();
                AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
                RxSubscribeUtil.subscribeTrackedWithErrorHandler(accountDataManager.login(mobile, s, 0), new Consumer<UserEntity>() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(UserEntity entity) throws Exception {
                        handleLogin(entity);
                    }

                    public void handleLogin(UserEntity entity) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{entity}, this, changeRedirect, false, 2002, new Class[]{UserEntity.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{entity}, this, changeRedirect, false, 2002, new Class[]{UserEntity.class}, void.class);
                            return;
                        }
                        // onLoginSuccess runs before the loading dialog is dismissed; it sets
                        // loginSucceeded and finishes the activity.
                        onLoginSuccess("mobile");
                        viewDelegate.dismissLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(Throwable e) throws Exception {
                        handleLoginError(e);
                    }

                    public void handleLoginError(Throwable e) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeRedirect, false, 2003, new Class[]{Throwable.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeRedirect, false, 2003, new Class[]{Throwable.class}, void.class);
                            return;
                        }
                        // A failed login dismisses the dialog, logs a mobile failure and shows the
                        // error through showError with the generic fallback.
                        viewDelegate.dismissLoadingDialog();
                        logAuthFailed("mobile");
                        showError(e);
                    }
                }, resourceHolder);
                // Returns true as soon as the request is subscribed. The outcome arrives later
                // through the consumers above.
                return true;
            }
        };

        viewModel.codeValidator = new Function<String, Boolean>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public Boolean apply(String s) throws Exception {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeRedirect, false, 2004, new Class[]{String.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{s}, this, changeRedirect, false, 2004, new Class[]{String.class}, Boolean.class);
                }
                // Accepts every code without checks.
                return true;
            }
        };
    }

    private void setupPhoneMode() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1952, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1952, new Class[0], void.class);
            return;
        }

        //验证码输入完成后绑定手机号
        viewModel.phoneValidator = new Function<String, Boolean>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public Boolean apply(String s) throws Exception {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeRedirect, false, 2005, new Class[]{String.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{s}, this, changeRedirect, false, 2005, new Class[]{String.class}, Boolean.class);
                }
                String mobile = viewDelegate.getInputText();
                if (com.bytedance.article.common.utility.StringUtils.isEmpty(s) || com.bytedance.article.common.utility.StringUtils.isEmpty(mobile)) {
                    return false;
                }

                // A new random 8-character password is made for each attempt and sent to
                // bindMobile with the number, the code and bindRequired.
                String password = StringUtils.generateRandomString(8);
                viewDelegate.showLoadingDialog();
                AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
                RxSubscribeUtil.subscribeTrackedWithErrorHandler(accountDataManager.bindMobile(mobile, password, s, bindRequired), new Consumer<AccountBaseResponse>() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(AccountBaseResponse response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeRedirect, false, 2006, new Class[]{AccountBaseResponse.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeRedirect, false, 2006, new Class[]{AccountBaseResponse.class}, void.class);
                            return;
                        }
                        // On success: dismiss the dialog, show a toast, clear bindRequired and
                        // finish. loginSucceeded is not touched.
                        viewDelegate.dismissLoadingDialog();
                        viewDelegate.showToast(getResources().getString(R.string.container_login_bind_mobile_success));
                        bindRequired = false;
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 2007, new Class[]{Throwable.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 2007, new Class[]{Throwable.class}, void.class);
                            return;
                        }
                        viewDelegate.dismissLoadingDialog();
                        String fallback = "绑定失败请稍后重试";
                        // The literal fallback is shown only for errors that are neither
                        // NetworkError nor ResponseError. The other two cases use their own
                        // messages.
                        showErrorMessage(throwable, fallback);
                    }
                }, resourceHolder);
                return true;
            }
        };

        viewModel.codeValidator = new Function<String, Boolean>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public Boolean apply(String code) throws Exception {
                if (PatchProxy.isSupport(new Object[]{code}, this, changeRedirect, false, 2008, new Class[]{String.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{code}, this, changeRedirect, false, 2008, new Class[]{String.class}, Boolean.class);
                }
                // Accepts every code without checks.
                return true;
            }
        };
    }

    /**
     * 微信登录
     */
    private void startWechatLogin() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1953, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1953, new Class[0], void.class);
            return;
        }

        // Logs a weixin click and starts the account authority screen with request code 0. Its
        // result comes back in onActivityResult.
        logAuthClick("weixin");
        startActivityForResult(h.a(this, "//account/authority")
                .a("platform", "weixin")
                .b(), 0);
    }

    /**
     * 设置验证码相关监听器
     */
    public void setupAuthCodeListeners() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1955, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1955, new Class[0], void.class);
            return;
        }

        // Returns early when viewDelegate reports an existing captcha dialog, so repeated captcha
        // errors do not replace its listeners.
        if (viewDelegate.hasAuthCodeDialog()) {
            return;
        }
        // Looked up once here and used later by the refresh listener below.
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        viewDelegate.setAuthCodeDialogListeners(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 2009, new Class[]{android.view.View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 2009, new Class[]{android.view.View.class}, void.class);
                    return;
                }
                String authCode = viewDelegate.getAuthCodeDialogText();
                // Only the length is checked: a null or non-4-character entry shows a toast, and
                // anything else is sent.
                if (authCode == null || authCode.length() != 4) {
                    ViewUtils.showToast(BaseLoginActivity.this, "请输入正确验证码");
                } else {
                    // Resends the code request with the current number input, the captcha text and
                    // bindRequired.
                    requestAuthCode(viewDelegate.getInputText(), authCode, bindRequired);
                }
            }
        }, new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 1980, new Class[]{android.view.View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 1980, new Class[]{android.view.View.class}, void.class);
                    return;
                }
                // The second listener only dismisses the dialog, leaving canSendCode as the error
                // consumer set it.
                viewDelegate.dismissAuthCodeDialog();
            }
        });
        viewDelegate.setAuthCodeConfirmListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 1981, new Class[]{android.view.View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 1981, new Class[]{android.view.View.class}, void.class);
                    return;
                }
                // Fetches a new captcha. A null response or captcha leaves the dialog text
                // unchanged, and errors go to RxSubscribeUtil.errorConsumer.
                RxSubscribeUtil.subscribeTrackedWithErrorHandler(accountDataManager.refreshAuthCode(), new Consumer<AccountBaseResponse>() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(AccountBaseResponse response) throws Exception {
                        handleRefreshedCode(response);
                    }

                    public void handleRefreshedCode(AccountBaseResponse response) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeRedirect, false, 1982, new Class[]{AccountBaseResponse.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeRedirect, false, 1982, new Class[]{AccountBaseResponse.class}, void.class);
                            return;
                        }
                        if (response == null || response.captcha == null) {
                            return;
                        }
                        viewDelegate.setAuthCodeDialogText(response.captcha);
                    }
                }, RxSubscribeUtil.errorConsumer, resourceHolder);
            }
        });
    }

    /**
     * 打开用户反馈
     */
    private void openFeedback(int sendType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sendType)}, this, patchRedirect9, false, 1956, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sendType)}, this, patchRedirect9, false, 1956, new Class[]{int.class}, void.class);
            return;
        }

        // The send type is passed as a JSON string extra to the "feedback-list" page. A failed put
        // is ignored and the page still opens.
        JSONObject object = new JSONObject();
        try {
            object.put("feedback_send_type", sendType);
        } catch (Exception e) {
            // ignored
        }
        RouterHelper.openWebWithExtra(this, "feedback-list", "用户反馈", object.toString());
    }

    /**
     * 获取验证码
     */
    private void requestAuthCode(String mobile, String authCode, boolean bindDetectRequired) {
        if (PatchProxy.isSupport(new Object[]{mobile, authCode, new Byte(bindDetectRequired ? (byte) 1 : (byte) 0)}, this, patchRedirect9, false, 1957, new Class[]{String.class, String.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{mobile, authCode, new Byte(bindDetectRequired ? (byte) 1 : (byte) 0)}, this, patchRedirect9, false, 1957, new Class[]{String.class, String.class, boolean.class}, void.class);
            return;
        }
        // Bind mode calls requestBindAuthCode(mobile, authCode, bindDetectRequired); login mode
        // calls requestAuthCode(mobile, !countingDown, authCode). Both return a Double, which
        // createCountdownConsumer uses as the countdown length. Failures go to
        // createAuthCodeErrorConsumer.
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        Observable<Double> observable = isBindMobile ?
                accountDataManager.requestBindAuthCode(mobile, authCode, bindDetectRequired) : accountDataManager.requestAuthCode(mobile, !countingDown, authCode)
                .observeOn(AndroidSchedulers.mainThread());
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(observable,
                createCountdownConsumer(),
                createAuthCodeErrorConsumer(),
                resourceHolder);
    }

    /**
     * 获取验证码失败处理
     */
    @NonNull
    public Consumer<Throwable> createAuthCodeErrorConsumer() {
        // Returns a new consumer on each call; every requestAuthCode gets its own.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1958, new Class[0], Consumer.class)) {
            return (Consumer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1958, new Class[0], Consumer.class);
        }
        return new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void accept(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 1983, new Class[]{Throwable.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 1983, new Class[]{Throwable.class}, void.class);
                    return;
                }
                // canSendCode is restored before any branch, so the user can send again whatever
                // the error was. Both dialogs are dismissed so only the matching one is reopened
                // below.
                canSendCode = true;
                viewDelegate.dismissLoadingDialog();
                viewDelegate.dismissAuthCodeDialog();
                // The response is null when the error has no response data. That case falls
                // through to showError.
                AuthCodeResponse response = (AuthCodeResponse) ResponseError.getResponseData(throwable);
                // 判断有图形验证码
                if (response != null && response.isNeedAuthCode()) {
                    // Listeners are attached before the dialog is shown, so its buttons work from
                    // the first display.
                    setupAuthCodeListeners();
                    viewDelegate.showAuthCodeDialog(response.captcha);
                }
                // 判断手机号已绑定
                else if (response != null && response.isAlreadyRegistered()) {
                    // The server description is passed to showBoundDialog, which falls back to a
                    // fixed message when it is empty.
                    showBoundDialog(response.description);
                }
                // 其他错误提示
                else {
                    showError(throwable);
                }

                //请求太过频繁时
                if (response != null && response.isRequestFrequently()) {
                    viewModel.loginEnabled.set(false);
                    viewDelegate.resetNumberInput();
                }
            }
        };
    }

    public Consumer<Double> createCountdownConsumer() {
        // Each call builds a fresh consumer. Its countdown replaces the one stored in disposable.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1959, new Class[0], Consumer.class)) {
            return (Consumer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1959, new Class[0], Consumer.class);
        }
        return new Consumer<Double>() {
            public static ChangeQuickRedirect changeRedirect;

            public void startCountdown(final Double aDouble) throws Exception {
                if (PatchProxy.isSupport(new Object[]{aDouble}, this, changeRedirect, false, 1984, new Class[]{Double.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{aDouble}, this, changeRedirect, false, 1984, new Class[]{Double.class}, void.class);
                    return;
                }
                // Marks a running countdown, so the next login-mode requestAuthCode passes false
                // as its second argument until initListeners clears it.
                countingDown = true;
                viewModel.agreementChecked.set(false);
                viewModel.loginEnabled.set(false);

                viewDelegate.dismissLoadingDialog();
                viewDelegate.dismissAuthCodeDialog();
                viewDelegate.resetNumberInput();
                // intValue truncates, so 59.9 gives 59. A value of 0 gives an empty intervalRange
                // that completes at once and goes straight to resetLoading.
                final int time = aDouble.intValue();
                disposable = RxSubscribeUtil.subscribeTrackedWithAction(Observable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread()),
                        new Consumer<Long>() {
                            public static ChangeQuickRedirect changeRedirect;

                            @Override
                            public void accept(Long aLong) throws Exception {
                                onTick(aLong);
                            }

                            public void onTick(Long aLong) throws Exception {
                                if (PatchProxy.isSupport(new Object[]{aLong}, this, changeRedirect, false, 1985, new Class[]{Long.class}, void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{aLong}, this, changeRedirect, false, 1985, new Class[]{Long.class}, void.class);
                                    return;
                                }
                                // Label values run from time down to 1. For time 60, tick 0 shows
                                // 60 and tick 59 shows 1.
                                viewModel.text.set(String.format("重新获取「%d」", time - aLong));
                            }
                        }, new Action() {
                            public static ChangeQuickRedirect changeRedirect;

                            public void run() throws Exception {
                                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 1986, new Class[0], void.class)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 1986, new Class[0], void.class);
                                    return;
                                }
                                // After the last tick the label is restored and sending is allowed
                                // again.
                                resetLoading();
                            }
                        }, resourceHolder);
            }

            @Override
            public void accept(Double o) throws Exception {
                startCountdown(o);
            }
        };
    }

    /**
     * 微信登录回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect9, false, 1960, new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect9, false, 1960, new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        // The request code is not checked, so any returned activity result goes through this
        // status logic.
        super.onActivityResult(requestCode, resultCode, data);
        final int status;
        String plat = null;
        if (data != null) {
            // A missing "status" extra defaults to 0 and counts as success. A null data intent
            // becomes -1 and is logged as a failure with a null platform. Any other status does
            // nothing.
            status = data.getIntExtra("status", 0);
            plat = data.getStringExtra("platform");
        } else {
            status = -1;
        }
        if (status == 0) {
            onLoginSuccess(plat);
        } else if (status == -1){
            logAuthFailed(plat);
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1961, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1961, new Class[0], void.class);
            return;
        }

        // Every finish posts a loginCallback bridge event: SUCCESS when loginSucceeded is set,
        // otherwise CANCEL.
        if (!loginSucceeded) {
            BusProvider.post(new BridgeCall(
                    "loginCallback",
                    LoginCallBackEvent.of(LoginCallBackEvent.Status.CANCEL).toJson()));
        } else {
            BusProvider.post(new BridgeCall(
                    "loginCallback",
                    LoginCallBackEvent.of(LoginCallBackEvent.Status.SUCCESS).toJson()));
        }
        // The result intent returns the "from" source. The result code is RESULT_OK after a login
        // and 0 otherwise.
        Intent intent = new Intent();
        intent.putExtra("from", fromSource);
        int statusCode = 0;
        if (loginSucceeded) {
            statusCode = RESULT_OK;
        }
        setResult(statusCode, intent);
        // The keyboard is hidden before the superclass finishes the activity.
        KeyboardUtils.hideSoftInput(this);
        super.finish();
    }

    /**
     * 注册短信接收
     */
    private void registerSmsReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1962, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1962, new Class[0], void.class);
            return;
        }

        // Listens for SMS_RECEIVED at priority 1000; the handler above receives what the receiver
        // passes on.
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        intentFilter.setPriority(1000);
        // The flag is set before registering, so onDestroy will try to unregister once this line
        // has run.
        receiverRegistered = true;
        registerReceiver(smsReceiver, intentFilter);
    }

    private void unregisterSmsReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1963, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1963, new Class[0], void.class);
            return;
        }

        // Two early returns: after a previous unregister the receiver is null, and before any
        // submit the flag is false.
        if (smsReceiver == null) {
            return;
        }
        if (!receiverRegistered) {
            return;
        }
        unregisterReceiver(smsReceiver);
        // Nulling the receiver makes any later call return at the first check.
        smsReceiver = null;
    }

    /**
     * 展示错误通知
     */
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect9, false, 1964, new Class[]{Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect9, false, 1964, new Class[]{Throwable.class}, void.class);
            return;
        }
        // Uses the generic request-error string as the fallback; showErrorMessage applies it only
        // to error types it does not recognize.
        String fallback = getResources().getString(R.string.request_action_error);
        showErrorMessage(throwable, fallback);
    }

    private void showErrorMessage(Throwable throwable, String fallback) {
        if (PatchProxy.isSupport(new Object[]{throwable, fallback}, this, patchRedirect9, false, 1965, new Class[]{Throwable.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable, fallback}, this, patchRedirect9, false, 1965, new Class[]{Throwable.class, String.class}, void.class);
            return;
        }
        // NetworkError shows the no-network tip. A ResponseError with data shows the server
        // description. A ResponseError without data shows the generic string, and any other error
        // shows the fallback.
        if (throwable instanceof NetworkError) {
            viewDelegate.showToast(getResources().getString(R.string.no_net_tips));
        } else if (throwable instanceof ResponseError) {
            AccountBaseResponse response = (AccountBaseResponse) ResponseError.getResponseData(throwable);
            if (response != null) {
                // Error codes 1202 and 1203 also move focus to the number input before the
                // description is shown.
                if(response.errorCode == 1202 || response.errorCode == 1203){
                    viewDelegate.focusNumberInput();
                }
                viewDelegate.showToast(response.description);
                return;
            }
            viewDelegate.showToast(getResources().getString(R.string.request_action_error));
        } else {
            viewDelegate.showToast(fallback);
        }
    }

    /**
     * 登录成功处理
     */
    public void onLoginSuccess(String platform) {
        if (PatchProxy.isSupport(new Object[]{platform}, this, patchRedirect9, false, 1966, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{platform}, this, patchRedirect9, false, 1966, new Class[]{String.class}, void.class);
            return;
        }
        // loginSucceeded is set before finish is reached, so finish reports SUCCESS and returns
        // RESULT_OK.
        viewDelegate.showToast(getResources().getString(R.string.container_account_login_success));
        loginSucceeded = true;

        logAuthSucceed(platform);
        // Logs the success for the given platform, then calls RewardHelper.checkLoginDateChanged.
        RewardHelper.checkLoginDateChanged();

        // With a redirectUrl, a route is built from it, given redirectData when that is non-null,
        // and started. Both branches then finish.
        if (redirectUrl!= null) {
            g routeRequest = h.a(this, redirectUrl);
            if (redirectData != null) {
                routeRequest.a(redirectData);
            }
            routeRequest.a();
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void setSuppressed(boolean show) {
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, patchRedirect9, false, 1967, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, patchRedirect9, false, 1967, new Class[]{boolean.class}, void.class);
            return;
        }
        // Mirrors the suppressed state into loadingVisible so the bound layout shows or hides its
        // loading view.
        super.setSuppressed(show);
        viewModel.loadingVisible.set(show);
    }

    private void logAuthShow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1968, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1968, new Class[0], void.class);
            return;
        }

        // Skips bind mode and an empty source, so only login screens with a known entrance log a
        // show event.
        if ("bindMobile".equals(fromSource)) {
            return;
        }
        if (com.bytedance.article.common.utility.StringUtils.isEmpty(fromSource)) {
            return;
        }
        EventTracker.trackEvent("auth_login_show", "entrance", fromSource);
    }

    private void logAuthClose() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1969, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1969, new Class[0], void.class);
            return;
        }

        // Skips bind mode only; unlike logAuthShow, an empty fromSource is still logged.
        if ("bindMobile".equals(fromSource)) {
            return;
        }
        EventTracker.trackEvent("auth_login_close", "entrance", fromSource);
    }

    private void logAuthClick(String loginPlatform) {
        if (PatchProxy.isSupport(new Object[]{loginPlatform}, this, patchRedirect9, false, 1970, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{loginPlatform}, this, patchRedirect9, false, 1970, new Class[]{String.class}, void.class);
            return;
        }

        // Click events carry the platform and entrance through buildLogJson.
        if ("bindMobile".equals(fromSource)) {
            return;
        }
        EventTracker.trackEventWithParams("auth_login_click", buildLogJson(loginPlatform));
    }

    public void logAuthSucceed(String loginPlatform) {
        if (PatchProxy.isSupport(new Object[]{loginPlatform}, this, patchRedirect9, false, 1971, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{loginPlatform}, this, patchRedirect9, false, 1971, new Class[]{String.class}, void.class);
            return;
        }

        // Bind-mode successes are never logged. onLoginSuccess calls this with "mobile" or the
        // platform from the result intent.
        if ("bindMobile".equals(fromSource)) {
            return;
        }
        EventTracker.trackEventWithParams("auth_login_succeed", buildLogJson(loginPlatform));
    }

    public void logAuthFailed(String loginPlatform) {
        if (PatchProxy.isSupport(new Object[]{loginPlatform}, this, patchRedirect9, false, 1972, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{loginPlatform}, this, patchRedirect9, false, 1972, new Class[]{String.class}, void.class);
            return;
        }

        // Failures from code login and from the WeChat result share this event; the platform field
        // tells them apart.
        if ("bindMobile".equals(fromSource)) {
            return;
        }
        EventTracker.trackEventWithParams("auth_login_failed", buildLogJson(loginPlatform));
    }

    public void logCodeRequest(String loginPlatform) {
        if (PatchProxy.isSupport(new Object[]{loginPlatform}, this, patchRedirect9, false, 1973, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{loginPlatform}, this, patchRedirect9, false, 1973, new Class[]{String.class}, void.class);
            return;
        }

        // This has no bind-mode check, so code requests are logged in both modes.
        EventTracker.trackEventWithParams("click_receive_verification_code", buildLogJson(loginPlatform));
    }

    public JSONObject buildLogJson(String loginPlatform) {
        if (PatchProxy.isSupport(new Object[]{loginPlatform}, this, patchRedirect9, false, 1974, new Class[]{String.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{loginPlatform}, this, patchRedirect9, false, 1974, new Class[]{String.class}, JSONObject.class);
        }

        // Android's JSONObject.put drops a key whose value is null. A null platform or fromSource
        // is therefore left out instead of stored as null.
        JSONObject json = new JSONObject();
        try {
            json.put("platform", loginPlatform);
            json.put("entrance", fromSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Always false, so the swipe-back gesture is turned off for this screen.
     */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * 手机号已被绑定
     */
    public void showBoundDialog(String desc) {
        if (PatchProxy.isSupport(new Object[]{desc}, this, patchRedirect9, false, 1976, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{desc}, this, patchRedirect9, false, 1976, new Class[]{String.class}, void.class);
            return;
        }
        // The dialog uses the view delegate's host context.
        final CommonAlertDialog dialog = new CommonAlertDialog(viewDelegate.getHostContext());
        // An empty description uses the fixed bound-failure text. Otherwise the trimmed
        // description is put into the account_bound_hint format.
        if (TextUtils.isEmpty(desc)) {
            dialog.setDetail(getResources().getString(R.string.container_login_mobile_bound_fail));
        } else {
            dialog.setDetail(String.format(getResources().getString(R.string.account_bound_hint), desc.trim()));
        }
        dialog.setNegativeButton(getResources().getString(R.string.container_account_profile_feedback), new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 1988, new Class[]{android.view.View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 1988, new Class[]{android.view.View.class}, void.class);
                    return;
                }
                // The negative button opens customer service with the "account_bind" key, then
                // closes the dialog.
                RouterHelper.openCustomerService(viewDelegate.getHostContext(), "account_bind", null, null, null);
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 1989, new Class[]{android.view.View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 1989, new Class[]{android.view.View.class}, void.class);
                    return;
                }
                // The positive button only shows a toast and closes the dialog. The number input
                // and the sending state are left unchanged.
                viewDelegate.showToast(getResources().getString(R.string.container_login_change_mobile));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1977, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1977, new Class[0], void.class);
            return;
        }
        // In bind mode, when the WeChat plan is on, back is ignored: nothing is logged and the
        // screen stays open.
        if (wechatPlanSetting != null && wechatPlanSetting.isWechatPlan() && isBindMobile) {
            return;
        }
        // Logs the close, then lets the superclass handle back.
        logAuthClose();
        super.onBackPressed();
    }

    private void resetLoading() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect9, false, 1978, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect9, false, 1978, new Class[0], void.class);
            return;
        }

        // Restores the label and allows sending again. It runs when a countdown completes and from
        // initListeners.
        viewDelegate.resetAuthCodeLabel();
        canSendCode = true;
    }
}
