/*
 * Carries discount and price details that Gson fills from JSON and exposes through getters.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class DiscountInfoEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Integer.MIN_VALUE stays in place when the JSON lacks the key, so an absent price can be told
     * apart from a real 0.
     */
    @SerializedName("display_price")
    public int displayPrice = Integer.MIN_VALUE;

    @SerializedName("vip_discount_price")
    public int vipDiscountPrice = Integer.MIN_VALUE;

    @SerializedName("discount_price")
    public int discountPrice = Integer.MIN_VALUE;

    /**
     * Has no default, so it is null when the key is missing.
     */
    @SerializedName("discount_text")
    public String discountText;

    /**
     * Time fields default to 0 when absent; their unit is whatever the server sends.
     */
    @SerializedName("start_discount_time")
    public long startDiscountTime;

    @SerializedName("end_discount_time")
    public long endDiscountTime;

    @SerializedName("countdown_discount_time")
    public long countdownDiscountTime;

    @SerializedName("vip_buy_text")
    public String vipBuyText;

    @SerializedName("vip_free_flag")
    public int vipFreeFlag;

    /**
     * Getters return the raw fields, so a price getter can return the Integer.MIN_VALUE default.
     */
    public int getVipDiscountPrice() {
        return vipDiscountPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountText() {
        return discountText;
    }

    public long getStartDiscountTime() {
        return startDiscountTime;
    }

    public long getEndDiscountTime() {
        return endDiscountTime;
    }

    public long getCountdownDiscountTime() {
        return countdownDiscountTime;
    }

    public String getVipBuyText() {
        return vipBuyText;
    }

    public int getVipFreeFlag() {
        return vipFreeFlag;
    }
}
