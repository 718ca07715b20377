/*
 * Database open helper whose upgrade step ignores the version numbers and hands the whole schema
 * to MigrationHelper. The constructor only passes its arguments up to the DaoMaster helper.
 * onUpgrade either runs an installed patch through PatchProxy or migrates the tables of the eight
 * DAO classes listed below.
 */
package com.ss.android.learning.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SQLiteOpenHelper extends DaoMaster.OpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (PatchProxy.isSupport(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 5237, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 5237, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Runs for every old and new version pair alike; a DAO class left out of this list is
            // not passed to the migration.
            MigrationHelper.migrate(db, DownloadInfoEntityDao.class, CourseItemInfoEntityDao.class, CourseInfoEntityDao.class, CourseOrderHistoryEntityDao.class, CourseTabHistoryEntityDao.class, PurchaseItemInfoEntityDao.class, ResourceEntityDao.class, WatchHistoryEntityDao.class);
        }
    }

}
