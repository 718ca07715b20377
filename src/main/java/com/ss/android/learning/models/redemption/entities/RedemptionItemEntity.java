/*
 * Gson model of one redeemed item: a numeric goods type plus a detail block. The type constants
 * separate courses and books from membership goods.
 */
package com.ss.android.learning.models.redemption.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 兑换的项目的结构体
 */

public class RedemptionItemEntity {
    public static final int COURSE = 1; // 课程
    public static final int BOOK = 2;

    public static final int MONTH_VIP = 10; // 月会员
    public static final int HALF_YEAR_VIP = 11; // 半年会员
    public static final int YEAR_VIP = 12; // 年会员

    public static final int VARIABLE_VIP= 20;

    @SerializedName("redemption_goods_type")
    public int type;

    @SerializedName("redemption_goods_info")
    public RedemptionItemInfo info;

    @Override
    public String toString() {
        // When a Robust patch is registered for this method, the patch supplies the string and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8087, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8087, new Class[0], String.class);
        }
        return "RedemptionItemEntity{" +
                "Type=" + type +
                ", Info=" + info +
                '}';
    }

    /**
     * 是否是会员类的商品
     */
    public boolean isVipGoods(){
        // Any type other than 1 or 2 counts as membership, including unknown codes and 0 when the
        // key is missing. For example, type 20 gives true and type 2 gives false.
        return  type != COURSE && type != BOOK;
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}
