/*
 * Gson wrapper that reads the pending_coupons array into a list of coupon entities.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedPendingCouponListEntity  {



   @SerializedName("pending_coupons")
   public List<FeedPendingCouponEntity> list;

}
