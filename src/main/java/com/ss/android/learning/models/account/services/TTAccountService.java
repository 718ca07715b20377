/*
 * Wraps the account HTTP interfaces as RxJava Observables for auth codes, phone or email login,
 * password reset and change, mobile binding and unbinding, user info, SSO callback, logout and
 * platform unbinding. Each public method first offers its call to PatchProxy. If no redirect takes
 * it, the method builds an interface through getSecurityApi or getApi and hands the resulting call
 * to Request.instance(). requestData yields the typed payload, while callToObservable yields the
 * raw SsResponse. ResponseError failures on the auth-code path and on login and resetPwd are
 * reworked before being emitted again, and the only instance state is the shared login error
 * handler.
 */
package com.ss.android.learning.models.account.services;

import com.bytedance.article.common.utility.StringUtils;
import com.bytedance.retrofit2.SsResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.account.apis.ITTAccountApi;
import com.ss.android.learning.models.account.apis.ITTAccountSecurityApi;
import com.ss.android.learning.models.account.entities.TTUserEntity;
import com.ss.android.learning.models.account.responses.AccountBaseResponse;
import com.ss.android.learning.models.account.responses.AuthCodeResponse;
import com.ss.android.learning.models.account.responses.TTBaseResponse;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

import org.json.JSONObject;

/**
 * Holds no per-request state, so one instance can serve any number of calls. The only instance
 * field is onLoginErrorResumeNext, which is built with the object.
 */
public class TTAccountService {
    /**
     * These are the values login accepts for loginType. Each one picks an endpoint path and
     * decides which request slots receive phone and pwdOrAuthCode.
     */
    public static final int LOGIN_TYPE_AUTH_CODE = 0;
    public static final int LOGIN_TYPE_PWD = 1;
    public static final int LOGIN_TYPE_EMAIL = 2;
    /**
     * Every PatchProxy.isSupport check in this class reads this static hook. When a redirect is
     * installed, accessDispatch runs instead of the method body and receives the boxed arguments,
     * the method's numeric key and its parameter and return types. Each anonymous class below
     * declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ITTAccountSecurityApi getSecurityApi() {
        // Both interface getters ask Request for the client bound to the interface's HOST and call
        // create on every invocation. Nothing is cached in this class.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7562, new Class[0],
                ITTAccountSecurityApi.class)) {
            return (ITTAccountSecurityApi) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false, 7562,
                            new Class[0], ITTAccountSecurityApi.class);
        }
        return Request.instance().getClient(ITTAccountSecurityApi.HOST).create(ITTAccountSecurityApi.class);
    }

    public ITTAccountApi getApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7563, new Class[0], ITTAccountApi.class)) {
            return (ITTAccountApi) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false, 7563, new Class[0], ITTAccountApi.class);
        }
        return Request.instance().getClient(ITTAccountApi.HOST).create(ITTAccountApi.class);
    }

    /**
     * 请求手机验证码，返回可重试的等待时间
     */
    public Observable<Double> requestAuthCode(String phone, int authType, String ticket, boolean isForeign) {
        // The boolean reaches PatchProxy as a Byte of 1 or 0, while the declared parameter type
        // stays Boolean.TYPE. Keep that pairing if parameters are added.
        if (PatchProxy.isSupport(new Object[]{phone, new Integer(authType), ticket, new Byte(isForeign ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7564, new Class[]{String.class, Integer.TYPE, String.class, Boolean.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{phone, new Integer(authType), ticket, new Byte(isForeign ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7564, new Class[]{String.class, Integer.TYPE, String.class, Boolean.TYPE}, Observable.class);
        } else {
            // authType is sent as its decimal string, so 24 becomes "24" before encoding.
            // String.valueOf turns a null phone into the text "null" instead of failing here.
            return Request.instance().requestData(getSecurityApi().requestAuthCode(
                    StringUtils.encode(String.valueOf(phone)),
                    StringUtils.encode(String.valueOf(authType)),
                    "1",
                    StringUtils.encode(isForeign ? "" : ""),
                    ticket
            )).map(new Function<AuthCodeResponse, Double>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public Double apply(AuthCodeResponse t) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 7578, new Class[]{AuthCodeResponse.class}, Double.class)) {
                        return (Double) PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, 7578, new Class[]{AuthCodeResponse.class}, Double.class);
                    } else {
                        // On success only the retry wait time reaches the subscriber, and the rest
                        // of AuthCodeResponse is dropped.
                        return t.retryTime;
                    }
                }
            }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Double>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public ObservableSource<? extends Double> apply(Throwable throwable) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 7577, new Class[]{Throwable.class}, ObservableSource.class)) {
                        return (ObservableSource) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 7577, new Class[]{Throwable.class}, ObservableSource.class);
                    } else if (!(throwable instanceof ResponseError)) {
                        return Observable.error(throwable);
                    } else {
                        ResponseError responseError = (ResponseError) throwable;
                        TTBaseResponse<AuthCodeResponse> response = (TTBaseResponse<AuthCodeResponse>) responseError.getResponse();
                        AuthCodeResponse data = response.getData();
                        // When the payload carries no error code of its own, the envelope's code
                        // is copied into it in place. For example, data.errorCode 0 with
                        // response.code 1105 becomes 1105. The same ResponseError instance is then
                        // emitted again, so subscribers reading its response data see the copied
                        // value.
                        if (data.errorCode == 0) {
                            data.errorCode = response.code;
                        }
                        return Observable.error(responseError);
                    }
                }
            });
        }
    }

    /**
     * 按 isRegister 选择验证码类型后请求验证码
     */
    public Observable<Double> requestAuthCode(String phone, Boolean isRegister, String ticket) {
        if (PatchProxy.isSupport(new Object[]{phone, isRegister, ticket}, this, changeQuickRedirect, false, 7565, new Class[]{String.class, Boolean.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{phone, isRegister, ticket}, this, changeQuickRedirect, false, 7565, new Class[]{String.class, Boolean.class, String.class}, Observable.class);
        } else {
            // Unboxing makes a null isRegister throw NullPointerException here. true selects type
            // 24 and false selects 25, and isForeign is always false.
            return requestAuthCode(phone, isRegister ? 24 : 25, ticket, false);
        }
    }

    public Observable<Double> requestBindAuthCode(String phone, String ticket, boolean isForeign) {
        if (PatchProxy.isSupport(new Object[]{phone, ticket, new Byte(isForeign ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7566, new Class[]{String.class, String.class, Boolean.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{phone, ticket, new Byte(isForeign ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7566, new Class[]{String.class, String.class, Boolean.TYPE}, Observable.class);
        } else {
            // Same request as above with the fixed type 8, forwarding isForeign unchanged.
            return requestAuthCode(phone, 8, ticket, isForeign);
        }
    }

    // 用服务端返回的错误描述替换登录失败时的异常信息
    private Function<Throwable, ObservableSource<? extends TTUserEntity>> onLoginErrorResumeNext = new Function<Throwable, ObservableSource<? extends TTUserEntity>>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Shared by login and resetPwd. Only a ResponseError whose payload is an
        // AccountBaseResponse is rewrapped: the new error takes description as its message but
        // keeps the original response and cause, so getResponse still returns the server data. Any
        // other payload type gets the original error back.
        public ObservableSource<? extends TTUserEntity> apply(Throwable throwable) throws Exception {
            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 7581, new Class[]{Throwable.class}, ObservableSource.class)) {
                return (ObservableSource) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 7581, new Class[]{Throwable.class}, ObservableSource.class);
            } else if (!(throwable instanceof ResponseError)) {
                return Observable.error(throwable);
            } else {
                ResponseError responseError = (ResponseError) throwable;
                Object data = responseError.getResponse().getData();
                if (data instanceof AccountBaseResponse) {
                    AccountBaseResponse accountBaseResponse = (AccountBaseResponse) data;
                    return Observable
                            .error(new ResponseError(accountBaseResponse.description, responseError.getResponse(), responseError.getCause()));
                }
                return Observable.error(responseError);
            }
        }
    };

    /***
     * 手机号/邮箱登陆
     */
    public Observable<TTUserEntity> login(String phone, String pwdOrAuthCode, int loginType) {
        if (PatchProxy.isSupport(new Object[]{phone, pwdOrAuthCode, new Integer(loginType)}, this, changeQuickRedirect, false, 7567, new Class[]{String.class, String.class, Integer.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{phone, pwdOrAuthCode, new Integer(loginType)}, this, changeQuickRedirect, false, 7567, new Class[]{String.class, String.class, Integer.TYPE}, Observable.class);
        }
        String url = null;
        // An unknown loginType leaves url null and ends in the "invalid url" error below, so no
        // request is made. For example, loginType 3 never reaches the network.
        switch (loginType) {
            case LOGIN_TYPE_AUTH_CODE:
                url = "/user/mobile/quick_login/";
                break;
            case LOGIN_TYPE_PWD:
                url = "/user/mobile/login/v2/";
                break;
            case LOGIN_TYPE_EMAIL:
                url = "/user/auth/email_login/";
                break;
        }
        if (url != null) {
            // For EMAIL the phone argument goes into the slot after the phone slot, and the phone
            // slot is null. pwdOrAuthCode fills the fourth slot only for AUTH_CODE and the fifth
            // slot for the other two types. So exactly one of each pair is non-null.
            return Request.instance().requestData(getSecurityApi().login(
                    url,
                    loginType == LOGIN_TYPE_EMAIL ? null : StringUtils.encode(phone),
                    loginType == LOGIN_TYPE_EMAIL ? StringUtils.encode(phone) : null,
                    loginType == LOGIN_TYPE_AUTH_CODE ? StringUtils.encode(pwdOrAuthCode) : null,
                    loginType != LOGIN_TYPE_AUTH_CODE ? StringUtils.encode(pwdOrAuthCode) : null,
                    "1")).onErrorResumeNext(onLoginErrorResumeNext);
        }
        // The error is returned as an Observable instead of thrown, so callers handle it in
        // onError just like a server failure.
        return Observable.error(new Throwable("invalid url"));
    }

    /***
     * 重置密码
     */
    public Observable<TTUserEntity> resetPwd(String phone, String pwd1, String token) {
        if (PatchProxy.isSupport(new Object[]{phone, pwd1, token}, this, changeQuickRedirect, false, 7568, new Class[]{String.class, String.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{phone, pwd1, token}, this, changeQuickRedirect, false, 7568, new Class[]{String.class, String.class, String.class}, Observable.class);
        }
        // Uses the login error handler, so a failed reset surfaces the server description as the
        // error message. All three arguments are encoded.
        return Request.instance().requestData(getSecurityApi().resetPwd(
                StringUtils.encode(phone),
                StringUtils.encode(pwd1),
                StringUtils.encode(token),
                "1"
        )).onErrorResumeNext(onLoginErrorResumeNext);
    }

    /***
     * 绑定手机号
     */
    public Observable<AccountBaseResponse> bindMobile(String phone, String code, String ticket, boolean isForeign) {
        if (PatchProxy.isSupport(new Object[]{phone, code, ticket, new Byte(isForeign ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7569, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{phone, code, ticket, new Byte(isForeign ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7569, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Observable.class);
        }
        // There is no error handler here, so a ResponseError reaches the subscriber with its
        // original message.
        return Request.instance().requestData(getSecurityApi().bindMobile(StringUtils.encode(phone),
                StringUtils.encode(code),
                StringUtils.encode(ticket),
                StringUtils.encode(isForeign ? "" : ""),
                "1"));
    }

    public Observable<Object> changePwd(String oldPwd, String newPwd) {
        if (PatchProxy.isSupport(new Object[]{oldPwd, newPwd}, this, changeQuickRedirect, false, 7570, new Class[]{String.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{oldPwd, newPwd}, this, changeQuickRedirect, false, 7570, new Class[]{String.class, String.class}, Observable.class);
        }
        // The third argument is always the encoded empty string. Errors pass through without
        // rewrapping.
        return Request.instance().requestData(getSecurityApi().changePwd(StringUtils.encode(oldPwd),
                StringUtils.encode(newPwd),
                StringUtils.encode("")
        ));
    }

    public Observable<TTUserEntity> getUserInfo(Boolean isSendPwd) {
        if (PatchProxy.isSupport(new Object[]{isSendPwd}, this, changeQuickRedirect, false, 7571, new Class[]{Boolean.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{isSendPwd}, this, changeQuickRedirect, false, 7571, new Class[]{Boolean.class}, Observable.class);
        }
        // Unlike the security calls, this goes through getApi and passes isSendPwd as given,
        // without encoding.
        return Request.instance().requestData(getApi().getUserInfo(isSendPwd));
    }

    public Observable<TTUserEntity> ssoCallback(String data, String immediatelyLogin) {
        if (PatchProxy.isSupport(new Object[]{data, immediatelyLogin}, this, changeQuickRedirect, false, 7572, new Class[]{String.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{data, immediatelyLogin}, this, changeQuickRedirect, false, 7572, new Class[]{String.class, String.class}, Observable.class);
        }
        return Request.instance().requestData(getApi().ssoCallback(data, immediatelyLogin))
                .map(new Function<Map<String, Object>, TTUserEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public TTUserEntity apply(Map<String, Object> responseData) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, 7579, new Class[]{Map.class}, TTUserEntity.class)) {
                            return (TTUserEntity) PatchProxy.accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, 7579, new Class[]{Map.class}, TTUserEntity.class);
                        } else {
                            // The payload map becomes a TTUserEntity by a round trip through a
                            // JSON string with JsonUtils. This reuses JsonUtils' field mapping
                            // instead of reading map keys by hand.
                            return JsonUtils.fromJson(JsonUtils.toJson(responseData), TTUserEntity.class);
                        }
                    }
                });
    }

    public Observable<AccountBaseResponse> refreshAuthCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7573, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7573, new Class[0], Observable.class);
        }
        // Uses the fixed type 24, the same value requestAuthCode sends when isRegister is true.
        return Request.instance().requestData(getSecurityApi().refreshAuthCode(24));
    }

    public Observable<AccountBaseResponse> logout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7574, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7574, new Class[0], Observable.class);
        }
        // Uses callToObservable and parses the body itself, so the result is built from the raw
        // JSON text rather than from a typed payload.
        return Request.instance().callToObservable(getApi().logout()).map(new Function<SsResponse<String>, AccountBaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public AccountBaseResponse apply(SsResponse<String> stringSsResponse) throws Exception {
                if (PatchProxy.isSupport(new Object[]{stringSsResponse}, this, changeQuickRedirect, false, 7580, new Class[]{SsResponse.class}, AccountBaseResponse.class)) {
                    return (AccountBaseResponse) PatchProxy.accessDispatch(new Object[]{stringSsResponse}, this, changeQuickRedirect, false, 7580, new Class[]{SsResponse.class}, AccountBaseResponse.class);
                } else {
                    JSONObject object = new JSONObject(stringSsResponse.body());
                    AccountBaseResponse result = new AccountBaseResponse();
                    // getString throws JSONException when message is missing, which fails the
                    // stream. A malformed body fails the same way at the JSONObject constructor.
                    String message = object.getString("message");
                    if ("success".equals(message)) {
                        result.errorCode = 0;
                    } else {
                        // Any message other than "success" gives -1, unless a data object exists;
                        // then its error_code and description replace it. optInt gives 0 and
                        // optString gives "" for missing keys. For example,
                        // {"message":"error","data":{"error_code":5}} gives errorCode 5 and
                        // description "". {"message":"error"} gives -1 with description unset.
                        JSONObject errorData = object.optJSONObject("data");
                        result.errorCode = -1;
                        if (errorData != null) {
                            result.errorCode = errorData.optInt("error_code");
                            result.description = errorData.optString("description");
                        }
                    }
                    return result;
                }
            }
        });
    }

    public Observable<SsResponse<String>> unbindMobile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7575, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7575, new Class[0], Observable.class);
        }
        // Returns the raw SsResponse and leaves status and body checks to the caller. The argument
        // is the literal "noop".
        return Request.instance().callToObservable(getSecurityApi().unbindMobile("noop"));
    }

    public Observable<SsResponse<String>> unbindPlatform(String platform) {
        if (PatchProxy.isSupport(new Object[]{platform}, this, changeQuickRedirect, false, 7576, new Class[]{String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{platform}, this, changeQuickRedirect, false, 7576, new Class[]{String.class}, Observable.class);
        }
        // platform is passed unencoded, and the raw response is returned as in unbindMobile.
        return Request.instance().callToObservable(getApi().unbindPlatform(platform));
    }
}
