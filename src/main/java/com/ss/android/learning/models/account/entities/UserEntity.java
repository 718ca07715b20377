/*
 * Gson-mapped user profile holding identity, learning totals, balances, VIP state, coupons and
 * promotions. hasBindMobile and notBindMobile test mobile. isVipValid and isVipExpired compare
 * vipExpireTime, which is in seconds, with the current time in milliseconds. getTotalLearnHours
 * divides totalLearnTimes by 60. Every helper except getTotalLearnHours first lets PatchProxy take
 * the call.
 */
package com.ss.android.learning.models.account.entities;

import com.bytedance.common.utility.k;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.DisplayItem;

import java.util.ArrayList;
import java.util.List;

public class UserEntity implements DisplayItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * id is filled from a key named id, while userId below comes from user_id; the two are
     * separate fields.
     */
    public long id;
    public String description;
    public String name;
    public int gender;
    @SerializedName("mobile")
    public String mobile; // 绑定的手机号

    @SerializedName("total_learn_times")
    public int totalLearnTimes;   // 总学习时长
    @SerializedName("total_learn_album_count")
    public int totalLearnAlbumCount;  // 总共学习完的精品课数量
    public int balance;   //余额
    @SerializedName("reward_amount")
    public int rewardAmount;
    @SerializedName("reward_balance_amount")
    public int rewardBalanceAmount; // 学习奖励金

    /**
     * Held in seconds, so the VIP checks below multiply it by 1000 before comparing it with
     * System.currentTimeMillis().
     */
    @SerializedName("vip_expire_time")
    public long vipExpireTime; // vip 过期时间，秒
    @SerializedName("is_vip")
    public boolean isVip;   //是否是vip
    @SerializedName("has_challenge")
    public boolean hasChallenge;   //是否参与了打卡
    @SerializedName("invite_code")
    public String inviteCode;       //用户邀请码
    @SerializedName("avatar_url")
    public String avatarUrl; //头像
    @SerializedName("bg_color")
    public String bgColor;
    @SerializedName("user_id")
    public long userId;       //用户id
    @SerializedName("has_signed_agreement")
    public boolean hasSignedAgreement;
    @SerializedName("persist_days")
    public int persistDays;
    @SerializedName("total_purchase_amount")
    public double totalPurchaseAmount;
    @SerializedName("total_recharge_amount")
    public double totalRechargeAmount;

    @SerializedName("total_learn_book_count")
    public int totalLearnBookCount; // 所有打卡完成的进阶课数量
    @SerializedName("total_learn_content_count")
    public int totalLearnContentCount; // 所有打卡完成的视频课解锁课时数量（包括精品课）
    @SerializedName("device_activate_ts")
    public long deviceActivateTs; // 设备激活时间

    /**
     * Defaults such as this empty string, the empty promotions list and the zero counts survive
     * parsing when their key is absent. This holds because Gson builds the object through the
     * no-arg constructor, which runs these initializers.
     */
    @SerializedName("open_vip_text")
    public String openVipText = "";// vip 开通卡片上的提示文本

    @SerializedName("promotions")
    public List<PromotionEntity> promotions = new ArrayList<>();
    @SerializedName("vip_purchase_text")
    public String vipPurchaseText;
    @SerializedName("available_coupon_num")
    public int availableCouponNum = 0;
    @SerializedName("coupon_cell_text")
    public String couponCellText;
    /**
     * Has no SerializedName, so Gson fills it only from a key spelled sessionKey.
     */
    public String sessionKey;
    @SerializedName("successive_month_vip_price")
    public int successiveMonthVipPrice = 0;
    @SerializedName("integral_amount")
    public int integralAmount;


    public UserEntity() {
    }

    /**
     * 是否绑定了手机号
     *
     * @return
     */
    public boolean hasBindMobile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7544, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7544, new Class[0], Boolean.TYPE);
        } else {
            // Returns the negation of k.a(mobile); a null mobile is handed to k.a as is.
            return !k.a(this.mobile);
        }
    }

    /**
     * 是否没有绑定手机号
     *
     * @return
     */
    public boolean notBindMobile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7545, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7545, new Class[0], Boolean.TYPE);
        } else {
            // A null mobile returns false before k.a is reached, and any other value returns
            // k.a(mobile). Null is therefore handled here separately from hasBindMobile.
            return this.mobile == null ? false : k.a(this.mobile);
        }
    }

    /**
     * vip 是否有效
     *
     * @return
     */
    public boolean isVipValid() {
        // Both conditions must hold. Example: vipExpireTime 1,700,000,000 becomes
        // 1,700,000,000,000 ms, so the VIP is valid only while the clock reads less than that.
        // isVip false gives false at any time.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7546, new Class[0], Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7546, new Class[0], Boolean.TYPE) : this.isVip && this.vipExpireTime * 1000L > System.currentTimeMillis();
    }

    /**
     * vip 是否已过期
     *
     * @return
     */
    public boolean isVipExpired() {
        // Ignores isVip and returns false when vipExpireTime is 0 or below, so a user can be
        // neither valid nor expired. For example, isVip false with a future expiry fails both
        // checks.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7547, new Class[0], Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7547, new Class[0], Boolean.TYPE) : this.vipExpireTime > 0L && this.vipExpireTime * 1000L < System.currentTimeMillis();
    }

    public int getTotalLearnHours() {
        // Float division, then truncation toward zero: 150 gives 2.5 and then 2, and 59 gives 0.
        return (int) (this.totalLearnTimes / 60.0F);

    }
}
