/*
 * Gson-mapped details of a VIP distribution activity. It holds the discount window, whose bounds
 * VipDistributionEntity.isDistributionEnable compares with the clock, and the reward amount that
 * VipDistributionHelper writes into the share title. It also carries a header url and text.
 */
package com.ss.android.learning.models.promotionactivity.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.DisplayItem;

public class VipDistributionInfoEntity implements DisplayItem {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Seconds since the epoch, as the caller multiplies it by 1000 before comparing with
     * currentTimeMillis; the start bound works the same way.
     */
    @SerializedName("end_discount_time")
    public long endDiscountTime;
    @SerializedName("start_discount_time")
    public long startDiscountTime;
    /**
     * Kept as text and inserted into the title verbatim. The empty default makes
     * getDistributionShareTitle return an empty title when the key is missing.
     */
    @SerializedName("distribution_reward_amount")
    public String distributionRewardAmount = "";
    @SerializedName("distribution_header_url")
    public String distributionHeaderUrl = "";
    @SerializedName("distribution_text")
    public String distributionText = "";

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8080, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8080, new Class[0], String.class);
        }
        return "VipDistributionInfoEntity{" +
                "endDiscountTime=" + endDiscountTime +
                ", startDiscountTime=" + startDiscountTime +
                ", distributionRewardAmount=" + distributionRewardAmount +
                ", distributionHeaderUrl='" + distributionHeaderUrl + '\'' +
                ", distributionText='" + distributionText + '\'' +
                '}';
    }
}
