/*
 * Builds the two-colour titles for the share dialog. Each builder appends a resource string and
 * colours it with R.color.a0. It then records the current length as a start offset and colours
 * only the text appended after it, so the two spans never overlap. getDistributionShareTitle
 * yields an empty string when there is no activity or no reward amount. getNotLoginTitle always
 * builds its title from resources alone.
 */
package com.ss.android.learning.models.promotionactivity.utils;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ResourcesHelper;
import com.ss.android.learning.models.promotionactivity.entities.VipDistributionEntity;
import com.ss.android.learning.models.promotionactivity.entities.VipDistributionInfoEntity;

public class VipDistributionHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 会员分销活动
    public static final String ACTIVITY_VIP_DISTRIBUTION = "vipDistribution";

    /**
     * 获取 分享标题
     */
    public static CharSequence getDistributionShareTitle(VipDistributionEntity vipDistributionEntity) {
        if (PatchProxy.isSupport(new Object[]{vipDistributionEntity}, null, changeQuickRedirect, true, 8081, new Class[]{VipDistributionEntity.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{vipDistributionEntity}, null, changeQuickRedirect, true, 8081, new Class[]{VipDistributionEntity.class}, CharSequence.class);
        }
        // The entity is dereferenced without a null check, so callers must pass a non-null one.
        if (!vipDistributionEntity.hasActivity) {
            return "";
        }
        VipDistributionInfoEntity activityInfo = vipDistributionEntity.activityInfo;
        // No title is returned rather than a title with a blank amount; an empty result signals
        // that nothing should be shown.
        if (TextUtils.isEmpty(activityInfo.distributionRewardAmount)) {
            return "";
        }
        Resources resources = ResourcesHelper.getResources();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ForegroundColorSpan textColorSpan
                = new ForegroundColorSpan(resources.getColor(R.color.a0));
        ssb.append(resources.getString(R.string.share_dialog_title_vip_distribution));
        // With INCLUSIVE_EXCLUSIVE, text appended at the span's end is not covered, so the
        // highlighted part added next keeps its own colour only.
        ssb.setSpan(textColorSpan, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Example: if the base string has 6 characters, amount "30" and a one-character unit give
        // a highlight span from 6 to 9.
        int start = ssb.length();
        ForegroundColorSpan highLightColorSpan
                = new ForegroundColorSpan(resources.getColor(R.color.share_dialog_title_high_light_color));
        ssb.append(activityInfo.distributionRewardAmount);
        ssb.append(resources.getString(R.string.share_dialog_title_vip_distribution_unit));
        ssb.setSpan(highLightColorSpan,start,ssb.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Same two-span layout, but both parts come from resources and no entity is needed.
     */
    public static CharSequence getNotLoginTitle() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8082, new Class[0], CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8082, new Class[0], CharSequence.class);
        }
        Resources resources = ResourcesHelper.getResources();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ForegroundColorSpan textColorSpan
                = new ForegroundColorSpan(resources.getColor(R.color.a0));
        ssb.append(resources.getString(R.string.share_dialog_title_not_login));
        ssb.setSpan(textColorSpan, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        int start = ssb.length();
        ForegroundColorSpan highLightColorSpan
                = new ForegroundColorSpan(resources.getColor(R.color.share_dialog_title_high_light_color));
        // Only this login prompt gets the highlight colour; the sentence before it keeps the base
        // colour.
        ssb.append(resources.getString(R.string.share_dialog_title_goto_login));
        ssb.setSpan(highLightColorSpan,start,ssb.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }
}
