/*
 * Declares the three coupon endpoints relative to a base URL chosen by the caller: two GETs for
 * the popup and new-user coupon details, and a form-encoded POST that claims a coupon.
 */
package com.ss.android.learning.models.trade.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.trade.entities.CouponDetailEntity;
import com.ss.android.learning.models.trade.entities.FreshCouponDetailEntity;

/**
 * 优惠券api
 */
public interface ICoupon {

    /**
     * popup_test carries an int switch chosen by the caller; CouponDataManager sends 0 or 1.
     */
    @GET("/learning/trade/v1/coupon_popup/")
    Call<BaseResponse<CouponDetailEntity>> getCouponDetail(@Query("popup_test") int switchFlag);

    @GET("/learning/trade/v1/fresh_coupon_detail/")
    Call<BaseResponse<FreshCouponDetailEntity>> getFreshCouponDetail();

    @FormUrlEncoded
    @POST("/learning/trade/v1/coupon_receive/")
    Call<BaseResponse<Object>> receiveCoupon(@Field("coupon_template_id") String couponTemplateId);
}
