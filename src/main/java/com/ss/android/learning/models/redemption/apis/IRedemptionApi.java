/*
 * Declares the redeem endpoint. HOST is read once from DomainConfig when the interface loads, and
 * callers build their client on that base URL.
 */
package com.ss.android.learning.models.redemption.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.redemption.entities.RedemptionItemEntity;

/**
 * 兑换相关api
 */

public interface IRedemptionApi {
    String HOST = DomainConfig.getBaseUrl();

    /**
     * Sends the code as a form-encoded field. The redeemed item comes back wrapped in a
     * BaseResponse.
     */
    @POST("/learning/trade/v1/redeem/")
    @FormUrlEncoded
    Call<BaseResponse<RedemptionItemEntity>> redeem(@Field("code") String code);
}
