/*
 * Decides whether a purchased course needs the user's attention, and stores per-user flags
 * recording whether a course bought today has been opened. needsAttention combines the entity's
 * update flag with isNewlyPurchased. isNewlyPurchased reads the flag that saveOpenedFlag writes,
 * and both use a SharedPreferences file named after the signed-in user id. getUpdateText builds an
 * update label string from the entity.
 */
package com.ss.android.learning.containers.subscribe.purchase;

import android.content.SharedPreferences;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity;
import com.ss.android.learning.utils.CardResourceHelper;
import com.ss.android.learning.utils.DateUtils;

public class PurchaseStateHelper {
    public static ChangeQuickRedirect patchRedirect;

    public static boolean needsAttention(PurchaseItemInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, null, patchRedirect, true, 4688, new Class[]{PurchaseItemInfoEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, null, patchRedirect, true, 4688, new Class[]{PurchaseItemInfoEntity.class}, Boolean.TYPE)).booleanValue();
        } else if (entity.hasUpdate() || isNewlyPurchased(entity)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNewlyPurchased(PurchaseItemInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, null, patchRedirect, true, 4689, new Class[]{PurchaseItemInfoEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, null, patchRedirect, true, 4689, new Class[]{PurchaseItemInfoEntity.class}, Boolean.TYPE)).booleanValue();
        } else if (!DateUtils.isSameDate(System.currentTimeMillis(), entity.getPurchaseTime() * 1000L)) {
            return false;
        } else {
            // A course with no stored flag reads 0 and counts as new. A course bought today and
            // never opened gives true; once saveOpenedFlag(id, true) stores 1, it gives false.
            return getPreferences().getInt(entity.getCourseId(), 0) == 0;
        }
    }

    public static void saveOpenedFlag(String courseId, boolean haveOpened) {
        if (PatchProxy.isSupport(new Object[]{courseId, new Byte(haveOpened ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 4690, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseId, new Byte(haveOpened ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 4690, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        // The course id is the key, so each course has one flag in each user's file.
        editor.putInt(courseId, haveOpened ? 1 : 0);
        // commit writes synchronously, and its boolean result is not checked.
        editor.commit();
    }

    private static SharedPreferences getPreferences() {
        Long l;
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 4691, new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 4691, new Class[0], SharedPreferences.class);
        }
        Object[] objArr = new Object[2];
        objArr[0] = "purchased_course_open";
        // When no user is signed in, the id falls back to 0 and the file is
        // purchased_course_open_0. A user with id 42 gets purchased_course_open_42.
        if (getCurrentUserId() == null) {
            l = Long.valueOf(0);
        } else {
            l = getCurrentUserId();
        }
        objArr[1] = l;
        // Mode 0 is Context.MODE_PRIVATE.
        return LearningApplication.initVersionAndChannel().getApplicationContext().getSharedPreferences(String.format("%s_%d", objArr), 0);
    }

    private static Long getCurrentUserId() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 4692, new Class[0], Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 4692, new Class[0], Long.class);
        }
        // Returns null when no user is signed in; getPreferences maps that to 0.
        UserEntity userEntity = ((AccountDataManager) ServiceManager.getService(AccountDataManager.class)).getCurrentUser();
        if (userEntity != null) {
            return Long.valueOf(userEntity.id);
        }
        return null;
    }

    public static String getUpdateText(PurchaseItemInfoEntity purchaseItemInfo) {
        if (PatchProxy.isSupport(new Object[]{purchaseItemInfo}, null, patchRedirect, true, 4693, new Class[]{PurchaseItemInfoEntity.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{purchaseItemInfo}, null, patchRedirect, true, 4693, new Class[]{PurchaseItemInfoEntity.class}, String.class);
        }
        // The label is a leading separator, then the update number, then a postfix chosen from
        // CardResourceHelper.itemCountPostfixes by content type, then the title of the update
        // item.
        return String.format("  |  更新至第%d%s：%s", new Object[]{Integer.valueOf(purchaseItemInfo.getUpdateNumber()), CardResourceHelper.getStringForType(CardResourceHelper.itemCountPostfixes, purchaseItemInfo.getContentType()), purchaseItemInfo.getUpdateItemTitle()});
    }
}
