/*
 * Gson-mapped server answer telling whether a VIP distribution activity exists, together with its
 * details. isDistributionEnable combines the flag with the activity's time window checked against
 * the device clock.
 */
package com.ss.android.learning.models.promotionactivity.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipDistributionEntity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("has_activity")
    public boolean hasActivity;
    /**
     * Initialised so that isDistributionEnable and the helper can read fields when the key is
     * absent; the times then stay 0 and the window is never open.
     */
    @SerializedName("activity_info")
    public VipDistributionInfoEntity activityInfo = new VipDistributionInfoEntity();

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8078, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8078, new Class[0], String.class);
        }
        return "VipDistributionEntity{" +
                "hasActivity=" + hasActivity +
                ", activityInfo=" + activityInfo +
                '}';
    }

    public boolean isDistributionEnable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8079, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8079, new Class[0], Boolean.TYPE);
        }
        if (!hasActivity) {
            return false;
        }
        long current = System.currentTimeMillis();
        // The server times are seconds, scaled to milliseconds, and both bounds are exclusive:
        // start 1000 and end 2000 give true only for clock values strictly between 1000000 and
        // 2000000.
        return current > (activityInfo.startDiscountTime * 1000L)
                && current < (activityInfo.endDiscountTime * 1000L);
    }
}
