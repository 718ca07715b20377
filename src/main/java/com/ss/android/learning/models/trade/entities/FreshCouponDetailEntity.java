/*
 * Gson model of the new-user coupon response, holding coupon templates as raw JSON elements, a
 * description and a UI path. It adds helpers for debug output and display checks, and each helper
 * first lets a Robust hot patch take over.
 */
package com.ss.android.learning.models.trade.entities;

import com.bytedance.common.utility.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.DisplayItem;

import java.util.List;

/**
 * 新用户优惠券详情接口返回值封装类
 */
public class FreshCouponDetailEntity implements DisplayItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("coupon_templates")
    public List<JsonElement> couponTemplates;
    @SerializedName("fresh_coupon_description")
    public String freshCouponDescription;
    @SerializedName("ui_path")
    public String uiPath;

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8246, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8246, new Class[0], String.class);
        } else {
            // Null fields print as null inside the quotes, as in uiPath='null', so the output
            // cannot tell a missing value from the text null.
            return "FreshCouponDetailEntity{" +
                    "couponTemplates=" + couponTemplates +
                    ", freshCouponDescription='" + freshCouponDescription + '\'' +
                    ", uiPath='" + uiPath + '\'' +
                    '}';
        }
    }

    public boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8247, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8247, new Class[0], Boolean.TYPE);
        } else {
            // True when the JSON array held no elements; for example, "coupon_templates": [] gives
            // true. The description and UI path are not consulted.
            return couponTemplates.isEmpty();
        }
    }

    public boolean hasUiPath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8248, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8248, new Class[0], Boolean.TYPE);
        } else {
            // True when StringUtils.isEmpty reports uiPath as non-empty; freshCouponDescription
            // plays no part in the result.
            return !StringUtils.isEmpty(uiPath);
        }
    }
}
