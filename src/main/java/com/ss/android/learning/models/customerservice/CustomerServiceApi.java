/*
 * Declares one parameterless GET for the service user, relative to the client's base URL, whose
 * body is an IMUserEntity wrapped in BaseResponse.
 */
package com.ss.android.learning.models.customerservice;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.im.entities.IMUserEntity;

/**
 * Customer-service server calls.
 */
public interface CustomerServiceApi {
    @GET("/customer/app/api/user_info")
    Call<BaseResponse<IMUserEntity>> getUserInfo();
}
