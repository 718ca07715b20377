package com.ss.android.learning.models.account.entities;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * 弹框学时奖励金相关实体
 * 用于getRewardReminder和getFastIntegralReward接口获取Entity
 */

public class RewardAcquireEntity {
    /*获取学时奖励金，本次获得数量。*/
    @SerializedName("integral_amount")
    public int amount;
    /*获取学时奖励金，学时获取情况*/
    @SerializedName("learn_time_info")
    public JsonObject info;
}
