/*
 * Declares the one GET endpoint for the VIP distribution activity, whose BaseResponse-wrapped
 * entity PromotionActivityDataManager turns into a plain entity stream through
 * Request.requestData.
 */
package com.ss.android.learning.models.promotionactivity.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.promotionactivity.entities.VipDistributionEntity;

public interface IPromotionActivity {
    @GET("/learning/activity/v1/get_vip_distribution_activity/")
    Call<BaseResponse<VipDistributionEntity>> getVipDistributionActivity();
}
