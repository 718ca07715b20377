/*
 * Maps CourseTabHistoryEntity objects to the COURSE_TAB_HISTORY SQLite table for greenDAO, the
 * same way the order-history DAO maps its own table: AbstractDao drives schema creation, statement
 * binding, cursor reading and key updates through these methods. Column order here is _id,
 * COURSE_ID, USER_ID, TAB, so courseId comes before userId, and COURSE_ID is required rather than
 * nullable. Every method first lets PatchProxy forward the call through accessDispatch when a
 * patch covers it, skipping the body below.
 */
package com.ss.android.learning.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.history.entities.CourseTabHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CourseTabHistoryEntityDao extends AbstractDao<CourseTabHistoryEntity, Long> {
    /**
     * Static hook checked by each PatchProxy.isSupport call below; it is not assigned in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "COURSE_TAB_HISTORY";

    /**
     * Ordinal equals cursor offset and statement index minus one; the fields are listed
     * alphabetically rather than by ordinal.
     */
    public static class Properties {
        public static final Property CourseId = new Property(1, String.class, "courseId", false, "COURSE_ID");
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Tab = new Property(3, Integer.TYPE, "tab", false, "TAB");
        public static final Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
    }

    public CourseTabHistoryEntityDao(DaoConfig params) {
        super(params);
    }

    public CourseTabHistoryEntityDao(DaoConfig params, DaoSession daoSession) {
        super(params, daoSession);
    }

    /**
     * ifNotExists is passed to PatchProxy as a Byte of 1 or 0 and is applied to both the table and
     * the index statement.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{database, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5163, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{database, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5163, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite never reuse a row id, even after the highest row is deleted.
        // COURSE_ID is NOT NULL, and USER_ID may be NULL.
        database.execSQL("CREATE TABLE " + constraint + "\"COURSE_TAB_HISTORY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"COURSE_ID\" TEXT NOT NULL ,\"USER_ID\" TEXT,\"TAB\" INTEGER NOT NULL );");
        // Descending unique index on _id, named after the table and column.
        database.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_COURSE_TAB_HISTORY__id_DESC ON COURSE_TAB_HISTORY (\"_id\" DESC);");
    }

    public static void dropTable(Database database, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{database, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5164, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{database, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5164, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifExists false the statement fails when the table is missing.
        database.execSQL(new StringBuilder().append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"COURSE_TAB_HISTORY\"").toString());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CourseTabHistoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5165, new Class[]{DatabaseStatement.class, CourseTabHistoryEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5165, new Class[]{DatabaseStatement.class, CourseTabHistoryEntity.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite generates it on insert.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // courseId is bound without a null check, matching the NOT NULL column; the entity must
        // carry a non-null courseId, or the bind or the insert fails.
        stmt.bindString(2, entity.getCourseId());
        String userId = entity.getUserId();
        // A null userId leaves slot 3 as NULL.
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        stmt.bindLong(4, (long) entity.getTab());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CourseTabHistoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5166, new Class[]{SQLiteStatement.class, CourseTabHistoryEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5166, new Class[]{SQLiteStatement.class, CourseTabHistoryEntity.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        stmt.bindString(2, entity.getCourseId());
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        stmt.bindLong(4, (long) entity.getTab());
    }

    @Override
    public Long getKey(CourseTabHistoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5171, new Class[]{CourseTabHistoryEntity.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5171, new Class[]{CourseTabHistoryEntity.class}, Long.class);
        } else if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseTabHistoryEntity entity) {
        boolean result = false;
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5172, new Class[]{CourseTabHistoryEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5172, new Class[]{CourseTabHistoryEntity.class}, Boolean.TYPE)).booleanValue();
        }
        Long id = entity.getId();
        if (id != null) {
            result = true;
        }
        return result;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public CourseTabHistoryEntity readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5168, new Class[]{Cursor.class, Integer.TYPE}, CourseTabHistoryEntity.class)) {
            return (CourseTabHistoryEntity) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5168, new Class[]{Cursor.class, Integer.TYPE}, CourseTabHistoryEntity.class);
        }
        return new CourseTabHistoryEntity(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.getInt(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, CourseTabHistoryEntity entity, int offset) {
        String userId = null;
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5169, new Class[]{Cursor.class, CourseTabHistoryEntity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5169, new Class[]{Cursor.class, CourseTabHistoryEntity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setCourseId(cursor.getString(offset + 1));
        if (!cursor.isNull(offset + 2)) {
            userId = cursor.getString(offset + 2);
        }
        entity.setUserId(userId);
        entity.setTab(cursor.getInt(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(CourseTabHistoryEntity entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5170, new Class[]{CourseTabHistoryEntity.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5170, new Class[]{CourseTabHistoryEntity.class, Long.TYPE}, Long.class);
        }
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5167, new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5167, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }
}
