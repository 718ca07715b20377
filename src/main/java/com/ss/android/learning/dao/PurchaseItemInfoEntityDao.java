/*
 * Maps PurchaseItemInfoEntity objects to rows of the PURCHASE_ITEM_INFO_ENTITY SQLite table for
 * greenDAO's AbstractDao. The static createTable and dropTable methods manage the schema. The
 * bindValues methods write an entity's five fields into a prepared statement, and readKey and
 * readEntity rebuild keys and entities from a cursor, starting at a given column offset. One
 * column order is shared by the CREATE TABLE text, both bindValues overloads, both readEntity
 * methods and the Properties ordinals, so a new column must go at the same position in all of
 * them. All methods except the constructors and isEntityUpdateable first ask PatchProxy, through
 * changeQuickRedirect, whether to dispatch the call; if so, they return its result and skip their
 * own body.
 */
package com.ss.android.learning.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PurchaseItemInfoEntityDao extends AbstractDao<PurchaseItemInfoEntity, Long> {
    /**
     * Shared static redirect passed to every PatchProxy check in this class; nothing in this class
     * assigns it, so it keeps the Java default of null unless set elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must stay equal to the quoted table name in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "PURCHASE_ITEM_INFO_ENTITY";

    public PurchaseItemInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public PurchaseItemInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated call
     * does nothing; with false, SQLite raises an error if the table already exists. PatchProxy
     * receives the flag boxed as a Byte, 1 for true and 0 for false.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5217, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5217, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves it NULL gets a
        // new id from SQLite. Only DOWNLOAD_DETAIL_ORDER is NOT NULL, matching the one primitive
        // int field; the boxed fields may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PURCHASE_ITEM_INFO_ENTITY\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"COURSE_ID\" TEXT," + "\"USER_ID\" INTEGER," + "\"LAST_VISITED_TIME\" INTEGER," + "\"DOWNLOAD_DETAIL_ORDER\" INTEGER NOT NULL );");
    }

    /**
     * With ifExists false, dropping a missing table makes SQLite raise an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5218, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5218, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PURCHASE_ITEM_INFO_ENTITY\"");
    }

    /**
     * Fills statement parameters 1 to 5 in column order, using 1-based indexes where the cursor
     * reads use 0-based offsets. A nullable field is bound only when it is non-null.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PurchaseItemInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5219, new Class[]{DatabaseStatement.class, PurchaseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5219, new Class[]{DatabaseStatement.class, PurchaseItemInfoEntity.class}, Void.TYPE);
            return;
        }
        // Clearing first means any parameter skipped below is NULL. Without it, a reused statement
        // would keep the value bound for the previous entity.
        stmt.clearBindings();

        // A null id is left unbound, so the insert writes NULL into _id and SQLite assigns the
        // next id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        Long lastVisitedTime = entity.getLastVisitedTime();
        if (lastVisitedTime != null) {
            stmt.bindLong(4, lastVisitedTime);
        }
        // Bound with no null check because the value is a primitive int, which bindLong widens to
        // long.
        stmt.bindLong(5, entity.getDownloadDetailOrder());
    }

    /**
     * Same bindings as the DatabaseStatement overload; both must change together or the two
     * statement paths will write different columns.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PurchaseItemInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5220, new Class[]{SQLiteStatement.class, PurchaseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5220, new Class[]{SQLiteStatement.class, PurchaseItemInfoEntity.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        Long lastVisitedTime = entity.getLastVisitedTime();
        if (lastVisitedTime != null) {
            stmt.bindLong(4, lastVisitedTime);
        }
        stmt.bindLong(5, entity.getDownloadDetailOrder());
    }

    /**
     * The key is this entity's first column, read at offset+0. The isNull check returns null for a
     * NULL _id instead of a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5221, new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5221, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is the cursor index of this entity's _id, and the other fields follow at offset+1 to
     * offset+4. For example, with offset 3, courseId is read from column 4 and downloadDetailOrder
     * from column 7.
     */
    @Override
    public PurchaseItemInfoEntity readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5222, new Class[]{Cursor.class, Integer.TYPE}, PurchaseItemInfoEntity.class)) {
            return (PurchaseItemInfoEntity) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5222, new Class[]{Cursor.class, Integer.TYPE}, PurchaseItemInfoEntity.class);
        }
        PurchaseItemInfoEntity entity = new PurchaseItemInfoEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // lastVisitedTime
                cursor.getInt(offset + 4) // downloadDetailOrder
        );
        return entity;
    }

    /**
     * Fills an existing object instead of creating one, overwriting every field, including id,
     * from the row at the same offsets as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, PurchaseItemInfoEntity entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5223, new Class[]{Cursor.class, PurchaseItemInfoEntity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5223, new Class[]{Cursor.class, PurchaseItemInfoEntity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLastVisitedTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDownloadDetailOrder(cursor.getInt(offset + 4));
    }

    /**
     * Takes the row id that SQLite returned for the insert and stores it in the entity, so later
     * updates or deletes by key find the row. The same value is returned as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(PurchaseItemInfoEntity entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5224, new Class[]{PurchaseItemInfoEntity.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5224, new Class[]{PurchaseItemInfoEntity.class, Long.TYPE}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has no id yet.
     */
    @Override
    public Long getKey(PurchaseItemInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5225, new Class[]{PurchaseItemInfoEntity.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5225, new Class[]{PurchaseItemInfoEntity.class}, Long.class);
        }
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this needs a non-null entity. The result is true once an id is present,
     * whether the caller set it or updateKeyAfterInsert did.
     */
    @Override
    public boolean hasKey(PurchaseItemInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5226, new Class[]{PurchaseItemInfoEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5226, new Class[]{PurchaseItemInfoEntity.class}, Boolean.TYPE)).booleanValue();
        }
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity PurchaseItemInfoEntity, mapping each field to its column.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal equals the cursor offset used in readEntity and is one less than the bind index;
         * only Id has the primary-key flag set.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseId = new Property(1, String.class, "courseId", false, "COURSE_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property LastVisitedTime = new Property(3, Long.class, "lastVisitedTime", false, "LAST_VISITED_TIME");
        /**
         * The only primitive type among the properties, matching the NOT NULL column and the
         * unconditional bind.
         */
        public final static Property DownloadDetailOrder = new Property(4, int.class, "downloadDetailOrder", false, "DOWNLOAD_DETAIL_ORDER");
    }

}
