/*
 * Decides whether the VIP banner on the course subscription and purchase page appears, and builds
 * its text and the user's VIP status line. The banner text depends on several inputs: whether the
 * user is known and a VIP, the whole days left until the VIP period ends, the free items left to
 * learn, and the total VIP user count in units of ten thousand. The VIP state itself comes from
 * VipUtils.
 */
package com.ss.android.learning.containers.subscribe.purchase;

import android.content.res.Resources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.containers.account.b.VipUtils;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.entities.VipListInfoEntity;

/**
 * @description: 课程订阅与购买页 Vip Banner 相关的辅助方法
 */
public class VipBannerUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断是否应该显示 Banner
     */
    public static boolean shouldShowVipBanner(UserEntity user, VipListInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{user, entity}, null, changeQuickRedirect, true, 4702, new Class[]{UserEntity.class, VipListInfoEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{user, entity}, null, changeQuickRedirect, true, 4702, new Class[]{UserEntity.class, VipListInfoEntity.class}, Boolean.TYPE)).booleanValue();
        } else if (user != null && VipUtils.getVipState(user) == 1) {
            return false;
        } else {
            if (entity == null || entity.getAgreementStatus() != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 根据用户的 Vip 状态、剩余天数和剩余免费学习数量生成 banner 文案
     */
    public static String getVipBannerText(UserEntity user, int totalCount, VipListInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{user, new Integer(totalCount), entity}, null, changeQuickRedirect, true, 4703, new Class[]{UserEntity.class, Integer.TYPE, VipListInfoEntity.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{user, new Integer(totalCount), entity}, null, changeQuickRedirect, true, 4703, new Class[]{UserEntity.class, Integer.TYPE, VipListInfoEntity.class}, String.class);
        }
        Resources resources = LearningApplication.initVersionAndChannel().getResources();
        if (entity == null) {
            // Without an entity there is no VIP user count, so a fixed sale string is returned.
            return resources.getString(R.string.audio_detail_sale_vip);
        }
        int vipUserCount;
        // Integer division gives the count in tens of thousands, with a floor of 1. For example,
        // 25,000 users gives 2, and 9,999 or fewer gives 1.
        if (entity.getTotalVipUserCount() / 10000 > 0) {
            vipUserCount = entity.getTotalVipUserCount() / 10000;
        } else {
            vipUserCount = 1;
        }
        if (user == null) {
            return resources.getString(R.string.vip_banner_guide_1, Integer.valueOf(vipUserCount));
        }
        // Computed once and used by both the lapsed and the active VIP branches below.
        int remainCount = getRemainingFreeCount(user, totalCount);
        if (!user.isVip) {
            // A non-VIP user gets the free-items text only when the VIP period has expired and
            // free items remain; otherwise the count-based guide_1 text is used.
            if (user.isVipExpired() && remainCount > 0) {
                return resources.getString(R.string.vip_banner_guide_6, Integer.valueOf(remainCount));
            }
            return resources.getString(R.string.vip_banner_guide_1, Integer.valueOf(vipUserCount));
        } else if (VipUtils.getVipState(user) == 1) {
            return resources.getString(R.string.vip_banner_guide_1, Integer.valueOf(vipUserCount));
        } else {
            // vipExpireTime is treated as seconds, and the millisecond difference is divided by
            // one day, truncating toward zero. For example, 36 hours left gives 1, 10 hours left
            // or 10 hours past gives 0, and 30 hours past gives -1. So 0 covers a full day on
            // either side of expiry.
            int remainVipDay = (int) ((user.vipExpireTime * 1000L - System.currentTimeMillis()) / 86400000L);
            // Free items and positive days give guide_2, while free items and 0 days give guide_3.
            // Without free items, positive days give guide_4 and 0 days give guide_5. Any negative
            // day count falls back to guide_1.
            if (remainCount > 0) {
                if (remainVipDay > 0) {
                    return resources.getString(R.string.vip_banner_guide_2, Integer.valueOf(remainVipDay), Integer.valueOf(remainCount));
                } else if (remainVipDay == 0) {
                    return resources.getString(R.string.vip_banner_guide_3, Integer.valueOf(remainCount));
                } else {
                    return resources.getString(R.string.vip_banner_guide_1, Integer.valueOf(vipUserCount));
                }
            } else if (remainVipDay > 0) {
                return resources.getString(R.string.vip_banner_guide_4, Integer.valueOf(remainVipDay));
            } else {
                if (remainVipDay == 0) {
                    return resources.getString(R.string.vip_banner_guide_5);
                }
                return resources.getString(R.string.vip_banner_guide_1, Integer.valueOf(vipUserCount));
            }
        }
    }

    private static int getRemainingFreeCount(UserEntity user, int totalCount) {
        if (user == null) {
            return 0;
        }
        if (totalCount <= 0) {
            return 0;
        }
        // Free items left are totalCount minus what the user has learned, clamped at 0. For
        // example, a total of 10 with 3 learned gives 7, and with 12 learned gives 0. A
        // non-positive total also gives 0.
        int count = totalCount - user.totalLearnContentCount;
        if (count < 0) {
            return 0;
        }
        return count;
    }

    /**
     * 显示用户的 vip 状态
     */
    public static String getUserVipText(UserEntity user) {
        if (PatchProxy.isSupport(new Object[]{user}, null, changeQuickRedirect, true, 4704, new Class[]{UserEntity.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{user}, null, changeQuickRedirect, true, 4704, new Class[]{UserEntity.class}, String.class);
        }
        return VipUtils.getOpenVipText(user);
    }
}
