/*
 * Gson-mapped payload of IAccountApi.getActivateRewardList. It holds whether the activation
 * reminder is shown, a ui path, the activated day count and the reward list.
 */
package com.ss.android.learning.models.account.entities;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.utils.DisplayItem;

/**
 * 激活提醒实体
 */

public class ActivateRewardListEntity implements DisplayItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("display")
    private boolean display;
    @SerializedName("ui_path")
    private String uiPath;
    @SerializedName("activated_days")
    private long activatedDays;
    /**
     * Kept as a raw JsonElement, so the shape of the list's items is not fixed when the response
     * is parsed.
     */
    @SerializedName("list")
    private JsonElement activateRewardItems;

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public String getUiPath() {
        return uiPath;
    }

    public long getActivatedDays() {
        return activatedDays;
    }

    public void setActivatedDays(long activatedDays) {
        this.activatedDays = activatedDays;
    }
}
