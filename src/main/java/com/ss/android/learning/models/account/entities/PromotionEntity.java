/*
 * Promotion record with a numeric type and a JSON info object. isPurchasedUserToVip is true only
 * when type is TYPE_PURCHASED_USER_TO_VIP, that is 1.
 */
package com.ss.android.learning.models.account.entities;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;

public class PromotionEntity {

    public static final int TYPE_PURCHASED_USER_TO_VIP = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public JsonObject info = new JsonObject();

    public boolean isPurchasedUserToVip() {
        return type == TYPE_PURCHASED_USER_TO_VIP;
    }
}
