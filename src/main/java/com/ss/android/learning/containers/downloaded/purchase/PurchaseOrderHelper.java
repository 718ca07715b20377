/*
 * Static helpers for paid-course downloads. Two of them map raw state codes to completed and
 * not-started checks. The other two read and write a per-course download order stored by the
 * PurchaseCourseDataManager service. Reading the order for an id that has no record gives 0.
 */
package com.ss.android.learning.containers.downloaded.purchase;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.PurchaseCourseDataManager;
import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity;

/**
 * 付费课的下载顺序维护助手类
 */
public class PurchaseOrderHelper {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * 是否下载完成
     */
    public static boolean isCompleted(int state){
        // 付费课下载完成状态为1
        return state == 1;
    }

    /**
     * A state counts as not started only when it is 0, so any code other than 0 or 1 is neither
     * not started nor completed.
     */
    public static boolean isNotStarted(int state){
        // 付费课为下载未开始状态为0
        return state == 0;
    }

    public static int getDownloadOrder(String purchaseId){
        if (PatchProxy.isSupport(new Object[]{purchaseId}, null, quickRedirect, true, 3263, new Class[]{String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{purchaseId}, null, quickRedirect, true, 3263, new Class[]{String.class}, Integer.TYPE);
        }
        PurchaseItemInfoEntity entity = ServiceManager.getService(PurchaseCourseDataManager.class).query(purchaseId);
        // An unknown purchase id gives 0, which a caller cannot tell apart from a stored order of
        // 0.
        if (entity == null) {
            return 0;
        } else {
            return entity.getDownloadDetailOrder();
        }
    }

    public static void setDownloadOrder(String purchaseId, int order){
        // On a patch hit, the else branch keeps the service update from running, in place of an
        // early return.
        if (PatchProxy.isSupport(new Object[]{purchaseId, new Integer(order)}, null, quickRedirect, true, 3264, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{purchaseId, new Integer(order)}, null, quickRedirect, true, 3264, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else {
            ServiceManager.getService(PurchaseCourseDataManager.class).updateOrderHistory(purchaseId, order);
        }
    }
}
