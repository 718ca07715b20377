/*
 * Turns a purchased item's permanent and expired flags into one of three states, then maps that
 * state to UI answers: whether the purchase is finished, whether the item can be bought, and which
 * label and color to show. Every public helper goes through getPurchaseStatus, so the order of
 * checks there decides all results. Label and color are read from the application's Resources.
 * Each call checks PatchProxy first and returns its dispatched result when a patch applies.
 */
package com.ss.android.learning.containers.subscribe.purchase;

import android.content.res.Resources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity;

/**
 * 商品购买状态相关的辅助方法
 */

public class PurchaseStatusUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only compared inside this class. The label and color helpers treat NOT_PERMANENT as "no
     * status" and return null or 0 for it.
     */
    private static final int PURCHASE_STATE_NOT_PERMANENT = 0;
    private static final int PURCHASE_STATE_PERMANENT = 1;
    private static final int PURCHASE_STATE_EXPIRED = 2;

    public static Resources getResources() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 4695, new Class[0], Resources.class)) {
            return (Resources) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 4695, new Class[0], Resources.class);
        }
        // Resources come from the object returned by LearningApplication.initVersionAndChannel(),
        // not from a caller's context, so none of these helpers needs a Context argument.
        return LearningApplication.initVersionAndChannel().getResources();
    }

    public static int getPurchaseStatus(PurchaseItemInfoEntity item) {
        if (PatchProxy.isSupport(new Object[]{item}, null, changeQuickRedirect, true, 4696, new Class[]{PurchaseItemInfoEntity.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{item}, null, changeQuickRedirect, true, 4696, new Class[]{PurchaseItemInfoEntity.class}, Integer.TYPE)).intValue();
        } else if (item.isPermanent()) {
            return PURCHASE_STATE_PERMANENT;
        } else if (item.isExpired()) {
            return PURCHASE_STATE_EXPIRED;
        }
        return PURCHASE_STATE_NOT_PERMANENT;
    }

    public static boolean isFinished(PurchaseItemInfoEntity item) {
        if (PatchProxy.isSupport(new Object[]{item}, null, changeQuickRedirect, true, 4697, new Class[]{PurchaseItemInfoEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, null, changeQuickRedirect, true, 4697, new Class[]{PurchaseItemInfoEntity.class}, Boolean.TYPE)).booleanValue();
        }
        // Finished means permanent or expired: PERMANENT gives true, EXPIRED gives true, and
        // NOT_PERMANENT gives false.
        switch (getPurchaseStatus(item)) {
            case PURCHASE_STATE_PERMANENT:
            case PURCHASE_STATE_EXPIRED:
                return true;
            default:
                return false;
        }
    }

    public static String getStatusLabel(PurchaseItemInfoEntity item) {
        if (PatchProxy.isSupport(new Object[]{item}, null, changeQuickRedirect, true, 4698, new Class[]{PurchaseItemInfoEntity.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{item}, null, changeQuickRedirect, true, 4698, new Class[]{PurchaseItemInfoEntity.class}, String.class);
        }
        int itemStatus = getPurchaseStatus(item);
        Resources resources = getResources();
        switch (itemStatus) {
            case PURCHASE_STATE_PERMANENT:
                return resources.getString(R.string.container_bought_permanent_label);
            case PURCHASE_STATE_EXPIRED:
                return resources.getString(R.string.container_bought_expired_label);
            default:
                // Callers get null, not an empty string, for items that are neither permanent nor
                // expired, and must check for it before displaying.
                return null;
        }
    }

    public static boolean canPurchase(PurchaseItemInfoEntity item) {
        if (PatchProxy.isSupport(new Object[]{item}, null, changeQuickRedirect, true, 4699, new Class[]{PurchaseItemInfoEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, null, changeQuickRedirect, true, 4699, new Class[]{PurchaseItemInfoEntity.class}, Boolean.TYPE)).booleanValue();
        }
        // Only EXPIRED blocks purchase; PERMANENT and NOT_PERMANENT both return true.
        switch (getPurchaseStatus(item)) {
            case PURCHASE_STATE_EXPIRED:
                return false;
            default:
                return true;
        }
    }

    public static int getStatusColor(PurchaseItemInfoEntity item) {
        if (PatchProxy.isSupport(new Object[]{item}, null, changeQuickRedirect, true, 4700, new Class[]{PurchaseItemInfoEntity.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{item}, null, changeQuickRedirect, true, 4700, new Class[]{PurchaseItemInfoEntity.class}, Integer.TYPE)).intValue();
        }
        int itemStatus = getPurchaseStatus(item);
        Resources resources = getResources();
        switch (itemStatus) {
            case PURCHASE_STATE_PERMANENT:
                return resources.getColor(R.color.a3);
            case PURCHASE_STATE_EXPIRED:
                return resources.getColor(R.color.a10);
            default:
                // NOT_PERMANENT yields 0, which as an Android color int is fully transparent.
                // Callers should read it as "no color" rather than apply it.
                return 0;
        }
    }

}
