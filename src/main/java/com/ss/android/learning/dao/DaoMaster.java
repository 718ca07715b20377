/*
 * Ties the schema version to a fixed set of DAO classes and turns them into tables and sessions.
 * The constructor registers each DAO class so the base class holds one config per DAO in
 * daoConfigMap, and newSession passes that map to DaoSession, which copies each entry.
 * createAllTables and dropAllTables run each DAO's static table statement, and the nested helpers
 * call them when a file is first created or when its stored version is older than SCHEMA_VERSION.
 * The DAO lists in the constructor, createAllTables and dropAllTables must stay in step.
 */
package com.ss.android.learning.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to every OpenHelper. When a file on disk carries an older
     * version, the helper's onUpgrade runs, so raising this number while DevOpenHelper is in use
     * erases stored data.
     */
    public static final int SCHEMA_VERSION = 25;

    /**
     * Redirect slot that each PatchProxy.isSupport check in DaoMaster's own methods consults; the
     * nested helpers declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits the Object[] argument list handed to
        // PatchProxy.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 5179, new Class[]{Database.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, 5179, new Class[]{Database.class, boolean.class}, void.class);
            return;
        }
        // With ifNotExists false, each statement fails on a table that already exists; onCreate
        // relies on a fresh file having none.
        PurchaseItemInfoEntityDao.createTable(db, ifNotExists);
        CourseItemInfoEntityDao.createTable(db, ifNotExists);
        CourseInfoEntityDao.createTable(db, ifNotExists);
        DownloadInfoEntityDao.createTable(db, ifNotExists);
        WatchHistoryEntityDao.createTable(db, ifNotExists);
        CourseOrderHistoryEntityDao.createTable(db, ifNotExists);
        CourseTabHistoryEntityDao.createTable(db, ifNotExists);
        ResourceEntityDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 5180, new Class[]{Database.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, 5180, new Class[]{Database.class, boolean.class}, void.class);
            return;
        }
        // With ifExists true, as passed from onUpgrade, the drop passes over any table that the
        // older schema never had.
        PurchaseItemInfoEntityDao.dropTable(db, ifExists);
        CourseItemInfoEntityDao.dropTable(db, ifExists);
        CourseInfoEntityDao.dropTable(db, ifExists);
        DownloadInfoEntityDao.dropTable(db, ifExists);
        WatchHistoryEntityDao.dropTable(db, ifExists);
        CourseOrderHistoryEntityDao.dropTable(db, ifExists);
        CourseTabHistoryEntityDao.dropTable(db, ifExists);
        ResourceEntityDao.dropTable(db, ifExists);
    }

    /**
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        if (PatchProxy.isSupport(new Object[]{context, name}, null, changeQuickRedirect, true, 5181,
                new Class[]{Context.class, String.class}, DaoSession.class)) {
            return (DaoSession) PatchProxy.accessDispatch(new Object[]{context, name}, null, changeQuickRedirect, true,
                    5181, new Class[]{Context.class, String.class}, DaoSession.class);
        }
        // Builds a new DevOpenHelper, master and session on every call and caches nothing, so
        // callers must keep the returned session; any schema version change wipes the file's data.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration creates the DaoConfig entry that DaoSession later looks up by DAO
        // class. If a DAO is missing here, that lookup returns null and the session constructor
        // fails on clone.
        registerDaoClass(PurchaseItemInfoEntityDao.class);
        registerDaoClass(CourseItemInfoEntityDao.class);
        registerDaoClass(CourseInfoEntityDao.class);
        registerDaoClass(DownloadInfoEntityDao.class);
        registerDaoClass(WatchHistoryEntityDao.class);
        registerDaoClass(CourseOrderHistoryEntityDao.class);
        registerDaoClass(CourseTabHistoryEntityDao.class);
        registerDaoClass(ResourceEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5182, new Class[0], DaoSession.class)) {
            return (DaoSession) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5182,
                    new Class[0], DaoSession.class);
        }
        // Session scope caches loaded entities by key, so within one session, loading the same row
        // twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 5183,
                new Class[]{IdentityScopeType.class}, DaoSession.class)) {
            return (DaoSession) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 5183,
                    new Class[]{IdentityScopeType.class}, DaoSession.class);
        }
        // Lets the caller choose the scope, for example IdentityScopeType.None to turn caching
        // off.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Shadows DaoMaster's field, so OpenHelper's onCreate check consults this one.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            if (PatchProxy.isSupport(new Object[]{db}, this, changeQuickRedirect, false, 5185,
                    new Class[]{Database.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, 5185,
                        new Class[]{Database.class}, void.class);
                return;
            }
            // Runs when the file has no stored version yet; the log records which schema version
            // the new tables follow.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * Drops all tables on upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * A separate slot again, consulted by onUpgrade below.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            if (PatchProxy.isSupport(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this,
                    changeQuickRedirect, false, 5184, new Class[]{Database.class, int.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this,
                        changeQuickRedirect, false, 5184, new Class[]{Database.class, int.class, int.class}, void.class);
                return;
            }
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come before onCreate because onCreate creates the tables without IF
            // NOT EXISTS. For example, with stored version 24 and SCHEMA_VERSION 25, all eight
            // tables are dropped and recreated empty, and their rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
