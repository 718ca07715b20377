/*
 * Retrofit declarations for phone, email and password sign-in, verification codes, password
 * changes and mobile binding. login takes its path through @Url, so one method serves
 * URL_LOGIN_WITH_AUTH_CODE, URL_LOGIN_WITH_PWD and URL_LOGIN_WITH_EMAIL. Retrofit resolves these
 * slash-prefixed paths against the service's base url and drops any @Field whose value is null.
 * For example, a code login that passes null email and password sends only mobile, code and
 * mix_mode. unbindMobile carries a noop field because Retrofit rejects a form-encoded method with
 * no @Field.
 */
package com.ss.android.learning.models.account.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;
import com.ss.android.learning.models.account.entities.TTUserEntity;
import com.ss.android.learning.models.account.responses.AccountBaseResponse;
import com.ss.android.learning.models.account.responses.AuthCodeResponse;
import com.ss.android.learning.models.account.responses.TTBaseResponse;

public interface ITTAccountSecurityApi {

    /**
     * These codes are ints, but the type field of requestAuthCode is a String, so callers must
     * convert them first. refreshAuthCode takes an int directly.
     */
    int AUTH_CODE_TYPE_BIND = 8;
    int AUTH_CODE_TYPE_QUICK_LOGIN = 24;
    int AUTH_CODE_TYPE_QUICK_LOGIN_RETRY = 25;


    String HOST = "https://secure-api.example";
    /**
     * 验证码登录
     */
    String URL_LOGIN_WITH_AUTH_CODE = "/user/mobile/quick_login/";
    /**
     * 密码登录
     */
    String URL_LOGIN_WITH_PWD = "/user/mobile/login/v2/";
    /**
     * 邮箱登录
     */
    String URL_LOGIN_WITH_EMAIL = "/user/auth/email_login/";


    /**
     * 登录，url 为登录方式对应的接口路径
     *
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<TTBaseResponse<TTUserEntity>> login(@Url String url, @Field("mobile") String mobile,
                                             @Field("email") String email,
                                             @Field("code") String code,
                                             @Field("password") String password,
                                             @Field("mix_mode") String mixMode);


    /**
     * 获取短信验证码域名使用security
     *  @param mobile
     * @param type
     * @param mix_mode
     * @param unbind_exist
     * @param captcha
     */
    @FormUrlEncoded
    @POST("/user/mobile/send_code/v2/")
    Call<TTBaseResponse<AuthCodeResponse>> requestAuthCode(@Field("mobile") String mobile, @Field("type") String type,
                                                           @Field("mix_mode") String mix_mode,
                                                           @Field("unbind_exist") String unbind_exist, @Field("captcha") String captcha);

    /**
     * 重置密码接口
     */
    @FormUrlEncoded
    @POST("/user/mobile/reset_password/")
    Call<TTBaseResponse<TTUserEntity>> resetPwd(@Field("mobile") String mobile, @Field("password") String newPwd,
                                                @Field("code") String code,
                                                @Field("mix_mode") String mixMode);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/user/mobile/change_password/")
    Call<TTBaseResponse<Object>> changePwd(@Field("password") String newPwd, @Field("code") String code,
                                           @Field("mix_mode") String mixMode);

    /**
     * 刷新验证码
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/user/refresh_captcha/")
    Call<TTBaseResponse<AccountBaseResponse>> refreshAuthCode(@Field("type") int type);


    /**
     * Sends mobile, password, code, unbind_exist and mix_mode as form fields. As with login, any
     * null argument is left out of the body, so a call without a password posts only the remaining
     * fields.
     */
    @FormUrlEncoded
    @POST("/user/mobile/bind_mobile/v2/")
    Call<TTBaseResponse<AccountBaseResponse>> bindMobile(@Field("mobile") String mobile,
                                                         @Field("password") String password,
                                                         @Field("code") String code,
                                                         @Field("unbind_exist") String unbind_exist,
                                                         @Field("mix_mode") String mix_mode);
    /**
     * 解除手机绑定
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/user/mobile/unbind_mobile/")
    Call<String> unbindMobile(@Field("noop") String noop);
}
