/*
 * Rebuilds tables to new schemas while keeping their data, in three passes over the given DAO
 * classes. The first pass renames each existing table to NAME_TEMP. The second calls every DAO's
 * static createTable(Database, boolean) by reflection. The third copies the columns both
 * structures share from the temp table and then drops the temp table. The saved list carries one
 * entry per class from the first pass to the third, with null for a table that did not exist, so
 * nothing is copied for it.
 */
package com.ss.android.learning.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级：保留各表中新旧结构都有的列的数据，按新结构重建表
 */
public class MigrationHelper {

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDatabase);
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (columns(db, table).isEmpty()) {
                saved.add(null);
                continue;
            }
            // Drops any table already named NAME_TEMP, so the rename below does not fail.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_TEMP\"");
            saved.add(table);
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            invoke(daoClass, "createTable", db);
        }
        for (String table : saved) {
            if (table == null) {
                continue;
            }
            // Shared columns keep the new table's order; old columns A, B, C and new columns A, C,
            // D copy A and C.
            List<String> common = columns(db, table);
            common.retainAll(columns(db, table + "_TEMP"));
            if (!common.isEmpty()) {
                String names = "\"" + android.text.TextUtils.join("\",\"", common) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + names + ") SELECT " + names + " FROM \"" + table + "_TEMP\"");
            }
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static List<String> columns(Database db, String table) {
        // Checks sqlite_master first, so a missing table gives an empty list instead of a query
        // error. The LIMIT 0 query then yields the column names without reading any rows.
        Cursor cursor = db.rawQuery("SELECT * FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        if (!exists) {
            return new ArrayList<>();
        }
        cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        List<String> names = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        cursor.close();
        return names;
    }

    private static void invoke(Class<?> daoClass, String method, Database db) {
        try {
            // Reflection failures become an IllegalStateException, which stops the migration
            // part-way.
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("migrate " + daoClass.getSimpleName(), e);
        }
    }
}
