/*
 * Maps WatchHistoryEntity objects to rows of the WATCH_HISTORY table and back, as the greenDAO
 * AbstractDao for that entity keyed by a Long id. createTable and dropTable issue the schema SQL.
 * On writes greenDAO calls bindValues to fill the statement, then updateKeyAfterInsert to copy the
 * new row id into the entity. On reads it calls readKey and readEntity with the cursor offset
 * where this entity's columns start. The column order is fixed once in Properties and every method
 * relies on it: property ordinal n is cursor column offset + n and statement parameter n + 1.
 */
package com.ss.android.learning.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.history.entities.WatchHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class WatchHistoryEntityDao extends AbstractDao<WatchHistoryEntity, Long> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "WATCH_HISTORY";

    /**
     * Column metadata in table order; the first argument is the ordinal that the bind and read
     * methods turn into positions, so reordering here without changing them and createTable shifts
     * every column.
     */
    public static class Properties {
        /**
         * Primary key mapped to SQLite's _id column; it is the only property flagged as key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public static final Property CourseId = new Property(2, String.class, "courseId", false, "COURSE_ID");
        public static final Property ItemId = new Property(3, String.class, "itemId", false, "ITEM_ID");
        /**
         * Primitive int, so it can never be null; that is why the table declares it NOT NULL and
         * the bind and read code skips null checks for it.
         */
        public static final Property WatchType = new Property(4, Integer.TYPE, "watchType", false, "WATCH_TYPE");
        public static final Property WatchTime = new Property(5, Long.class, "watchTime", false, "WATCH_TIME");
    }

    public WatchHistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public WatchHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the table and a unique descending index on _id; with ifNotExists true, both
     * statements do nothing for objects that already exist, so a repeat call on an existing schema
     * is harmless.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5238, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5238, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // _id is INTEGER PRIMARY KEY, which makes it SQLite's rowid alias, so an insert with the
        // id left NULL gets a fresh id that updateKeyAfterInsert later writes into the entity.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"WATCH_HISTORY\" (\"_id\" INTEGER PRIMARY KEY ,\"USER_ID\" TEXT,\"COURSE_ID\" TEXT,\"ITEM_ID\" TEXT,\"WATCH_TYPE\" INTEGER NOT NULL ,\"WATCH_TIME\" INTEGER);");
        db.execSQL("CREATE UNIQUE INDEX " + (ifNotExists ? "IF NOT EXISTS " : "") + "IDX_WATCH_HISTORY__id_DESC ON WATCH_HISTORY (\"_id\" DESC);");
    }

    /**
     * SQLite drops the table's _id index along with the table; with ifExists false, dropping a
     * missing table raises an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5239, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5239, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATCH_HISTORY\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WatchHistoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5240, new Class[]{DatabaseStatement.class, WatchHistoryEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5240, new Class[]{DatabaseStatement.class, WatchHistoryEntity.class}, Void.TYPE);
            return;
        }
        // Clearing first resets every parameter to NULL, so a field skipped below for being null
        // is written as NULL instead of keeping a value from the statement's previous use.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL, which lets SQLite assign the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(3, courseId);
        }
        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(4, itemId);
        }
        // Bound unconditionally because watchType is a primitive int.
        stmt.bindLong(5, entity.getWatchType());
        Long watchTime = entity.getWatchTime();
        if (watchTime != null) {
            stmt.bindLong(6, watchTime.longValue());
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for callers holding a raw SQLiteStatement;
     * the two must stay identical or rows written through each path will differ.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, WatchHistoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5241, new Class[]{SQLiteStatement.class, WatchHistoryEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5241, new Class[]{SQLiteStatement.class, WatchHistoryEntity.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(3, courseId);
        }
        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(4, itemId);
        }
        stmt.bindLong(5, entity.getWatchType());
        Long watchTime = entity.getWatchTime();
        if (watchTime != null) {
            stmt.bindLong(6, watchTime.longValue());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        Long key;
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5242, new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5242, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        } else if (cursor.isNull(offset + 0)) {
            key = null;
        } else {
            key = Long.valueOf(cursor.getLong(offset + 0));
        }
        return key;
    }

    @Override
    public WatchHistoryEntity readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5243, new Class[]{Cursor.class, Integer.TYPE}, WatchHistoryEntity.class)) {
            return (WatchHistoryEntity) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5243, new Class[]{Cursor.class, Integer.TYPE}, WatchHistoryEntity.class);
        } else {
            // Builds the entity from six columns starting at offset, in Properties order; with
            // offset 3, for example, USER_ID comes from column 4 and WATCH_TIME from column 8, and
            // only WATCH_TYPE is read without a null check.
            return new WatchHistoryEntity(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.getInt(offset + 4), cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)));
        }
    }

    /**
     * Refills an existing entity with the same column mapping as the constructor-based readEntity
     * above; a change to one must be mirrored in the other.
     */
    @Override
    public void readEntity(Cursor cursor, WatchHistoryEntity entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5244, new Class[]{Cursor.class, WatchHistoryEntity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5244, new Class[]{Cursor.class, WatchHistoryEntity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWatchType(cursor.getInt(offset + 4));
        entity.setWatchTime(cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)));
    }

    @Override
    public final Long updateKeyAfterInsert(WatchHistoryEntity entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5245, new Class[]{WatchHistoryEntity.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5245, new Class[]{WatchHistoryEntity.class, Long.TYPE}, Long.class);
        }
        // rowId is the rowid SQLite returned for the insert, which equals _id because of the
        // INTEGER PRIMARY KEY column, so the entity now holds its stored key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity whose id is still unset.
     */
    @Override
    public Long getKey(WatchHistoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5246, new Class[]{WatchHistoryEntity.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5246, new Class[]{WatchHistoryEntity.class}, Long.class);
        } else if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this needs a non-null entity; a null id means the row has no key yet.
     */
    @Override
    public boolean hasKey(WatchHistoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5247, new Class[]{WatchHistoryEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5247, new Class[]{WatchHistoryEntity.class}, Boolean.TYPE)).booleanValue();
        }
        return entity.getId() != null;
    }

    /**
     * Returning true allows rows already stored to be updated through this DAO.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
