/*
 * Gson target for the WeChat plan settings payload, exposing two read-only flags mapped from
 * in_wechat_plan and is_new_user.
 */
package com.ss.android.learning.models.setting.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class WechatPlanSettingEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * If a key is absent from the JSON, its flag stays false.
     */
    @SerializedName("in_wechat_plan")
    private boolean isWechatPlan;

    @SerializedName("is_new_user")
    private boolean isNewUser;

    public boolean isWechatPlan() {
        return isWechatPlan;
    }

    public boolean isNewUser() {
        return isNewUser;
    }
}
