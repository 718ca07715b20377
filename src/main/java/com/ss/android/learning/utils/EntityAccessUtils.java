/*
 * Decides whether a course, course item, audio entry, download or play-history entry can be played
 * without buying it. Each check is an ordered series of early returns: a null or disqualifying
 * value gives false, a free flag of 1 gives true, and then permission-type and VIP rules decide
 * the rest, so moving a check changes results. isFreeAudio is the general entry for audio and
 * delegates to isPurchaseValid or isFreeCourseItem by the entity's runtime type. VIP status comes
 * from UserUtils.isVip() everywhere except isFreeCourse, which reads the flag on the current user
 * from AccountDataManager.
 */
package com.ss.android.learning.utils;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.downloaded.DownloadedItemViewModel;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.UserUtils;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.course.entities.PlayHistoryItemEntity;
import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity;

public class EntityAccessUtils {
    public static ChangeQuickRedirect redirector;

    public static boolean isFreeDownloaded(DownloadedItemViewModel downloadedItemViewModel) {
        if (PatchProxy.isSupport(new Object[]{downloadedItemViewModel}, null, redirector, true, 8392, new Class[]{DownloadedItemViewModel.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{downloadedItemViewModel}, null, redirector, true, 8392, new Class[]{DownloadedItemViewModel.class}, Boolean.TYPE)).booleanValue();
        }
        // A missing model or a missing download record counts as not free.
        if (downloadedItemViewModel == null || downloadedItemViewModel.getDownloadInfo() == null) {
            return false;
        }
        if (downloadedItemViewModel.getDownloadInfo().getItemFree() == 1) {
            return true;
        }
        // Permission type 4 unlocks the download whether or not the user is VIP.
        if (downloadedItemViewModel.getDownloadInfo().getCourseInfo().userPermType == 4) {
            return true;
        }
        // Any VIP user passes for downloads; no per-item VIP flag is consulted.
        if (UserUtils.isVip()) {
            return true;
        }
        return false;
    }

    public static boolean isFreePlayHistory(PlayHistoryItemEntity playHistoryItemEntity) {
        if (PatchProxy.isSupport(new Object[]{playHistoryItemEntity}, null, redirector, true, 8393, new Class[]{PlayHistoryItemEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{playHistoryItemEntity}, null, redirector, true, 8393, new Class[]{PlayHistoryItemEntity.class}, Boolean.TYPE)).booleanValue();
        } else if (playHistoryItemEntity == null) {
            return false;
        } else {
            // A variation value of 2 disqualifies the entry before the free flag is read, so even
            // an entry marked free returns false.
            if (playHistoryItemEntity.getItemVariation() == 2) {
                return false;
            }
            if (playHistoryItemEntity.getItemFree() == 1) {
                return true;
            }
            if (playHistoryItemEntity.getUserPermType() == 4) {
                return true;
            }
            if (UserUtils.isVip()) {
                return true;
            }
            return false;
        }
    }

    public static boolean isFreeAudio(IAudioEntity iAudioEntity) {
        if (PatchProxy.isSupport(new Object[]{iAudioEntity}, null, redirector, true, 8394, new Class[]{IAudioEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{iAudioEntity}, null, redirector, true, 8394, new Class[]{IAudioEntity.class}, Boolean.TYPE)).booleanValue();
        } else if (iAudioEntity == null) {
            return false;
        } else {
            // Typed entities get their own rules: a purchase record is judged by expiry and a
            // course item by the course-item rules. The generic free/VIP checks below apply only
            // to other IAudioEntity types.
            if (iAudioEntity instanceof PurchaseItemInfoEntity) {
                return isPurchaseValid((PurchaseItemInfoEntity) iAudioEntity);
            }
            if (iAudioEntity instanceof CourseItemInfoEntity) {
                return isFreeCourseItem((CourseItemInfoEntity) iAudioEntity);
            }
            // Example: an entity of another type with itemFree 0 returns true only when the user
            // is VIP.
            if (iAudioEntity.getItemFree() == 1) {
                return true;
            }
            if (UserUtils.isVip()) {
                return true;
            }
            return false;
        }
    }

    public static boolean isFreeCourseItem(CourseItemInfoEntity courseItemInfoEntity) {
        if (PatchProxy.isSupport(new Object[]{courseItemInfoEntity}, null, redirector, true, 8395, new Class[]{CourseItemInfoEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{courseItemInfoEntity}, null, redirector, true, 8395, new Class[]{CourseItemInfoEntity.class}, Boolean.TYPE)).booleanValue();
        } else if (courseItemInfoEntity == null) {
            return false;
        } else {
            // Items not yet released, and items whose itemType fails CourseHelper.hasBit0Set, are
            // rejected before the free flag is read, so they stay unplayable even when marked
            // free.
            if (courseItemInfoEntity.isFuture()) {
                return false;
            }
            if (!CourseHelper.hasBit0Set(courseItemInfoEntity.itemType)) {
                return false;
            }
            if (courseItemInfoEntity.getItemFree() == 1) {
                return true;
            }
            // A permission type accepted by CourseHelper.isRestrictedPerm unlocks the item for
            // everyone.
            if (CourseHelper.isRestrictedPerm(courseItemInfoEntity.userPermType)) {
                return true;
            }
            // Unlike isFreeAudio, VIP membership counts here only when the item carries a VIP-free
            // flag of 1; a VIP user gets false when the flag is 0.
            if (courseItemInfoEntity.getVipFreeFlag() == 1) {
                return UserUtils.isVip();
            }
            return false;
        }
    }

    /**
     * Called only from isFreeAudio after its null check, so the argument is non-null here. A free
     * item is playable; otherwise the purchase grants access until isExpired() reports true.
     */
    private static boolean isPurchaseValid(PurchaseItemInfoEntity purchaseItemInfoEntity) {
        if (PatchProxy.isSupport(new Object[]{purchaseItemInfoEntity}, null, redirector, true, 8396, new Class[]{PurchaseItemInfoEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{purchaseItemInfoEntity}, null, redirector, true, 8396, new Class[]{PurchaseItemInfoEntity.class}, Boolean.TYPE)).booleanValue();
        } else if (purchaseItemInfoEntity.getItemFree() == 1) {
            return true;
        } else {
            return !purchaseItemInfoEntity.isExpired();
        }
    }

    public static boolean isFreeCourse(CourseInfoEntity courseInfoEntity) {
        if (PatchProxy.isSupport(new Object[]{courseInfoEntity}, null, redirector, true, 8397, new Class[]{CourseInfoEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{courseInfoEntity}, null, redirector, true, 8397, new Class[]{CourseInfoEntity.class}, Boolean.TYPE)).booleanValue();
        } else if (courseInfoEntity == null) {
            return false;
        } else {
            // The free flag is checked before the login lookup, so a free course passes even with
            // no signed-in user.
            if (courseInfoEntity.getItemFree() == 1) {
                return true;
            }
            // ServiceManager supplies the account manager; a null current user makes every
            // non-free course false.
            UserEntity currentUser = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
            if (currentUser == null) {
                return false;
            }
            if (CourseHelper.isRestrictedPerm(courseInfoEntity.getUserPermType())) {
                return true;
            }
            // VIP status is taken from the current user entity here, not from UserUtils.isVip().
            if (courseInfoEntity.isVipFree()) {
                return currentUser.isVip;
            }
            return false;
        }
    }
}
