/*
 * Gson-mapped model of one pending coupon in the feed. It has getters for the goods ids and a
 * goods-restriction test, plus viewSame, which decides whether two coupons show the same content.
 * The Robust PatchProxy guard at the top of viewSame lets a loaded hot patch answer instead of the
 * body; with no patch, the plain field comparison runs.
 */
package com.ss.android.learning.models.index.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedPendingCouponEntity {
    /**
     * These are the two values status takes. viewSame compares status, so a coupon that moves from
     * 1 to 2 no longer counts as the same.
     */
    public static final int STATUS_RECEIVED = 2;
    public static final int STATUS_NOT_RECEIVED = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;

    public String name;

    public String description;

    @SerializedName("specified_goods_ids")
    public String specifiedGoodsIds;

    public int way;

    public int amount;

    public long valid_time;

    public long end_time;

    @SerializedName("goods_rule_text")
    public String goodsRuleText;

    @SerializedName("amount_rule_text")
    public String amountRuleText;

    @SerializedName("only_goods_type")
    public int onlyGoodsType;

    @SerializedName("amount_rule")
    public int amountRule;

    public int status;

    @SerializedName("goods_rule")
    public int goodsRule;

    public long expire_time;

    @SerializedName("display_text")
    public String displayText;


    public String getGoodsId() {
        return specifiedGoodsIds;
    }


    public boolean isOnlyGoods() {
        // True only when onlyGoodsType is 1, 2, 3 or 4. A value of 0, a negative value or anything
        // above 4 gives false.
        return onlyGoodsType == 2 || onlyGoodsType == 1 || onlyGoodsType == 3 || onlyGoodsType == 4;
    }

    public boolean viewSame(Object o){
        if(PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 8061, new Class[]{Object.class}, Boolean.TYPE)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 8061, new Class[]{Object.class}, Boolean.TYPE);
        }
        // Only shown fields are compared: id, way, amount, valid_time, end_time, expire_time,
        // onlyGoodsType and amountRule are ignored. So two coupons that differ only in amount
        // still match.
        if (this == o) return true;
        // The getClass test means a subclass instance never matches, even when its fields are
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        FeedPendingCouponEntity that = (FeedPendingCouponEntity) o;

        if (goodsRule != that.goodsRule) return false;
        if (status != that.status) return false;
        // TextUtils.equals treats two nulls as equal but null and "" as different.
        if (!TextUtils.equals(name, that.name)) return false;
        if (!TextUtils.equals(description, that.description)) return false;
        if (!TextUtils.equals(goodsRuleText, that.goodsRuleText)) return false;
        if (!TextUtils.equals(specifiedGoodsIds, that.specifiedGoodsIds)) return false;
        if (!TextUtils.equals(amountRuleText, that.amountRuleText)) return false;
        return TextUtils.equals(displayText, that.displayText);
    }

}
