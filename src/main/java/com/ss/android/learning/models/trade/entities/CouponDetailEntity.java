/*
 * Gson model of the coupon popup response, holding the user's coupons as raw JSON, a UI path, a
 * type and a description.
 */
package com.ss.android.learning.models.trade.entities;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.utils.DisplayItem;

import java.util.List;

/**
 * 外团获取优惠券详情接口返回值封装类
 */
public class CouponDetailEntity implements DisplayItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("user_coupons")
    public List<JsonElement> useroupons;
    @SerializedName("ui_path")
    public String uiPath;
    /**
     * type and description have no SerializedName, so their JSON keys are the field names
     * themselves.
     */
    public int type;
    public String description;

    /**
     * 是否有明确的优惠券标签
     */
    public boolean showAlert() {
        // Any nonzero type counts, so type 2 gives true, while a missing type stays 0 and gives
        // false.
        return type != 0;
    }
}
