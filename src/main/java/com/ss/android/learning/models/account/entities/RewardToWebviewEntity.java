/*
 * Mutable pair of a remind type and a JSON payload, filled through setRemindType and setData. Both
 * fields are public too, so a direct write skips the setters.
 */
package com.ss.android.learning.models.account.entities;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;

public class RewardToWebviewEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int remindType;
    public JsonElement data;

    public RewardToWebviewEntity() {
    }

    public void setRemindType(int type) {
        this.remindType = type;
    }

    public int getRemindType() {
        return this.remindType;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
