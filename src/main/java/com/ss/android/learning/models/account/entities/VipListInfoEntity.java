/*
 * Holds the VIP membership list data that Gson fills from JSON, with the sellable VIP goods as a
 * list of nested beans. Besides plain accessors, getFirstMonthPrice picks one first-month price
 * from the goods list. It takes goods id 1004 when that id is present, otherwise the first entry,
 * and returns Integer.MIN_VALUE when there is nothing to pick from.
 */
package com.ss.android.learning.models.account.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class VipListInfoEntity {
    /**
     * Holds the same value as the literal 1004 that getFirstMonthPrice compares against, so if one
     * changes the other must match.
     */
    private static final int SIGN_AGREEMENT_GOODS_ID = 1004;

    /**
     * If a patch is set here, PatchProxy sends getFirstMonthPrice to it instead of running the
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("agreement_status")
    private int agreementStatus;
    @SerializedName("pay_way")
    private int payWay;
    @SerializedName("total_save")
    private int totalSave;
    @SerializedName("total_vip_user_count")
    private int totalVipUserCount;
    @SerializedName("vip_goods_list")
    private List<VipGoodsListBean> vipGoodsList;

    /**
     * One purchasable VIP item as sent by the server; prices and durations are kept as the raw
     * integers from the JSON, with no unit conversion.
     */
    public static class VipGoodsListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("aid")
        private String aid;
        @SerializedName("apple_store_audit_switch")
        private boolean appleStoreAuditSwitch;
        @SerializedName("display_price")
        private int displayPrice;
        @SerializedName("duration")
        private int duration;
        @SerializedName("duration_in_day")
        private int durationInDay;
        /**
         * Has no getter or setter; only the outer class reads it, directly, in getFirstMonthPrice.
         */
        @SerializedName("first_month_price")
        private int firstMonthPrice;
        @SerializedName("free_duration")
        private int freeDuration;
        @SerializedName("free_duration_in_day")
        private int freeDurationInDay;
        @SerializedName("goods_id")
        private int goodsId;
        @SerializedName("has_coupon")
        private boolean hasCoupon;
        @SerializedName("is_can_purchase")
        private boolean isCanPurchase;
        @SerializedName("marketing_text")
        private String marketingText;
        @SerializedName("need_sign_agreement")
        private boolean needSignAgreement;
        @SerializedName("price")
        private int price;
        @SerializedName("recommend")
        private boolean recommend;

        public int getFreeDuration() {
            return this.freeDuration;
        }

        public void setFreeDuration(int freeDuration) {
            this.freeDuration = freeDuration;
        }

        public int getFreeDurationInDay() {
            return this.freeDurationInDay;
        }

        public void setFreeDurationInDay(int freeDurationInDay) {
            this.freeDurationInDay = freeDurationInDay;
        }

        public boolean isHasCoupon() {
            return this.hasCoupon;
        }

        public void setHasCoupon(boolean hasCoupon) {
            this.hasCoupon = hasCoupon;
        }

        public boolean isAppleStoreAuditSwitch() {
            return this.appleStoreAuditSwitch;
        }

        public void setAppleStoreAuditSwitch(boolean appleStoreAuditSwitch) {
            this.appleStoreAuditSwitch = appleStoreAuditSwitch;
        }

        public int getDisplayPrice() {
            return this.displayPrice;
        }

        public void setDisplayPrice(int displayPrice) {
            this.displayPrice = displayPrice;
        }

        public int getPrice() {
            return this.price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getDuration() {
            return this.duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public boolean isIsCanPurchase() {
            return this.isCanPurchase;
        }

        public void setIsCanPurchase(boolean isCanPurchase) {
            this.isCanPurchase = isCanPurchase;
        }

        public String getMarketingText() {
            return this.marketingText;
        }

        public void setMarketingText(String marketingText) {
            this.marketingText = marketingText;
        }

        public int getGoodsId() {
            return this.goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getDurationInDay() {
            return this.durationInDay;
        }

        public void setDurationInDay(int durationInDay) {
            this.durationInDay = durationInDay;
        }

        public boolean isNeedSignAgreement() {
            return this.needSignAgreement;
        }

        public void setNeedSignAgreement(boolean needSignAgreement) {
            this.needSignAgreement = needSignAgreement;
        }

        public boolean isRecommend() {
            return this.recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        public String getAid() {
            return this.aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }
    }

    public int getAgreementStatus() {
        return this.agreementStatus;
    }

    public void setAgreementStatus(int agreementStatus) {
        this.agreementStatus = agreementStatus;
    }

    public int getPayWay() {
        return this.payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public int getTotalSave() {
        return this.totalSave;
    }

    public void setTotalSave(int totalSave) {
        this.totalSave = totalSave;
    }

    public List<VipGoodsListBean> getVipGoodsList() {
        return this.vipGoodsList;
    }

    public void setVipGoodsList(List<VipGoodsListBean> vipGoodsList) {
        this.vipGoodsList = vipGoodsList;
    }

    public int getTotalVipUserCount() {
        return this.totalVipUserCount;
    }

    public void setTotalVipUserCount(int totalVipUserCount) {
        this.totalVipUserCount = totalVipUserCount;
    }

    /**
     * Returns the first-month price of the item whose goodsId is 1004, or of the first item if
     * none has that id; for example, with items {1001, 9} and {1004, 6} it returns 6, and with
     * only {1001, 9} it returns 9.
     */
    public int getFirstMonthPrice() {
        // If changeQuickRedirect holds a patch for this method, the patch's result is unboxed and
        // returned in place of the body below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7548, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7548, new Class[0], Integer.TYPE);
        }
        List<VipGoodsListBean> list = this.vipGoodsList;
        // With a null or empty list there is no item to read, so Integer.MIN_VALUE is returned as
        // a sentinel that callers must check before showing it as a price.
        if (list == null || list.isEmpty()) {
            return Integer.MIN_VALUE;
        }
        // Prefer the price of the goods that needs a signed agreement, else the first entry's
        for (VipGoodsListBean bean : this.vipGoodsList) {
            // The loop stops at the first match, so if several items share goodsId 1004 only the
            // earliest one's price is used.
            if (bean.goodsId == 1004) {
                return bean.firstMonthPrice;
            }
        }
        // The list was checked as non-empty above, so get(0) cannot throw here.
        return this.vipGoodsList.get(0).firstMonthPrice;
    }
}
