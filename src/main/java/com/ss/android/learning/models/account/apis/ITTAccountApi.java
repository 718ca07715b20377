/*
 * Retrofit declarations for the TT user endpoints: user info, logout, extra profile fields,
 * platform unbinding and the SSO callback. The interface also holds the string constants that
 * callers compare against. saveExtraUserInfo sends every map entry as a form field, so the map's
 * keys decide the request body.
 */
package com.ss.android.learning.models.account.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.learning.models.account.entities.TTUserEntity;
import com.ss.android.learning.models.account.responses.TTBaseResponse;

import java.util.Map;

public interface ITTAccountApi {

    String HOST = "https://api.example";

    //TT 用户信息接口
    @GET("/2/user/info/")
    Call<TTBaseResponse<TTUserEntity>> getUserInfo(@Query("abc") Boolean isPhototogel);

    /**
     * Typed as Call<String>, so the caller receives the response body as text instead of a parsed
     * TTBaseResponse. unbindPlatform works the same way.
     */
    @GET("/2/user/logout/")
    Call<String> logout();

    /**
     * 保存额外的信息
     *
     * @param params 包含性别，签名参数
     * @return
     */
    @FormUrlEncoded
    @POST("/user/profile/update_extra/")
    Call<TTBaseResponse<Object>> saveExtraUserInfo(@FieldMap Map<String, String> params);

    /**
     * ttSDK 里解绑授权
     *
     * @param platform
     * @return
     */
    @GET("/2/auth/logout/")
    Call<String> unbindPlatform(@Query("platform") String platform);

    String SSO_SWITCH_BIND = "api.example/2/auth/sso_switch_bind/";

    /**
     * 打通成功回调登录
     * @param platform 平台
     * @param code sdk拿到的授权code
     * @return
     */
    @GET("/2/auth/sso_callback/v2/")
    Call<TTBaseResponse<Map<String, Object>>> ssoCallback(@Query("platform") String platform, @Query("code") String code);

    /**
     * 标识weixin平台使用
     */
    String PLATFORM_NAME_WECAHT="weixin";
    /**
     * 打通接口返回的失败标识
     */
    String SSO_ERROR_CONNECT_SWITCH="connect_switch";


}
