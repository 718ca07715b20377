/*
 * Gson payload of IAccountApi.getUpdateInfo. hasContentUpdate() is true only for the value 1, so
 * 0, 2 or an absent key all read as false.
 */
package com.ss.android.learning.models.account.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class PurchasedUpdateInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("has_content_update")
    public int hasContentUpdate;

    public boolean hasContentUpdate() {
        return hasContentUpdate == 1;
    }
}
