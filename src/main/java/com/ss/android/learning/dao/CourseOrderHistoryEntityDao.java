/*
 * Maps CourseOrderHistoryEntity objects to rows of the COURSE_ORDER_HISTORY SQLite table for
 * greenDAO, whose AbstractDao calls these methods. createTable and dropTable manage the schema,
 * bindValues fills insert and update statements, readEntity and readKey turn cursor rows back into
 * objects, and updateKeyAfterInsert copies the new row id into the entity. Statement index n and
 * cursor offset n-1 both refer to the Property with ordinal n-1, so all three must change
 * together. Each method first asks PatchProxy whether a patch covers it; if so, the call goes to
 * accessDispatch and the body below is skipped.
 */
package com.ss.android.learning.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.history.entities.CourseOrderHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CourseOrderHistoryEntityDao extends AbstractDao<CourseOrderHistoryEntity, Long> {
    /**
     * Static hook read by each PatchProxy.isSupport check here; it is never assigned in this
     * class, so it stays null unless other code sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "COURSE_ORDER_HISTORY";

    /**
     * Ordinals give each column's position: cursor offset equals the ordinal, and statement index
     * equals the ordinal plus one. The fields are listed alphabetically, not by ordinal.
     */
    public static class Properties {
        /**
         * Integer.TYPE properties map to primitive int getters and to NOT NULL columns, so they
         * are always bound and never null-checked on read.
         */
        public static final Property ArticleOrder = new Property(5, Integer.TYPE, "articleOrder", false, "ARTICLE_ORDER");
        public static final Property AudioOrder = new Property(3, Integer.TYPE, "audioOrder", false, "AUDIO_ORDER");
        public static final Property ContentsOrder = new Property(6, Integer.TYPE, "contentsOrder", false, "CONTENTS_ORDER");
        public static final Property CourseId = new Property(2, String.class, "courseId", false, "COURSE_ID");
        /**
         * The only property flagged as primary key; its "_id" column is what getKey, readKey and
         * updateKeyAfterInsert deal with.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public static final Property VideoOrder = new Property(4, Integer.TYPE, "videoOrder", false, "VIDEO_ORDER");
    }

    public CourseOrderHistoryEntityDao(DaoConfig params) {
        super(params);
    }

    /**
     * Variant that also receives the owning DaoSession, which AbstractDao keeps for session-level
     * operations.
     */
    public CourseOrderHistoryEntityDao(DaoConfig params, DaoSession daoSession) {
        super(params, daoSession);
    }

    /**
     * The boolean is boxed as a Byte of 1 or 0 to fit PatchProxy's Object[] argument array.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{database, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5153, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{database, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5153, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The same prefix goes into both statements, so with ifNotExists true a second call leaves
        // the existing table and index alone; with false it fails if they exist.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id INTEGER PRIMARY KEY" without AUTOINCREMENT aliases SQLite's rowid, so an insert
        // with _id left NULL gets max(rowid)+1, and ids freed at the top can be handed out again.
        database.execSQL("CREATE TABLE " + constraint + "\"COURSE_ORDER_HISTORY\" (\"_id\" INTEGER PRIMARY KEY ,\"USER_ID\" TEXT,\"COURSE_ID\" TEXT,\"AUDIO_ORDER\" INTEGER NOT NULL ,\"VIDEO_ORDER\" INTEGER NOT NULL ,\"ARTICLE_ORDER\" INTEGER NOT NULL ,\"CONTENTS_ORDER\" INTEGER NOT NULL );");
        // Unique descending index on _id, on top of the primary key's own uniqueness.
        database.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_COURSE_ORDER_HISTORY__id_DESC ON COURSE_ORDER_HISTORY (\"_id\" DESC);");
    }

    public static void dropTable(Database database, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{database, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5154, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{database, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5154, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // For example, ifExists true yields DROP TABLE IF EXISTS "COURSE_ORDER_HISTORY"; with
        // false, dropping a missing table raises an error.
        database.execSQL(new StringBuilder().append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"COURSE_ORDER_HISTORY\"").toString());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CourseOrderHistoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5155, new Class[]{DatabaseStatement.class, CourseOrderHistoryEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5155, new Class[]{DatabaseStatement.class, CourseOrderHistoryEntity.class}, Void.TYPE);
            return;
        }
        // The statement is reused across entities; clearing first stops a value left over from the
        // previous entity from filling a slot that is skipped below.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, i.e. NULL, so SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        String userId = entity.getUserId();
        // A null userId or courseId is simply not bound and is stored as NULL, which these TEXT
        // columns allow.
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(3, courseId);
        }
        // The int getters are widened to long and always bound, matching the NOT NULL columns.
        stmt.bindLong(4, (long) entity.getAudioOrder());
        stmt.bindLong(5, (long) entity.getVideoOrder());
        stmt.bindLong(6, (long) entity.getArticleOrder());
        stmt.bindLong(7, (long) entity.getContentsOrder());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CourseOrderHistoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5156, new Class[]{SQLiteStatement.class, CourseOrderHistoryEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5156, new Class[]{SQLiteStatement.class, CourseOrderHistoryEntity.class}, Void.TYPE);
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
        stmt.bindLong(4, (long) entity.getAudioOrder());
        stmt.bindLong(5, (long) entity.getVideoOrder());
        stmt.bindLong(6, (long) entity.getArticleOrder());
        stmt.bindLong(7, (long) entity.getContentsOrder());
    }

    @Override
    public Long getKey(CourseOrderHistoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5161, new Class[]{CourseOrderHistoryEntity.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5161, new Class[]{CourseOrderHistoryEntity.class}, Long.class);
        } else if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseOrderHistoryEntity entity) {
        boolean result = false;
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5162, new Class[]{CourseOrderHistoryEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5162, new Class[]{CourseOrderHistoryEntity.class}, Boolean.TYPE)).booleanValue();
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
    public CourseOrderHistoryEntity readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5158, new Class[]{Cursor.class, Integer.TYPE}, CourseOrderHistoryEntity.class)) {
            return (CourseOrderHistoryEntity) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5158, new Class[]{Cursor.class, Integer.TYPE}, CourseOrderHistoryEntity.class);
        }
        return new CourseOrderHistoryEntity(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.getInt(offset + 3), cursor.getInt(offset + 4), cursor.getInt(offset + 5), cursor.getInt(offset + 6));
    }

    @Override
    public void readEntity(Cursor cursor, CourseOrderHistoryEntity entity, int offset) {
        String courseId = null;
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5159, new Class[]{Cursor.class, CourseOrderHistoryEntity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5159, new Class[]{Cursor.class, CourseOrderHistoryEntity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        if (!cursor.isNull(offset + 2)) {
            courseId = cursor.getString(offset + 2);
        }
        entity.setCourseId(courseId);
        entity.setAudioOrder(cursor.getInt(offset + 3));
        entity.setVideoOrder(cursor.getInt(offset + 4));
        entity.setArticleOrder(cursor.getInt(offset + 5));
        entity.setContentsOrder(cursor.getInt(offset + 6));
    }

    @Override
    public final Long updateKeyAfterInsert(CourseOrderHistoryEntity entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5160, new Class[]{CourseOrderHistoryEntity.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5160, new Class[]{CourseOrderHistoryEntity.class, Long.TYPE}, Long.class);
        }
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5157, new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5157, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }
}
