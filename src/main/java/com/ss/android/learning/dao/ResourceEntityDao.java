/*
 * Maps ResourceEntity objects to rows of the SQLite table RESOURCE for greenDAO's AbstractDao.
 * Each row holds three nullable text identifiers and nine int counters, durations and heights.
 * createTable also builds a unique index over ITEM_ID and USER_ID, so the table keeps at most one
 * row per pair of non-null values. The bindValues methods write the thirteen fields into a
 * statement by 1-based index, and the readEntity methods read them back from a cursor at offset+0
 * to offset+12. All methods except the constructors and isEntityUpdateable first ask PatchProxy,
 * through the static changeQuickRedirect, whether to dispatch the call and return early if so.
 */
package com.ss.android.learning.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.resource.entities.ResourceEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ResourceEntityDao extends AbstractDao<ResourceEntity, Long> {
    /**
     * Static redirect checked at the start of every guarded method here; it is not assigned within
     * this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The table name is RESOURCE, not derived from the entity class name. Both SQL statements in
     * createTable and the DROP statement name it directly.
     */
    public static final String TABLENAME = "RESOURCE";

    public ResourceEntityDao(DaoConfig config) {
        super(config);
    }

    public ResourceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The constraint string is applied to both the table and the index. With ifNotExists false on
     * an existing schema, the CREATE TABLE fails before the index statement runs.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5227, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5227, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the bind indexes 1 to 13 and the cursor offsets 0 to 12 used
        // below. The three id-like columns are nullable TEXT, while all nine int-valued columns
        // are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RESOURCE\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"ITEM_ID\" TEXT," + "\"USER_ID\" TEXT," + "\"COURSE_ID\" TEXT," + "\"VIDEO_WATCHED_DURATION\" INTEGER NOT NULL ," + "\"AUDIO_WATCHED_DURATION\" INTEGER NOT NULL ," + "\"ARTICLE_WATCHED_DURATION\" INTEGER NOT NULL ," + "\"AUDIO_DURATION\" INTEGER NOT NULL ," + "\"VIDEO_DURATION\" INTEGER NOT NULL ," + "\"STATUS\" INTEGER NOT NULL ," + "\"PLAYED_STATUS\" INTEGER NOT NULL ," + "\"ARTICLE_TOTAL_HEIGHT\" INTEGER NOT NULL ," + "\"ARTICLE_READ_HEIGHT\" INTEGER NOT NULL );");
        // Must run after the table exists, since it indexes RESOURCE. Inserting a second row with
        // the same ITEM_ID and USER_ID fails with a constraint error. In SQLite a unique index
        // treats NULLs as distinct, so rows where either column is NULL never conflict.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RESOURCE_ITEM_ID_USER_ID_DESC ON RESOURCE" + " (\"ITEM_ID\" ASC," + "\"USER_ID\" DESC);");
    }

    /**
     * In SQLite, dropping the table also removes the unique index created with it.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5228, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5228, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESOURCE\"");
    }

    /**
     * Binds the thirteen columns in table order. The three nullable strings and the id are bound
     * only when non-null.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ResourceEntity entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5229, new Class[]{DatabaseStatement.class, ResourceEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5229, new Class[]{DatabaseStatement.class, ResourceEntity.class}, Void.TYPE);
            return;
        }
        // Clearing first means any skipped parameter is NULL rather than the value left over from
        // an earlier entity on a reused statement.
        stmt.clearBindings();

        // Left unbound when null, so SQLite assigns _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // itemId and userId together form the unique index key; if either is null, the row is
        // exempt from that uniqueness check.
        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(2, itemId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(4, courseId);
        }
        // Indexes 5 to 13 hold the nine primitive int fields, bound unconditionally in the same
        // order as columns 5 to 13. A swapped line would silently store one counter in another's
        // column.
        stmt.bindLong(5, entity.getVideoWatchedDuration());
        stmt.bindLong(6, entity.getAudioWatchedDuration());
        stmt.bindLong(7, entity.getArticleWatchedDuration());
        stmt.bindLong(8, entity.getAudioDuration());
        stmt.bindLong(9, entity.getVideoDuration());
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getPlayedStatus());
        stmt.bindLong(12, entity.getArticleTotalHeight());
        stmt.bindLong(13, entity.getArticleReadHeight());
    }

    /**
     * Identical bindings for the SQLiteStatement path; keep it in step with the DatabaseStatement
     * overload.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ResourceEntity entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5230, new Class[]{SQLiteStatement.class, ResourceEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5230, new Class[]{SQLiteStatement.class, ResourceEntity.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(2, itemId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(4, courseId);
        }
        stmt.bindLong(5, entity.getVideoWatchedDuration());
        stmt.bindLong(6, entity.getAudioWatchedDuration());
        stmt.bindLong(7, entity.getArticleWatchedDuration());
        stmt.bindLong(8, entity.getAudioDuration());
        stmt.bindLong(9, entity.getVideoDuration());
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getPlayedStatus());
        stmt.bindLong(12, entity.getArticleTotalHeight());
        stmt.bindLong(13, entity.getArticleReadHeight());
    }

    /**
     * Reads _id at offset+0 and returns null when the column is NULL, keeping "no key" distinct
     * from any numeric key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5231, new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5231, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset points at this entity's _id; the remaining twelve columns follow in table order. For
     * example, with offset 2, itemId is read at column 3 and articleReadHeight at column 14.
     */
    @Override
    public ResourceEntity readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5232, new Class[]{Cursor.class, Integer.TYPE}, ResourceEntity.class)) {
            return (ResourceEntity) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5232, new Class[]{Cursor.class, Integer.TYPE}, ResourceEntity.class);
        }
        ResourceEntity entity = new ResourceEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // courseId
                cursor.getInt(offset + 4), // videoWatchedDuration
                cursor.getInt(offset + 5), // audioWatchedDuration
                cursor.getInt(offset + 6), // articleWatchedDuration
                cursor.getInt(offset + 7), // audioDuration
                cursor.getInt(offset + 8), // videoDuration
                cursor.getInt(offset + 9), // status
                cursor.getInt(offset + 10), // playedStatus
                cursor.getInt(offset + 11), // articleTotalHeight
                cursor.getInt(offset + 12) // articleReadHeight
        );
        return entity;
    }

    /**
     * Refreshes an existing object in place from the same offsets. Every field, including id, is
     * overwritten with the row's values.
     */
    @Override
    public void readEntity(Cursor cursor, ResourceEntity entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5233, new Class[]{Cursor.class, ResourceEntity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5233, new Class[]{Cursor.class, ResourceEntity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourseId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoWatchedDuration(cursor.getInt(offset + 4));
        entity.setAudioWatchedDuration(cursor.getInt(offset + 5));
        entity.setArticleWatchedDuration(cursor.getInt(offset + 6));
        entity.setAudioDuration(cursor.getInt(offset + 7));
        entity.setVideoDuration(cursor.getInt(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setPlayedStatus(cursor.getInt(offset + 10));
        entity.setArticleTotalHeight(cursor.getInt(offset + 11));
        entity.setArticleReadHeight(cursor.getInt(offset + 12));
    }

    /**
     * Stores the row id SQLite returned for the insert into the entity and returns it as the new
     * key.
     */
    @Override
    public final Long updateKeyAfterInsert(ResourceEntity entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5234, new Class[]{ResourceEntity.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5234, new Class[]{ResourceEntity.class, Long.TYPE}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null-safe: a null entity and an entity with no id both give null.
     */
    @Override
    public Long getKey(ResourceEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5235, new Class[]{ResourceEntity.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5235, new Class[]{ResourceEntity.class}, Long.class);
        }
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity; the result is true once the id is set.
     */
    @Override
    public boolean hasKey(ResourceEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5236, new Class[]{ResourceEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5236, new Class[]{ResourceEntity.class}, Boolean.TYPE)).booleanValue();
        }
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity ResourceEntity, mapping each field to its column.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the cursor offset in readEntity and is
         * one less than the bind index. The fourth argument marks the primary key and is true only
         * here.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * ItemId and UserId are the two columns of the unique index built in createTable.
         */
        public final static Property ItemId = new Property(1, String.class, "itemId", false, "ITEM_ID");
        /**
         * Stored as String and TEXT here, so comparisons against this column use string values.
         */
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property CourseId = new Property(3, String.class, "courseId", false, "COURSE_ID");
        /**
         * This property and the ones after it are declared int.class, matching the NOT NULL
         * INTEGER columns and their unconditional binds.
         */
        public final static Property VideoWatchedDuration = new Property(4, int.class, "videoWatchedDuration", false, "VIDEO_WATCHED_DURATION");
        public final static Property AudioWatchedDuration = new Property(5, int.class, "audioWatchedDuration", false, "AUDIO_WATCHED_DURATION");
        public final static Property ArticleWatchedDuration = new Property(6, int.class, "articleWatchedDuration", false, "ARTICLE_WATCHED_DURATION");
        public final static Property AudioDuration = new Property(7, int.class, "audioDuration", false, "AUDIO_DURATION");
        public final static Property VideoDuration = new Property(8, int.class, "videoDuration", false, "VIDEO_DURATION");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property PlayedStatus = new Property(10, int.class, "playedStatus", false, "PLAYED_STATUS");
        public final static Property ArticleTotalHeight = new Property(11, int.class, "articleTotalHeight", false, "ARTICLE_TOTAL_HEIGHT");
        /**
         * The last ordinal, 12, matches the highest cursor offset read in readEntity and bind
         * index 13.
         */
        public final static Property ArticleReadHeight = new Property(12, int.class, "articleReadHeight", false, "ARTICLE_READ_HEIGHT");
    }

}
