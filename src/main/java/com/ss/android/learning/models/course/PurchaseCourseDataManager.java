/*
 * Reads and writes per-user course purchase records in the local database through a generated DAO
 * taken from DBManager's session. Each public method first passes its arguments to PatchProxy with
 * the static changeQuickRedirect, and returns the dispatched result instead of running its own
 * body when isSupport reports true. Records are looked up by course id plus a user id. The two
 * update methods read a record through getPurchaseRecord, change one field and write it back with
 * insertOrReplace.
 */
package com.ss.android.learning.models.course;

import android.content.Context;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.dao.DBManager;
import com.ss.android.learning.dao.PurchaseItemInfoEntityDao;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity;

import java.util.List;

public class PurchaseCourseDataManager {
    /**
     * Static patch hook passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Resolved once at construction; its current user supplies the user id in getPurchaseRecord
     * and query(String).
     */
    private AccountDataManager mAccountManager;

    public PurchaseCourseDataManager(Context context) {
        mContext = context;
        mAccountManager = ServiceManager.getService(AccountDataManager.class);
    }

    public PurchaseItemInfoEntityDao getDao() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7679, new Class[0], PurchaseItemInfoEntityDao.class)) {
            return (PurchaseItemInfoEntityDao) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7679, new Class[0], PurchaseItemInfoEntityDao.class);
        }
        // The DAO is fetched from the session on every call rather than kept in a field.
        DBManager dbManager = DBManager.inst(mContext);
        return dbManager.getDaoSession().getPurchaseItemInfoEntityDao();
    }

    /**
     * Returns all rows for the given user. A null userId becomes an IS NULL condition, because an
     * equality test against null matches nothing in SQL. For example, null selects rows stored
     * while no user was logged in, and 42 selects rows whose user id is 42.
     */
    public List<PurchaseItemInfoEntity> getPurchaseCourseFromDb(Long userId) {
        if (PatchProxy.isSupport(new Object[]{userId}, this, changeQuickRedirect, false, 7680, new Class[]{Long.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{userId}, this, changeQuickRedirect, false, 7680, new Class[]{Long.class}, List.class);
        }
        return getDao().queryBuilder()
                .where(userId == null ? PurchaseItemInfoEntityDao.Properties.UserId.isNull() : PurchaseItemInfoEntityDao.Properties.UserId.eq(userId))
                .list();
    }

    public PurchaseItemInfoEntity getPurchaseRecord(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 7681, new Class[]{String.class}, PurchaseItemInfoEntity.class)) {
            return (PurchaseItemInfoEntity) PatchProxy.accessDispatch(new Object[]{courseId}, this, changeQuickRedirect, false, 7681, new Class[]{String.class}, PurchaseItemInfoEntity.class);
        }
        // A missing current user yields a null user id, which both the lookup and any new record
        // carry.
        UserEntity user = mAccountManager.getCurrentUser();
        Long userId = user != null ? user.id : null;
        PurchaseItemInfoEntity purchaseItemInfoEntity = null;
        // Any exception from the lookup is discarded and handled like no match, so this method
        // still returns a record.
        try {
            purchaseItemInfoEntity = query(courseId, userId);
        } catch (Exception e) {
        }
        // The fallback record exists only in memory. It reaches the database only if a caller such
        // as updateLastVisitTime passes it to insertOrReplace. Its id is null.
        if (purchaseItemInfoEntity == null) {
            purchaseItemInfoEntity = new PurchaseItemInfoEntity(null, courseId, userId, System.currentTimeMillis(), 0);
        }
        // Re-applies the current user id to whichever record was chosen.
        purchaseItemInfoEntity.setUserId(userId);
        return purchaseItemInfoEntity;
    }

    public void updateLastVisitTime(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 7682, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseId}, this, changeQuickRedirect, false, 7682, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // getPurchaseRecord never returns null, so the record can be changed directly. A course
        // with no stored row gets one from the insertOrReplace below.
        final PurchaseItemInfoEntity purchaseItemInfoEntity = getPurchaseRecord(courseId);
        purchaseItemInfoEntity.setLastVisitedTime(System.currentTimeMillis());
        insertOrReplace(purchaseItemInfoEntity);
    }

    public void updateOrderHistory(String courseId, int historyOrder) {
        if (PatchProxy.isSupport(new Object[]{courseId, new Integer(historyOrder)}, this, changeQuickRedirect, false, 7683, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseId, new Integer(historyOrder)}, this, changeQuickRedirect, false, 7683, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        final PurchaseItemInfoEntity purchaseItemInfoEntity = getPurchaseRecord(courseId);
        // Only the download detail order changes here; the other fields keep their stored values
        // or the fallback's.
        purchaseItemInfoEntity.setDownloadDetailOrder(historyOrder);
        insertOrReplace(purchaseItemInfoEntity);
    }

    public void insertOrReplace(PurchaseItemInfoEntity purchaseItemInfoEntity) {
        if (PatchProxy.isSupport(new Object[]{purchaseItemInfoEntity}, this, changeQuickRedirect, false, 7684, new Class[]{PurchaseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{purchaseItemInfoEntity}, this, changeQuickRedirect, false, 7684, new Class[]{PurchaseItemInfoEntity.class}, Void.TYPE);
        } else {
            // Writes as insert-or-replace on the primary key, so a record that was read from the
            // database overwrites its own row.
            getDao().insertOrReplace(purchaseItemInfoEntity);
        }
    }

    public PurchaseItemInfoEntity query(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 7685, new Class[]{String.class}, PurchaseItemInfoEntity.class)) {
            return (PurchaseItemInfoEntity) PatchProxy.accessDispatch(new Object[]{courseId}, this, changeQuickRedirect, false, 7685, new Class[]{String.class}, PurchaseItemInfoEntity.class);
        }
        // With no account manager or no logged-in user, the lookup falls back to a null user id,
        // which matches only rows without a user.
        UserEntity currentUser = mAccountManager != null ? mAccountManager.getCurrentUser() : null;
        return query(courseId, currentUser != null ? currentUser.id : null);
    }

    public PurchaseItemInfoEntity query(String courseId, Long userId) {
        if (PatchProxy.isSupport(new Object[]{courseId, userId}, this, changeQuickRedirect, false, 7686, new Class[]{String.class, Long.class}, PurchaseItemInfoEntity.class)) {
            return (PurchaseItemInfoEntity) PatchProxy.accessDispatch(new Object[]{courseId, userId}, this, changeQuickRedirect, false, 7686, new Class[]{String.class, Long.class}, PurchaseItemInfoEntity.class);
        }
        // The two where clauses combine with AND, so a row must match both the course and the
        // user. unique() gives null when nothing matches.
        return getDao().queryBuilder()
                .where(PurchaseItemInfoEntityDao.Properties.CourseId.eq(courseId))
                .where(userId == null ? PurchaseItemInfoEntityDao.Properties.UserId.isNull() : PurchaseItemInfoEntityDao.Properties.UserId.eq(userId))
                .unique();
    }
}
