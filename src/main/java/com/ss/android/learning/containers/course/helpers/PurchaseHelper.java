/*
 * Decides whether a course still has to be bought, and supplies the text, button label,
 * background, border and text colour for the bottom purchase guide. needsPurchase runs a fixed
 * series of exemptions on the course, the item and the current user from AccountDataManager. The
 * guide getters key on course.vipFreeFlag: the text switches on the value 1, while the button,
 * background, border and colour switch on the value 0. A null course gets an empty text, and the
 * other getters give it the same result as a nonzero flag. Resources come from the Context
 * returned by LearningApplication.initVersionAndChannel, and each method offers its call to the
 * Robust patch hook first.
 */
package com.ss.android.learning.containers.course.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.index.entities.DiscountInfoEntity;
import com.ss.android.learning.utils.PriceFormatter;

public class PurchaseHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean needsPurchase(final CourseInfoEntity course, final CourseItemInfoEntity item) {
        if (PatchProxy.isSupport(new Object[]{course, item}, null, changeQuickRedirect, true, 3037,
                new Class[]{CourseInfoEntity.class, CourseItemInfoEntity.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{course, item}, null, changeQuickRedirect, true,
                    3037, new Class[]{CourseInfoEntity.class, CourseItemInfoEntity.class}, boolean.class);
        }
        // The checks run in this order and each returns false at once, so the account service is
        // consulted only when none of them applies.
        if (course == null) {
            return false;
        }

        // 免费的不需要购买
        if (course.price == 0) {
            return false;
        }

        // 课程下线状态不需要购买
        if (course.isOffline()) {
            return false;
        }

        if (course.userPermType == 2 || course.userPermType == 4) {
            return false;
        }

        if (item != null && item.itemVariation == 2) {
            return false;
        }

        // getCurrentUser may give null, which is treated like a user without valid VIP.
        final UserEntity user = ServiceManager.getService(AccountDataManager.class).getCurrentUser();

        // 用户非VIP，或者课程不是VIP可免费观看的课程，或者VIP过期了
        if (user == null || !user.isVipValid() || course.vipFreeFlag != 1) {
            return true;
        }

        // Reached only for a logged-in user with valid VIP on a course whose vipFreeFlag is 1.
        return false;
    }

    public static String getBottomGuideText(final CourseInfoEntity course, int itemType) {
        if (PatchProxy.isSupport(new Object[]{course, new Integer(itemType)}, null, changeQuickRedirect, true, 3038,
                new Class[]{CourseInfoEntity.class, int.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{course, new Integer(itemType)}, null,
                    changeQuickRedirect, true, 3038, new Class[]{CourseInfoEntity.class, int.class}, String.class);
        }
        if (course == null) {
            return "";
        }

        final Context context = LearningApplication.initVersionAndChannel();
        Resources res = context.getResources();
        // VIP-free courses get a fixed VIP text with no price: audio items take the audio string,
        // and every other type takes the video one.
        if (course.vipFreeFlag == 1) {
            int stringId = R.string.video_bottom_guide_vip_text;
            if (!isVideoType(itemType)) {
                if (isAudioType(itemType)) {
                    stringId = R.string.audio_bottom_guide_vip_text;
                } else {
                    stringId = R.string.video_bottom_guide_vip_text;
                }
            }
            return res.getString(stringId);
        } else {
            final UserEntity user = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
            DiscountInfoEntity discountInfo = course.discountInfo;
            // Starts from the VIP price for a user with valid VIP and the display price for anyone
            // else, then lets discountPrice override either whenever it is below displayPrice. For
            // example, display 9900, VIP 6900 and discount 7900 give 7900 to both kinds of user,
            // while a discount of 9900 leaves 6900 for VIP and 9900 for others. discountInfo must
            // be non-null here.
            int displayPrice = user != null && user.isVipValid() ? discountInfo.vipDiscountPrice : discountInfo.displayPrice;
            if (discountInfo.discountPrice < discountInfo.displayPrice) {
                displayPrice = discountInfo.discountPrice;
            }
            // Types other than video and audio keep the VIP video string, still formatted with the
            // price.
            int stringId = R.string.video_bottom_guide_vip_text;
            if (isVideoType(itemType)) {
                stringId = R.string.video_bottom_guide_buy_text;
            } else if (isAudioType(itemType)) {
                stringId = R.string.audio_bottom_guide_buy_text;
            }
            return res.getString(stringId, PriceFormatter.formatPrice(displayPrice));
        }

    }

    public static String getBottomGuideButtonText(final CourseInfoEntity course) {
        if (PatchProxy.isSupport(new Object[]{course}, null, changeQuickRedirect, true, 3039,
                new Class[]{CourseInfoEntity.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{course}, null, changeQuickRedirect, true, 3039,
                    new Class[]{CourseInfoEntity.class}, String.class);
        }
        Context context = LearningApplication.initVersionAndChannel();
        Resources res = context.getResources();
        // A null course falls back to the VIP label. Only a flag of exactly 0 selects the buy
        // label, so values other than 0 and 1 also get the VIP label.
        if (course == null) {
            return res.getString(R.string.bottom_guide_vip_btn_text);
        }

        if (course.vipFreeFlag == 0) {
            return res.getString(R.string.bottom_guide_buy_btn_text);
        } else {
            return res.getString(R.string.bottom_guide_vip_btn_text);
        }
    }

    public static Drawable getBottomGuideBackground(final CourseInfoEntity course) {
        if (PatchProxy.isSupport(new Object[]{course}, null, changeQuickRedirect, true, 3040,
                new Class[]{CourseInfoEntity.class}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{course}, null, changeQuickRedirect, true, 3040,
                    new Class[]{CourseInfoEntity.class}, Drawable.class);
        }
        Context context = LearningApplication.initVersionAndChannel();
        Resources res = context.getResources();
        // Follows the same choice as getBottomGuideButtonText: buy artwork only for a flag of 0,
        // and the VIP card icon otherwise and for a null course.
        if (course == null) {
            return res.getDrawable(R.drawable.vip_card_icon);
        }

        if (course.vipFreeFlag == 0) {
            return res.getDrawable(R.drawable.course_bottom_guide_buy);
        } else {
            return res.getDrawable(R.drawable.vip_card_icon);
        }
    }

    public static Drawable getBottomGuideBorder(final CourseInfoEntity course) {
        if (PatchProxy.isSupport(new Object[]{course}, null, changeQuickRedirect, true, 3041,
                new Class[]{CourseInfoEntity.class}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{course}, null, changeQuickRedirect, true, 3041,
                    new Class[]{CourseInfoEntity.class}, Drawable.class);
        }
        Context context = LearningApplication.initVersionAndChannel();
        Resources res = context.getResources();
        // Buy border only for a flag of 0, and the VIP border for every other flag and for a null
        // course.
        if (course == null) {
            return res.getDrawable(R.drawable.bottom_guide_vip_boder);
        }

        if (course.vipFreeFlag == 0) {
            return res.getDrawable(R.drawable.bottom_guide_buy_boder);
        } else {
            return res.getDrawable(R.drawable.bottom_guide_vip_boder);
        }
    }

    public static int getBottomGuideTextColor(final CourseInfoEntity course) {
        if (PatchProxy.isSupport(new Object[]{course}, null, changeQuickRedirect, true, 3042,
                new Class[]{CourseInfoEntity.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{course}, null, changeQuickRedirect, true, 3042,
                    new Class[]{CourseInfoEntity.class}, int.class);
        }
        Context context = LearningApplication.initVersionAndChannel();
        Resources res = context.getResources();
        // Colour a13 only for a flag of 0, and a9 for every other flag and for a null course.
        if (course == null) {
            return res.getColor(R.color.a9);
        }

        if (course.vipFreeFlag == 0) {
            return res.getColor(R.color.a13);
        } else {
            return res.getColor(R.color.a9);
        }
    }

    /**
     * getBottomGuideText treats item type 2 as video and 1 as audio; all other types match
     * neither.
     */
    private static boolean isVideoType(int itemType) {
        return itemType == 2;
    }

    private static boolean isAudioType(int itemType) {
        return itemType == 1;
    }
}
