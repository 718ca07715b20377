/*
 * Runs WeChat sign-in for a login screen and reports the outcome as a LoginResultEvent on
 * messageBus. openLoginPage must come first: it creates wxApi, registers the app, records
 * loginState and subscribes this object to the bus, and dismiss and onDestroy rely on that wxApi.
 * dismiss sends an authorization request tagged with a fresh random authState. WeChat's answer
 * arrives as a WechatLoginEvent in onWechatLogin, which checks that tag and the returned code
 * before login exchanges the code through AccountDataManager. Outcomes go out as success, failure
 * or cancel events carrying loginState, while a connect_switch error opens a dialog instead.
 */
package com.ss.android.learning.containers.account.wechat;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.article.common.utility.StringUtils;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.google.gson.internal.LinkedTreeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.AbstractLifecycleDelegate;
import com.ss.android.learning.containers.account.interfaces.AccountView;
import com.ss.android.learning.containers.account.events.LoginResultEvent;
import com.ss.android.learning.containers.account.login.WechatAuthParams;
import com.ss.android.learning.components.dialog.alert.CommonAlertDialog;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.events.WechatLoginEvent;
import com.ss.android.learning.models.sdk.WechatApi;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.security.SecureRandom;

import io.reactivex.functions.Consumer;

public class WechatLoginPresenter extends AbstractLifecycleDelegate implements AccountView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IWXAPI wxApi;
    /**
     * The caller's tag from openLoginPage; it is copied into every LoginResultEvent this presenter
     * posts and into the server login request.
     */
    private String loginState;
    /**
     * State sent with the pending WeChat request; null before the first dismiss and again after an
     * ERR_OK answer consumes it.
     */
    private String authState;

    /**
     * Returns 32 lowercase hex characters from 16 SecureRandom bytes, two digits per byte; for
     * example byte 0x0a gives 0a and byte -1 gives ff, since %02x formats a byte as its unsigned
     * value.
     */
    private static String newAuthState() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @Override
    public void openLoginPage(Activity activity, String loginState) {
        // When PatchProxy reports support for this method through changeQuickRedirect, the call
        // goes to accessDispatch and the body below is skipped; each method here starts with the
        // same check.
        if (PatchProxy.isSupport(new Object[]{activity, loginState}, this, changeQuickRedirect, false, 2116, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, loginState}, this, changeQuickRedirect, false, 2116, new Class[]{Activity.class, String.class}, Void.TYPE);
            return;
        }
        wxApi = WechatApi.create(activity);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        this.loginState = loginState;
        // Registering on the bus is what lets the @Subscriber method onWechatLogin receive
        // WechatLoginEvent.
        BusProvider.register(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2117, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2117, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Once the screen is gone, onWechatLogin no longer receives events and wxApi is detached; until
        // then the screen asks the api (isLoginVisible, dismiss) and the WeChat answer can arrive.
        BusProvider.unregister(this);

        wxApi.detach();
    }

    @Override
    public boolean isLoginVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2118, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2118, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Reports visible while wxApi has not been created yet; after that, it is visible only
        // when the WeChat app is installed.
        return wxApi == null || wxApi.isWXAppInstalled();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2119, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2119, new Class[0], Void.TYPE);
            return;
        }
        // 快速登录
        // send oauth request

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        //  用于保持请求和回调的状态，授权请求后原样带回给第三方。
        authState = newAuthState();
        // A new authState replaces any earlier one, so an answer to an older request no longer
        // matches and is posted as a failure.
        req.state = authState;
        // When sendReq returns false, the failure is posted at once, and authState stays set until
        // the next dismiss replaces it.
        if (!wxApi.sendReq(req)) {
            showError(new Throwable("请求失败"));
        }
    }

    @Subscriber
    public void onWechatLogin(WechatLoginEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 2120, new Class[]{WechatLoginEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 2120, new Class[]{WechatLoginEvent.class}, Void.TYPE);
            return;
        }
        SendAuth.Resp response = event.getResponse();

        // A null response is posted as a failure without touching authState.
        if (response == null) {
            showError(new Throwable("登录失败请稍后重试"));
            return;
        }

        // Any code other than ERR_OK and ERR_USER_CANCEL is a failure with an empty message.
        int errCode = response.errCode;

        if (errCode == BaseResp.ErrCode.ERR_OK) {
            // The expected state is taken and cleared before the comparison, so each authState
            // matches at most one answer; a second ERR_OK answer finds null and fails.
            String expectedState = authState;
            authState = null;
            // A response whose state is null or differs from the stored value is posted as a
            // failure instead of going on to login.
            if (expectedState == null || !expectedState.equals(response.state)) {
                showError(new Throwable("登录失败请稍后重试"));
                return;
            }
            final String code = response.code;
            // An empty code is rejected here, before any server call is made.
            if (StringUtils.isEmpty(code)) {
                showError(new Throwable("登录失败请稍后重试"));
                return;
            }

            WechatAuthParams params = new WechatAuthParams();
            // The server exchange receives the caller's loginState, not authState, which only
            // guards this callback.
            params.state = loginState;
            params.code = code;
            login(params);
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            onUserCancel();
        } else {
            showError(new Throwable(""));
        }
    }

    /**
     * Exchanges the WeChat code for a UserEntity through AccountDataManager.loginFrom. The success
     * consumer posts a success event, and the error consumer chooses between the bound-account
     * dialog and a plain failure; disposables goes to the subscription helper with both consumers.
     */
    public void login(WechatAuthParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 2121, new Class[]{WechatAuthParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 2121, new Class[]{WechatAuthParams.class}, Void.TYPE);
            return;
        }
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(
                ServiceManager.getService(AccountDataManager.class).loginFrom(params.state, params.code),
                new Consumer<UserEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(UserEntity user) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, 2125, new Class[]{UserEntity.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, 2125, new Class[]{UserEntity.class}, Void.TYPE);
                            return;
                        }
                        // On success, loginState and the user go out together in one event with
                        // code 0.
                        messageBus.post(LoginResultEvent.successOf(loginState, user));
                    }
                },
                new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 2126, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 2126, new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // The error's response data is read as a LinkedTreeMap whose name and
                        // description values are cast to String; without such data the throwable
                        // is posted as a plain failure.
                        LinkedTreeMap responseData = (LinkedTreeMap) ResponseError.getResponseData(throwable);
                        if (responseData != null) {
                            String name = (String) responseData.get("name");
                            String description = (String) responseData.get("description");
                            // a "connect_switch" error shows the bound-account hint instead of the plain error
                            if ("connect_switch".equals(name)) {
                                showBoundHint(description);
                            } else {
                                showError(throwable);
                            }
                        } else {
                            showError(throwable);
                        }
                    }
                },
                disposables
        );

    }

    /**
     * Posts a failure event with code -1 whose message is throwable.getMessage(), which is null
     * when the throwable carries none.
     */
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 2122, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 2122, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        messageBus.post(LoginResultEvent.failureOf(loginState, throwable.getMessage()));
    }

    /**
     * Posts a cancel event with code -2 carrying loginState; the else branch keeps the body from
     * running once the patch path has handled the call.
     */
    public void onUserCancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2123, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2123, new Class[0], Void.TYPE);
        } else {
            messageBus.post(LoginResultEvent.cancelOf(loginState));
        }
    }

    /**
     * Shows the bound-account dialog instead of posting a LoginResultEvent. Both buttons close the
     * dialog and finish the activity, and the negative one first opens customer service.
     */
    public void showBoundHint(final String hint) {
        if (PatchProxy.isSupport(new Object[]{hint}, this, changeQuickRedirect, false, 2124, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hint}, this, changeQuickRedirect, false, 2124, new Class[]{String.class}, Void.TYPE);
            return;
        }
        final Activity activity = activityRef.get();
        // If activityRef no longer holds the activity, nothing is shown and no event is posted, so
        // this path gives the screen no result.
        if (activity == null) return;

        final CommonAlertDialog dialog = new CommonAlertDialog(activity);

        // A null or empty hint falls back to the generic bound-failure text; otherwise the trimmed
        // hint is formatted into account_bound_hint, so for example " abc " becomes abc.
        if (TextUtils.isEmpty(hint)) {
            dialog.setDetail(activity.getResources().getString(R.string.container_login_wechat_bound_fail));
        } else {
            dialog.setDetail(String.format(activity.getResources().getString(R.string.account_bound_hint), hint.trim()));
        }
        dialog.setNegativeButton(activity.getResources().getString(R.string.container_account_profile_feedback), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2127, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2127, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Customer service opens first, then the dialog closes and the activity finishes.
                RouterHelper.openCustomerService(activity, "account_bind", null, null, null);
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.setPositiveButton(activity.getResources().getString(R.string.confirm), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2128, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2128, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();
    }
}
