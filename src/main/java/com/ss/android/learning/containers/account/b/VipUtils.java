/*
 * Turns a UserEntity's VIP fields into a state code and display text, and caps counts for display.
 * getVipState classifies a user into codes 0 to 6 from isVip, isVipExpired and vipExpireTime,
 * which it scales by 1000 to milliseconds. getVipDesc maps each code to a string resource from the
 * application. Each public method except getOpenVipText first checks PatchProxy for a replacement.
 */
package com.ss.android.learning.containers.account.b;

import android.content.res.Resources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.helpers.ResourcesHelper;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.utils.DateUtils;
import com.ss.android.learning.utils.StringUtils;

/**
 * @Desc vip工具类
 */
public final class VipUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getVipState(UserEntity userEntity) {
        if (PatchProxy.isSupport(new Object[]{userEntity}, (Object) null, changeQuickRedirect, true, 2108, new Class[]{UserEntity.class}, int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{userEntity}, (Object) null, changeQuickRedirect, true, 2108,
                    new Class[]{UserEntity.class}, int.class)).intValue();
        } else {
            // Order matters. A null user, or one neither VIP nor expired, gives 0, and an expired
            // user gives 5 before any date test. Next, the expiry date is compared with today (2),
            // today plus one day (3) and today plus two days (4). A remaining span of 3 to 10 days
            // inclusive then gives 6, and anything else gives 1. Example: an expiry 5 days away
            // leaves 432000000 ms, which lies between 259200000 and 864000000, so the code is 6.
            return userEntity != null && (userEntity.isVip || userEntity.isVipExpired()) ? (userEntity.isVipExpired() ? 5 : (DateUtils.isSameDate(System.currentTimeMillis(), userEntity.vipExpireTime * 1000L) ? 2 : (DateUtils.isSameDate(System.currentTimeMillis() + 86400000L, userEntity.vipExpireTime * 1000L) ? 3 : (DateUtils.isSameDate(System.currentTimeMillis() + 172800000L, userEntity.vipExpireTime * 1000L) ? 4 : (userEntity.vipExpireTime * 1000L - System.currentTimeMillis() >= 259200000L && userEntity.vipExpireTime * 1000L - System.currentTimeMillis() <= 864000000L ? 6 : 1))))) : 0;
        }
    }

    public static String getVipDesc(UserEntity userEntity) {
        if (PatchProxy.isSupport(new Object[]{userEntity}, (Object) null, changeQuickRedirect, true, 2109, new Class[]{UserEntity.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{userEntity}, (Object) null, changeQuickRedirect, true, 2109,
                    new Class[]{UserEntity.class}, String.class);
        } else {
            // Codes 1 and 6 show the expiry date formatted with '.' separators. Codes 2 to 4 fill
            // the leave template with the day word, and 5 and every other code use fixed strings.
            // A null user always yields 0, so userEntity is read only for codes 1 and 6, where it
            // is non-null.
            int vipState = getVipState(userEntity);
            Resources resources = LearningApplication.getInstance().getResources();
            switch (vipState) {
                case 1:
                case 6:
                    return String.format(resources.getString(R.string.container_account_profile_vip_deadline_desc), new Object[]{StringUtils.formatDate(userEntity.vipExpireTime * 1000L, ".")});
                case 2:
                    return String.format(resources.getString(R.string.container_account_profile_vip_leave_desc), new Object[]{"今天"});
                case 3:
                    return String.format(resources.getString(R.string.container_account_profile_vip_leave_desc), new Object[]{"明天"});
                case 4:
                    return String.format(resources.getString(R.string.container_account_profile_vip_leave_desc), new Object[]{"后天"});
                case 5:
                    return resources.getString(R.string.container_account_profile_vip_expired_desc);
                case 0:
                default:
                    return resources.getString(R.string.container_account_profile_not_vip_desc);
            }
        }
    }

    public static String getOpenVipText(UserEntity userEntity) {
        // A null user gives an empty string; otherwise openVipText is returned as is.
        return userEntity == null ? "" : userEntity.openVipText;
    }

    public static String formatLongCount(long count) {
        if (PatchProxy.isSupport(new Object[]{new Long(count)}, (Object) null, changeQuickRedirect, true, 2114, new Class[]{long.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(count)}, (Object) null, changeQuickRedirect, true, 2114,
                    new Class[]{long.class}, String.class);
        } else {
            // Counts up to 998, negatives included, print unchanged. From 999 the count is divided
            // by 60 with truncation, and results over 999 show max_show_values. Example: 999 gives
            // 16, 59999 gives 999, and 60000 gives 1000, which shows the capped text.
            if (count < 999L) {
                return String.valueOf(count);
            } else {
                long countRound = count / 60L;
                return countRound > 999L ? ResourcesHelper.getResources().getString(R.string.max_show_values) : String.valueOf(countRound);
            }
        }
    }

    public static String formatIntCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, (Object) null, changeQuickRedirect, true, 2115, new Class[]{int.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(count)}, (Object) null, changeQuickRedirect, true, 2115,
                    new Class[]{int.class}, String.class);
        } else {
            // No division here: up to 999 prints as is, and 1000 upward shows max_show_values.
            return count <= 999 ? String.valueOf(count) : ResourcesHelper.getResources().getString(R.string.max_show_values);
        }
    }
}
