/*
 * Declares the two settings endpoints as Retrofit-style calls. It fixes no host, so whoever builds
 * the client picks the base URL that each path resolves against.
 */
package com.ss.android.learning.models.setting.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.setting.entities.WechatPlanSettingEntity;

public interface ISettingApi {

    String HOST = "https://api.example";

    /**
     * Returns the raw body as text, which the caller must parse.
     */
    @GET("/service/settings/v2/")
    Call<String> fetchSetting(@Query("app") String appId);

    @GET("/learning/dynamic_settings/v1/wechat_plan/")
    Call<BaseResponse<WechatPlanSettingEntity>> fetchWechatPlanSetting();
}
