/*
 * One reward record read from JSON: the int type from type and the int amount from amount.
 */
package com.ss.android.learning.models.account.entities;

import com.google.gson.annotations.SerializedName;

public class RewardUnitEntity {

    /*金钱增多类型*/
    @SerializedName("type")
    public int rewardType;

    /*获取浮层的金钱*/
    @SerializedName("amount")
    public int rewardAmount;

}
