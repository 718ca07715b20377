/*
 * Recharge option read by Gson: aid and amount by field name, and rechargeId from recharge_id.
 */
package com.ss.android.learning.models.account.entities;

import com.google.gson.annotations.SerializedName;

/**
 * 充值amount 条目 实体
 */

public class RechargeAmountItem {
   public Long aid;
   public Double amount;
   @SerializedName("recharge_id")
   public Long rechargeId;

}
