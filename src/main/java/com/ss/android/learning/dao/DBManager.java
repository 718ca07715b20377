/*
 * Keeps one shared greenDAO setup for the database named by DB_NAME: the first inst call builds
 * the helper, wraps its writable database in a DaoMaster and opens the session that callers reach
 * through getDaoSession. clearSession and clearAllTable work on that shared session.
 * closeConnection closes the helper, clears the session and drops the singleton, so the next inst
 * call builds everything again. Each method except the plain getters first asks PatchProxy whether
 * a redirect is installed and, if so, hands the call over and skips its own body.
 */
package com.ss.android.learning.dao;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public class DBManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile, so a thread that sees a non-null value in the unlocked check of inst also sees the
     * fully built instance.
     */
    private static volatile DBManager mDBManager;

    private DaoSession mDaoSession;

    private DaoMaster mDaoMaster;

    private SQLiteOpenHelper mOpenHelper;

    private String DB_NAME = "wallet";

    private DBManager(Context context) {
        mOpenHelper = new SQLiteOpenHelper(context, DB_NAME, null);
        Database writableDb = mOpenHelper.getWritableDb();
        mDaoMaster = new DaoMaster(writableDb);
        mDaoSession = mDaoMaster.newSession();
    }

    public static DBManager inst(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 5173,
                new Class[]{Context.class}, DBManager.class)) {
            return (DBManager) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 5173,
                    new Class[]{Context.class}, DBManager.class);
        }
        // Double-checked: the second test under the lock stops two threads that both saw null from
        // building two managers, and the application context is kept so the singleton does not
        // hold the caller's component.
        if (mDBManager == null) {
            synchronized (DBManager.class) {
                if (mDBManager == null) {
                    mDBManager = new DBManager(context.getApplicationContext());
                }
            }
        }
        return mDBManager;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public void clearSession() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5174, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5174, new Class[0], void.class);
            return;
        }
        // Only drops entities cached in the session's identity scopes; rows in the database are
        // untouched.
        mDaoSession.clear();
    }

    public void closeConnection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5175, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5175, new Class[0], void.class);
            return;
        }
        closeHelper();
        closeDaoSession();
        // Nulling the singleton makes the next inst call open a new helper and session instead of
        // returning this closed manager.
        mDBManager = null;
    }

    public void closeHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5176, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5176, new Class[0], void.class);
            return;
        }
        if (mOpenHelper != null) {
            mOpenHelper.close();
            mOpenHelper = null;
        }
    }

    public void closeDaoSession() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5177, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5177, new Class[0], void.class);
            return;
        }
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    public void clearAllTable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5178, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5178, new Class[0], void.class);
            return;
        }
        // Walks every DAO the session registered and deletes all of its rows; the tables
        // themselves remain.
        for (AbstractDao dao : getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
    }
}
